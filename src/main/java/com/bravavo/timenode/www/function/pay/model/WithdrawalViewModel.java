/*
 * Drives a withdrawal screen. queryUserInfo loads the balance into surplusAmount and the display
 * text, then chains withdrawCheck; the check result is cached in withdrawCheckBean and published
 * through withdrawCheckEvent. The bind-account and withdraw commands read that cached bean. While
 * it is null they start withdrawCheck and return without acting, so the user has to tap again once
 * the result arrives. The withdraw command only raises setPasswordEvent or withdrawalEvent, while
 * withdraw sends the amount and password and toasts the server's message.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.WithdrawCheckBean;
import com.bravavo.timenode.www.function.pay.view.BindZFBAccountActivity;
import com.bravavo.timenode.www.function.pay.view.DepositAccountActivity;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class WithdrawalViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "WithdrawalViewModel";
    /**
     * 提现事件
     */
    public SingleLiveEvent<Void> withdrawalEvent = new SingleLiveEvent<>();
    /**
     * 提现条件检查
     */
    public SingleLiveEvent<WithdrawCheckBean> withdrawCheckEvent = new SingleLiveEvent<>();
    /**
     * Stays null until a withdrawCheck response with code 200 arrives, and the commands below
     * branch on it.
     */
    public WithdrawCheckBean withdrawCheckBean;
    /**
     * 设置密码事件
     */
    public SingleLiveEvent<Void> setPasswordEvent = new SingleLiveEvent<>();
    /**
     * 当前余额
     */
    public ObservableField<Double> surplusAmount = new ObservableField<>(0.0);
    /**
     * 当前可提现余额
     */
    public ObservableField<String> CurrentSurplusAmount = new ObservableField<>("");

    /**
     * 提现金额
     */
    public ObservableField<String> withdrawalAmount = new ObservableField<>("");


    public WithdrawalViewModel(Context application, AppRepository model) {
        super(application, model);
        // Built from the initial 0.0, so the text shows 0.0 until queryUserInfo replaces it with
        // the server balance.
        CurrentSurplusAmount.set("当前可提现"+surplusAmount.get()+"元" );
    }

    /**
     * 返回
     */
    public BindingCommand backOnClickCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * 退保证金
     */
    public BindingCommand refundDepositOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(DepositAccountActivity.class);
        }
    });

    /**
     * 绑定支付宝账号
     */
    public BindingCommand bindZFBAccountOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (withdrawCheckBean == null) {
                withdrawCheck();
                return;
            }
            // An account flag of 0 is read as not bound. Any other value only shows a notice.
            if (withdrawCheckBean.getBindAliAccount() == 0) {
                //绑定支付账号，跳转绑定界面
                startActivity(BindZFBAccountActivity.class);
            } else {
                ToastUtils.showShort("您已经绑定了支付宝帐号");
            }
        }
    });

    /**
     * 提现全部
     */
    public BindingCommand withdrawalAllOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Copies the whole balance as text through Double's string form. A balance of 12.5
            // gives "12.5", and before queryUserInfo succeeds it gives "0.0".
            withdrawalAmount.set((surplusAmount.get())+"");
        }
    });

    /**
     * 提现
     */
    public BindingCommand withdrawalOnClickCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (withdrawCheckBean == null) {
                withdrawCheck();
                return;
            }
            // The checks run in order: account bound, amount entered, password set. Only the first
            // one that fails is reported.
            if ( withdrawCheckBean.getBindAliAccount() == 0) {
                ToastUtils.showShort("请绑定支付宝帐号！");
            } else {
                if (withdrawalAmount == null || "".equals(withdrawalAmount.get()) ) {
                    ToastUtils.showShort("请输入需要提现的金额！");
                } else {
                    // A password flag of 0 sends the user to set a password first. Otherwise
                    // withdrawalEvent lets the view collect the password and go on.
                    if (withdrawCheckBean.getPwdSet() == 0) {
                        setPasswordEvent.call();
                    } else {
                        withdrawalEvent.call();
                    }

                }
            }
        }
    });


    /**
     * 提现检查
     */
    public void withdrawCheck() {
        api.withdrawCheck(progressConsumer, new Consumer<BaseResponse<WithdrawCheckBean>>() {
            @Override
            public void accept(BaseResponse<WithdrawCheckBean> response) throws Exception {
                LogUtil.e("API", response.toString());
                // A response code other than 200 leaves the cached bean as it was and shows
                // nothing.
                if ( response.getCode() == 200 ) {
                    withdrawCheckBean=response.getResult();
                    withdrawCheckEvent.setValue(withdrawCheckBean);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }


    /**
     * 查询用户信息
     */
    public void queryUserInfo() {
        api.queryUserInfo(progressConsumer, new Consumer<BaseResponse<UserBean>>() {
            @Override
            public void accept(BaseResponse<UserBean> response) throws Exception {
                LogUtil.e("API", response.toString());
                if (200 == response.getCode()) {
                    UserBean data = response.getResult();
                    String balance = data.getBalance();
                    CurrentSurplusAmount.set("当前可提现"+balance+"元" );
                    // surplusAmount changes only for a non-empty balance. Otherwise it keeps its
                    // earlier value, which is what the withdraw-all command copies.
                    if (balance != null && !"".equals(balance)) {
                        surplusAmount.set(Double.parseDouble(balance));
                    }
                    // Runs the withdrawal check after the balance loads, so one screen refresh
                    // fills both the balance and the cached check result.
                    withdrawCheck();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    /**
     * 支付宝提现
     */
    public void withdraw(String withdrawAmount, String transPwd) {
        // The amount goes to the API as the same string held in withdrawalAmount, without being
        // turned into a number here.
        api.withdraw(withdrawAmount, transPwd, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API", response.toString());
                int code = response.getCode();
                if ( 200 == code) {
                    ToastUtils.showShort(response.getMessage());
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }
}
