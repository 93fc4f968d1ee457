/*
 * Backs a student card upload screen. Its two buttons only fire selectPhototEvent and
 * uploadImgFileEvent. uploadStuCardInfo is the one server call, and it takes a headPic string
 * supplied by its caller, reporting the outcome with toasts.
 */
package com.bravavo.timenode.www.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UploadStudentIDCardViewModel extends AppViewMode<AppRepository> {

    private static final String TAG = "UploadStudentIDCardViewModel";

    /**
     * Payload-less events fired with call(), so observers receive a null value.
     */
    public SingleLiveEvent<Void> selectPhototEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> uploadImgFileEvent = new SingleLiveEvent<>();

    public ObservableField<String> phoneNumber = new ObservableField<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand selectPhototOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectPhototEvent.call();
        }
    });

    /**
     * Does not check here whether a photo was picked; the event fires on every tap.
     */
    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uploadImgFileEvent.call();
        }
    });

    public UploadStudentIDCardViewModel(@NonNull Context application, @NonNull AppRepository repository) {
        super(application, repository);
    }

    /**
     * Sends headPic as given. Code 200 toasts a wait-for-review message and closes the screen. Any
     * other code shows the server's message and keeps the screen open, so the user can try again.
     * A thrown error logs its message, dismisses the dialog, and shows both the base class error
     * toast and a network error toast.
     */
    public void uploadStuCardInfo(String headPic) {
        api.uploadStuCardInfo(headPic,
                progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> baseResponse) throws Exception {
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


}
