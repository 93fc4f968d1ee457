/*
 * Drives the quick-login screen. An agreement checkbox gates every login button, and each button
 * either fires a SingleLiveEvent for the view to start an external login flow or opens another
 * screen. The view hands the resulting token back through oneKeyLogin or thirdLogin, which call
 * the backend through api. On a successful reply the returned UserBean goes to loginIM. loginIM
 * connects RongIM, and only after that succeeds does it store the user, token and RongIM token in
 * SpUtil, open MainActivity and finish the collected activities. A third-party reply that asks for
 * a phone number is sent out through bindingPhoneEvent instead.
 */
package com.bravavo.timenode.www.function.login.model;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.ActivityCollector;
import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.login.view.PhoneLoginActivity;
import com.bravavo.timenode.www.function.web.view.WebAgreementActivity;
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

public class OneKeyLoginViewModel extends AppViewMode<AppRepository> {

    private static final String TAG = "OneKeyLoginViewModel";

    /**
     * One-shot signals watched by the view; they carry no data and only tell it to start the
     * matching external login flow.
     */
    public SingleLiveEvent<Void> oneKeyLoginEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> wechatLoginEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> qqLoginEvent = new SingleLiveEvent<Void>();

    /**
     * Carries the third-party login result when the backend reports that a phone number must be
     * bound before logging in.
     */
    public SingleLiveEvent<UserBean> bindingPhoneEvent = new SingleLiveEvent<UserBean>();

    public ObservableField<String> phoneNumber = new ObservableField<>();
    /**
     * Agreement checkbox state. The initializer gives true, but the constructor resets it to
     * false, so the box starts unticked and every login command refuses to go on until the user
     * ticks it.
     */
    public ObservableField<Boolean> isRed = new ObservableField<>(true);
    /**
     * Set by thirdLogin on any 200 reply before the needPhone branch, so it also holds users who
     * went straight on to loginIM.
     */
    public UserBean thirdLoginUserBean;   //第三方登录返回的实体

    /**
     * Set to true only by the wechat command and cleared by the one-key and other-phone commands.
     * The qq command leaves it alone, so it keeps whatever the last of those three commands set.
     */
    public boolean isWechatLogin = false;   //微信登录


    public OneKeyLoginViewModel(Context context, AppRepository repository) {
        super(context, repository);
        isRed.set(false);
    }


    /**
     * Flips isRed on each tap. Within this class isRed is only ever set to true or false, so
     * unboxing get() here has a value to read.
     */
    public BindingCommand checkReaOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isRed.get()) {
                isRed.set(false);
            } else {
                isRed.set(true);
            }
        }
    });

    /**
     * 同意 用户协议 隐私政策 点击
     */
    public BindingCommand reaAgreementOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The page address is built by appending the path to RetrofitClient.baseUrl, so it
            // follows whatever server the HTTP client points at. It is passed to
            // WebAgreementActivity under the "url" key.
            bundle.putString("url", RetrofitClient.baseUrl + "privacy/help.html");
            startActivity(WebAgreementActivity.class, bundle);
        }
    });


    /**
     * 一键登录按钮点击
     */
    public BindingCommand oneKeyLoginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same agreement gate as the other login commands: without the tick only a toast
            // appears, and no event or flag change happens.
            if (!isRed.get()) {
                ToastUtils.showShort("请阅读并同意！");
                return;
            }
            isWechatLogin = false;
            oneKeyLoginEvent.call();
        }
    });


    /**
     * 手机号其他方式登录 点击
     */
    public BindingCommand otherPhoneOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isRed.get()) {
                ToastUtils.showShort("请阅读并同意！");
                return;
            }
            isWechatLogin = false;
            //跳转手机号登录
            startActivity(PhoneLoginActivity.class);
        }
    });

    /**
     * 微信登录 点击
     */
    public BindingCommand wechatLoginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isRed.get()) {
                ToastUtils.showShort("请阅读并同意！");
                return;
            }
            isWechatLogin = true;
            wechatLoginEvent.call();
        }
    });

    /**
     * qq登录 点击
     */
    public BindingCommand qqLoginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isRed.get()) {
                ToastUtils.showShort("请阅读并同意！");
                return;
            }
            // Unlike the other login commands, this one does not touch isWechatLogin.
            qqLoginEvent.call();
        }
    });

    /**
     * 第三方登录
     */
    public void thirdLogin(String openId, int type) {
        // type is passed through unchanged to the backend. progressConsumer and actionConsumer
        // come from the base class and wrap the request, while the error consumer closes the
        // dialog itself.
        api.thirdLogin(openId, type, progressConsumer, new Consumer<BaseResponse<UserBean>>() {
            @Override
            public void accept(BaseResponse<UserBean> baseResponse) throws Exception {
                LogUtil.e("API", baseResponse.toString());
                if (200 == baseResponse.getCode()) {
                    UserBean userBean = baseResponse.getResult();
                    thirdLoginUserBean = userBean;
                    // The token is written at once, before the needPhone check, so a user sent to
                    // phone binding already has a stored userToken.
                    SpUtil.writeString("userToken", userBean.getToken());
                    LogUtil.e(TAG, userBean.toString());
                    // needPhone 1 hands the user to the view for phone binding, and 0 logs in
                    // directly through RongIM. Any other value only shows the server message; for
                    // example, needPhone 2 leaves the screen as it is apart from the toast.
                    if (userBean.getNeedPhone() == 1) {
                        //绑定手机号
                        bindingPhoneEvent.setValue(userBean);

                    } else if (userBean.getNeedPhone() == 0) {
                        //直接登录
                        loginIM(userBean.getRongToken(), userBean);


                    } else {
                        ToastUtils.showLong(baseResponse.getMessage());
                    }
                } else {
                    ToastUtils.showLong(baseResponse.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a network or parsing failure the progress dialog is closed here, and both a
                // toast derived from the error and a fixed network-error toast are shown.
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(String loginToken) {
        // The second argument is fixed at 1 for this call. Unlike thirdLogin, nothing is stored
        // before loginIM, so all saving waits for the RongIM connection.
        api.oneKeyLogin(loginToken, 1, progressConsumer, new Consumer<BaseResponse<UserBean>>() {
            @Override
            public void accept(BaseResponse<UserBean> baseResponse) throws Exception {
                LogUtil.e("API", baseResponse.toString());
                if (200 == baseResponse.getCode()) {
                    // The server message is shown before connecting, so a success toast can appear
                    // even if the RongIM connection then fails.
                    ToastUtils.showLong(baseResponse.getMessage());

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
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    /**
     * Saves login state only after RongIM connects; on failure nothing is written and the current
     * screen stays open.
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
                // userCache, userToken and rongToken are written together so later reads find a
                // complete session. For third-party logins this overwrites the userToken stored
                // earlier.
                SpUtil.writeObject("userCache", userBean);
                SpUtil.writeString("userToken", userBean.getToken());
                SpUtil.writeString("rongToken", rongToken);

                // MainActivity is started first, and then ActivityCollector.finishAll closes the
                // activities it tracks.
                startActivity(MainActivity.class);
                ActivityCollector.finishAll();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                ToastUtils.showLong("登录失败，请稍后重试！");
                LogUtil.e(TAG, "融云IM登录失败：" + connectionErrorCode.getValue());
                // When the error code value equals 34001, the client logs out and loginIM runs
                // again with the same token and user. Each further 34001 failure starts another
                // attempt in the same way.
                if (connectionErrorCode.getValue() == 34001) {
                    RongIM.getInstance().logout();
                    loginIM(rongToken, userBean);
                }
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {

                } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                }
            }
        });
    }
}
