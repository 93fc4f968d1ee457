/*
 * Wires the activity_ran_activities layout to RanActivitiesViewModel by collecting its views into
 * an array, handing them to the base class and binding two click commands. The view model's back
 * and share commands go to the back image and the invitation text. Dirty bits in a long track
 * pending work: 0x1 is set by setViewModel, and 0x2 is set by invalidateAll, which the constructor
 * calls. executeBindings takes and clears those bits under the object lock, rebinds click commands
 * when either bit is set, and installs the recycler's linear layout manager only when 0x2 is set.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.activities.model.RanActivitiesViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

public class ActivityRanActivitiesBindingImpl extends ActivityRanActivitiesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout view ids to slots in the bindings array; slots 0 to 3 are absent because they hold
   * the views whose tags the constructor clears, the ones executeBindings writes to.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.tv_title lands in slot 4, so bindings[4] becomes tvTitle in the
    // constructor below.
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.cl_title_top, 5);
    sViewsWithIds.put(R.id.tv_title_top_left, 6);
    sViewsWithIds.put(R.id.tv_bubble, 7);
    sViewsWithIds.put(R.id.tv_title_bottom, 8);
    sViewsWithIds.put(R.id.tv_act_time, 9);
    sViewsWithIds.put(R.id.tv_center_title_top, 10);
    sViewsWithIds.put(R.id.tv_center_title_bottom, 11);
    sViewsWithIds.put(R.id.tv_total_amt, 12);
    sViewsWithIds.put(R.id.tv_total_amt_text, 13);
    sViewsWithIds.put(R.id.tv_left_bottom_text, 14);
    sViewsWithIds.put(R.id.tv_inviting_people, 15);
    sViewsWithIds.put(R.id.tv_inviting_people_text, 16);
    sViewsWithIds.put(R.id.tv_center_bottom_text, 17);
    sViewsWithIds.put(R.id.iv_invitation_tip, 18);
    sViewsWithIds.put(R.id.tv_succ_invite_num, 19);
    sViewsWithIds.put(R.id.tv_succ_invite_num_text, 20);
    sViewsWithIds.put(R.id.tv_right_bottom_text, 21);
    sViewsWithIds.put(R.id.tv_title_rule, 22);
    sViewsWithIds.put(R.id.tv_content_rule, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public ActivityRanActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is the bindings array length, covering slots 0 through 23, the highest being
    // tv_content_rule at 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityRanActivitiesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order rather than slot order: bindings[5]
    // becomes clTitleTop, bindings[2] the recycler and bindings[3] tvInvitation; the 0 means no
    // observable fields are tracked, matching onFieldChange.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[18]
        , (com.bravavo.timenode.www.function.view.SelfAdaptionRecyclerView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.saRecyclerView.setTag(null);
    this.tvInvitation.setTag(null);
    setRootTag(root);
    // Runs last because it schedules executeBindings, which dereferences every view assigned
    // above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with 0x2; since the 0x3 masks
        // include 0x2, a full invalidate also rebinds the click commands.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((com.bravavo.timenode.www.function.activities.model.RanActivitiesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets only bit 0x1, so a new model rebinds the click commands but leaves the recycler's layout
   * manager in place.
   */
  public void setViewModel(@Nullable RanActivitiesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // id of the viewModel variable
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change report returns false and causes no
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing inside the lock means a setViewModel racing with this pass sets fresh
    // bits and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bravavo.timenode.www.function.activities.model.RanActivitiesViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareOnClickCommand = null;

    // After only setViewModel, dirtyFlags is 0x1: 0x1 & 0x3 is nonzero, so the commands are read,
    // but 0x1 & 0x2 is zero, so the layout-manager step is skipped.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null view model both commands stay null, and null is what the click adapters
      // receive.
      if (viewModel != null) {
        // read viewModel.backOnClickCommand
        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
        // read viewModel.shareOnClickCommand
        viewModelShareOnClickCommand = viewModel.shareOnClickCommand;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInvitation, viewModelShareOnClickCommand, false);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.saRecyclerView, LayoutManagers.linear());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
