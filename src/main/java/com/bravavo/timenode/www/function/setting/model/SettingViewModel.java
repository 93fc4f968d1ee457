/*
 * Backs the settings screen. Its back action closes the screen, and its list, Event and
 * phoneNumber fields are neither read nor written in this class.
 */
package com.bravavo.timenode.www.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SettingViewModel extends AppViewMode<AppRepository> {

    private static final String TAG = "SettingViewModel";

    public List<MultiItemEntity> data = new ArrayList<>();

    public SingleLiveEvent<Void> Event = new SingleLiveEvent<>();

    public ObservableField<String> phoneNumber = new ObservableField<>();

    /**
     * Calls finish inherited from AppViewMode, so closing goes through the base class rather than
     * the Activity directly.
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand OnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public SettingViewModel(@NonNull Context application, @NonNull AppRepository repository) {
        super(application, repository);
    }
}
