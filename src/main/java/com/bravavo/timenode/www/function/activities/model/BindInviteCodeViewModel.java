/*
 * Backs an invite-code binding screen: both click commands just close it, and bindInviteCode sends
 * the code through the shared api and fires bindEvent when the server answers 200. The server
 * message is shown as a long toast whatever the code. Request failures are logged and reported
 * through the base class helpers.
 */
package com.bravavo.timenode.www.function.activities.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.VersionRsp;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BindInviteCodeViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "BindInviteCodeViewModel";
    /**
     * 绑定事件
     */
    public SingleLiveEvent<Void> bindEvent = new SingleLiveEvent<>();
    public ObservableField<String> title = new ObservableField<>();//标题

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();//返回
        }
    });

    public BindingCommand skipOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();//跳过
        }
    });

    public BindInviteCodeViewModel(Context context, AppRepository model) {
        super(context, model);
    }

    //绑定邀请码
    public void bindInviteCode(String inviteCode) {
        // The success consumer receives every parsed reply, so non-200 codes reach it too rather
        // than the throwable consumer.
        api.bindInviteCode(inviteCode, noProgressConsumer, new Consumer<BaseResponse<VersionRsp>>() {
            @Override
            public void accept(BaseResponse<VersionRsp> rsp) throws Exception {
                LogUtil.e("API", rsp.toString());
                if (200 == rsp.getCode()) {
                    bindEvent.call();
                }
                // Runs after the code check, so the server message is toasted on both success and
                // rejection.
                ToastUtils.showLong(rsp.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                // Closes any dialog before the two error toasts: the one from ToastErrorMsg first,
                // then the fixed network message.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }
}
