/*
 * Concrete binding for the receiving-order home layout, and it binds nothing from its view model.
 * The only mapped view is the root FrameLayout, no observable field is registered, and
 * executeBindings merely clears the dirty flags. setViewModel keeps the reference for getViewModel
 * without marking anything dirty.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.function.home.model.ReceivingOrderHomeViewModel;

public class FragmentReceivingOrderHomeBindingImpl extends FragmentReceivingOrderHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentReceivingOrderHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view slot: the root, which becomes flContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentReceivingOrderHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: there are no observable fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
    );
    this.flContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only flag this binding uses; it marks a pass as pending until
      // executeBindings clears it.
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
      setViewModel((ReceivingOrderHomeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReceivingOrderHomeViewModel ViewModel) {
    // No dirty bit or rebind follows, since no view reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
