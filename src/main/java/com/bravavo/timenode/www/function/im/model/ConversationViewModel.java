/*
 * Holds the bindable state for a conversation screen: a nickname field for the layout, an event
 * and commands the view binds to. The back command closes the screen through the base class
 * finish().
 */
package com.bravavo.timenode.www.function.im.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ConversationViewModel extends AppViewMode<AppRepository> {

    public ConversationViewModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
    }

    public SingleLiveEvent<Void> Event = new SingleLiveEvent<>();

    /**
     * Starts as an empty string rather than null, so a bound text view shows nothing until a name
     * is set.
     */
    public ObservableField<String> nickName = new ObservableField<>("");

    public BindingCommand OnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
