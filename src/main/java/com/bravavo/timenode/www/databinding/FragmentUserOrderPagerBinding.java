/*
 * Declares the binding for the user order pager layout. It exposes a back ImageView and a title
 * TextView inside two RelativeLayouts, a MagicIndicator and a ViewPager as final fields, plus the
 * bindable view model reference. Static inflate and bind overloads create or attach the binding
 * for fragment_user_order_pager. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that take it. The concrete subclass implements setViewModel and
 * the bindings.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.UserOrderPagerViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUserOrderPagerBinding extends ViewDataBinding {
  /**
   * ivBack is the only child view that takes a bound value: its click command.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicindicator;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stored by the subclass and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected UserOrderPagerViewModel mViewModel;

  /**
   * Each view arrives already cast by the subclass from its mapped slot.
   */
  protected FragmentUserOrderPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, MagicIndicator magicindicator, RelativeLayout rlTitle,
      RelativeLayout rlTitleBar, TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.magicindicator = magicindicator;
    this.rlTitle = rlTitle;
    this.rlTitleBar = rlTitleBar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable UserOrderPagerViewModel viewModel);

  @Nullable
  public UserOrderPagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserOrderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on; attachToRoot true adds the view to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOrderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserOrderPagerBinding>inflateInternal(inflater, R.layout.fragment_user_order_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserOrderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOrderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentUserOrderPagerBinding>inflateInternal(inflater, R.layout.fragment_user_order_pager, null, false, component);
  }

  public static FragmentUserOrderPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserOrderPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root view of fragment_user_order_pager.
    return (FragmentUserOrderPagerBinding)bind(component, view, R.layout.fragment_user_order_pager);
  }
}
