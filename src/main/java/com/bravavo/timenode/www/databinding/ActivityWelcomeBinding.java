/*
 * Declares the typed binding of the splash screen (activity_welcome). It exposes the skip text
 * that WelComeActivity shows during the countdown and keeps the bound WelComeViewModel. Its static
 * factories either inflate R.layout.activity_welcome or attach to a view already inflated from it;
 * both go through ViewDataBinding, which builds the concrete ActivityWelcomeBindingImpl.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.login.model.WelComeViewModel;

/**
 * Abstract base holding the skip text and the bound variable; the generated subclass fills in
 * setViewModel and the rebind logic.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    /**
     * Final and set once from bindings[1] of the subclass, so code that updates the countdown text
     * can reach it directly for the binding's whole life.
     */
    @NonNull
    public final TextView tvJump;

    /**
     * Stays null until setViewModel; getViewModel hands back this same reference.
     */
    @Bindable
    protected WelComeViewModel mViewModel;

    /**
     * _localFieldCount is zero for this layout's subclass because no observable field is bound.
     */
    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvJump) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvJump = tvJump;
    }

    public abstract void setViewModel(@Nullable WelComeViewModel viewModel);

    @Nullable
    public WelComeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_welcome; attachToRoot decides whether the result is added to root or
        // only takes its layout parameters.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
    }

    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_welcome, because bind resolves the
        // binding class from that layout id.
        return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
    }
}
