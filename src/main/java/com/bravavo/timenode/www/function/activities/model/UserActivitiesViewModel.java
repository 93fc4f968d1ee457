/*
 * Drives an invite-reward screen with three invite slots. queryMyInvite keeps the invited users in
 * userHeadRsp and queryActive keeps the activity data in result, and both pass their data to the
 * view through events. Each slot's share command fires shareDataEvent only while that slot is
 * still empty. The reward command claims only when exactly three users are listed, passing that
 * list to userRecvCoupon. Until queryMyInvite succeeds, userHeadRsp is null, so every share
 * command returns and the reward command only shows its toast.
 */
package com.bravavo.timenode.www.function.activities.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.ActivUser;
import com.bravavo.timenode.www.data.bean.ActiveBaseDto;
import com.bravavo.timenode.www.data.bean.UserHeadRsp;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UserActivitiesViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "UserActivitiesViewModel";
    public SingleLiveEvent<UserHeadRsp> initDataEvent = new SingleLiveEvent<>();//初始化数据事件
    public SingleLiveEvent<ActiveBaseDto> setActiveDataEvent = new SingleLiveEvent<>();//设置活动信息事件
    public SingleLiveEvent<ActiveBaseDto> shareDataEvent = new SingleLiveEvent<>();//分享事件
    public ObservableField<String> title = new ObservableField<>();//标题
    /**
     * Set only by a successful queryMyInvite; the size of its user list decides which share slots
     * and the reward command act.
     */
    public UserHeadRsp userHeadRsp;
    /**
     * Set by a successful queryActive; the share commands send it even while it is still null.
     */
    public ActiveBaseDto result;

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();//返回
        }
    });

    public BindingCommand shareLeftOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The left slot is the first one: sharing is allowed only while no users are listed,
            // so a size of 0 sends and a size of 1 returns.
            if (userHeadRsp == null || userHeadRsp.getUsers().size() >= 1) {
                return;
            }
            shareDataEvent.setValue(result);//发送分享
        }
    });

    public BindingCommand shareCenterOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The centre slot shares while fewer than two users are listed, so with one user the
            // left slot stays silent but this one still shares.
            if (userHeadRsp == null || userHeadRsp.getUsers().size() >= 2) {
                return;
            }
            shareDataEvent.setValue(result);//发送分享
        }
    });

    public BindingCommand shareRightOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The right slot shares until the third user is listed; with three users all three
            // slots return.
            if (userHeadRsp == null || userHeadRsp.getUsers().size() >= 3) {
                return;
            }
            shareDataEvent.setValue(result);//发送分享
        }
    });
    //获取奖励
    public BindingCommand getRewardsOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Together the two bounds accept only a size of exactly 3: a size of 2 falls to the
            // toast, and so does a size of 4.
            if (userHeadRsp != null && userHeadRsp.getUsers().size() >= 3 && userHeadRsp.getUsers().size() <= 3) {
                // Passes the same list object held in userHeadRsp to the request.
                userRecvCoupon(userHeadRsp.getUsers());//调用接口
            } else {
                ToastUtils.showShort("还未达到领取条件哦，快去邀请吧！");
            }
        }
    });

    public UserActivitiesViewModel(Context context, AppRepository model) {
        super(context, model);
    }

    //查询我的邀请用户信息
    public void queryMyInvite() {
        // Uses the same literal key as queryActive and userRecvCoupon in this file.
        api.queryMyInvite("1001", noProgressConsumer, new Consumer<BaseResponse<UserHeadRsp>>() {
            @Override
            public void accept(BaseResponse<UserHeadRsp> rsp) throws Exception {
                LogUtil.e("API", rsp.toString());
                if (200 == rsp.getCode()) {
                    userHeadRsp = rsp.getResult();
                    // Stores the result before firing the event, so the click commands already see
                    // the new list when observers redraw the slots.
                    initDataEvent.setValue(userHeadRsp);
                } else {
                    ToastUtils.showLong(rsp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }

    //活动查询
    public void queryActive() {
        api.queryActive("1001", noProgressConsumer, new Consumer<BaseResponse<ActiveBaseDto>>() {
            @Override
            public void accept(BaseResponse<ActiveBaseDto> rsp) throws Exception {
                LogUtil.e("API", rsp.toString());
                if (200 == rsp.getCode()) {
                    result = rsp.getResult();
                    setActiveDataEvent.setValue(result);
                } else {
                    ToastUtils.showLong(rsp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }

    //用户领取奖励
    public void userRecvCoupon(List<ActivUser> users) {
        // The users list is sent together with the key; the reply body is ignored, and only its
        // code and message are used.
        api.userRecvCoupon("1001", users, noProgressConsumer, new Consumer<BaseResponse<Object>>() {
            @Override
            public void accept(BaseResponse<Object> rsp) throws Exception {
                LogUtil.e("API", rsp.toString());
                if (200 == rsp.getCode()) {
                    // Success only shows a toast and does not reload userHeadRsp, so the reward
                    // command can be pressed again with the same list.
                    ToastUtils.showLong("领取成功！");
                } else {
                    ToastUtils.showLong(rsp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                // Dismisses any dialog, then shows the toast from ToastErrorMsg followed by the
                // fixed network message, as the other requests in this file do.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }

}
