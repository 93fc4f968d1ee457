/*
 * Declares the typed view holder for the activity_bind_invite_code layout. It exposes the two
 * views that carry ids and keeps the bound BindInviteCodeViewModel. Its static factories either
 * inflate that layout or attach to a view already inflated from it. Every factory goes through
 * ViewDataBinding, which builds the concrete subclass, so callers never construct this class
 * directly; they obtain an instance, then set the view model so the subclass can wire its
 * commands.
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
import com.bravavo.timenode.www.function.activities.model.BindInviteCodeViewModel;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticleEditText;

public abstract class ActivityBindInviteCodeBinding extends ViewDataBinding {
    /**
     * Filled from an id-mapped slot of the inflated hierarchy and assigned once in the
     * constructor, so it stays fixed for the binding's lifetime.
     */
    @NonNull
    public final ParticleEditText petCode;
    @NonNull
    public final TextView tvSendVcodeTime;
    @Bindable
    protected BindInviteCodeViewModel mViewModel;

    /**
     * Called by the generated subclass with the views it pulled from the mapped hierarchy; the
     * local field count tells ViewDataBinding how many observable slots to reserve.
     */
    protected ActivityBindInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ParticleEditText petCode, TextView tvSendVcodeTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petCode = petCode;
        this.tvSendVcodeTime = tvSendVcodeTime;
    }

    public abstract void setViewModel(@Nullable BindInviteCodeViewModel viewModel);

    @Nullable
    public BindInviteCodeViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    /**
     * Uses the process-wide default binding component; with attachToRoot true the new hierarchy is
     * added under root, otherwise root only supplies layout params.
     */
    @NonNull
    public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindInviteCodeBinding>inflateInternal(inflater, R.layout.activity_bind_invite_code, root, attachToRoot, component);
    }
    /**
     * Passes no parent, so the inflater ignores the layout params declared on the XML root.
     */
    @NonNull
    public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBindInviteCodeBinding>inflateInternal(inflater, R.layout.activity_bind_invite_code, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityBindInviteCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindInviteCodeBinding)bind(component, view, R.layout.activity_bind_invite_code);
    }
}
