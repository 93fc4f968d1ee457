/*
 * Concrete binding for the message-list layout that attaches two click commands from
 * MsgListViewModel to views. Construction maps fourteen view slots out of the inflated tree and
 * hands them to the parent constructor. It then clears the tags on the tag-located views and
 * requests a full first binding pass. A single long of dirty flags, guarded by synchronized(this),
 * records what changed: 0x1 when a view model is set and 0x2 for invalidate-all. executeBindings
 * takes and clears those flags. It then reads backOnClickCommand and notifyOnClickCommand and
 * attaches them to ivBack and rlSystemNotify.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityMsgListBindingImpl extends ActivityMsgListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no included sub-layouts, so null goes to mapBindings.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 to 2 (the root, ivBack and
    // rlSystemNotify) are absent here because those views are located by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title, 3);
    sViewsWithIds.put(R.id.rl_title_bar, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_notify_icon, 6);
    sViewsWithIds.put(R.id.tv_notify_title, 7);
    sViewsWithIds.put(R.id.tv_notify_content, 8);
    sViewsWithIds.put(R.id.rc_conversation_unread, 9);
    sViewsWithIds.put(R.id.rc_conversation_unread_bg, 10);
    sViewsWithIds.put(R.id.rc_conversation_unread_count, 11);
    sViewsWithIds.put(R.id.iv_next, 12);
    sViewsWithIds.put(R.id.container, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count, one for each index from 0 to 13 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, only the view model
    // variable itself.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[13]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      );
    // Tags on the three tag-located views are cleared once mapping is done.
    this.ivBack.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rlSystemNotify.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply every binding, even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces the all-ones starting value. 0x2 alone is enough
        // because executeBindings tests against the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a binding pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted; it is the same id passed to notifyPropertyChanged below. Any
    // other id returns false, telling the caller the value was ignored.
    if (1 == variableId) {
      setViewModel((com.bravavo.timenode.www.function.im.model.MsgListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.bravavo.timenode.www.function.im.model.MsgListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The flag is set under the lock before requestRebind, so the scheduled pass is sure to see
      // it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding registers no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock. A change that arrives during the pass sets fresh
    // flags for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bravavo.timenode.www.function.im.model.MsgListViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNotifyOnClickCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null, and null is what the two adapter
                // calls receive.
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.notifyOnClickCommand
                    viewModelNotifyOnClickCommand = viewModel.notifyOnClickCommand;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSystemNotify, viewModelNotifyOnClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
