/*
 * Concrete binding for the receiving-orders list. It maps the root RelativeLayout, the
 * RecyclerView and the SmartRefreshLayout, and its single binding gives the RecyclerView a linear
 * layout manager. Bit 0x2 of mDirtyFlags, set by invalidateAll, is the only trigger. The layout
 * manager is therefore applied on the first pass after construction and after later invalidations,
 * never on a view-model change.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.ReceivingOrdersViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

public class FragmentReceivingOrdersBindingImpl extends FragmentReceivingOrdersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The refresh layout is found by its id and put in slot 2; the root and the RecyclerView take
    // slots 0 and 1 through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentReceivingOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root, the RecyclerView and the refresh layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentReceivingOrdersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[2]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Only the two tag-found views have their tags cleared; the id-found refresh layout is left
    // alone.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((ReceivingOrdersViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReceivingOrdersViewModel ViewModel) {
    // Only stored; no dirty bit is set, so no rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and cleared together under the lock, so an invalidateAll during this pass
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // LayoutManagers.linear() is handed to the adapter each time bit 0x2 is set.
      ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
