/*
 * Declares the typed binding of the SMS-login screen (activity_phone_login). It exposes the phone-
 * number input that PhoneLoginActivity watches and keeps the bound PhoneLoginViewModel. Its static
 * factories either inflate R.layout.activity_phone_login or attach to a view already inflated from
 * it; both go through ViewDataBinding, which builds the concrete ActivityPhoneLoginBindingImpl.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.login.model.PhoneLoginViewModel;

/**
 * Abstract so that ViewDataBinding's inflate and bind paths can return the generated subclass.
 * Callers keep this type and see only the public view field and the view-model accessors.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor. The subclass passes in the EditText it found by id,
     * so the same view instance serves the whole life of the binding.
     */
    @NonNull
    public final EditText etPhoneNumber;

    /**
     * Only the subclass's setViewModel writes this field. getViewModel returns it unchanged, so it
     * stays null until a view model is set.
     */
    @Bindable
    protected PhoneLoginViewModel mViewModel;

    protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhoneNumber = etPhoneNumber;
    }

    /**
     * The implementation stores the value, marks the binding dirty and schedules a rebind instead
     * of touching the views at once.
     */
    public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

    @Nullable
    public PhoneLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_phone_login under the given parent and returns the
        // binding created for it. With attachToRoot false the parent only supplies layout params.
        return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the view is inflated on its own and the
        // caller places it.
        return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
    }

    public static ActivityPhoneLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding that belongs to this layout id on the given view,
        // then casts it to this type.
        return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
    }
}
