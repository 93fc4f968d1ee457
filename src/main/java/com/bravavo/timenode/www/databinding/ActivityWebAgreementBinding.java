/*
 * Declares the typed binding of the in-app web page screen (activity_web_agreement). It exposes
 * the WebView that WebAgreementActivity configures and loads, and keeps the bound
 * WebAgreementViewModel. Its static factories either inflate R.layout.activity_web_agreement or
 * attach to a view already inflated from it; both go through ViewDataBinding, which builds the
 * concrete ActivityWebAgreementBindingImpl.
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
import com.bravavo.timenode.www.function.web.model.WebAgreementViewModel;

/**
 * Abstract so that the generated subclass supplies setViewModel and the dirty-flag work; this
 * class keeps only the view reference and the variable that callers and the subclass share.
 */
public abstract class ActivityWebAgreementBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found by id, so it is non-null
     * for the binding's life and can be configured without findViewById.
     */
    @NonNull
    public final WebView webView;

    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel; it stays null
     * until a view model is set.
     */
    @Bindable
    protected WebAgreementViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
     * subclass's updateRegistration calls.
     */
    protected ActivityWebAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebAgreementViewModel viewModel);

    @Nullable
    public WebAgreementViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
        // parameters and returns the inflated view unattached.
        return ViewDataBinding.<ActivityWebAgreementBinding>inflateInternal(inflater, R.layout.activity_web_agreement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated root is not attached and gets no parent layout
        // parameters; the caller adds it, for example with setContentView.
        return ViewDataBinding.<ActivityWebAgreementBinding>inflateInternal(inflater, R.layout.activity_web_agreement, null, false, component);
    }

    public static ActivityWebAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_web_agreement, since bind resolves
        // the binding by that layout id.
        return (ActivityWebAgreementBinding)bind(component, view, R.layout.activity_web_agreement);
    }
}
