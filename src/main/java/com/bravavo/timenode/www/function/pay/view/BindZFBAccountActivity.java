/*
 * Collects an Alipay account and a nickname for withdrawals, and enables the submit control only
 * when the account field holds exactly 11 characters and the nickname is not empty. The activity
 * is the text watcher for both fields, so every edit in either field re-checks the same rule and
 * writes the result to the view model's submitEnabled flag. When the view model fires saveEvent,
 * both values are read again and passed to PhoneNumberActivity with a vCodeType marker.
 */
package com.bravavo.timenode.www.function.pay.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityBindZfbAccountBinding;
import com.bravavo.timenode.www.function.pay.model.BindZFBAccountViewModel;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 绑定支付宝
 */
public class BindZFBAccountActivity extends AppBaseActivity<ActivityBindZfbAccountBinding, BindZFBAccountViewModel> implements TextWatcher {

    @Override
    public BindZFBAccountViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        // ViewModelProviders scopes the instance to this activity, so a configuration change
        // returns the same view model instead of creating a new one.
        return ViewModelProviders.of(this, factory).get(BindZFBAccountViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .applySystemFits(true)
                .init();
        // Both fields need this registration; if one were left out, editing that field would leave
        // submitEnabled at its old value.
        binding.etZfb.addTextChangedListener(this);
        binding.etNickName.addTextChangedListener(this);
    }

    @Override
    public void initViewObservable() {
        //注册监听
        viewModel.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The values are read when the event fires rather than cached, so the extras match
                // what is on screen at save time.
                String nickName = binding.etNickName.getText().toString();
                String zfbAccount = binding.etZfb.getText().toString();
                Intent intent = new Intent(BindZFBAccountActivity.this, PhoneNumberActivity.class);
                intent.putExtra("vCodeType", "setBindingZFBWithdrawalAccount");
                intent.putExtra("zfbAccount", zfbAccount);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty because the enable rule runs in onTextChanged, which TextWatcher calls on every
     * edit.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String zfbAccount = binding.etZfb.getText().toString();
        String nickName = binding.etNickName.getText().toString();
        // Only lengths are checked, not content: an account of "13800000000" (11 chars) with
        // nickname "a" enables submit, while a 10-char account or an empty nickname disables it.
        if (zfbAccount.length() == 11 && nickName.length() > 0) {
            viewModel.submitEnabled.set(true);
        } else {
            viewModel.submitEnabled.set(false);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_zfb_account;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
