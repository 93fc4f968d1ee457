/*
 * Declares typed access to the activity_bind_zfb_account layout: two edit texts, the title bar and
 * title, the account label and the submit button, plus the BindZFBAccountViewModel the subclass
 * binds against. Static inflate overloads create a new hierarchy and bind overloads wrap an
 * existing one. All of them go through ViewDataBinding, which returns the concrete subclass.
 * Callers read the edit texts directly, while the submit button's click and background follow the
 * view model once it is set.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.BindZFBAccountViewModel;

public abstract class ActivityBindZfbAccountBinding extends ViewDataBinding {
    /**
     * Like the other view fields, assigned once from the views the subclass found and never
     * reassigned.
     */
    @NonNull
    public final EditText etNickName;
    @NonNull
    public final EditText etZfb;
    @NonNull
    public final RelativeLayout rlTitleBar;
    /**
     * The subclass sets this button's click command and swaps its background on rebinds, so code
     * that changes its background directly is overwritten by the next pass.
     */
    @NonNull
    public final Button tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvZfbAccount;
    /**
     * Stored by the subclass's setViewModel; null until then, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected BindZFBAccountViewModel mViewModel;

    /**
     * The subclass passes one local field, for the observed submit-enabled flag, and the views in
     * constructor-parameter order.
     */
    protected ActivityBindZfbAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etNickName, EditText etZfb, RelativeLayout rlTitleBar, Button tvSubmit, TextView tvTitle,
        TextView tvZfbAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickName = etNickName;
        this.etZfb = etZfb;
        this.rlTitleBar = rlTitleBar;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvZfbAccount = tvZfbAccount;
    }

    public abstract void setViewModel(@Nullable BindZFBAccountViewModel viewModel);

    @Nullable
    public BindZFBAccountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the new hierarchy under root; false uses root only for layout params.
     */
    @NonNull
    public static ActivityBindZfbAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Routes to inflateInternal with this layout's resource id; the component may supply custom
     * binding adapters.
     */
    @NonNull
    @Deprecated
    public static ActivityBindZfbAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindZfbAccountBinding>inflateInternal(inflater, R.layout.activity_bind_zfb_account, root, attachToRoot, component);
    }
    /**
     * No parent, so the inflater ignores the layout params declared on the XML root.
     */
    @NonNull
    public static ActivityBindZfbAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindZfbAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBindZfbAccountBinding>inflateInternal(inflater, R.layout.activity_bind_zfb_account, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityBindZfbAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindZfbAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindZfbAccountBinding)bind(component, view, R.layout.activity_bind_zfb_account);
    }
}
