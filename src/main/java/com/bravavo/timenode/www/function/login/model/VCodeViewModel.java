/*
 * Handles the verification-code screen and the requests that need a code: sending the SMS,
 * phone-code login, binding a phone, submitting a payout account and setting a withdrawal
 * password. Each request goes through api with the base class progress and action consumers.
 * Replies are shown as toasts, and results reach the view through SingleLiveEvents or by starting
 * an activity. A successful send posts a message to the downTime handler, which tells the view
 * whether the countdown held in time is still running. smsLogin ends in the same RongIM step as
 * the quick-login screen.
 */
package com.bravavo.timenode.www.function.login.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.ActivityCollector;
import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.TokenBean;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.pay.view.WithdrawalActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class VCodeViewModel extends AppViewMode<AppRepository> {

    public static final String TAG = VCodeViewModel.class.getName();

    public SingleLiveEvent<Void> sendMsgEvent = new SingleLiveEvent<Void>();
    /**
     * Raised on network failure by perfectPhone, sendSms, submitAliAccount and settingWithdrawPwd
     * alike, so the view cannot tell which request failed. smsLogin does not raise it.
     */
    public SingleLiveEvent<Void> sendMsgErrorEvent = new SingleLiveEvent<Void>();
    /**
     * Countdown signals from downTime; which one fires depends only on the value of time when a
     * message is handled.
     */
    public SingleLiveEvent<Void> downingTimeEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> downTimeOverEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<TokenBean> perfectPhoneEvent = new SingleLiveEvent<TokenBean>();

    public ObservableField<String> phoneNumber = new ObservableField<>();

    // 验证码有效时间参数
    public int time = 60;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the view model and runs handleMessage there. The message contents are ignored.
     */
    public Handler downTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Zero still counts as running: with time 0 the view gets downingTimeEvent, and
            // downTimeOverEvent fires only once time is negative, for example -1.
            if (time >= 0) {
                downingTimeEvent.call();
            } else {
                downTimeOverEvent.call();
            }
        }
    };


    public VCodeViewModel(Context context, AppRepository repository) {
        super(context, repository);
    }

    /**
     * 返回点击
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * 发送验证码点击
     */
    public BindingCommand sendMsgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The event fires before the request, so the view reacts to the tap even if sending
            // then fails. phoneNumber is passed as it is, possibly null or empty, with no check
            // here.
            sendMsgEvent.call();
            sendSms(phoneNumber.get());
        }
    });


    /**
     * 完善手机号
     */
    public void perfectPhone(String phone, String vcode) {
        api.perfectPhone(phone, vcode, progressConsumer, new Consumer<BaseResponse<TokenBean>>() {
            @Override
            public void accept(BaseResponse<TokenBean> baseResponse) throws Exception {
                LogUtil.e("API", baseResponse.toString());
                // The toast below runs for every code, so a success shows the server message too;
                // only code 200 delivers the TokenBean to the view.
                if (baseResponse.getCode() == 200) {
                    perfectPhoneEvent.setValue(baseResponse.getResult());
                }
                ToastUtils.showLong(baseResponse.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
                sendMsgErrorEvent.call();
            }
        }, actionConsumer);
    }


    /**
     * 发送验证码
     */
    public void sendSms(String phone) {
        api.sendSms(phone, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> baseResponse) throws Exception {
                LogUtil.e("API", baseResponse.toString());
                if (baseResponse.getCode() == 200) {
                    // The countdown starts only after the server accepts the send; handleMessage
                    // does not read the what value 0.
                    downTime.sendEmptyMessage(0);
                    ToastUtils.showLong(baseResponse.getMessage());
                } else {
                    ToastUtils.showLong(baseResponse.getMessage());

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
                sendMsgErrorEvent.call();
            }
        }, actionConsumer);
    }


    /**
     * 提交支付宝账号
     */
    public void submitAliAccount(String account, String authname, String vcode) {
        api.submitAliAccount(account, authname, vcode, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> baseResponse) throws Exception {
                LogUtil.e("API", baseResponse.toString());
                // The server message is shown for every code first, and only 200 moves on to
                // WithdrawalActivity; settingWithdrawPwd follows the same pattern.
                int code = baseResponse.getCode();
                ToastUtils.showLong(baseResponse.getMessage());
                if (code == 200) {
                    startActivity(WithdrawalActivity.class);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
                sendMsgErrorEvent.call();
            }
        }, actionConsumer);
    }

    /**
     * 设置提现密码
     */
    public void settingWithdrawPwd(String password, String checkPassword, int applyAddict) {
        api.settingWithdrawPwd(password, checkPassword, applyAddict, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> baseResponse) throws Exception {
                LogUtil.e("API", baseResponse.toString());
                int code = baseResponse.getCode();
                ToastUtils.showLong(baseResponse.getMessage());
                if (code == 200) {
                    startActivity(WithdrawalActivity.class);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
                sendMsgErrorEvent.call();
            }
        }, actionConsumer);
    }


    public void smsLogin(String phone, String code) {
        // The first argument is fixed at 2 for this login. On 200 nothing is shown or stored until
        // loginIM connects; other codes only show the server message.
        api.smsLogin(2, phone, code, progressConsumer, new Consumer<BaseResponse<UserBean>>() {
            @Override
            public void accept(BaseResponse<UserBean> baseResponse) throws Exception {
                LogUtil.e("API", baseResponse.toString());
                if (baseResponse.getCode() == 200) {
                    UserBean userBean = baseResponse.getResult();
                    loginIM(userBean.getRongToken(), userBean);
                } else {
                    ToastUtils.showLong(baseResponse.getMessage());

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                // Unlike the other requests here, a failure does not raise sendMsgErrorEvent.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");

            }
        }, actionConsumer);
    }

    /**
     * Same connection flow as the quick-login screen, except that onError only shows a toast and
     * logs; no retry is made for any error code.
     */
    public void loginIM(String rongToken, UserBean userBean) {
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                LogUtil.e(TAG, "融云IM数据库打开：" + databaseOpenStatus.getValue());
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.showLong("登录成功");
                LogUtil.e(TAG, "融云IM连接成功：");
                LogUtil.e(TAG, "融云IM登录成功：" + s);
                // The session is written only after a successful connection; then MainActivity is
                // started and ActivityCollector.finishAll closes the tracked activities.
                SpUtil.writeObject("userCache", userBean);
                SpUtil.writeString("userToken", userBean.getToken());
                SpUtil.writeString("rongToken", rongToken);

                startActivity(MainActivity.class);
                ActivityCollector.finishAll();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                ToastUtils.showLong("登录失败，请稍后重试！");
                LogUtil.e(TAG, "融云IM登录失败：" + connectionErrorCode.getValue());
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {

                } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                }
            }
        });
    }
}
