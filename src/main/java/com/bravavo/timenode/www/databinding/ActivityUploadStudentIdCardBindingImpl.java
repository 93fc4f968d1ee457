/*
 * Concrete binding for the upload-card layout. The constructor collects the view tree into an
 * 11-slot array, hands the named views to the base class, clears their lookup tags, and calls
 * invalidateAll to schedule a first pass. setViewModel stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty bits and, when bit 0x1 or
 * 0x2 is set, passes three click commands from the model to the back image, the photo border and
 * the submit text. mDirtyFlags is only touched inside synchronized(this), so setters and a binding
 * pass never interleave their updates to it.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityUploadStudentIdCardBindingImpl extends ActivityUploadStudentIdCardBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 4 to 10 for views that are found by id alone. Slots 0 to 3
     * (root, back image, photo border, submit text) are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.tv_left_title, 7);
        sViewsWithIds.put(R.id.tv_left_content, 8);
        sViewsWithIds.put(R.id.iv_default_bg, 9);
        sViewsWithIds.put(R.id.iv_photo, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Back image at slot 1. It is kept private because it is only needed to attach the back
     * command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityUploadStudentIdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 11 entries, indexed 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUploadStudentIdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base field comes from a fixed slot: for example, ivDefaultBg from slot 9,
        // rlPhotoBorder from slot 2 and tvSubmit from slot 3. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to locate this slot, now that a direct reference is
        // held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlPhotoBorder.setTag(null);
        this.tvSubmit.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Guarantees a first executeBindings pass, which runs even if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the 0x2 bit. That bit lies inside
                // the 0x3 mask tested in executeBindings, so the next pass rewires every click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings. This binding has no
            // child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setViewModel. Any other id returns false,
        // and a value of the wrong type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.setting.model.UploadStudentIDCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bravavo.timenode.www.function.setting.model.UploadStudentIDCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the bit is set, so the pass that requestRebind schedules
            // reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter that runs during the pass sets fresh
        // bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravavo.timenode.www.function.setting.model.UploadStudentIDCardViewModel viewModel = mViewModel;
        // Example: after setViewModel, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the commands are
        // read again. After invalidateAll, 0x2 & 0x3 is 2, which has the same effect.
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.selectPhototOnClickCommand
            BindingCommand viewModelSelectPhototOnClickCommandGetValue = null;
            // read viewModel.submitOnClickCommand
            BindingCommand viewModelSubmitOnClickCommandGetValue = null;
            // read viewModel.backOnClickCommand
            BindingCommand viewModelBackOnClickCommandGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null model, all three commands stay null and are still handed to the views
            // below.
            if (viewModelJavaLangObjectNull) {




                viewModelSelectPhototOnClickCommandGetValue = viewModel.selectPhototOnClickCommand;
                viewModelSubmitOnClickCommandGetValue = viewModel.submitOnClickCommand;
                viewModelBackOnClickCommandGetValue = viewModel.backOnClickCommand;
            }


        if((dirtyFlags & 0x3L) != 0) {

            // All three views are rewired together on every qualifying pass, each with a false
            // third argument.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommandGetValue, false);
            ViewAdapter.onClickCommand(this.rlPhotoBorder, viewModelSelectPhototOnClickCommandGetValue, false);
            ViewAdapter.onClickCommand(this.tvSubmit, viewModelSubmitOnClickCommandGetValue, false);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
