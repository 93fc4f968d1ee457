/*
 * Declares typed access to the activity_deposit_account layout. It holds two relative-layout rows,
 * the deposit and deposit-title texts, a submit text view and the screen title, plus a
 * DepositAccountViewModel kept for the concrete subclass to bind. Callers get an instance from the
 * inflate overloads, which create a new hierarchy, or the bind overloads, which wrap one already
 * inflated. All paths pass this layout's resource id to ViewDataBinding, which picks the subclass;
 * the view model is then set with setViewModel and read back with getViewModel.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.DepositAccountViewModel;

public abstract class ActivityDepositAccountBinding extends ViewDataBinding {
    /**
     * All six view fields are final and assigned once in the constructor from the views the
     * subclass found.
     */
    @NonNull
    public final RelativeLayout rlDeposit;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvDepositTitle;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected DepositAccountViewModel mViewModel;

    /**
     * The local field count passed through tells ViewDataBinding how many observable slots the
     * subclass will register.
     */
    protected ActivityDepositAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rlDeposit, RelativeLayout rlTitleBar, TextView tvDeposit, TextView tvDepositTitle,
        TextView tvSubmit, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDeposit = rlDeposit;
        this.rlTitleBar = rlTitleBar;
        this.tvDeposit = tvDeposit;
        this.tvDepositTitle = tvDepositTitle;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract here; what it rebinds is decided by the concrete subclass.
     */
    public abstract void setViewModel(@Nullable DepositAccountViewModel viewModel);

    @Nullable
    public DepositAccountViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    /**
     * attachToRoot true adds the new hierarchy under root; false uses root only for layout params.
     */
    @NonNull
    public static ActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Routes to inflateInternal with this layout's resource id and the caller's component.
     */
    @NonNull
    @Deprecated
    public static ActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDepositAccountBinding>inflateInternal(inflater, R.layout.activity_deposit_account, root, attachToRoot, component);
    }
    /**
     * No parent, so the inflater ignores the layout params declared on the XML root.
     */
    @NonNull
    public static ActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDepositAccountBinding>inflateInternal(inflater, R.layout.activity_deposit_account, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityDepositAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDepositAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDepositAccountBinding)bind(component, view, R.layout.activity_deposit_account);
    }
}
