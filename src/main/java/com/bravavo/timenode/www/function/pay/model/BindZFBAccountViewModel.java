/*
 * Backs a form for binding a payment account. It holds the entered phone number and a flag that
 * enables submitting, and turns the back and save clicks into either finishing the screen or
 * raising a save event for the view to handle.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BindZFBAccountViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "BindZFBAccountViewModel";
    /*保存按钮*/
    public SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    /*账户手机号*/
    public ObservableField<String> phoneNumber = new ObservableField<>();
    /*提交按钮是否可用*/
    public ObservableField<Boolean> submitEnabled = new ObservableField<>();

    public BindZFBAccountViewModel(Context application, AppRepository repository) {
        super(application, repository);
        // Set to false so the first save check does not unbox a null, and so saving stays refused
        // until the view switches the flag to true.
        submitEnabled.set(false);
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
     * 保存按钮 检查输入框的输入情况
     */
    public BindingCommand SaveOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // While the flag is false the save is refused with a toast and no event is sent; this
            // class never reads phoneNumber itself.
            if (!submitEnabled.get()){
                ToastUtils.showShort("请认真填写帐号信息！");
                return;
            }
            saveEvent.call();
        }
    });
}
