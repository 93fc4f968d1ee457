/*
 * Lets the user type a phone number and, when the view model fires its send-message event, opens
 * VCodeActivity in "smsLogin" mode with that number. A text watcher copies the field into
 * viewModel.phoneNumber after every edit, so that observable holds the latest input when the event
 * arrives. The view model comes from AppViewModelFactory, and the layout gets it through the
 * BR.viewModel binding variable.
 */
package com.bravavo.timenode.www.function.login.view;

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
import com.bravavo.timenode.www.databinding.ActivityPhoneLoginBinding;
import com.bravavo.timenode.www.function.login.model.PhoneLoginViewModel;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * <p>描述：手机号码登录页</p>
 */
public class PhoneLoginActivity extends AppBaseActivity<ActivityPhoneLoginBinding, PhoneLoginViewModel> {

    /**
     * ViewModelProviders scopes the view model to this activity, so the same instance, and the
     * phone number it holds, survives a configuration change such as rotation.
     */
    @Override
    public PhoneLoginViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(PhoneLoginViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and stay empty.
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole current text, not the change alone. Deleting digits shortens
                // phoneNumber too, and an emptied field stores "".
                viewModel.phoneNumber.set(editable.toString());
            }
        });
    }

    @Override
    public void initViewObservable() {
        // The event has no payload (Void), so the number sent on is read from
        // viewModel.phoneNumber at the moment the event is delivered.
        viewModel.sendMsgEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Intent intent = new Intent(PhoneLoginActivity.this, VCodeActivity.class);
                // "vCodeType" picks the branch in VCodeActivity.inputOver; "smsLogin" sends the
                // entered code to the view model's smsLogin together with the number passed below.
                intent.putExtra("vCodeType", "smsLogin");
                intent.putExtra("phoneNumber", viewModel.phoneNumber.get());
                startActivity(intent);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_phone_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
