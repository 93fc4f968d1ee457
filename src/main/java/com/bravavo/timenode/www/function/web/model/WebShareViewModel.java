/*
 * Data-binding model for the share screen: the activity sets title, and backOnClickCommand fires
 * backEvent so the activity, which owns the WebView, chooses between web-history back and closing.
 */
package com.bravavo.timenode.www.function.web.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class WebShareViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "WebShareViewModel";

    /**
     * Carries no payload; call() only notifies the activity's observer.
     */
    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();

    /**
     * Set to a fixed title by WebShareActivity.initWebView.
     */
    public ObservableField<String> title = new ObservableField<>();

    public WebShareViewModel(Context application, AppRepository model) {
        super(application, model);
    }

    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Signals instead of finishing here, because only the activity can check the WebView's
            // history.
            backEvent.call();
        }
    });


    //点击
    public BindingCommand OnClickCommand =
            new BindingCommand(new BindingAction() {
                // Bound but empty, so clicks on it have no effect.
                @Override
                public void call() {
                }
            });

}
