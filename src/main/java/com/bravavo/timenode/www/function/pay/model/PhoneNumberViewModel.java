/*
 * Backs a phone number entry screen. It exposes a bound phoneNumber field and turns the back and
 * send-message clicks into either finishing the screen or raising sendMsgEvent. The ViewModel does
 * not read or check the number itself; the observer of sendMsgEvent does whatever sending follows.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PhoneNumberViewModel extends AppViewMode<AppRepository> {
    /**
     * 发送短信
     */
    public SingleLiveEvent<Void> sendMsgEvent = new SingleLiveEvent<>();
    /**
     * Holds whatever the view binds to it; nothing in this class reads it.
     */
    public ObservableField<String> phoneNumber = new ObservableField<>();

    public PhoneNumberViewModel(Context application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * 返回按钮
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * 发送短信按钮
     */
    public BindingCommand sendMsgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Fires on every click with no check on phoneNumber, so repeated clicks raise repeated
            // events.
            sendMsgEvent.call();
        }
    });
    /**
     * 用户协议
     */
    public BindingCommand userAgreementOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    /**
     * 隐私协议
     */
    public BindingCommand privateAgreementOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
