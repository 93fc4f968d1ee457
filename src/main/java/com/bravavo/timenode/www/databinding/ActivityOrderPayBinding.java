/*
 * Declares the order-payment screen's binding: the twelve views the layout exposes by name, the
 * bindable OrderPayViewModel slot, and the static entry points that inflate or attach
 * R.layout.activity_order_pay. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in the library bind. The shorter forms supply DataBindingUtil's default
 * component. The concrete subclass that is returned supplies setViewModel and the actual wiring
 * between views and model.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.OrderPayViewModel;

public abstract class ActivityOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPayMoney;
  @NonNull
  public final LinearLayout llPayTime;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final RadioButton rbWechat;
  @NonNull
  public final RadioButton rbZfb;
  @NonNull
  public final TextView tvActualPayMoney;
  @NonNull
  public final TextView tvMinute;
  @NonNull
  public final TextView tvOriginalPayMoney;
  @NonNull
  public final TextView tvPay;
  @NonNull
  public final TextView tvPayMoney;
  @NonNull
  public final TextView tvSecond;
  @NonNull
  public final TextView tvTitleOrderMoney;
  @Bindable
  protected OrderPayViewModel mViewModel;

  protected ActivityOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPayMoney, LinearLayout llPayTime, RadioGroup radioGroup, RadioButton rbWechat,
      RadioButton rbZfb, TextView tvActualPayMoney, TextView tvMinute, TextView tvOriginalPayMoney,
      TextView tvPay, TextView tvPayMoney, TextView tvSecond, TextView tvTitleOrderMoney) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPayMoney = llPayMoney;
    this.llPayTime = llPayTime;
    this.radioGroup = radioGroup;
    this.rbWechat = rbWechat;
    this.rbZfb = rbZfb;
    this.tvActualPayMoney = tvActualPayMoney;
    this.tvMinute = tvMinute;
    this.tvOriginalPayMoney = tvOriginalPayMoney;
    this.tvPay = tvPay;
    this.tvPayMoney = tvPayMoney;
    this.tvSecond = tvSecond;
    this.tvTitleOrderMoney = tvTitleOrderMoney;
  }

  public abstract void setViewModel(@Nullable OrderPayViewModel viewModel);

  @Nullable
  public OrderPayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component form of the four-argument overload; the parent may be null, and it is
    // attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the returned root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, null, false, component);
  }

  public static ActivityOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_order_pay layout, since the
    // library looks up the binding by that layout id.
    return (ActivityOrderPayBinding)bind(component, view, R.layout.activity_order_pay);
  }
}
