/*
 * Declares the typed binding of the phone-verification screen (activity_phone_number). It exposes
 * the title and hint texts that PhoneNumberActivity rewrites per purpose, the phone-number input,
 * and the bound PhoneNumberViewModel. Its static factories either inflate
 * R.layout.activity_phone_number or attach to a view already inflated from it; both go through
 * ViewDataBinding, which builds the concrete ActivityPhoneNumberBindingImpl.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.PhoneNumberViewModel;

/**
 * Abstract. Callers reach it through the static factories and get back the concrete subclass that
 * ViewDataBinding creates for activity_phone_number.
 */
public abstract class ActivityPhoneNumberBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass found by id. No binding expression
     * writes its text.
     */
    @NonNull
    public final EditText etPhoneNumber;

    /**
     * The binding itself never writes this text. It is a plain view reference, so any text set on
     * it stays until code sets it again.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * Like tvContent, it is filled from the id table and left to the screen's code. No bound value
     * overwrites it on rebind.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Written only by the subclass's setViewModel, and null until then.
     */
    @Bindable
    protected PhoneNumberViewModel mViewModel;

    /**
     * The subclass passes the three id-found views in the same order as the parameters. Swapping
     * them would put views in the wrong fields.
     */
    protected ActivityPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPhoneNumber, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhoneNumber = etPhoneNumber;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the model and requests a rebind. It does not update the views
     * itself.
     */
    public abstract void setViewModel(@Nullable PhoneNumberViewModel viewModel);

    @Nullable
    public PhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as the other non-deprecated overloads do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_phone_number under root and returns the binding that ViewDataBinding
        // created.
        return ViewDataBinding.<ActivityPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_phone_number, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_phone_number, null, false, component);
    }

    public static ActivityPhoneNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding registered for this layout id on the view and casts it.
        return (ActivityPhoneNumberBinding)bind(component, view, R.layout.activity_phone_number);
    }
}
