/*
 * Backs a result screen whose resubmit button reads the integer state the view has set. Only when
 * state equals 2 does it open RanAuthenticationActivity again, and state 1 leads to no action
 * here.
 */
package com.bravavo.timenode.www.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.function.setting.view.RanAuthenticationActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class RanAuthenticationResultViewModel extends AppViewMode<AppRepository> {

    public SingleLiveEvent<RunUserDepositBean> Event = new SingleLiveEvent<>();

    public ObservableField<Integer> state = new ObservableField<>();

    /**
     * Compares state.get() first with 1 and then with 2 after auto-unboxing, so state has to be
     * set before the button is tapped. Any other value falls through with no action.
     */
    public BindingCommand againSubmitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(state.get() == 1){

            }else if(state.get() == 2){
                startActivity(RanAuthenticationActivity.class);
            }
        }
    });


    public RanAuthenticationResultViewModel(@NonNull Context application, @NonNull AppRepository repository) {
        super(application, repository);
    }
}
