/*
 * Declares the typed binding for the fragment_ran_authentication_result layout: three view fields
 * with ids, a bindable RanAuthenticationResultViewModel and static factories. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to the concrete subclass.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationResultViewModel;

public abstract class FragmentRanAuthenticationResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExamineIcon;

  @NonNull
  public final LinearLayout llExamineResult;

  @NonNull
  public final TextView tvResultButton;

  /**
   * This field is set only by a subclass's setViewModel; getViewModel returns null until one has
   * been set.
   */
  @Bindable
  protected RanAuthenticationResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to, and each view
   * argument is taken from its mapped bindings array.
   */
  protected FragmentRanAuthenticationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExamineIcon, LinearLayout llExamineResult,
      TextView tvResultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExamineIcon = ivExamineIcon;
    this.llExamineResult = llExamineResult;
    this.tvResultButton = tvResultButton;
  }

  public abstract void setViewModel(@Nullable RanAuthenticationResultViewModel viewModel);

  @Nullable
  public RanAuthenticationResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static FragmentRanAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRanAuthenticationResultBinding>inflateInternal(inflater, R.layout.fragment_ran_authentication_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters of the inflated root
   * view are not applied.
   */
  @NonNull
  public static FragmentRanAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRanAuthenticationResultBinding>inflateInternal(inflater, R.layout.fragment_ran_authentication_result, null, false, component);
  }

  public static FragmentRanAuthenticationResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRanAuthenticationResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view was inflated from fragment_ran_authentication_result.
    return (FragmentRanAuthenticationResultBinding)bind(component, view, R.layout.fragment_ran_authentication_result);
  }
}
