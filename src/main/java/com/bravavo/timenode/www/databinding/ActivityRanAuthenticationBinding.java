/*
 * Gives typed access to the recycler, title bar, submit text and title of the
 * activity_ran_authentication layout, along with the RanAuthenticationViewModel bound to it.
 * Static inflate and bind overloads without a component fill in the default component and defer to
 * deprecated variants that pass this layout id to ViewDataBinding, while the concrete subclass
 * implements setViewModel and the binding pass.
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
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityRanAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it is null
   * until a model is set.
   */
  @Bindable
  protected RanAuthenticationViewModel mViewModel;

  /**
   * The four views are matched by parameter position; the subclass passes slots 2, 4, 3 and 5 in
   * that order, with 0 local fields.
   */
  protected ActivityRanAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RelativeLayout rlTitleBar, TextView tvSubmit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass records the model, sets a dirty bit and requests a rebind; a null model leaves
   * the back and submit commands null.
   */
  public abstract void setViewModel(@Nullable RanAuthenticationViewModel viewModel);

  @Nullable
  public RanAuthenticationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is an unchecked cast of the inflated binding, covered by the class-level warning
    // suppression.
    return ViewDataBinding.<ActivityRanAuthenticationBinding>inflateInternal(inflater, R.layout.activity_ran_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRanAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityRanAuthenticationBinding>inflateInternal(inflater, R.layout.activity_ran_authentication, null, false, component);
  }

  public static ActivityRanAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRanAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_ran_authentication layout.
    return (ActivityRanAuthenticationBinding)bind(component, view, R.layout.activity_ran_authentication);
  }
}
