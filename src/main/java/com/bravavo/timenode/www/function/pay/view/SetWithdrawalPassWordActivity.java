/*
 * Collects a six-character withdrawal password in a ParticleEditText and enables confirm only once
 * input is complete. On confirm it opens PhoneNumberActivity with this screen's own vCodeType and
 * the entered password. The view's enabled state and viewModel.submitEnabled are always changed
 * together.
 */
package com.bravavo.timenode.www.function.pay.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivitySetWithdrawalPasswordBinding;
import com.bravavo.timenode.www.function.pay.model.SetWithdrawalPasswordViewModel;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticleEditText;

import me.goldze.mvvmhabit.utils.Utils;

public class SetWithdrawalPassWordActivity extends AppBaseActivity<ActivitySetWithdrawalPasswordBinding, SetWithdrawalPasswordViewModel> implements ParticleEditText.InputOverListener, ParticleEditText.TextChangedListener {
    private String phoneNumber;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_withdrawal_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SetWithdrawalPasswordViewModel initViewModel() {
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(SetWithdrawalPasswordViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        // Confirm starts disabled, both on the view and in the view model, so it cannot be used
        // until inputOver reports complete input.
        viewModel.submitEnabled.set(false);
        binding.btConfirm.setEnabled(false);
        binding.petCode.setInputOverListener(this);
        binding.petCode.setTextChangedListener(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.confirmEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The flow type is passed through unchanged, so this one screen serves both
                // setting and changing the password; PhoneNumberActivity picks the title and
                // carries the password on.
                String event = getIntent().getStringExtra("vCodeType");
                Intent intent = new Intent(SetWithdrawalPassWordActivity.this, PhoneNumberActivity.class);
                intent.putExtra("vCodeType", event);
                intent.putExtra("password", viewModel.password.get());
                startActivity(intent);
            }
        });
    }

    @Override
    public void inputOver(String content) {
        // Finishing input enables confirm and stores the content as the password that confirmEvent
        // sends on.
        binding.btConfirm.setEnabled(true);
        viewModel.submitEnabled.set(true);
        viewModel.password.set(content);
    }

    @Override
    public void textChanged(String s) {
        // This only disables confirm below six characters; it does not clear viewModel.password,
        // which keeps the last finished entry until inputOver writes a new one.
        if (s.length() < 6) {
            binding.btConfirm.setEnabled(false);
            viewModel.submitEnabled.set(false);
        }
    }
}
