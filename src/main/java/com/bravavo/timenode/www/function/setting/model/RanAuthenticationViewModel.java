/*
 * Drives a screen that gathers two earlier steps and submits them together. qryUserRealState
 * fetches the user's real-name state and student-card upload state into userRealStateBean and
 * publishes them on queryUserRealStateEvent. submitOnClickCommand then checks that cached bean and
 * calls submitRealUser only when both states are non-zero. So a query has to succeed before a
 * submit can go through, and a tap while the bean is still null starts a fresh query instead.
 */
package com.bravavo.timenode.www.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.UserRealStateBean;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RanAuthenticationViewModel extends AppViewMode<AppRepository> {

    private static final String TAG = "RanAuthenticationViewModel";

    public List<MultiItemEntity> data = new ArrayList<>();

    public SingleLiveEvent<UserRealStateBean> queryUserRealStateEvent = new SingleLiveEvent<>();

    public ObservableField<String> ziduan = new ObservableField<>();

    /**
     * Holds the result of the last successful qryUserRealState. It stays null until one succeeds,
     * and while it is null submitOnClickCommand cannot submit.
     */
    private UserRealStateBean userRealStateBean;

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });


    /**
     * The checks run in order and stop at the first failure. A null bean toasts and re-queries,
     * realState 0 asks for ID card verification, and stuUploadState 0 asks for the student card.
     * Only when both are non-zero does submitRealUser run. Example: realState 1 with
     * stuUploadState 0 stops at the second check.
     */
    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (userRealStateBean == null) {
                ToastUtils.showShort("信息获取失败，请重新提交！");
                qryUserRealState();
            } else {
                if (userRealStateBean.getRealState() == 0) {
                    ToastUtils.showShort("请认证身份证信息！");
                    return;
                }
                if (userRealStateBean.getStuUploadState() == 0) {
                    ToastUtils.showShort("请提交学生证信息！");
                    return;
                }
                submitRealUser();
            }
        }
    });


    /**
     * Sends the submission with no parameters. On code 200 it toasts a wait-for-review message and
     * closes the screen; on any other code it shows the server's message and stays open. A thrown
     * error is logged, the dialog is dismissed and two toasts are shown.
     */
    public void submitRealUser() {
        api.submitRealUser(progressConsumer,
                new Consumer<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<HashMap<String, String>> baseResponse) throws Exception {
                        LogUtil.e("API", baseResponse.toString());
                        if (200 == baseResponse.getCode()) {
                            ToastUtils.showLong("提交成功，请等待审核。");
                            finish();
                        } else {
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    /**
     * Stores the bean and fires queryUserRealStateEvent only on code 200. The server message is
     * toasted on success and failure alike, and a failed response leaves any earlier bean in
     * place.
     */
    public void qryUserRealState() {
        api.qryUserRealState(progressConsumer,
                new Consumer<BaseResponse<UserRealStateBean>>() {
                    @Override
                    public void accept(BaseResponse<UserRealStateBean> baseResponse) throws Exception {
                        LogUtil.e("API", baseResponse.toString());
                        if (200 == baseResponse.getCode()) {
                            userRealStateBean = baseResponse.getResult();
                            queryUserRealStateEvent.setValue(userRealStateBean);
                        }
                        ToastUtils.showLong(baseResponse.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    public RanAuthenticationViewModel(@NonNull Context application, @NonNull AppRepository repository) {
        super(application, repository);

    }
}
