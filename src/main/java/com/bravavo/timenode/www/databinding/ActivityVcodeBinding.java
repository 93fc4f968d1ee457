/*
 * Declares the typed binding of the SMS-code screen (activity_vcode). It exposes the six-box code
 * input and the resend text that VCodeActivity counts down, and keeps the bound VCodeViewModel.
 * Its static factories either inflate R.layout.activity_vcode or attach to a view already inflated
 * from it; both go through ViewDataBinding, which builds the concrete ActivityVcodeBindingImpl.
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
import com.bravavo.timenode.www.function.login.model.VCodeViewModel;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticleEditText;

/**
 * Callers reach the code input and the resend text through this abstract type, and the subclass
 * fills in setViewModel.
 */
public abstract class ActivityVcodeBinding extends ViewDataBinding {
    /**
     * Fixed to the ParticleEditText at binding slot 4, found through its id pet_code because no
     * expression touches it.
     */
    @NonNull
    public final ParticleEditText petCode;

    /**
     * Slot 3; the subclass attaches the view model's send command to a click on this text.
     */
    @NonNull
    public final TextView tvSendVcodeTime;

    @Bindable
    protected VCodeViewModel mViewModel;

    /**
     * The subclass passes 1 as _localFieldCount because it watches the view model's phoneNumber
     * field.
     */
    protected ActivityVcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ParticleEditText petCode, TextView tvSendVcodeTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petCode = petCode;
        this.tvSendVcodeTime = tvSendVcodeTime;
    }

    /**
     * With null the subclass binds null commands and shows no phone number.
     */
    public abstract void setViewModel(@Nullable VCodeViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, possibly null.
     */
    @Nullable
    public VCodeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityVcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_vcode and returns the binding created for
        // that layout, cast to this type.
        return ViewDataBinding.<ActivityVcodeBinding>inflateInternal(inflater, R.layout.activity_vcode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the root can be set directly as the screen
        // content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false means the returned root has no parent yet.
        return ViewDataBinding.<ActivityVcodeBinding>inflateInternal(inflater, R.layout.activity_vcode, null, false, component);
    }

    public static ActivityVcodeBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an R.layout.activity_vcode inflation.
        return (ActivityVcodeBinding)bind(component, view, R.layout.activity_vcode);
    }
}
