/*
 * Declares the typed binding of the settings screen (activity_setting). It exposes the list that
 * SettingActivity fills with its rows and keeps the bound SettingViewModel. Its static factories
 * either inflate R.layout.activity_setting or attach to a view already inflated from it; both go
 * through ViewDataBinding, which builds the concrete ActivitySettingBindingImpl.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.setting.model.SettingViewModel;

/**
 * Callers hold this abstract type, while ActivitySettingBindingImpl supplies setViewModel, which
 * marks its 0x1 dirty bit and requests a rebind each time the view model is replaced.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Final and non-null: the subclass passes in the RecyclerView found at binding slot 2, so the
     * same list view is used for the binding's whole lifetime.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the settings
     * subclass passes 0 because its layout observes none.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Passing null is allowed; the subclass then binds a null back command to the back image.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_setting and returns the binding created for
        // that layout, cast to this type.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root can be set as a
        // whole content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * For a view already inflated from activity_setting, using the default component.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an R.layout.activity_setting inflation.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
