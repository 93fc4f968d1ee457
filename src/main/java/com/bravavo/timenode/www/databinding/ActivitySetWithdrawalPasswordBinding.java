/*
 * Declares the typed binding of the withdrawal-password screen (activity_set_withdrawal_password).
 * It exposes the six-box password input and the confirm button the activity enables, and keeps the
 * bound SetWithdrawalPasswordViewModel. Its static factories either inflate
 * R.layout.activity_set_withdrawal_password or attach to a view already inflated from it; both go
 * through ViewDataBinding, which builds the concrete ActivitySetWithdrawalPasswordBindingImpl.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.SetWithdrawalPasswordViewModel;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticleEditText;

/**
 * Abstract. The static factories return the concrete subclass that ViewDataBinding creates for
 * activity_set_withdrawal_password.
 */
public abstract class ActivitySetWithdrawalPasswordBinding extends ViewDataBinding {
    /**
     * The subclass both binds this button (background and click command) and exposes it here, so
     * the activity's own writes can be overwritten by a rebind.
     */
    @NonNull
    public final Button btConfirm;

    /**
     * Found by id. No binding expression touches it, so input handling comes only from the code
     * that uses this field.
     */
    @NonNull
    public final ParticleEditText petCode;

    /**
     * Set only through setViewModel. The subclass reads its submitEnabled field and observes it.
     */
    @Bindable
    protected SetWithdrawalPasswordViewModel mViewModel;

    /**
     * The subclass passes the button and the password view in this order. A mismatch would give
     * the wrong type in each field.
     */
    protected ActivitySetWithdrawalPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btConfirm, ParticleEditText petCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.petCode = petCode;
    }

    /**
     * The implementation stores the model, sets bit 0x2 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable SetWithdrawalPasswordViewModel viewModel);

    /**
     * Returns the stored model, or null before setViewModel.
     */
    @Nullable
    public SetWithdrawalPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySetWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_set_withdrawal_password under root and returns its binding.
        return ViewDataBinding.<ActivitySetWithdrawalPasswordBinding>inflateInternal(inflater, R.layout.activity_set_withdrawal_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller places the root view.
        return ViewDataBinding.<ActivitySetWithdrawalPasswordBinding>inflateInternal(inflater, R.layout.activity_set_withdrawal_password, null, false, component);
    }

    public static ActivitySetWithdrawalPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetWithdrawalPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding registered on the view for this layout id, cast to this type.
        return (ActivitySetWithdrawalPasswordBinding)bind(component, view, R.layout.activity_set_withdrawal_password);
    }
}
