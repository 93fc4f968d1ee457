/*
 * Keeps an int state for the runner-authentication result page and pushes it into viewModel.state.
 * setState can run before or after the view model is assigned. mState remembers the value,
 * onLazyLoad applies it, and setState also writes it through at once when viewModel already
 * exists.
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
import com.bravavo.timenode.www.databinding.FragmentRanAuthenticationResultBinding;
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationResultViewModel;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * @Description: 我要跑腿的认证结果
 */
public class RanAuthenticationResultFragment extends AppLazyBaseFragment<FragmentRanAuthenticationResultBinding, RanAuthenticationResultViewModel> {
    /**
     * Holds the last value given to setState. If setState was never called it stays 0, and
     * onLazyLoad sets state to 0.
     */
    public int mState;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ran_authentication_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RanAuthenticationResultViewModel initViewModel() {
        // The mvvmhabit Utils are initialised with the host activity. This needs the fragment to
        // be attached so getActivity() is non-null.
        Utils.init(getActivity());

        RanAuthenticationResultViewModel ranAuthenticationResultViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(RanAuthenticationResultViewModel.class);
        return ranAuthenticationResultViewModel;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onLazyLoad() {
        // Re-applies mState when the lazy load runs. This covers a setState call made while
        // viewModel was still null.
        viewModel.state.set(mState);
    }

    @Override
    public void initViewObservable() {
        viewModel.Event.observe(this, new Observer<RunUserDepositBean>() {
            @Override
            public void onChanged(RunUserDepositBean runUserDepositBean) {

            }
        });
    }

    public void setState(int state) {
        mState = state;
        // 视图模型已创建时立即同步状态
        if (viewModel != null) {
            viewModel.state.set(state);
        }
    }
}
