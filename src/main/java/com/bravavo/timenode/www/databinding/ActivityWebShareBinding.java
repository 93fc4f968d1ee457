/*
 * Declares the typed binding of the share web page screen (activity_web_share). It exposes the
 * WebView that WebShareActivity loads and bridges to JavaScript, and keeps the bound
 * WebShareViewModel. Its static factories either inflate R.layout.activity_web_share or attach to
 * a view already inflated from it; both go through ViewDataBinding, which builds the concrete
 * ActivityWebShareBindingImpl.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.web.model.WebShareViewModel;

/**
 * Abstract base that holds the view reference and bound variable; the generated subclass writes
 * mViewModel and decides when views are refreshed.
 */
public abstract class ActivityWebShareBinding extends ViewDataBinding {
    /**
     * Non-null and final: set once from the subclass's id lookup, so callers can load pages or add
     * script bridges on it at any time after creation.
     */
    @NonNull
    public final WebView webView;

    /**
     * Null until setViewModel runs; getViewModel returns this same object without copying.
     */
    @Bindable
    protected WebShareViewModel mViewModel;

    /**
     * The subclass passes its count of observed fields here so ViewDataBinding can size its
     * listener slots.
     */
    protected ActivityWebShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebShareViewModel viewModel);

    @Nullable
    public WebShareViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWebShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil's default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; the inflated view is attached to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityWebShareBinding>inflateInternal(inflater, R.layout.activity_web_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment; the returned root must be added to a window
        // or parent by the caller.
        return ViewDataBinding.<ActivityWebShareBinding>inflateInternal(inflater, R.layout.activity_web_share, null, false, component);
    }

    public static ActivityWebShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebShareBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks the binding up by activity_web_share, so the view must come from that layout
        // for the cast to succeed.
        return (ActivityWebShareBinding)bind(component, view, R.layout.activity_web_share);
    }
}
