/*
 * Declares the binding for the fragment_user_orders layout: it exposes the layout's RecyclerView
 * and SmartRefreshLayout as final fields and holds a UserOrdersViewModel reference that a subclass
 * fills through setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_user_orders, which builds the
 * concrete binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.bravavo.timenode.www.function.home.model.UserOrdersViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUserOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Read back by getViewModel; only a subclass writes it, through setViewModel.
   */
  @Bindable
  protected UserOrdersViewModel mViewModel;

  /**
   * Passes the component, root and local field count up to ViewDataBinding and keeps the two views
   * the caller resolved from the layout.
   */
  protected FragmentUserOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable UserOrdersViewModel viewModel);

  @Nullable
  public UserOrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentUserOrdersBinding>inflateInternal(inflater, R.layout.fragment_user_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached and the caller must add
    // it.
    return ViewDataBinding.<FragmentUserOrdersBinding>inflateInternal(inflater, R.layout.fragment_user_orders, null, false, component);
  }

  public static FragmentUserOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_user_orders.
    return (FragmentUserOrdersBinding)bind(component, view, R.layout.fragment_user_orders);
  }
}
