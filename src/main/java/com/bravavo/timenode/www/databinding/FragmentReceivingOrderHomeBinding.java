/*
 * Declares the binding for the receiving-order home layout. It holds the FrameLayout container and
 * the bindable view model reference. It offers static entry points that either inflate the layout
 * or bind a view that is already inflated. The concrete subclass supplies setViewModel. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.ReceivingOrderHomeViewModel;

public abstract class FragmentReceivingOrderHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Subclasses store the view model here; getViewModel returns it as is, and it is null until set.
   */
  @Bindable
  protected ReceivingOrderHomeViewModel mViewModel;

  protected FragmentReceivingOrderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setViewModel(@Nullable ReceivingOrderHomeViewModel viewModel);

  @Nullable
  public ReceivingOrderHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReceivingOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only to supply layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivingOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceivingOrderHomeBinding>inflateInternal(inflater, R.layout.fragment_receiving_order_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceivingOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivingOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned binding's root view is detached and must be
    // placed by the caller.
    return ViewDataBinding.<FragmentReceivingOrderHomeBinding>inflateInternal(inflater, R.layout.fragment_receiving_order_home, null, false, component);
  }

  public static FragmentReceivingOrderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceivingOrderHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_receiving_order_home, the layout
    // id passed here.
    return (FragmentReceivingOrderHomeBinding)bind(component, view, R.layout.fragment_receiving_order_home);
  }
}
