/*
 * Declares the binding for the receiving-orders list layout. It exposes the RecyclerView and the
 * SmartRefreshLayout as final fields, together with the bindable view model reference. Static
 * inflate and bind overloads create or attach the binding for fragment_receiving_orders. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. setViewModel is left to the concrete subclass.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.ReceivingOrdersViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentReceivingOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds whatever view model the subclass stored; getViewModel returns it unchanged, and it is
   * null before any is set.
   */
  @Bindable
  protected ReceivingOrdersViewModel mViewModel;

  protected FragmentReceivingOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ReceivingOrdersViewModel viewModel);

  @Nullable
  public ReceivingOrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReceivingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceivingOrdersBinding>inflateInternal(inflater, R.layout.fragment_receiving_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceivingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentReceivingOrdersBinding>inflateInternal(inflater, R.layout.fragment_receiving_orders, null, false, component);
  }

  public static FragmentReceivingOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceivingOrdersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the shared bind result, which is valid only for a view that is the root of
    // fragment_receiving_orders.
    return (FragmentReceivingOrdersBinding)bind(component, view, R.layout.fragment_receiving_orders);
  }
}
