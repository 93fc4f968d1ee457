/*
 * Concrete binding for the school-selection layout. It connects three SelectSchoolViewModel
 * commands: back on the header image, getGps on an untitled text view, and search on tvSearch. It
 * also gives the recycler view a linear layout manager. There are no observables, so only
 * setViewModel (0x1) and invalidateAll (0x2) mark work, and executeBindings takes and clears them
 * before applying the blocks they select.
 */
package com.bravavo.timenode.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

public class ActivitySelectSchoolBindingImpl extends ActivitySelectSchoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    static {
        // The title and the search edit text take slots 5 and 6 because they have ids but no
        // binding expressions.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.et_search_address, 6);
    }

    public ActivitySelectSchoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySelectSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is ever registered.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // initialize fields
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Bound views without an id stay private here, because the base class does not expose
        // them.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 selects both the command block (0x2 & 0x3) and the layout manager block (0x2 &
            // 0x2).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts, and any other returns false.
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.address.model.SelectSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.address.model.SelectSchoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 rebinds the three commands only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this callback never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setViewModel's bit for the following
            // pass.
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchOnClickCommand = null;
        com.bravavo.timenode.www.function.address.model.SelectSchoolViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetGpsOnClickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three commands stay null when no view model is set, and they are passed to
                // the adapters as null.
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.searchOnClickCommand
                    viewModelSearchOnClickCommand = viewModel.searchOnClickCommand;
                    // read viewModel.getGpsOnClickCommand
                    viewModelGetGpsOnClickCommand = viewModel.getGpsOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelGetGpsOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, viewModelSearchOnClickCommand, false);
        }
        // Set only on a full invalidate, so swapping view models (0x1 & 0x2 == 0) leaves the
        // layout manager as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
