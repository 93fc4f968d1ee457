/*
 * Base binding for the activity_select_user_address layout. It exposes the recycler view, refresh
 * layout, title bar, and the two text views tvAddAddress and tvGpsSchool, and holds the
 * SelectUserAddressViewModel that a concrete subclass stores through setViewModel. The inflate
 * overloads create the views from this layout id, and the bind overloads wrap a view already
 * inflated from it. Both routes go through ViewDataBinding, which constructs the matching
 * implementation.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.address.model.SelectUserAddressViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectUserAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvGpsSchool;

  /**
   * Bindable, so the subclass's setter can call notifyPropertyChanged after storing it.
   */
  @Bindable
  protected SelectUserAddressViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount reserves slots for any
   * observables that subclass registers.
   */
  protected ActivitySelectUserAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout rlTitleBar, TextView tvAddAddress, TextView tvGpsSchool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitleBar = rlTitleBar;
    this.tvAddAddress = tvAddAddress;
    this.tvGpsSchool = tvGpsSchool;
  }

  public abstract void setViewModel(@Nullable SelectUserAddressViewModel viewModel);

  @Nullable
  public SelectUserAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component on behalf of the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<ActivitySelectUserAddressBinding>inflateInternal(inflater, R.layout.activity_select_user_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivitySelectUserAddressBinding>inflateInternal(inflater, R.layout.activity_select_user_address, null, false, component);
  }

  public static ActivitySelectUserAddressBinding bind(@NonNull View view) {
    // Uses the default component when the caller has none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectUserAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view of this layout and casts it to this type.
    return (ActivitySelectUserAddressBinding)bind(component, view, R.layout.activity_select_user_address);
  }
}
