/*
 * Declares the typed binding of the withdrawal screen (activity_withdrawal). It exposes the amount
 * input, the Alipay account row and its text, and keeps the bound WithdrawalViewModel. Its static
 * factories either inflate R.layout.activity_withdrawal or attach to a view already inflated from
 * it; both go through ViewDataBinding, which builds the concrete ActivityWithdrawalBindingImpl.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.WithdrawalViewModel;

/**
 * Abstract base holding three views and the bound variable; the generated subclass adds the click
 * commands, the balance text and the two-way amount binding.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    /**
     * Public and final so activity code can read or focus the amount input; the subclass also
     * writes it through two-way binding.
     */
    @NonNull
    public final EditText etWithdrawalNumber;

    /**
     * Also receives the account command in the subclass, so replacing its click listener here
     * would override that command.
     */
    @NonNull
    public final RelativeLayout rlAddZfbAccount;

    /**
     * Found by id and bound to no expression, so this field is the only way code updates the
     * account text.
     */
    @NonNull
    public final TextView tvZfbAccount;

    /**
     * Null until setViewModel; getViewModel returns this reference unchanged.
     */
    @Bindable
    protected WithdrawalViewModel mViewModel;

    /**
     * Argument order must match the subclass's super call: input, account row, account text.
     */
    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etWithdrawalNumber, RelativeLayout rlAddZfbAccount, TextView tvZfbAccount) {
        // _localFieldCount is the number of observable slots the subclass uses for
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.etWithdrawalNumber = etWithdrawalNumber;
        this.rlAddZfbAccount = rlAddZfbAccount;
        this.tvZfbAccount = tvZfbAccount;
    }

    public abstract void setViewModel(@Nullable WithdrawalViewModel viewModel);

    @Nullable
    public WithdrawalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_withdrawal; root gives layout parameters and receives the view only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root itself.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
    }

    public static ActivityWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding from activity_withdrawal, so the cast fails for a view inflated
        // from another layout.
        return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
    }
}
