/*
 * Declares the payment-result screen's binding: the seven views it exposes by name, the bindable
 * PayResultViewModel slot, and the static ways to inflate or attach R.layout.activity_pay_result.
 * The short inflate and bind forms pass DataBindingUtil's default component to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or the library bind. The concrete subclass that
 * comes back supplies setViewModel and the view wiring.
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

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.PayResultViewModel;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayResult;
  @NonNull
  public final RelativeLayout rlTitleBar;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvLeftButton;
  @NonNull
  public final TextView tvPayResult;
  @NonNull
  public final TextView tvRightButton;
  @NonNull
  public final TextView tvTitle;
  @Bindable
  protected PayResultViewModel mViewModel;

  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayResult, RelativeLayout rlTitleBar, TextView tvContent, TextView tvLeftButton,
      TextView tvPayResult, TextView tvRightButton, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass will track, and the base
    // class uses it to size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayResult = ivPayResult;
    this.rlTitleBar = rlTitleBar;
    this.tvContent = tvContent;
    this.tvLeftButton = tvLeftButton;
    this.tvPayResult = tvPayResult;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PayResultViewModel viewModel);

  @Nullable
  public PayResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_pay_result selects the layout, and root and attachToRoot have their usual
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the four-argument form, but with no parent and no attachment.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an inflated activity_pay_result layout.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
