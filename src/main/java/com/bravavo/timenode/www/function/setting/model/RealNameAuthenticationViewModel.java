/*
 * Runs the real-name check as two server calls with a step by the view between them.
 * submitOnClickCommand first requires a school cached under userSelectSchoolCache. If none is
 * cached it fires selectSchoolEvent; otherwise it fires submitEvent, after which checkRealUserInit
 * can be called with the entered values. That call's result map goes out on zfbOpenEvent.
 * checkRealUserResult takes a certifyID and closes the screen when the result's passed value is
 * "1".
 */
package com.bravavo.timenode.www.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RealNameAuthenticationViewModel extends AppViewMode<AppRepository> {

    private static final String TAG = "RealNameAuthenticationViewModel";

    /**
     * Carries the result map of a successful checkRealUserInit, unchanged, to its observers.
     */
    public SingleLiveEvent<HashMap<String, String>> zfbOpenEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> selectSchoolEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();

    public ObservableField<String> idCarNo = new ObservableField<>();

    public ObservableField<String> idCarName = new ObservableField<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Reads the cached school with SpUtil.readObject, defaulting to null. A missing school shows a
     * toast, fires selectSchoolEvent and returns, so submitEvent does not fire. The school object
     * is not used any further here.
     */
    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            SchoolBean object = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
            if (object == null) {
                ToastUtils.showLong("请选择学校");
                selectSchoolEvent.call();
                return;
            }
            submitEvent.call();
        }
    });


    public RealNameAuthenticationViewModel(@NonNull Context application, @NonNull AppRepository repository) {
        super(application, repository);
        // Both fields start as empty strings instead of null, so bound text fields begin blank and
        // reading them before any typing gives "".
        idCarNo.set("");
        idCarName.set("");
    }


    /**
     * Sends the entered number and name. On code 200 the result map is posted to zfbOpenEvent, and
     * the server message is toasted whatever the code. A thrown error logs its message, dismisses
     * the dialog and shows toasts.
     */
    public void checkRealUserInit(String idCarNo, String idCarName) {
        api.checkRealUserInit(idCarNo, idCarName, progressConsumer,
                new Consumer<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<HashMap<String, String>> baseResponse) throws Exception {
                        LogUtil.e("API", baseResponse.toString());

                        if (200 == baseResponse.getCode()) {
                            zfbOpenEvent.setValue(baseResponse.getResult());
                        }
                        ToastUtils.showShort(baseResponse.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    /**
     * Passes only when the code is 200 and the result's passed entry equals the string "1", which
     * closes the screen. Any other passed value toasts a failure asking the user to contact
     * support. A non-200 code shows no toast from this handler.
     */
    public void checkRealUserResult(String certifyID) {
        api.checkRealUserResult(certifyID, progressConsumer,
                new Consumer<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<HashMap<String, String>> baseResponse) throws Exception {
                        LogUtil.e("API", baseResponse.toString());

                        if (200 == baseResponse.getCode()) {
                            if ("1".equals(baseResponse.getResult().get("passed"))) {
                                ToastUtils.showLong("通过认证");
                                finish();
                            } else {
                                ToastUtils.showLong("认证失败,请联系客服");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }
}
