/*
 * Binds the activity_order_detail layout to an OrderDetailViewModel. It exposes twenty of the
 * layout's views as final fields (a ConstraintLayout, a LinearLayout, a RecyclerView and seventeen
 * TextViews) plus the view model as a bindable property. Instances are made by the inflate
 * methods, which build a new view tree from the layout, or by bind, which wraps an existing one.
 * Each path routes through ViewDataBinding and falls back to the default binding component.
 * setViewModel is abstract, so how the model reaches these views is up to the concrete subclass,
 * while getViewModel only returns the stored field.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.OrderDetailViewModel;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRanExtract;

  @NonNull
  public final LinearLayout llRanExtractTip;

  /**
   * Nothing in this class configures the list. Any adapter or layout manager has to be set by the
   * code that holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActualProfit;

  @NonNull
  public final TextView tvActualProfitTitle;

  @NonNull
  public final TextView tvBuyFee;

  @NonNull
  public final TextView tvBuyFeeTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTimeContent;

  @NonNull
  public final TextView tvCreateTimeTitle;

  @NonNull
  public final TextView tvOrderInfoItem;

  @NonNull
  public final TextView tvOrderNumberContent;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPayTypeContent;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvPlatformChargeFee;

  @NonNull
  public final TextView tvPlatformChargeFeeTitle;

  @NonNull
  public final TextView tvTipText;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * Parameter order must match the order the caller uses when passing the located views. Seventeen
   * of them share the TextView type, so a swap between two of them would not be caught at compile
   * time and would store a view under the wrong field.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRanExtract, LinearLayout llRanExtractTip, RecyclerView recyclerView,
      TextView tvActualProfit, TextView tvActualProfitTitle, TextView tvBuyFee,
      TextView tvBuyFeeTitle, TextView tvCopy, TextView tvCreateTimeContent,
      TextView tvCreateTimeTitle, TextView tvOrderInfoItem, TextView tvOrderNumberContent,
      TextView tvOrderNumberTitle, TextView tvOrderState, TextView tvPayTypeContent,
      TextView tvPayTypeTitle, TextView tvPlatformChargeFee, TextView tvPlatformChargeFeeTitle,
      TextView tvTipText, TextView tvTitle) {
    // The superclass call comes first. _localFieldCount sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRanExtract = clRanExtract;
    this.llRanExtractTip = llRanExtractTip;
    this.recyclerView = recyclerView;
    this.tvActualProfit = tvActualProfit;
    this.tvActualProfitTitle = tvActualProfitTitle;
    this.tvBuyFee = tvBuyFee;
    this.tvBuyFeeTitle = tvBuyFeeTitle;
    this.tvCopy = tvCopy;
    this.tvCreateTimeContent = tvCreateTimeContent;
    this.tvCreateTimeTitle = tvCreateTimeTitle;
    this.tvOrderInfoItem = tvOrderInfoItem;
    this.tvOrderNumberContent = tvOrderNumberContent;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvOrderState = tvOrderState;
    this.tvPayTypeContent = tvPayTypeContent;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPlatformChargeFee = tvPlatformChargeFee;
    this.tvPlatformChargeFeeTitle = tvPlatformChargeFeeTitle;
    this.tvTipText = tvTipText;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so every concrete subclass must implement it. Null is permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  /**
   * Returns the stored field as it is, which is null before any model is set.
   */
  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and, when attachToRoot is
   * true, also becomes the parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The layout id is fixed to
   * activity_order_detail.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any container.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_order_detail, using the default component.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, which is why the result is cast.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
