/*
 * Screen for entering an SMS verification code, shared by several flows chosen by the "vCodeType"
 * intent extra: SMS login, binding a phone after WeChat or QQ login, setting or updating a
 * withdrawal password, and setBindingZFBWithdrawalAccount. The resend button runs a countdown
 * driven by message 0 on viewModel.downTime: each downingTimeEvent schedules the next tick one
 * second later and decrements viewModel.time. downTimeOverEvent and sendMsgErrorEvent both cancel
 * pending ticks, reset time to 60 and enable the button again. When the ParticleEditText reports a
 * complete code, inputOver hides the keyboard and calls the view-model method that matches the
 * flow.
 */
package com.bravavo.timenode.www.function.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.TokenBean;
import com.bravavo.timenode.www.databinding.ActivityVcodeBinding;
import com.bravavo.timenode.www.function.login.model.VCodeViewModel;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticleEditText;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * <p>描述：输入验证码</p>
 */
public class VCodeActivity extends AppBaseActivity<ActivityVcodeBinding, VCodeViewModel> implements
        ParticleEditText.InputOverListener {

    /**
     * vCode is saved in inputOver. phoneNumber comes from the "phoneNumber" extra and is sent with
     * the SMS and login requests.
     */
    private String vCode, phoneNumber;

    /**
     * Keeps the launching intent so that inputOver can later read "vCodeType" and the per-flow
     * extras.
     */
    private Intent intent;

    @Override
    public VCodeViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(VCodeViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        // A null or empty number in the view model means a first start. Because the next line
        // fills it, a recreated activity that reuses the same view model sees it set and does not
        // request a second SMS.
        boolean firstStart = TextUtils.isEmpty(viewModel.phoneNumber.get());
        viewModel.phoneNumber.set(phoneNumber);
        if (firstStart) {
            viewModel.sendSms(phoneNumber);
            // Keeps resend disabled while the first request and its countdown run.
            binding.tvSendVcodeTime.setEnabled(false);
        } else {
            // After recreation, resend is enabled only when no tick is pending, which means the
            // countdown has ended or never started.
            binding.tvSendVcodeTime.setEnabled(!viewModel.downTime.hasMessages(0));
        }
        binding.petCode.setInputOverListener(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.sendMsgEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                binding.tvSendVcodeTime.setEnabled(false);
            }
        });
        viewModel.downingTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The label shows time before it is decremented. Starting at 60, the first tick
                // reads "60后重新获取" and leaves time at 59.
                viewModel.downTime.sendEmptyMessageDelayed(0, 1000);
                binding.tvSendVcodeTime.setText(viewModel.time + "后重新获取");
                viewModel.time--;
            }
        });
        viewModel.downTimeOverEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.downTime.removeMessages(0);
                // Resets time to 60 so that the next send starts a full countdown.
                viewModel.time = 60;
                binding.tvSendVcodeTime.setEnabled(true);
                binding.tvSendVcodeTime.setText("重新获取验证码");
            }
        });
        viewModel.sendMsgErrorEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Same cleanup as when the countdown ends, but the label reads "获取验证码" instead of
                // the retry text.
                viewModel.downTime.removeMessages(0);
                viewModel.time = 60;
                binding.tvSendVcodeTime.setEnabled(true);
                binding.tvSendVcodeTime.setText("获取验证码");
            }
        });
        viewModel.perfectPhoneEvent.observe(this, new Observer<TokenBean>() {
            @Override
            public void onChanged(TokenBean tokenBean) {
                Intent intent = new Intent();
                intent.putExtra("tokenBean", tokenBean);
                // Returns the TokenBean to the launching activity under the key "tokenBean", with
                // result code 2888, and then closes.
                setResult(2888, intent);
                finish();
            }
        });
    }

    @Override
    public void inputOver(String vCode) {
        // Hides the soft keyboard once the full code is entered. getSystemService may return null,
        // hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.petCode.getWindowToken(), 0);
        }
        this.vCode = vCode;
        // The launching intent must carry "vCodeType": switching on a null String throws
        // NullPointerException. Unknown values reach the empty default and do nothing.
        switch (intent.getStringExtra("vCodeType")) {
            case "smsLogin":
                viewModel.smsLogin(phoneNumber, vCode);
                break;
            case "bindingWechatOrQQLogin":
                viewModel.perfectPhone(phoneNumber, vCode);
                break;
            case "setWithdrawalPassword":
                String password = intent.getStringExtra("password");
                // The last argument tells the two password flows apart: 0 here for setting a
                // password, 1 in the update case below.
                viewModel.settingWithdrawPwd(password, vCode,0);
                break;
            case "updateWithdrawalPassword":
                String updatePassword = intent.getStringExtra("password");
                viewModel.settingWithdrawPwd(updatePassword, vCode,1);
                break;
            case "setBindingZFBWithdrawalAccount":
                String nickName=intent.getStringExtra("nickName");
                String account=intent.getStringExtra("zfbAccount");
                viewModel.submitAliAccount(account,nickName,vCode);
            default:
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vcode;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
