/*
 * Holds typed references to every view with an id in the activity_edit_order layout, plus an
 * EditOrderViewModel slot, so activity code can reach views without looking them up by id. The
 * constructor receives all view references in one positional call and stores them in final fields,
 * so they never change for the life of the binding. The static inflate and bind overloads create
 * an instance either by inflating the layout resource or by wrapping an already inflated view.
 * Each goes through the data binding library with a component that defaults to
 * DataBindingUtil.getDefaultComponent(). The view model is stored by the abstract setViewModel and
 * read back through getViewModel.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.EditOrderViewModel;

/**
 * Abstract because setViewModel has no body here; callers obtain instances from the static inflate
 * and bind factories below rather than constructing one.
 */
public abstract class ActivityEditOrderBinding extends ViewDataBinding {
  /**
   * Each public final field is one view from the layout, assigned once in the constructor and
   * marked non-null, so callers can use it without null checks; its declared type is what casts
   * and listener calls must match.
   */
  @NonNull
  public final EditText etNoteContent;

  @NonNull
  public final ImageView iconBuyTime;

  @NonNull
  public final ImageView iconBuyTimeNext;

  @NonNull
  public final ImageView iconCommodityCost;

  @NonNull
  public final ImageView iconCommodityCostNext;

  @NonNull
  public final ImageView iconDiscount;

  @NonNull
  public final ImageView iconDiscountNext;

  @NonNull
  public final ImageView iconPickUpCodeImg;

  @NonNull
  public final ImageView iconPickUpCodeImgNext;

  @NonNull
  public final ImageView iconRunningExpensess;

  @NonNull
  public final ImageView iconRunningExpensessNext;

  @NonNull
  public final ImageView iconSex;

  @NonNull
  public final ImageView iconSexNext;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBuyInfoItem;

  @NonNull
  public final LinearLayout llNoteContent;

  /**
   * Declared as a LinearLayout even though its prefix matches the RelativeLayout fields, so code
   * using it must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlAddressInfoItem;

  @NonNull
  public final RelativeLayout rlBottomAddress;

  @NonNull
  public final RelativeLayout rlCommodityCost;

  @NonNull
  public final RelativeLayout rlDetailsDialog;

  @NonNull
  public final RelativeLayout rlExpenseDetails;

  @NonNull
  public final RelativeLayout rlLeftAction;

  @NonNull
  public final RelativeLayout rlOmnipotentHepAddress;

  /**
   * Also a LinearLayout despite the rl prefix, so layout params given to its children must be
   * LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout rlOmnipotentHepItem;

  @NonNull
  public final RelativeLayout rlOrderExpense;

  @NonNull
  public final RelativeLayout rlPickUpCodeImg;

  @NonNull
  public final RelativeLayout rlRightAction;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSubmitDetail;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlTopAddress;

  @NonNull
  public final TextView tvBuyAddressOften;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommodityCost;

  @NonNull
  public final TextView tvCommodityCostDetail;

  @NonNull
  public final TextView tvCouponExpense;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpenseDetails;

  @NonNull
  public final TextView tvLeftAction;

  @NonNull
  public final TextView tvNoteContentTitle;

  @NonNull
  public final TextView tvOmnipotentHepAddressOften;

  @NonNull
  public final TextView tvOrderExpense;

  @NonNull
  public final TextView tvPickUpCodeImg;

  @NonNull
  public final TextView tvReceivingAddressOften;

  @NonNull
  public final TextView tvRightAction;

  @NonNull
  public final TextView tvRunningExpensess;

  @NonNull
  public final TextView tvRunningExpensessDetail;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCommodityCost;

  @NonNull
  public final TextView tvTitleRanExp;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvTopAddress;

  /**
   * Declared as a plain View, so only generic View calls such as setVisibility or
   * setOnClickListener apply without a cast.
   */
  @NonNull
  public final View viewAppointedAddress;

  @NonNull
  public final View viewBuyAddress;

  @NonNull
  public final View viewGps;

  @NonNull
  public final View viewNearbyAddress;

  @NonNull
  public final View viewOmnipotentHepAddress;

  @NonNull
  public final View viewReceivingAddress;

  @Bindable
  protected EditOrderViewModel mViewModel;

  /**
   * Takes the views positionally, in the same order as the field declarations. Many parameters
   * share a type, so two swapped arguments would still compile and silently point fields at the
   * wrong views. _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected ActivityEditOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNoteContent, ImageView iconBuyTime, ImageView iconBuyTimeNext,
      ImageView iconCommodityCost, ImageView iconCommodityCostNext, ImageView iconDiscount,
      ImageView iconDiscountNext, ImageView iconPickUpCodeImg, ImageView iconPickUpCodeImgNext,
      ImageView iconRunningExpensess, ImageView iconRunningExpensessNext, ImageView iconSex,
      ImageView iconSexNext, LinearLayout llAddress, LinearLayout llBuyInfoItem,
      LinearLayout llNoteContent, LinearLayout rlAddressInfoItem, RelativeLayout rlBottomAddress,
      RelativeLayout rlCommodityCost, RelativeLayout rlDetailsDialog,
      RelativeLayout rlExpenseDetails, RelativeLayout rlLeftAction,
      RelativeLayout rlOmnipotentHepAddress, LinearLayout rlOmnipotentHepItem,
      RelativeLayout rlOrderExpense, RelativeLayout rlPickUpCodeImg, RelativeLayout rlRightAction,
      RelativeLayout rlSex, RelativeLayout rlSubmitDetail, RelativeLayout rlTitleBar,
      RelativeLayout rlTopAddress, TextView tvBuyAddressOften, TextView tvBuyTime,
      TextView tvCancel, TextView tvCommodityCost, TextView tvCommodityCostDetail,
      TextView tvCouponExpense, TextView tvDiscount, TextView tvExpenseDetails,
      TextView tvLeftAction, TextView tvNoteContentTitle, TextView tvOmnipotentHepAddressOften,
      TextView tvOrderExpense, TextView tvPickUpCodeImg, TextView tvReceivingAddressOften,
      TextView tvRightAction, TextView tvRunningExpensess, TextView tvRunningExpensessDetail,
      TextView tvSex, TextView tvStandard, TextView tvSubmit, TextView tvTips, TextView tvTitle,
      TextView tvTitleCommodityCost, TextView tvTitleRanExp, TextView tvTitleTime,
      TextView tvTopAddress, View viewAppointedAddress, View viewBuyAddress, View viewGps,
      View viewNearbyAddress, View viewOmnipotentHepAddress, View viewReceivingAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks, so the non-null promise on each field holds only if
    // the caller passes a view for every parameter.
    this.etNoteContent = etNoteContent;
    this.iconBuyTime = iconBuyTime;
    this.iconBuyTimeNext = iconBuyTimeNext;
    this.iconCommodityCost = iconCommodityCost;
    this.iconCommodityCostNext = iconCommodityCostNext;
    this.iconDiscount = iconDiscount;
    this.iconDiscountNext = iconDiscountNext;
    this.iconPickUpCodeImg = iconPickUpCodeImg;
    this.iconPickUpCodeImgNext = iconPickUpCodeImgNext;
    this.iconRunningExpensess = iconRunningExpensess;
    this.iconRunningExpensessNext = iconRunningExpensessNext;
    this.iconSex = iconSex;
    this.iconSexNext = iconSexNext;
    this.llAddress = llAddress;
    this.llBuyInfoItem = llBuyInfoItem;
    this.llNoteContent = llNoteContent;
    this.rlAddressInfoItem = rlAddressInfoItem;
    this.rlBottomAddress = rlBottomAddress;
    this.rlCommodityCost = rlCommodityCost;
    this.rlDetailsDialog = rlDetailsDialog;
    this.rlExpenseDetails = rlExpenseDetails;
    this.rlLeftAction = rlLeftAction;
    this.rlOmnipotentHepAddress = rlOmnipotentHepAddress;
    this.rlOmnipotentHepItem = rlOmnipotentHepItem;
    this.rlOrderExpense = rlOrderExpense;
    this.rlPickUpCodeImg = rlPickUpCodeImg;
    this.rlRightAction = rlRightAction;
    this.rlSex = rlSex;
    this.rlSubmitDetail = rlSubmitDetail;
    this.rlTitleBar = rlTitleBar;
    this.rlTopAddress = rlTopAddress;
    this.tvBuyAddressOften = tvBuyAddressOften;
    this.tvBuyTime = tvBuyTime;
    this.tvCancel = tvCancel;
    this.tvCommodityCost = tvCommodityCost;
    this.tvCommodityCostDetail = tvCommodityCostDetail;
    this.tvCouponExpense = tvCouponExpense;
    this.tvDiscount = tvDiscount;
    this.tvExpenseDetails = tvExpenseDetails;
    this.tvLeftAction = tvLeftAction;
    this.tvNoteContentTitle = tvNoteContentTitle;
    this.tvOmnipotentHepAddressOften = tvOmnipotentHepAddressOften;
    this.tvOrderExpense = tvOrderExpense;
    this.tvPickUpCodeImg = tvPickUpCodeImg;
    this.tvReceivingAddressOften = tvReceivingAddressOften;
    this.tvRightAction = tvRightAction;
    this.tvRunningExpensess = tvRunningExpensess;
    this.tvRunningExpensessDetail = tvRunningExpensessDetail;
    this.tvSex = tvSex;
    this.tvStandard = tvStandard;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleCommodityCost = tvTitleCommodityCost;
    this.tvTitleRanExp = tvTitleRanExp;
    this.tvTitleTime = tvTitleTime;
    this.tvTopAddress = tvTopAddress;
    this.viewAppointedAddress = viewAppointedAddress;
    this.viewBuyAddress = viewBuyAddress;
    this.viewGps = viewGps;
    this.viewNearbyAddress = viewNearbyAddress;
    this.viewOmnipotentHepAddress = viewOmnipotentHepAddress;
    this.viewReceivingAddress = viewReceivingAddress;
  }

  /**
   * Abstract, so the implementing subclass decides whether assigning a model marks bindings dirty
   * and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable EditOrderViewModel viewModel);

  /**
   * Returns whatever the last setViewModel call stored, or null before any call.
   */
  @Nullable
  public EditOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument inflate with the default component. With attachToRoot true the
   * inflated layout is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_edit_order through ViewDataBinding.inflateInternal, whose result is
   * typed by the explicit type argument; component may be null when no default has been set.
   */
  @Deprecated
  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditOrderBinding>inflateInternal(inflater, R.layout.activity_edit_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as root null and attachToRoot false, so the caller attaches
   * the result, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditOrderBinding>inflateInternal(inflater, R.layout.activity_edit_order, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated activity_edit_order hierarchy instead of
   * inflating a new one, again using the default component.
   */
  public static ActivityEditOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result, so the cast holds only
    // when view is the root of this layout.
    return (ActivityEditOrderBinding)bind(component, view, R.layout.activity_edit_order);
  }
}
