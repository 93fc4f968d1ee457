/*
 * Declares the typed binding of the launcher screen (activity_start_up). The layout is a bare
 * root, so only the StartUpViewModel slot is declared. Its static factories either inflate
 * R.layout.activity_start_up or attach to a view already inflated from it; both go through
 * ViewDataBinding, which builds the concrete ActivityStartUpBindingImpl.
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

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.login.model.StartUpViewModel;

/**
 * Exposes no view fields, so callers use it only for its root view and the view model slot.
 */
public abstract class ActivityStartUpBinding extends ViewDataBinding {
    @Bindable
    protected StartUpViewModel mViewModel;

    /**
     * Takes no view arguments; the subclass passes 0 local fields because nothing in the layout is
     * observed.
     */
    protected ActivityStartUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted, and the subclass simply stores it.
     */
    public abstract void setViewModel(@Nullable StartUpViewModel viewModel);

    @Nullable
    public StartUpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the new view is added to root,
     * otherwise root only lends layout parameters.
     */
    @NonNull
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_start_up and returns the binding made for
        // that layout, cast to this type.
        return ViewDataBinding.<ActivityStartUpBinding>inflateInternal(inflater, R.layout.activity_start_up, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, for a root that becomes the screen's content
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityStartUpBinding>inflateInternal(inflater, R.layout.activity_start_up, null, false, component);
    }

    /**
     * Binds a view that was already inflated, using the default component.
     */
    public static ActivityStartUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an R.layout.activity_start_up inflation.
        return (ActivityStartUpBinding)bind(component, view, R.layout.activity_start_up);
    }
}
