/*
 * Concrete binding for the user-activities layout. The constructor collects the view tree into a
 * 28-slot array, passes 26 of the views to the base class in its parameter order, clears the
 * lookup tags of the tagged views, and calls invalidateAll so that a first pass runs. setViewModel
 * stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears
 * the dirty bits and, when bit 0x1 or 0x2 is set, reads five click commands from the model and
 * attaches them to the back image, the three head images and the invitation text. Every read and
 * write of mDirtyFlags happens inside synchronized(this).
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

public class ActivityUserActivitiesBindingImpl extends ActivityUserActivitiesBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 27, which are 22 views found by id alone. Slots 0 to 5 (root
     * LinearLayout, back image, left, center and right heads, invitation text) are found by their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_title_top, 7);
        sViewsWithIds.put(R.id.tv_title_top_left, 8);
        sViewsWithIds.put(R.id.tv_bubble, 9);
        sViewsWithIds.put(R.id.tv_title_bottom, 10);
        sViewsWithIds.put(R.id.tv_act_time, 11);
        sViewsWithIds.put(R.id.tv_center_title_top, 12);
        sViewsWithIds.put(R.id.tv_center_title_bottom, 13);
        sViewsWithIds.put(R.id.ll_invitation_heads, 14);
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.tv_total_amt, 16);
        sViewsWithIds.put(R.id.tv_total_amt_text, 17);
        sViewsWithIds.put(R.id.tv_left_bottom_text, 18);
        sViewsWithIds.put(R.id.tv_inviting_people, 19);
        sViewsWithIds.put(R.id.tv_inviting_people_text, 20);
        sViewsWithIds.put(R.id.tv_center_bottom_text, 21);
        sViewsWithIds.put(R.id.iv_invitation_tip, 22);
        sViewsWithIds.put(R.id.tv_succ_invite_num, 23);
        sViewsWithIds.put(R.id.tv_succ_invite_num_text, 24);
        sViewsWithIds.put(R.id.tv_right_bottom_text, 25);
        sViewsWithIds.put(R.id.tv_title_rule, 26);
        sViewsWithIds.put(R.id.tv_content_rule, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Back image at slot 1. It is private because its only use is to receive the back command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityUserActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 28 entries, indexed 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUserActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base field comes from a fixed slot: for example, banner from slot 15, ivLeftHead
        // from slot 2, ivCenterHead from slot 3, ivRightHead from slot 4 and tvInvitation from
        // slot 5. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.bravavo.timenode.www.function.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (com.bravavo.timenode.www.function.view.CircleImageView) bindings[2]
            , (com.bravavo.timenode.www.function.view.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the lookup tags of the tagged slots now that direct references are held. The
        // root's tag is then replaced by setRootTag.
        this.ivCenterHead.setTag(null);
        this.ivLeftHead.setTag(null);
        this.ivRightHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInvitation.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Guarantees an initial pass even before a model exists. In that pass all five click
        // commands are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the 0x2 bit, which falls inside
                // the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit awaits executeBindings. No child bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Other ids return false, and a wrong type for id 1 throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.activities.model.UserActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bravavo.timenode.www.function.activities.model.UserActivitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model is stored before the bit is set, so the pass that follows requestRebind
            // reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setViewModel call during the pass sets a
        // new bit and schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravavo.timenode.www.function.activities.model.UserActivitiesViewModel viewModel = mViewModel;
        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 2; setViewModel adds 0x1, and 0x1 &
        // 0x3 is 1. Either case rewires all five listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.shareRightOnClickCommand
            BindingCommand viewModelShareRightOnClickCommandGetValue = null;
            // read viewModel.shareCenterOnClickCommand
            BindingCommand viewModelShareCenterOnClickCommandGetValue = null;
            // read viewModel.shareLeftOnClickCommand
            BindingCommand viewModelShareLeftOnClickCommandGetValue = null;
            // read viewModel.backOnClickCommand
            BindingCommand viewModelBackOnClickCommandGetValue = null;
            // read viewModel.getRewardsOnClickCommand
            BindingCommand viewModelGetRewardsOnClickCommandGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the model is null, all five commands stay null and are still passed to the views
            // below.
            if (viewModelJavaLangObjectNull) {




                viewModelShareRightOnClickCommandGetValue = viewModel.shareRightOnClickCommand;
                viewModelShareCenterOnClickCommandGetValue = viewModel.shareCenterOnClickCommand;
                viewModelShareLeftOnClickCommandGetValue = viewModel.shareLeftOnClickCommand;
                viewModelBackOnClickCommandGetValue = viewModel.backOnClickCommand;
                viewModelGetRewardsOnClickCommandGetValue = viewModel.getRewardsOnClickCommand;
            }


        if((dirtyFlags & 0x3L) != 0) {

            // The five views are rewired together, each with a false third argument. A change to
            // any part of the model rewires all five.
            ViewAdapter.onClickCommand(this.ivCenterHead, viewModelShareCenterOnClickCommandGetValue, false);
            ViewAdapter.onClickCommand(this.ivLeftHead, viewModelShareLeftOnClickCommandGetValue, false);
            ViewAdapter.onClickCommand(this.ivRightHead, viewModelShareRightOnClickCommandGetValue, false);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommandGetValue, false);
            ViewAdapter.onClickCommand(this.tvInvitation, viewModelGetRewardsOnClickCommandGetValue, false);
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
