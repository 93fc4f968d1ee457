/*
 * Holds the state of a screen that sets a withdrawal password. The password text and the
 * submit-enabled flag are observable fields for data binding. confirmOnClickCommand only raises
 * confirmEvent, so any check or request is left to whoever observes that event.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SetWithdrawalPasswordViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "SetWithdrawalPasswordViewModel";
    /**
     * 确认事件
     */
    public SingleLiveEvent<Void> confirmEvent = new SingleLiveEvent<>();
    /**
     * 按钮是否可用
     */
    public ObservableField<Boolean> submitEnabled = new ObservableField<>();
    /**
     * 密码
     */
    public ObservableField<String> password = new ObservableField<>();

    public SetWithdrawalPasswordViewModel(Context application, AppRepository model) {
        super(application, model);
        // Starts the flag at false rather than null, so a button bound to it begins disabled.
        submitEnabled.set(false);
    }

    public BindingCommand backOnClickCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand confirmOnClickCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点击事件
            confirmEvent.call();
        }
    });

}
