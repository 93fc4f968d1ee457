/*
 * Concrete binding for the "become a runner" page shown while the user has not applied yet. Its
 * button gets ApplyRanAuthenticationViewModel's goToAuthen command, which opens the verification
 * screen. No field is observed, so only setViewModel (0x1) or invalidateAll (0x2) causes work.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.function.setting.model.ApplyRanAuthenticationViewModel;

/**
 * Keeps the page in step with its view model through a two-bit dirty mask, where each change
 * schedules a rebind. executeBindings takes and clears the mask under the lock. When either bit is
 * set, it reads goToAuthenOnClickCommand from the view model and installs it as the click command
 * of the single text view. With no view model set, it installs null. onFieldChange always returns
 * false, so a change inside the view model never reaches this binding by itself; only a new
 * setViewModel call refreshes the command.
 */
public class FragmentApplyRanAuthenticationBindingImpl extends FragmentApplyRanAuthenticationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentApplyRanAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 2 bound views; with no includes and no id-only views
        // declared, slot 0 is the root LinearLayout and slot 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentApplyRanAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit makes the first pass run even before a view model is set;
        // that pass leaves the click command null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 already forces every binding and makes
                // a pending 0x1 redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id that setViewModel notifies; any other id
        // returns false to tell the caller this layout has no such variable.
        if (1 == variableId) {
            setViewModel((ApplyRanAuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ApplyRanAuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The rebind is only scheduled here, so several sets before the next pass end in a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and cleared inside the lock, a setViewModel that races
            // with this pass sets 0x1 again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.bravavo.timenode.www.function.setting.model.ApplyRanAuthenticationViewModel viewModel = mViewModel;
        // viewModel.goToAuthenOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGoToAuthenOnClickCommand = null;

        // Mask 0x3 covers both bits: flags 0x1 after setViewModel and 0x2 after invalidateAll each
        // pass this test.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.goToAuthenOnClickCommand
                viewModelGoToAuthenOnClickCommand = viewModel.goToAuthenOnClickCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When no view model is set, the command passed here is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelGoToAuthenOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
