/*
 * Declares the typed binding of the "become a runner" page (fragment_apply_ran_authentication). No
 * view is read by the fragment, so only the ApplyRanAuthenticationViewModel slot is declared. Its
 * static factories either inflate R.layout.fragment_apply_ran_authentication or attach to a view
 * already inflated from it; both go through ViewDataBinding, which builds the concrete
 * FragmentApplyRanAuthenticationBindingImpl.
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
import com.bravavo.timenode.www.function.setting.model.ApplyRanAuthenticationViewModel;

/**
 * Holds the page's one bindable variable, the view model, and supplies the static ways to get a
 * binding. The inflate overloads that take no component pass DataBindingUtil's default component
 * to their deprecated twins. Those twins hand the layout id to ViewDataBinding.inflateInternal.
 * bind does the same through ViewDataBinding.bind for a view that is already inflated.
 * setViewModel stays abstract so the concrete binding can store the value, mark itself dirty and
 * schedule a rebind.
 */
public abstract class FragmentApplyRanAuthenticationBinding extends ViewDataBinding {
    /**
     * Only the concrete setViewModel writes this field, and getViewModel returns it as is, so it
     * is null until a view model has been set.
     */
    @Bindable
    protected ApplyRanAuthenticationViewModel mViewModel;

    /**
     * The local field count is passed on to ViewDataBinding unchanged; the concrete binding passes
     * 0 because it observes no fields.
     */
    protected FragmentApplyRanAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ApplyRanAuthenticationViewModel viewModel);

    @Nullable
    public ApplyRanAuthenticationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentApplyRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApplyRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentApplyRanAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_apply_ran_authentication, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentApplyRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApplyRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and the view is never attached, so the root gets no layout params
        // from a container and the caller must add it itself.
        return ViewDataBinding.<FragmentApplyRanAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_apply_ran_authentication, null, false, component);
    }

    public static FragmentApplyRanAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplyRanAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose the binding generated for this layout, and the
        // result is cast to this base type.
        return (FragmentApplyRanAuthenticationBinding)bind(component, view, R.layout.fragment_apply_ran_authentication);
    }
}
