/*
 * Runs the withdrawal screen. It reloads user info on every resume and turns on the account row
 * only after withdrawal-check data arrives. When withdrawalEvent fires, it shows a password dialog
 * for the entered amount and sends the amount and password to viewModel.withdraw. When
 * setPasswordEvent fires, it starts the set-password chain through SetWithdrawalPassWordActivity.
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
import com.bravavo.timenode.www.data.bean.WithdrawCheckBean;
import com.bravavo.timenode.www.databinding.ActivityWithdrawalBinding;
import com.bravavo.timenode.www.function.pay.model.WithdrawalViewModel;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticlePassWordEditText;
import com.bravavo.timenode.www.utils.ShowDialogUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class WithdrawalActivity extends AppBaseActivity<ActivityWithdrawalBinding, WithdrawalViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WithdrawalViewModel initViewModel() {
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(WithdrawalViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        // The account row stays disabled until withdrawCheckEvent arrives, so it cannot be used
        // before the check data has loaded.
        binding.rlAddZfbAccount.setEnabled(false);
        // Turning off long-press and selection removes the text selection menu on the amount
        // field, so its copy and paste actions are not offered there.
        binding.etWithdrawalNumber.setLongClickable(false);
        binding.etWithdrawalNumber.setTextIsSelectable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume, so coming back from the password or account setup
        // screens reloads the user info.
        viewModel.queryUserInfo();
    }

    @Override
    public void initViewObservable() {
        viewModel.withdrawalEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The amount is parsed to a double only for the dialog; withdraw gets the original
                // string.
                String withdrawal = binding.etWithdrawalNumber.getText().toString();
                ShowDialogUtils.showPasswordDialog(WithdrawalActivity.this, Double.parseDouble(withdrawal), new ParticlePassWordEditText.InputOverListener() {
                    @Override
                    public void inputOver(String content) {
                        // The toast shows one asterisk per character, for example "123456" becomes
                        // "******".
                        ToastUtils.showShort("密码：" + content.replaceAll(".", "*"));
                        viewModel.withdraw(withdrawal, content);
                        // The amount field's bound value is reset to "0" as soon as the withdraw
                        // call returns.
                        viewModel.withdrawalAmount.set("0");
                    }
                });
            }
        });
        viewModel.withdrawCheckEvent.observe(this, new Observer<WithdrawCheckBean>() {
            @Override
            public void onChanged(WithdrawCheckBean withdrawCheckBean) {
                // The nickname and account are shown only when the bound flag is 1, but the row is
                // enabled either way so an account can still be added.
                if (withdrawCheckBean.getBindAliAccount() == 1) {
                    binding.tvZfbAccount.setText(withdrawCheckBean.getNickName() + "    " + withdrawCheckBean.getAccount());
                }
                binding.rlAddZfbAccount.setEnabled(true);
            }
        });
        viewModel.setPasswordEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Intent intent = new Intent(WithdrawalActivity.this, SetWithdrawalPassWordActivity.class);
                // This starts the chain SetWithdrawalPassWord, then PhoneNumber, then VCode, with
                // "setWithdrawalPassword" carried through each step.
                intent.putExtra("vCodeType", "setWithdrawalPassword");
                startActivity(intent);
            }
        });
    }
}
