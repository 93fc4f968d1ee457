/*
 * Creates the app's ViewModels from one shared factory instance that holds the application Context
 * and one AppRepository. getInstance builds that instance on the first call, putting a Retrofit
 * service implementation into HttpDataSourceImpl and a database source into the repository. create
 * then picks the class the caller asked for and passes both shared objects to its constructor. As
 * a result, every ViewModel made here works against the same repository.
 */
package com.bravavo.timenode.www.app.base;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.source.db.DBDataSourceImpl;
import com.bravavo.timenode.www.data.source.http.HttpDataSourceImpl;
import com.bravavo.timenode.www.data.source.http.service.AppApiService;
import com.bravavo.timenode.www.function.activities.model.BindInviteCodeViewModel;
import com.bravavo.timenode.www.function.activities.model.RanActivitiesViewModel;
import com.bravavo.timenode.www.function.activities.model.UserActivitiesViewModel;
import com.bravavo.timenode.www.function.address.model.EditAddressViewModel;
import com.bravavo.timenode.www.function.address.model.SelectSchoolViewModel;
import com.bravavo.timenode.www.function.address.model.SelectUserAddressViewModel;
import com.bravavo.timenode.www.function.home.model.EditOrderViewModel;
import com.bravavo.timenode.www.function.home.model.HelpMeBuyViewModel;
import com.bravavo.timenode.www.function.home.model.HelpMeCarryViewModel;
import com.bravavo.timenode.www.function.home.model.HelpMeDeliverViewModel;
import com.bravavo.timenode.www.function.home.model.HomeCustomerViewModel;
import com.bravavo.timenode.www.function.home.model.HomeRanViewModel;
import com.bravavo.timenode.www.function.home.model.MainViewModel;
import com.bravavo.timenode.www.function.home.model.OmnipotentHelpViewModel;
import com.bravavo.timenode.www.function.home.model.OrderDetailViewModel;
import com.bravavo.timenode.www.function.home.model.ReceivingOrderHomeViewModel;
import com.bravavo.timenode.www.function.home.model.ReceivingOrdersViewModel;
import com.bravavo.timenode.www.function.home.model.UserOrderPagerViewModel;
import com.bravavo.timenode.www.function.home.model.UserOrdersViewModel;
import com.bravavo.timenode.www.function.im.model.ConversationViewModel;
import com.bravavo.timenode.www.function.im.model.MsgListViewModel;
import com.bravavo.timenode.www.function.login.model.OneKeyLoginViewModel;
import com.bravavo.timenode.www.function.login.model.PhoneLoginViewModel;
import com.bravavo.timenode.www.function.login.model.StartUpViewModel;
import com.bravavo.timenode.www.function.login.model.VCodeViewModel;
import com.bravavo.timenode.www.function.login.model.WelComeViewModel;
import com.bravavo.timenode.www.function.pay.model.BindZFBAccountViewModel;
import com.bravavo.timenode.www.function.pay.model.DepositAccountViewModel;
import com.bravavo.timenode.www.function.pay.model.OrderPayViewModel;
import com.bravavo.timenode.www.function.pay.model.PayResultViewModel;
import com.bravavo.timenode.www.function.pay.model.PhoneNumberViewModel;
import com.bravavo.timenode.www.function.pay.model.SelectCouponViewModel;
import com.bravavo.timenode.www.function.pay.model.SetWithdrawalPasswordViewModel;
import com.bravavo.timenode.www.function.pay.model.WithdrawalViewModel;
import com.bravavo.timenode.www.function.setting.model.ApplyRanAuthenticationViewModel;
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationResultViewModel;
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationViewModel;
import com.bravavo.timenode.www.function.setting.model.RealNameAuthenticationViewModel;
import com.bravavo.timenode.www.function.setting.model.SettingViewModel;
import com.bravavo.timenode.www.function.setting.model.UploadStudentIDCardViewModel;
import com.bravavo.timenode.www.function.setting.model.UserProfileViewModel;
import com.bravavo.timenode.www.function.web.model.WebAgreementViewModel;
import com.bravavo.timenode.www.function.web.model.WebShareViewModel;

/**
 * ViewModel工厂，所有ViewModel通过它创建并共用同一个AppRepository
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * INSTANCE is volatile so a thread that reads it outside the lock sees a fully built factory.
     * The lint suppression covers the static Context reference, which only ever holds the
     * application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    /**
     * Taken from getApplicationContext() in getInstance and handed to every ViewModel constructor.
     * It lives as long as the process, so the static factory keeps no Activity alive.
     */
    private final Context mApplication;
    /**
     * Built once in getInstance and shared by all ViewModels this factory creates.
     */
    private final AppRepository mRepository;

    /**
     * Uses double-checked locking. The unsynchronized check skips the lock once INSTANCE is set,
     * and the second check inside the lock stops two threads that both saw null from building two
     * factories. Only the first caller's context is used; on later calls the argument is ignored,
     * and a null context on the first call throws.
     */
    public static AppViewModelFactory getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Any Context passed in, such as an Activity, is reduced to its application
                    // context before it is stored.
                    Context application = context.getApplicationContext();
                    // provideRepository runs inside the lock, so this path builds the Retrofit
                    // service and the repository at most once.
                    INSTANCE = new AppViewModelFactory(application, provideRepository(application));
                }
            }
        }
        return INSTANCE;
    }

    private static AppRepository provideRepository(Context context) {
        // RetrofitClient.create returns an implementation of the AppApiService interface. The
        // first call here also builds the RetrofitClient, which fixes the base URL for the rest of
        // the process.
        HttpDataSourceImpl http = HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(AppApiService.class));
        // The same HttpDataSourceImpl object fills the first two arguments. The database source
        // receives the application context.
        return AppRepository.getInstance(http, http, DBDataSourceImpl.getInstance(context));
    }

    private AppViewModelFactory(Context application, AppRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    /**
     * Matches by isAssignableFrom, which is true when modelClass is the listed class or one of its
     * supertypes or interfaces. An exact request hits its own branch unless an earlier listed
     * class is a subtype of it. A request for a shared supertype returns whichever listed class
     * comes first, so branch order decides that case.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every branch follows one pattern: a constructor taking (Context, AppRepository) receives
        // the two shared fields. A new ViewModel needs its own branch here, or create throws for
        // it.
        if (modelClass.isAssignableFrom(BindInviteCodeViewModel.class)) {
            // The unchecked cast to T holds because the new object is an instance of a class that
            // modelClass was just found assignable from.
            return (T) new BindInviteCodeViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(RanActivitiesViewModel.class)) {
            return (T) new RanActivitiesViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(UserActivitiesViewModel.class)) {
            return (T) new UserActivitiesViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(EditAddressViewModel.class)) {
            return (T) new EditAddressViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SelectSchoolViewModel.class)) {
            return (T) new SelectSchoolViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SelectUserAddressViewModel.class)) {
            return (T) new SelectUserAddressViewModel(mApplication, mRepository);
        }
        // The tests run top to bottom on every call with nothing cached, so a class later in the
        // list pays for every check before it.
        if (modelClass.isAssignableFrom(EditOrderViewModel.class)) {
            return (T) new EditOrderViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(HelpMeBuyViewModel.class)) {
            return (T) new HelpMeBuyViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(HelpMeCarryViewModel.class)) {
            return (T) new HelpMeCarryViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(HelpMeDeliverViewModel.class)) {
            return (T) new HelpMeDeliverViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(HomeCustomerViewModel.class)) {
            return (T) new HomeCustomerViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(HomeRanViewModel.class)) {
            return (T) new HomeRanViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(OmnipotentHelpViewModel.class)) {
            return (T) new OmnipotentHelpViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(OrderDetailViewModel.class)) {
            return (T) new OrderDetailViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(ReceivingOrderHomeViewModel.class)) {
            return (T) new ReceivingOrderHomeViewModel(mApplication, mRepository);
        }
        // ReceivingOrderHomeViewModel and ReceivingOrdersViewModel share a name prefix, but
        // matching compares types, not names. Neither branch catches the other unless one class
        // extends the other.
        if (modelClass.isAssignableFrom(ReceivingOrdersViewModel.class)) {
            return (T) new ReceivingOrdersViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(UserOrderPagerViewModel.class)) {
            return (T) new UserOrderPagerViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(UserOrdersViewModel.class)) {
            return (T) new UserOrdersViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(ConversationViewModel.class)) {
            return (T) new ConversationViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(MsgListViewModel.class)) {
            return (T) new MsgListViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(OneKeyLoginViewModel.class)) {
            return (T) new OneKeyLoginViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(PhoneLoginViewModel.class)) {
            return (T) new PhoneLoginViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(StartUpViewModel.class)) {
            return (T) new StartUpViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(VCodeViewModel.class)) {
            return (T) new VCodeViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(WelComeViewModel.class)) {
            return (T) new WelComeViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(BindZFBAccountViewModel.class)) {
            return (T) new BindZFBAccountViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(DepositAccountViewModel.class)) {
            return (T) new DepositAccountViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(OrderPayViewModel.class)) {
            return (T) new OrderPayViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(PayResultViewModel.class)) {
            return (T) new PayResultViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(PhoneNumberViewModel.class)) {
            return (T) new PhoneNumberViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SelectCouponViewModel.class)) {
            return (T) new SelectCouponViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SetWithdrawalPasswordViewModel.class)) {
            return (T) new SetWithdrawalPasswordViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(WithdrawalViewModel.class)) {
            return (T) new WithdrawalViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(ApplyRanAuthenticationViewModel.class)) {
            return (T) new ApplyRanAuthenticationViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(RanAuthenticationResultViewModel.class)) {
            return (T) new RanAuthenticationResultViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(RanAuthenticationViewModel.class)) {
            return (T) new RanAuthenticationViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(RealNameAuthenticationViewModel.class)) {
            return (T) new RealNameAuthenticationViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(UploadStudentIDCardViewModel.class)) {
            return (T) new UploadStudentIDCardViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(UserProfileViewModel.class)) {
            return (T) new UserProfileViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(WebAgreementViewModel.class)) {
            return (T) new WebAgreementViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(WebShareViewModel.class)) {
            // WebShareViewModel is the 43rd and last test. A request for it runs all 42 earlier
            // checks first and returns here unless an earlier listed class is its subtype.
            return (T) new WebShareViewModel(mApplication, mRepository);
        }
        // Reached by any class that none of the 43 branches match, including ViewModels added to
        // the app but not listed here. Unlike the parent NewInstanceFactory, nothing is built
        // reflectively.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
