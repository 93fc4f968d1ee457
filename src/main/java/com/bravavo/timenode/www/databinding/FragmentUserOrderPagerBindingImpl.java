/*
 * Concrete binding for the user order pager. It maps seven views, five of them by id, and its only
 * binding attaches the view model's backOnClickCommand to the back ImageView. mDirtyFlags uses bit
 * 0x1 for a newly set view model and 0x2 for invalidateAll. Either bit makes executeBindings
 * reread the command and rebind the click.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.UserOrderPagerViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentUserOrderPagerBindingImpl extends FragmentUserOrderPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids send rl_title, rl_title_bar, tv_title, magicindicator and viewpager to slots 2 to 6;
    // the root and ivBack are found by tag in slots 0 and 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_title, 2);
    sViewsWithIds.put(R.id.rl_title_bar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.magicindicator, 5);
    sViewsWithIds.put(R.id.viewpager, 6);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentUserOrderPagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentUserOrderPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: the command is read once per pass and not observed, so onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (MagicIndicator) bindings[5]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[4]
        , (ViewPager) bindings[6]
    );
    // Only the two tag-found views have their tags cleared.
    this.ivBack.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the click binding runs once even before any view model is set, in which case the
    // command is null.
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
      setViewModel((UserOrderPagerViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserOrderPagerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x1 marks the back command stale; notifyPropertyChanged(1) then tells observers, and
    // requestRebind schedules the pass.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear under the lock, so a setViewModel arriving mid-pass sets its bit for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserOrderPagerViewModel viewModel = mViewModel;
    BindingCommand viewModelBackOnClickCommand = null;

    // Mask 0x3 covers both a new view model and a full invalidate.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null view model leaves the command null.
      if (viewModel != null) {
        // read viewModel.backOnClickCommand
        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs on every pass that reread the command, handing the adapter the current command or
      // null.
      ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClickCommand, false);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
