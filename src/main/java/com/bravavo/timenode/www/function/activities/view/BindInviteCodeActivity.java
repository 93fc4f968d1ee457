/*
 * Lets the user enter an invite code and closes the screen once binding is reported. The
 * ParticleEditText's completion callback hands the whole entered string to the view model's
 * bindInviteCode. The view model answers through bindEvent, whose observer finishes the activity,
 * and no other result is handled here.
 */
package com.bravavo.timenode.www.function.activities.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityBindInviteCodeBinding;
import com.bravavo.timenode.www.function.activities.model.BindInviteCodeViewModel;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticleEditText;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * description：邀请码页面
 */
public class BindInviteCodeActivity extends AppBaseActivity<ActivityBindInviteCodeBinding,BindInviteCodeViewModel> {
    @Override
    public BindInviteCodeViewModel initViewModel() {
        // Utils is set up with this activity before the factory creates the view model.
        Utils.init(this);
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(BindInviteCodeViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).applySystemFits(true).init();//透明状态栏，不写默认透明色
        binding.petCode.setInputOverListener(new ParticleEditText.InputOverListener() {
            @Override
            public void inputOver(String content) {
                // Runs from the edit text's input-over callback and passes the full content string
                // unchanged, so any checking of the code is left to the view model.
                viewModel.bindInviteCode(content);
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.bindEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
               // Any emission on bindEvent closes the screen, and the Void payload carries
               // nothing.
               finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_invite_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
