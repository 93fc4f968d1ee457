/*
 * Exposes typed references to the two EditText inputs, the title container and bar, and the left,
 * submit and title texts of the activity_real_name_authentication layout. It also holds the
 * RealNameAuthenticationViewModel bound to that layout. Static inflate and bind overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to deprecated variants, which hand this
 * layout id to ViewDataBinding and cast the result to this type. setViewModel is left to a
 * concrete subclass.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.setting.model.RealNameAuthenticationViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityRealNameAuthenticationBinding extends ViewDataBinding {
  /**
   * Text typed here is not copied to the view model by this class; callers read it from the field
   * directly.
   */
  @NonNull
  public final EditText etIdCarName;

  @NonNull
  public final EditText etIdCarNo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through a subclass, since this class declares setViewModel abstract; getViewModel
   * returns null until then.
   */
  @Bindable
  protected RealNameAuthenticationViewModel mViewModel;

  /**
   * Each view is stored in the field named after its parameter, so the subclass must pass them in
   * exactly this order.
   */
  protected ActivityRealNameAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etIdCarName, EditText etIdCarNo, LinearLayout llTitle,
      RelativeLayout rlTitleBar, TextView tvLeftContent, TextView tvLeftTitle, TextView tvSubmit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCarName = etIdCarName;
    this.etIdCarNo = etIdCarNo;
    this.llTitle = llTitle;
    this.rlTitleBar = rlTitleBar;
    this.tvLeftContent = tvLeftContent;
    this.tvLeftTitle = tvLeftTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * What a null model does depends on the concrete subclass, which this class does not define.
   */
  public abstract void setViewModel(@Nullable RealNameAuthenticationViewModel viewModel);

  @Nullable
  public RealNameAuthenticationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; a null root leaves it unattached.
    return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, null, false, component);
  }

  public static ActivityRealNameAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated activity_real_name_authentication layout.
    return (ActivityRealNameAuthenticationBinding)bind(component, view, R.layout.activity_real_name_authentication);
  }
}
