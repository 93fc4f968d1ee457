/*
 * The view model behind the main screen. Its constructor builds click commands that either post a
 * SingleLiveEvent for the view to handle or start an activity directly, and it registers two
 * Messenger tokens that forward into events. The network methods call api with the base class's
 * noProgressConsumer and noActionConsumer; a code-200 response is posted to an event or to
 * Messenger, and a failure logs, dismisses the dialog and shows a toast. Identity switching reads
 * applyRunUser from the UserBean cached under "userCache". Values 0 to 2 flip userType locally,
 * while 3 to 5 go through changeIdentity, which flips userType, logs out of RongIM and reconnects
 * with the new token; loginIM then refreshes the cache and posts switchIdentityEvent.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.NewUserCouponRsp;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.UserCenter;
import com.bravavo.timenode.www.function.activities.view.RanActivitiesActivity;
import com.bravavo.timenode.www.function.address.view.SelectUserAddressActivity;
import com.bravavo.timenode.www.function.home.view.fragment.UserOrderPagerFragment;
import com.bravavo.timenode.www.function.pay.view.DepositAccountActivity;
import com.bravavo.timenode.www.function.pay.view.WithdrawalActivity;
import com.bravavo.timenode.www.function.setting.view.SettingActivity;
import com.bravavo.timenode.www.function.setting.view.UserProfileActivity;
import com.bravavo.timenode.www.function.web.view.WebAgreementActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainViewModel extends AppViewMode<AppRepository> {
    /**
     * Log tag used by loginIM for the RongIM connection messages.
     */
    private static final String TAG = MainViewModel.class.getSimpleName();

    /**
     * queryDefaultAddr sends on this token, with the SelectAddressInfo as payload, or with no
     * message when the server returns a null result.
     */
    public static final String TOKEN_DEFAULT_ADDRESS = "token_default_address";
    /**
     * Registered in the constructor; any message under this token fires selectSchoolEvent.
     */
    public static final String TOKEN_SELECT_SCHOOL = "token_select_school";//选择学校成功
    /**
     * Registered in the constructor; any message under this token fires refreshSchoolEvent.
     */
    public static final String TOKEN_REFRESH_SCHOOL = "token_refresh_school";//更新学校成功

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Void> openOrCloseSideMenuEvent = new SingleLiveEvent<>();
    /**
     * Carries the new userType (1 or 2). It is posted by switchIdentityOnClickCommand for
     * applyRunUser 0 to 2, and by loginIM after a successful reconnect.
     */
    public SingleLiveEvent<Integer> switchIdentityEvent = new SingleLiveEvent<>();
    /**
     * Unlike switchIdentityEvent, this carries the cached applyRunUser value (0, 1 or 2), not the
     * new userType.
     */
    public SingleLiveEvent<Integer> newSwitchIdentityEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openMsgListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openSelectGpsSchoolEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> kfEvent = new SingleLiveEvent<>();
    /**
     * Posted only after the fetched UserBean has been written to the "userCache" entry.
     */
    public SingleLiveEvent<UserBean> queryUserInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UserCenter> queryUserCenterEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectCouponEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectSchoolEvent = new SingleLiveEvent<>();
    /**
     * Posted only when the response's new-user-coupon flag equals 1.
     */
    public SingleLiveEvent<NewUserCouponRsp> newPersonEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RunUserDepositBean> stateEvent = new SingleLiveEvent<>();
    /**
     * Posted with the server's SchoolBean as returned, without a null check.
     */
    public SingleLiveEvent<SchoolBean> checkDistanceEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshSchoolEvent = new SingleLiveEvent<>();

    public ObservableField<Boolean> isCheckDistance = new ObservableField<>(false);
    /**
     * Starts at 1. The code here only toggles between 1 and 2, and any value other than 1 becomes
     * 1 on the next toggle.
     */
    public ObservableField<Integer> userType = new ObservableField<>(1);
    public ObservableField<Integer> ranServiceType = new ObservableField<>(0);
    public ObservableField<String> todayEndNum = new ObservableField<>("0");
    public ObservableField<String> todayRecvAmt = new ObservableField<>("0.0");
    public ObservableField<String> allRecvAmt = new ObservableField<>("0.0");
    public ObservableField<String> balance = new ObservableField<>("0.0");
    /**
     * Has no initial value, so get() returns null until something sets it.
     */
    public ObservableField<Integer> isDepositvisibility = new ObservableField<>();
    //发单方的订单管理
    public ObservableField<Integer> waitPayNum = new ObservableField<>(0);
    public ObservableField<Integer> waitRecvNum = new ObservableField<>(0);
    public ObservableField<Integer> progressNum = new ObservableField<>(0);
    public ObservableField<Integer> myOrderNum = new ObservableField<>(0);

    /**
     * Builds all the command fields declared after this constructor. Those fields have no
     * initializer, so they hold the objects assigned here.
     */
    public MainViewModel(Context context, AppRepository repository) {
        super(context, repository);
        //侧边栏的点击
        openSideMenuOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                //开关侧边栏
                openOrCloseSideMenuEvent.call();
            }
        });
        //切换身份的点击
        switchIdentityOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Each branch rereads the cached UserBean from SpUtil. applyRunUser 0, 1 and 2
                // flip userType locally, 3, 4 and 5 ask the server, and any other value does
                // nothing. Example: userType 1 and applyRunUser 2 set userType to 2, and the event
                // posts 2.
                if (((UserBean) SpUtil.readObject("userCache",null)).getApplyRunUser() == 0) {
                    if (userType.get() == 1) {
                        userType.set(2);
                    } else {
                        userType.set(1);
                    }
                    switchIdentityEvent.setValue(userType.get());
                } else if (((UserBean) SpUtil.readObject("userCache",null)).getApplyRunUser() == 1) {
                    if (userType.get() == 1) {
                        userType.set(2);
                    } else {
                        userType.set(1);
                    }
                    switchIdentityEvent.setValue(userType.get());
                } else if (((UserBean) SpUtil.readObject("userCache",null)).getApplyRunUser() == 2) {
                    if (userType.get() == 1) {
                        userType.set(2);
                    } else {
                        userType.set(1);
                    }
                    switchIdentityEvent.setValue(userType.get());
                } else if (((UserBean) SpUtil.readObject("userCache",null)).getApplyRunUser() == 3) {
                    // userType is not flipped here. changeIdentity flips it only after the server
                    // answers 200.
                    changeIdentity();
                } else if (((UserBean) SpUtil.readObject("userCache",null)).getApplyRunUser() == 4) {
                    changeIdentity();
                } else if (((UserBean) SpUtil.readObject("userCache",null)).getApplyRunUser() == 5) {
                    changeIdentity();
                }
            }
        });

        // Same decision as switchIdentityOnClickCommand, but the cache is read once and the event
        // carries applyRunUser. Example: applyRunUser 0 and userType 1 set userType to 2, and the
        // event posts 0.
        newSwitchIdentityOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                UserBean userBean = ((UserBean) SpUtil.readObject("userCache",null));
                if (userBean.getApplyRunUser() == 0) {
                    if (userType.get() == 1) {
                        userType.set(2);
                    } else {
                        userType.set(1);
                    }
                    newSwitchIdentityEvent.setValue(userBean.getApplyRunUser());
                } else if (userBean.getApplyRunUser() == 1) {
                    if (userType.get() == 1) {
                        userType.set(2);
                    } else {
                        userType.set(1);
                    }
                    newSwitchIdentityEvent.setValue(userBean.getApplyRunUser());
                } else if (userBean.getApplyRunUser() == 2) {
                    if (userType.get() == 1) {
                        userType.set(2);
                    } else {
                        userType.set(1);
                    }
                    newSwitchIdentityEvent.setValue(userBean.getApplyRunUser());
                } else if (userBean.getApplyRunUser() == 3) {
                    // For 3 to 5, the success path ends in loginIM, which posts
                    // switchIdentityEvent, not newSwitchIdentityEvent.
                    changeIdentity();
                } else if (userBean.getApplyRunUser() == 4) {
                    changeIdentity();
                } else if (userBean.getApplyRunUser() == 5) {
                    changeIdentity();
                }
            }
        });
        //消息
        openMsgListOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // openMsgListEvent is also fired by messageOnClickCommand, so both bindings open
                // the same view.
                openMsgListEvent.call();
            }
        });
        //选择学校
        openSelectGpsSchoolOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Only signals the view; this view model does no school lookup here.
                openSelectGpsSchoolEvent.call();

            }
        });

        //缴纳保证金
        depositPayOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                //界面跳转
                startActivity(DepositAccountActivity.class);
            }
        });

        //用户信息
        openUserInfoOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                //界面跳转
                startActivity(UserProfileActivity.class);
            }
        });

        //地址管理
        addressManageOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                //界面跳转
                startActivity(SelectUserAddressActivity.class);
            }
        });

        //优惠券
        couponOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                selectCouponEvent.call();
            }
        });

        //客服
        kfOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                kfEvent.call();
            }
        });

        //消息
        messageOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Same event as openMsgListOnClickCommand.
                openMsgListEvent.call();
            }
        });

        //跑跑须知
        ranKnowOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // The page address is RetrofitClient.baseUrl followed by a relative path, passed
                // to the web activity under the key "url".
                bundle.putString("url", RetrofitClient.baseUrl + "privacy/ServiceAgreement.html");
                startActivity(WebAgreementActivity.class, bundle);
            }
        });

        //分享
        shareOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                shareEvent.call();
            }
        });

        //设置
        settingOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                startActivity(SettingActivity.class);
            }
        });

        //去提现
        openWithdrawalOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                UserBean userBean = ((UserBean) SpUtil.readObject("userCache",null));
                // Withdrawal gate: applyRunUser 0, 1 and 2 show the same toast, and every other
                // value, including 3 to 5, opens WithdrawalActivity.
                if (userBean.getApplyRunUser() == 0) {
                    ToastUtils.showShort("请先成为跑跑，才能使用！");
                } else if (userBean.getApplyRunUser() == 1) {
                    ToastUtils.showShort("请先成为跑跑，才能使用！");
                } else if (userBean.getApplyRunUser() == 2) {
                    ToastUtils.showShort("请先成为跑跑，才能使用！");
                } else {
                    //界面跳转
                    startActivity(WithdrawalActivity.class);
                }
            }
        });
        //发单方的订单管理
        //待付款的订单列表
        userPayOrderListOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // The four order commands pass index 0 to 3, matching their comments: pending
                // payment, awaiting receipt, in progress and completed. The fragment is opened in
                // a container activity by its canonical class name.
                bundle.putInt("index", 0);
                startContainerActivity(UserOrderPagerFragment.class.getCanonicalName(), bundle);
            }
        });
        //待收货的订单列表
        userWaitReceivingOrderListOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // Index 1 is the awaiting-receipt list.
                bundle.putInt("index", 1);
                startContainerActivity(UserOrderPagerFragment.class.getCanonicalName(), bundle);
            }
        });

        //进行中的订单
        userProgressOrderListOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // Index 2 is the in-progress list.
                bundle.putInt("index", 2);
                startContainerActivity(UserOrderPagerFragment.class.getCanonicalName(), bundle);
            }
        });
        //已完成的订单
        userCompleteOrderListOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // Index 3 is the completed list.
                bundle.putInt("index", 3);
                startContainerActivity(UserOrderPagerFragment.class.getCanonicalName(), bundle);
            }
        });
        //菜单
        menuOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
            }
        });

        //活动中心
        ranActivnOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                startActivity(RanActivitiesActivity.class);
            }
        });

        // Registered with this as the receiver. The view observes selectSchoolEvent instead of the
        // Messenger token.
        Messenger.getDefault().register(this, TOKEN_SELECT_SCHOOL, new BindingAction() {
            @Override
            public void call() {
                selectSchoolEvent.call();
            }
        });

        // Same forwarding pattern, into refreshSchoolEvent.
        Messenger.getDefault().register(this, TOKEN_REFRESH_SCHOOL, new BindingAction() {
            @Override
            public void call() {
                refreshSchoolEvent.call();
            }
        });
    }

    /**
     * Assigned in the constructor, which runs after these declarations' default null values are
     * set.
     */
    public BindingCommand openSideMenuOnClickCommand;
    public BindingCommand switchIdentityOnClickCommand;
    public BindingCommand newSwitchIdentityOnClickCommand;
    public BindingCommand openMsgListOnClickCommand;
    public BindingCommand openSelectGpsSchoolOnClickCommand;
    public BindingCommand depositPayOnClickCommand;
    public BindingCommand openUserInfoOnClickCommand;
    public BindingCommand addressManageOnClickCommand;
    public BindingCommand couponOnClickCommand;
    public BindingCommand kfOnClickCommand;
    public BindingCommand messageOnClickCommand;
    public BindingCommand ranKnowOnClickCommand;
    public BindingCommand shareOnClickCommand;
    public BindingCommand settingOnClickCommand;
    public BindingCommand openWithdrawalOnClickCommand;
    public BindingCommand userPayOrderListOnClickCommand;
    public BindingCommand userWaitReceivingOrderListOnClickCommand;
    public BindingCommand userProgressOrderListOnClickCommand;
    public BindingCommand userCompleteOrderListOnClickCommand;
    public BindingCommand menuOnClickCommand;
    public BindingCommand ranActivnOnClickCommand;

    /**
     * 切换身份
     */
    public void changeIdentity() {
        // Asks the server to switch identity. On code 200 it flips userType, closes the RongIM
        // session and connects again with the returned token; any other code shows the server's
        // message and leaves userType unchanged.
        api.changeIdentity(
                noProgressConsumer,
                new Consumer<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<HashMap<String, String>> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            ToastUtils.showLong("切换身份成功！");
                            // Read from the result map by key; if the key is absent, get returns
                            // null and that null is passed to loginIM.
                            String rongToken = response.getResult().get("rongToken");

                            // Flipped before reconnecting, so userType already holds the new
                            // identity when loginIM's onSuccess posts it.
                            if (userType.get() == 1) {
                                userType.set(2);
                            } else {
                                userType.set(1);
                            }
                            // Logs out before connecting so the session for the old identity is
                            // closed before the new token is used.
                            RongIM.getInstance().logout();
                            loginIM(rongToken);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shared failure handling: it logs, dismisses the dialog and calls
                        // ToastErrorMsg, then also shows a fixed network-error toast.
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                noActionConsumer);
    }

    /**
     * 请求信息
     */
    public void queryUserInfo() {
        // Refreshes the UserBean that the identity and withdrawal commands read from "userCache".
        api.queryUserInfo(
                noProgressConsumer,
                new Consumer<BaseResponse<UserBean>>() {
                    @Override
                    public void accept(BaseResponse<UserBean> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            UserBean userBean = response.getResult();
                            // Written before posting, so observers that read the cache see the new
                            // bean.
                            SpUtil.writeObject("userCache", userBean);
                            queryUserInfoEvent.setValue(userBean);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                noActionConsumer);
    }

    /**
     * 用户中心
     */
    public void userCenter() {
        // Fetches the user-center data and posts it to queryUserCenterEvent on code 200; other
        // codes post nothing.
        api.userCenter(
                noProgressConsumer,
                new Consumer<BaseResponse<UserCenter>>() {
                    @Override
                    public void accept(BaseResponse<UserCenter> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            UserCenter userCenter = response.getResult();
                            queryUserCenterEvent.setValue(userCenter);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                noActionConsumer);
    }


    //登录融云IM
    public void loginIM(String rongToken) {
        //与融云建立连接
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                LogUtil.e(TAG, "融云IM数据库打开：" + code.getValue());
            }

            //成功回调
            @Override
            public void onSuccess(String userId) {
                ToastUtils.showLong("登录成功");
                LogUtil.e(TAG, "融云IM连接成功：");
                LogUtil.e(TAG, "融云IM登录成功：" + userId);
                // The token is stored only after a successful connection.
                SpUtil.writeString("rongToken", rongToken);
                // Refetches user info, which rewrites the cached UserBean used by the identity
                // commands.
                queryUserInfo();
                // Posts the userType that changeIdentity set before reconnecting.
                switchIdentityEvent.setValue(userType.get());
            }

            //失败回调
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // Only a toast and a log. The userType flip made in changeIdentity stays in place.
                ToastUtils.showLong("登录失败，请稍后重试！");
                LogUtil.e(TAG, "融云IM登录失败：" + errorCode.getValue());
            }

        });

    }

    /**
     * Formats a count for display: values above 99 become "99+", and all others are their decimal
     * text. Examples: 150 gives "99+", 7 gives "7", 0 gives "0" and -3 gives "-3".
     */
    public static String getLookNumString(int num) {
        String number;
        if (num > 99) {
            number = "99+";
        } else if (num > 0 && num < 10) {
            number = num + "";
        } else {
            number = num + "";
        }
        return number;
    }

    /**
     * Asks whether a new-user coupon applies and notifies the view only when it does.
     */
    public void newUserCoupon() {
        api.newUserCoupon(
                noProgressConsumer,
                new Consumer<BaseResponse<NewUserCouponRsp>>() {
                    @Override
                    public void accept(BaseResponse<NewUserCouponRsp> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            NewUserCouponRsp newUserCouponRsp = response.getResult();
                            // Only flag value 1 posts newPersonEvent; any other value posts
                            // nothing.
                            if (newUserCouponRsp.getNewUserCoupon() == 1) {
                                newPersonEvent.setValue(newUserCouponRsp);
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                noActionConsumer);
    }


    //校验跑腿押金状态
    public void checkRunUserDeposit() {
        // Passes the whole RunUserDepositBean to stateEvent on code 200, leaving the view to
        // interpret it.
        api.checkRunUserDeposit(
                noProgressConsumer,
                new Consumer<BaseResponse<RunUserDepositBean>>() {
                    @Override
                    public void accept(BaseResponse<RunUserDepositBean> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            RunUserDepositBean runUserDepositBean = response.getResult();
                            stateEvent.setValue(runUserDepositBean);

                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                noActionConsumer);
    }


    //查询默认地址
    public void queryDefaultAddr() {
        // Publishes the default address through Messenger rather than an event, so any registered
        // receiver can react.
        api.queryDefaultAddr(
                noProgressConsumer,
                new Consumer<BaseResponse<SelectAddressInfo>>() {
                    @Override
                    public void accept(BaseResponse<SelectAddressInfo> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            // A null result still sends under the token, with no message, so
                            // receivers learn that there is no default address.
                            if (response.getResult() == null) {
                                Messenger.getDefault().sendNoMsg(TOKEN_DEFAULT_ADDRESS);
                                return;
                            }
                            SelectAddressInfo selectAddressInfo = response.getResult();
                            Messenger.getDefault().send(selectAddressInfo, TOKEN_DEFAULT_ADDRESS);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        // Unlike the other error handlers, this toast asks the user to check the
                        // school information.
                        ToastUtils.showLong("请检查学校信息！");
                    }
                },
                noActionConsumer);
    }


    //获取是否在校园内
    public void checkDistance() {
        // Checks with the server whether the user is on campus and posts the returned SchoolBean
        // on code 200.
        api.checkDistance(
                noProgressConsumer,
                new Consumer<BaseResponse<SchoolBean>>() {
                    @Override
                    public void accept(BaseResponse<SchoolBean> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            SchoolBean schoolBean = response.getResult();
                            checkDistanceEvent.setValue(schoolBean);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                noActionConsumer);
    }

}
