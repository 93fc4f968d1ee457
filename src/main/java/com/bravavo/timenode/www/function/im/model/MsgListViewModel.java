/*
 * Backs a message-list screen. The notify command fires systemNotifyEvent for the view to handle,
 * and the back command closes the screen. queryUserInfoById fetches a user through the repository
 * api and puts the nickname and avatar into the io.rong user-info cache.
 */
package com.bravavo.timenode.www.function.im.model;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MsgListViewModel extends AppViewMode<AppRepository> {

    /**
     * Carries no data; observers react only to the notify command having fired.
     */
    public SingleLiveEvent<Void> systemNotifyEvent = new SingleLiveEvent<>();

    public ObservableField<String> phoneNumber = new ObservableField<>();

    public MsgListViewModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
    }

    public BindingCommand notifyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            systemNotifyEvent.call();
        }
    });


    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Builds the io.rong user id as prefix, a hyphen and the numeric id, e.g. prefix "u" with
     * userId 42 gives "u-42". The cached entry is stored under that exact id.
     */
    public void queryUserInfoById(String prefix, int userId) {
        api.queryUserInfoById(userId, noProgressConsumer, new Consumer<BaseResponse<UserBean>>() {
            @Override
            public void accept(BaseResponse<UserBean> response) throws Exception {
                LogUtil.e("API", response.toString());
                // Only a code of 200 updates the cache; any other code is logged and otherwise
                // ignored.
                if(200== response.getCode()){
                    UserBean data = response.getResult();
                    // The nickname and the head image address parsed as a Uri become the cached
                    // display name and portrait.
                    UserInfo userInfo = new UserInfo(prefix+"-"+userId,data.getNickName(), Uri.parse(data.getHeadImg()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a network error it logs the message, dismisses any dialog, shows the base
                // class error toast and then a long generic connection toast.
                LogUtil.e("xurui","throwable:"+throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }

    public boolean requestFlag = true;


}
