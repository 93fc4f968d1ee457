/*
 * Holds typed references to each view with an id in the fragment_help_me_deliver layout, plus a
 * nullable HelpMeDeliverViewModel slot. Static factories either inflate that layout or wrap a view
 * that is already inflated. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the overload that takes one, which hands the
 * layout id to ViewDataBinding. The view fields are final and are set once in the constructor, so
 * a caller can read them as soon as inflate or bind returns. The view model stays null until a
 * concrete subclass's setViewModel stores one.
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
import com.bravavo.timenode.www.function.home.model.HelpMeDeliverViewModel;

/**
 * Abstract: a concrete subclass supplies setViewModel and the binding logic, and creates instances
 * through the protected constructor.
 */
public abstract class FragmentHelpMeDeliverBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReceivingAddressOften;

  @NonNull
  public final ImageView iconSexNext;

  @NonNull
  public final LinearLayout rlAddressInfoItem;

  @NonNull
  public final TextView tvAddressRight;

  @NonNull
  public final View viewAppointedAddress;

  @NonNull
  public final RelativeLayout rlPickUpAddress;

  @NonNull
  public final LinearLayout llBuyInfoItem;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvRunningExpensess;

  @NonNull
  public final ImageView iconBuyTimeNext;

  @NonNull
  public final ImageView iconRunningExpensessNext;

  @NonNull
  public final ImageView iconBuyTime;

  @NonNull
  public final TextView viewReceivingAddress;

  @NonNull
  public final ImageView iconDiscount;

  @NonNull
  public final EditText etNoteContent;

  @NonNull
  public final RelativeLayout rlAppointedAddress;

  @NonNull
  public final RelativeLayout rlCommodityCost;

  @NonNull
  public final TextView tvCommodityCostDetail;

  @NonNull
  public final TextView tvExpenseDetails;

  @NonNull
  public final RelativeLayout rlSubmitDetail;

  /**
   * Bindable, so the data binding library treats it as a layout variable. It is protected so the
   * subclass setter can write it, and getViewModel returns null until that setter has run.
   */
  @Bindable
  @Nullable
  protected HelpMeDeliverViewModel mViewModel;

  @NonNull
  public final View viewGps;

  @NonNull
  public final RelativeLayout rlOrderExpense;

  @NonNull
  public final TextView tvAddressLeft;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final RelativeLayout rlNearbyAddress;

  @NonNull
  public final ImageView iconCommodityCost;

  @NonNull
  public final RelativeLayout rlReceivingAddress;

  @NonNull
  public final TextView tvCommodityCost;

  @NonNull
  public final LinearLayout llNoteContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrderExpense;

  @NonNull
  public final RelativeLayout rlDetailsDialog;

  @NonNull
  public final TextView tvBuyAddressOften;

  @NonNull
  public final RelativeLayout rlExpenseDetails;

  @NonNull
  public final TextView tvCouponExpense;

  @NonNull
  public final TextView tvRunningExpensessDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final ImageView iconCommodityCostNext;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final View viewNearbyAddress;

  @NonNull
  public final TextView viewBuyAddress;

  @NonNull
  public final ImageView iconSex;

  @NonNull
  public final ImageView iconDiscountNext;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final ImageView iconRunningExpensess;

  /**
   * Takes the views in alphabetical order of their names, which differs from the order the fields
   * are declared in, so a subclass must pass each view by parameter position. rlAddressInfoItem
   * arrives as a LinearLayout, and viewBuyAddress and viewReceivingAddress arrive as TextViews,
   * unlike the other rl and view parameters.
   */
  protected FragmentHelpMeDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNoteContent, ImageView iconBuyTime,
      ImageView iconBuyTimeNext, ImageView iconCommodityCost,
      ImageView iconCommodityCostNext, ImageView iconDiscount,
      ImageView iconDiscountNext, ImageView iconRunningExpensess,
      ImageView iconRunningExpensessNext, ImageView iconSex,
      ImageView iconSexNext, LinearLayout llBuyInfoItem,
      LinearLayout llNoteContent, LinearLayout rlAddressInfoItem,
      RelativeLayout rlAppointedAddress, RelativeLayout rlCommodityCost,
      RelativeLayout rlDetailsDialog, RelativeLayout rlExpenseDetails,
      RelativeLayout rlNearbyAddress, RelativeLayout rlOrderExpense,
      RelativeLayout rlPickUpAddress, RelativeLayout rlReceivingAddress,
      RelativeLayout rlSex, RelativeLayout rlSubmitDetail,
      TextView tvAddressLeft, TextView tvAddressRight,
      TextView tvBuyAddressOften, TextView tvBuyTime,
      TextView tvCancel, TextView tvCommodityCost,
      TextView tvCommodityCostDetail, TextView tvCouponExpense,
      TextView tvDiscount, TextView tvExpenseDetails,
      TextView tvOrderExpense, TextView tvReceivingAddressOften,
      TextView tvRunningExpensess, TextView tvRunningExpensessDetail,
      TextView tvSex, TextView tvStandard,
      TextView tvSubmit, TextView tvTips,
      View viewAppointedAddress, TextView viewBuyAddress, View viewGps,
      View viewNearbyAddress, TextView viewReceivingAddress) {
    // The parent must be initialised first with the component, the root view and the count of
    // observed fields. After that, the order of the assignments has no effect, because each final
    // field is set independently.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReceivingAddressOften = tvReceivingAddressOften;
    this.iconSexNext = iconSexNext;
    this.rlAddressInfoItem = rlAddressInfoItem;
    this.tvAddressRight = tvAddressRight;
    this.viewAppointedAddress = viewAppointedAddress;
    this.rlPickUpAddress = rlPickUpAddress;
    this.llBuyInfoItem = llBuyInfoItem;
    this.tvSex = tvSex;
    this.tvRunningExpensess = tvRunningExpensess;
    this.iconBuyTimeNext = iconBuyTimeNext;
    this.iconRunningExpensessNext = iconRunningExpensessNext;
    this.iconBuyTime = iconBuyTime;
    this.viewReceivingAddress = viewReceivingAddress;
    this.iconDiscount = iconDiscount;
    this.etNoteContent = etNoteContent;
    this.rlAppointedAddress = rlAppointedAddress;
    this.rlCommodityCost = rlCommodityCost;
    this.tvCommodityCostDetail = tvCommodityCostDetail;
    this.tvExpenseDetails = tvExpenseDetails;
    this.rlSubmitDetail = rlSubmitDetail;
    this.viewGps = viewGps;
    this.rlOrderExpense = rlOrderExpense;
    this.tvAddressLeft = tvAddressLeft;
    this.tvSubmit = tvSubmit;
    this.rlNearbyAddress = rlNearbyAddress;
    this.iconCommodityCost = iconCommodityCost;
    this.rlReceivingAddress = rlReceivingAddress;
    this.tvCommodityCost = tvCommodityCost;
    this.llNoteContent = llNoteContent;
    this.tvCancel = tvCancel;
    this.tvOrderExpense = tvOrderExpense;
    this.rlDetailsDialog = rlDetailsDialog;
    this.tvBuyAddressOften = tvBuyAddressOften;
    this.rlExpenseDetails = rlExpenseDetails;
    this.tvCouponExpense = tvCouponExpense;
    this.tvRunningExpensessDetail = tvRunningExpensessDetail;
    this.tvTips = tvTips;
    this.rlSex = rlSex;
    this.iconCommodityCostNext = iconCommodityCostNext;
    this.tvStandard = tvStandard;
    this.viewNearbyAddress = viewNearbyAddress;
    this.viewBuyAddress = viewBuyAddress;
    this.iconSex = iconSex;
    this.iconDiscountNext = iconDiscountNext;
    this.tvBuyTime = tvBuyTime;
    this.tvDiscount = tvDiscount;
    this.iconRunningExpensess = iconRunningExpensess;
  }

  /**
   * Implemented by the subclass, which decides whether storing a new model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HelpMeDeliverViewModel viewModel);

  /**
   * Returns whatever the last setViewModel call stored, or null if none has run.
   */
  @Nullable
  public HelpMeDeliverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpMeDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when the app never registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpMeDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_help_me_deliver into root, attaching it only when attachToRoot is
    // true, and returns the binding for that layout. A null root with attachToRoot false yields a
    // detached view tree.
    return ViewDataBinding.<FragmentHelpMeDeliverBinding>inflateInternal(inflater, R.layout.fragment_help_me_deliver, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpMeDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout parameters apply until
    // the caller adds the root view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpMeDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Performs the same inflation as the four-argument overload, with root fixed to null and
    // attachToRoot fixed to false.
    return ViewDataBinding.<FragmentHelpMeDeliverBinding>inflateInternal(inflater, R.layout.fragment_help_me_deliver, null, false, component);
  }

  public static FragmentHelpMeDeliverBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_help_me_deliver, such as a fragment's root;
    // it wraps the existing views instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpMeDeliverBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent bind looks up the binding for this layout id, and the cast narrows the result.
    // Unlike inflate, this pair of methods carries no NonNull annotation on its return.
    return (FragmentHelpMeDeliverBinding)bind(component, view, R.layout.fragment_help_me_deliver);
  }
}
