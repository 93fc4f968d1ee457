/*
 * Binds the activity_ran_authentication layout to RanAuthenticationViewModel. It attaches the
 * model's back command to the back image and its submit command to the submit text, and on a full
 * invalidate it gives the recycler a linear layout manager. Pending work is kept as dirty bits,
 * 0x1 from setViewModel and 0x2 from invalidateAll, which executeBindings snapshots and clears
 * under the object lock.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

public class ActivityRanAuthenticationBindingImpl extends ActivityRanAuthenticationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two views without binding expressions are found by id, in slots 4 and 5; slots 0 to
    // 3 are the root, back image, recycler and submit text.
    sViewsWithIds.put(R.id.rl_title_bar, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public ActivityRanAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover indices 0 to 5, the highest being tv_title at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityRanAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] is the recycler, bindings[4] the title bar, bindings[3] the submit text and
    // bindings[5] the title; 0 local fields means there are no observed properties.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.recyclerView.setTag(null);
    this.tvSubmit.setTag(null);
    setRootTag(root);
    // Called after all views are stored, since the rebind it schedules touches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 alone, which the 0x3 test still treats as needing the
        // commands rebound.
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
    // Only id 1, the viewModel variable, is accepted; other ids report false.
    if (1 == variableId) {
      setViewModel((com.bravavo.timenode.www.function.setting.model.RanAuthenticationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only bit 0x1 is raised here, so swapping models leaves the recycler's layout manager
   * untouched.
   */
  public void setViewModel(@Nullable RanAuthenticationViewModel ViewModel) {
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together keeps a concurrent setViewModel from being cleared
    // before it is bound.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bravavo.timenode.www.function.setting.model.RanAuthenticationViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitOnClickCommand = null;

    // For instance, after construction dirtyFlags is 0x2, so 0x2 & 0x3 is nonzero and both
    // commands are read; with no model set yet they remain null.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.backOnClickCommand
        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
        // read viewModel.submitOnClickCommand
        viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelSubmitOnClickCommand, false);
    }
    // True on construction and after invalidateAll only, so the layout manager is not recreated
    // for each new view model.
    if ((dirtyFlags & 0x2L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
