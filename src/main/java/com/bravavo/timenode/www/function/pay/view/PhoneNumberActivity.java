/*
 * Runs the phone-number check step shared by several flows, which are chosen by the "vCodeType"
 * extra. initData reads the extras that flow needs and sets the matching title text, and a text
 * watcher keeps viewModel.phoneNumber in step with the input. When sendMsgEvent fires, it opens
 * VCodeActivity with the flow type, the phone number and the flow's saved extras. For the
 * WeChat/QQ binding flow it waits for a result instead, and passes a 2888 reply back to its own
 * caller before closing.
 */
package com.bravavo.timenode.www.function.pay.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityPhoneNumberBinding;
import com.bravavo.timenode.www.function.login.view.VCodeActivity;
import com.bravavo.timenode.www.function.pay.model.PhoneNumberViewModel;

import me.goldze.mvvmhabit.utils.Utils;

public class PhoneNumberActivity extends AppBaseActivity<ActivityPhoneNumberBinding, PhoneNumberViewModel> {
    private Intent intent;
    /**
     * These are filled once in initData and read again when the VCodeActivity intent is built;
     * password is set only for the two withdrawal-password flows and nickName/zfbAccount only for
     * the account flow, so the others stay null.
     */
    private String password, vCodeType, nickName, zfbAccount;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_phone_number;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PhoneNumberViewModel initViewModel() {
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(PhoneNumberViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        intent = getIntent();
        vCodeType = intent.getStringExtra("vCodeType");
        // Each case reads only the extras its flow needs; a type that matches no case keeps the
        // layout's default title and leaves all three extras null.
        switch (vCodeType) {
            case "setWithdrawalPassword":
                password = intent.getStringExtra("password");
                binding.tvTitle.setText("设置提现密码需要验证手机号");
                break;
            case "updateWithdrawalPassword":
                password = intent.getStringExtra("password");
                binding.tvTitle.setText("修改提现密码需要验证手机号");
                break;
            case "setBindingZFBWithdrawalAccount":
                nickName = intent.getStringExtra("nickName");
                zfbAccount = intent.getStringExtra("zfbAccount");
                binding.tvTitle.setText("添加提现支付宝需要验证手机号");
                break;
            // The binding flow carries no extras of its own and is the only case that also
            // replaces the content line under the title.
            case "bindingWechatOrQQLogin":
                binding.tvTitle.setText("绑定手机号");
                binding.tvContent.setText("请使用本人实名手机号绑定");
                break;
        }

        // Only afterTextChanged does any work: it copies the full text after every edit, so the
        // number forwarded when sendMsgEvent fires is whatever was typed last.
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.phoneNumber.set(editable.toString());
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.sendMsgEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Intent intent = new Intent(PhoneNumberActivity.this, VCodeActivity.class);
                intent.putExtra("vCodeType", vCodeType);
                intent.putExtra("phoneNumber", viewModel.phoneNumber.get());
                // The binding flow returns here, so it never gets the password or account extras,
                // and it uses request code 2999 so that onActivityResult can recognise the reply.
                if (vCodeType.equals("bindingWechatOrQQLogin")) {
                    startActivityForResult(intent, 2999);
                    return;
                }
                // For example, "updateWithdrawalPassword" sends vCodeType, phoneNumber and
                // password, while "setBindingZFBWithdrawalAccount" sends vCodeType, phoneNumber,
                // zfbAccount and nickName.
                if (vCodeType.equals("setWithdrawalPassword") || vCodeType.equals("updateWithdrawalPassword")) {
                    intent.putExtra("password", password);
                }
                if (vCodeType.equals("setBindingZFBWithdrawalAccount")) {
                    intent.putExtra("zfbAccount", zfbAccount);
                    intent.putExtra("nickName", nickName);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is passed on only when both codes match, using the same 2888 code and data, so
        // this activity's caller gets VCodeActivity's reply unchanged; any other pair of codes
        // leaves this screen open.
        if (requestCode == 2999 && resultCode == 2888) {
            setResult(2888, data);
            finish();
        }
    }
}
