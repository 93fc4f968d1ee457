/*
 * Start-up screen that only sets a transparent status bar with dark icons, opens WelComeActivity,
 * and closes itself at once. It observes no view-model events and shows nothing beyond its layout.
 */
package com.bravavo.timenode.www.function.login.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityStartUpBinding;
import com.bravavo.timenode.www.function.login.model.StartUpViewModel;

import me.goldze.mvvmhabit.utils.Utils;

public class StartUpActivity extends AppBaseActivity<ActivityStartUpBinding, StartUpViewModel> {

    @Override
    public StartUpViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(StartUpViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        // finish() right after starting the welcome page removes this screen from the back stack,
        // so pressing back there does not return here.
        startActivity(WelComeActivity.class);
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_start_up;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * No view-model events are observed on this screen.
     */
    @Override
    public void initViewObservable() {

    }
}
