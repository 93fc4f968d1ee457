/*
 * Supplies the layout resource, the data-binding variable id and a view model for the page where a
 * user applies for runner authentication. The view model comes from the application's view-model
 * factory, and the fragment observes its Event live data.
 */
package com.bravavo.timenode.www.function.setting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppLazyBaseFragment;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.databinding.FragmentApplyRanAuthenticationBinding;
import com.bravavo.timenode.www.function.setting.model.ApplyRanAuthenticationViewModel;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * @Description: 申请我要跑腿的认证
 */
public class ApplyRanAuthenticationFragment extends AppLazyBaseFragment<FragmentApplyRanAuthenticationBinding, ApplyRanAuthenticationViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_apply_ran_authentication;
    }

    @Override
    public int initVariableId() {
        // The generated BR.viewModel id is the layout variable that receives the object returned
        // by initViewModel.
        return BR.viewModel;
    }

    @Override
    public ApplyRanAuthenticationViewModel initViewModel() {
        // The mvvmhabit Utils are initialised with the host activity before the view model is
        // built. getActivity() is non-null only while the fragment is attached.
        Utils.init(getActivity());

        // Passing this to ViewModelProviders.of scopes the instance to this fragment, not to the
        // host activity, so it lasts across configuration changes of the fragment.
        ApplyRanAuthenticationViewModel applyRanAuthenticationViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(ApplyRanAuthenticationViewModel.class);
        return applyRanAuthenticationViewModel;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        viewModel.Event.observe(this, new Observer<RunUserDepositBean>() {
            @Override
            public void onChanged(RunUserDepositBean runUserDepositBean) {

            }
        });
    }
}
