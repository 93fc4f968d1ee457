/*
 * Backs the phone-number login screen: it holds the entered number in phoneNumber and turns taps
 * into closing the screen or signalling the view through sendMsgEvent.
 */
package com.bravavo.timenode.www.function.login.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PhoneLoginViewModel extends AppViewMode<AppRepository> {

    /**
     * This class sends no SMS request itself; the send-code tap only raises this data-free event
     * for the view to act on.
     */
    public SingleLiveEvent<Void> sendMsgEvent = new SingleLiveEvent<Void>();

    public ObservableField<String> phoneNumber = new ObservableField<>();


    public PhoneLoginViewModel(Context context, AppRepository repository) {
        super(context, repository);
    }

    /**
     * 返回点击
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // finish comes from the base view model and closes the hosting screen; nothing is
            // saved before leaving.
            finish();

        }
    });

    /**
     * 发送验证码点击
     */
    public BindingCommand sendMsgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            sendMsgEvent.call();

        }
    });

    /**
     * 用户协议点击
     */
    public BindingCommand userAgreementOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 隐私协议点击
     */
    public BindingCommand privateAgreementOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
