/*
 * Gives typed access to the three views with ids in fragment_home_customer: a MagicIndicator, the
 * RelativeLayout around it and a ViewPager. It also holds a nullable HomeCustomerViewModel
 * variable. The overloads without a component argument fetch the default component and delegate to
 * the variant that passes R.layout.fragment_home_customer to ViewDataBinding.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.HomeCustomerViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract; FragmentHomeCustomerBindingImpl supplies setViewModel and the binding logic.
 */
public abstract class FragmentHomeCustomerBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicindicator;

  @NonNull
  public final RelativeLayout rlMagicindicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Written by the subclass setter; getViewModel returns null until that setter runs.
   */
  @Bindable
  @Nullable
  protected HomeCustomerViewModel mViewModel;

  /**
   * The indicator and the pager are only stored here. Nothing in this class links their page
   * changes, so callers must connect them.
   */
  protected FragmentHomeCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicindicator, RelativeLayout rlMagicindicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicindicator = magicindicator;
    this.rlMagicindicator = rlMagicindicator;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable HomeCustomerViewModel viewModel);

  @Nullable
  public HomeCustomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_customer into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeCustomerBinding>inflateInternal(inflater, R.layout.fragment_home_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned view tree is detached from any parent.
    return ViewDataBinding.<FragmentHomeCustomerBinding>inflateInternal(inflater, R.layout.fragment_home_customer, null, false, component);
  }

  public static FragmentHomeCustomerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_home_customer rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent bind resolves the binding for this layout id, and the cast narrows the result.
    return (FragmentHomeCustomerBinding)bind(component, view, R.layout.fragment_home_customer);
  }
}
