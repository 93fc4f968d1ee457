/*
 * Runs the welcome screen: it checks the app version and signs in silently with a saved token,
 * then signals the view when to move on. initLogin either gives up at once (no token) or calls
 * fast login; on success, loginIM connects the IM client and caches the user and both tokens.
 * Every branch, whether success or failure, ends with isLoginSuccess set and message 0 posted to
 * downTime, which the view observes through downingTimeEvent or downTimeOverEvent. isLoginSuccess
 * then decides which screen follows.
 */
package com.bravavo.timenode.www.function.login.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.VersionRsp;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * <p>描述：欢迎页：版本检查、自动登录、倒计时跳转</p>
 */
public class WelComeViewModel extends AppViewMode<AppRepository> {

    public static final String TAG = WelComeViewModel.class.getName();

    public SingleLiveEvent<Void> Event = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> downingTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> downTimeOverEvent = new SingleLiveEvent<>();
    /**
     * Carries the version result when the server answers code 200; checkVersionUpdateErrorEvent
     * covers both other codes and request errors.
     */
    public SingleLiveEvent<VersionRsp> checkVersionUpdateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> checkVersionUpdateErrorEvent = new SingleLiveEvent<>();

    /**
     * 是否已登录（倒计时结束后进入首页，否则进入登录页）
     */
    public ObservableField<Boolean> isLoginSuccess = new ObservableField<>(false);

    // 欢迎页倒计时秒数
    public int time = 3;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view model,
     * so handleMessage runs on that thread.
     */
    public Handler downTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler never changes time itself. Starting from 3, a message yields
            // downingTimeEvent, and downTimeOverEvent comes only once something outside lowers
            // time below 0.
            if (time >= 0) {
                downingTimeEvent.call();
            } else {
                downTimeOverEvent.call();
            }
        }
    };

    public WelComeViewModel(Context context, AppRepository repository) {
        super(context, repository);
    }

    /**
     * 跳过点击
     */
    public BindingCommand jumpOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A queued message is dropped first, so a tick cannot still arrive after the user has
            // skipped.
            downTime.removeMessages(0);
            downTimeOverEvent.call();
        }
    });

    /**
     * 版本检查
     */
    public void versionQry() {
        api.versionQry(noProgressConsumer, new Consumer<BaseResponse<VersionRsp>>() {
            @Override
            public void accept(BaseResponse<VersionRsp> response) throws Exception {
                LogUtil.e("API", response.toString());
                if (200 == response.getCode()) {
                    checkVersionUpdateEvent.setValue(response.getResult());
                } else {
                    checkVersionUpdateErrorEvent.call();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e(TAG, "throwable:" + throwable.getMessage());
                ToastErrorMsg(throwable);
                checkVersionUpdateErrorEvent.call();
            }
        }, noActionConsumer);
    }

    /**
     * 自动登录：有本地token时用它快速登录并连接融云IM，然后开始倒计时
     */
    public void initLogin() {
        String userToken = SpUtil.readString("userToken", "");
        // The empty default means no token was ever saved, so fast login is skipped and the
        // countdown starts as logged out.
        if ("".equals(userToken)) {
            isLoginSuccess.set(false);
            downTime.sendEmptyMessage(0);
            return;
        }
        api.fastLogin(noProgressConsumer, new Consumer<BaseResponse<UserBean>>() {
            @Override
            public void accept(BaseResponse<UserBean> response) throws Exception {
                LogUtil.e("API", response.toString());
                if (200 == response.getCode()) {
                    UserBean userBean = response.getResult();
                    // The tokens from fast login are not saved here; loginIM saves them only after
                    // the IM connection succeeds.
                    loginIM(userBean.getRongToken(), userBean);
                } else {
                    // A rejected token is wiped so the next launch does not try fast login with it
                    // again.
                    cleanCache();
                    isLoginSuccess.set(false);
                    downTime.sendEmptyMessage(0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e(TAG, "throwable:" + throwable.getMessage());
                ToastErrorMsg(throwable);
                // Unlike a rejected response, a network or parsing error leaves the cached login
                // in place, so the next launch retries.
                isLoginSuccess.set(false);
                downTime.sendEmptyMessage(0);
            }
        }, noActionConsumer);
    }

    public void loginIM(String rongToken, UserBean userBean) {
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                LogUtil.e(TAG, "融云IM数据库打开：" + databaseOpenStatus.getValue());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.e(TAG, "融云IM登录成功：" + s);
                // Everything is cached before isLoginSuccess and the countdown message, so the
                // next screen already finds the user and tokens.
                SpUtil.writeObject("userCache", userBean);
                SpUtil.writeString("userToken", userBean.getToken());
                SpUtil.writeString("rongToken", rongToken);
                isLoginSuccess.set(true);
                downTime.sendEmptyMessage(0);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                LogUtil.e(TAG, "融云IM登录失败：" + connectionErrorCode.getValue());
                // An IM connect failure does not clear the cache, so the saved tokens survive for
                // another attempt.
                isLoginSuccess.set(false);
                downTime.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 清除本地登录信息
     */
    public void cleanCache() {
        // These are the same three keys that loginIM writes.
        SpUtil.removeSp("userCache");
        SpUtil.removeSp("userToken");
        SpUtil.removeSp("rongToken");
    }
}
