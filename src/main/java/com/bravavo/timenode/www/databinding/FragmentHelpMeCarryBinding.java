/*
 * Holds typed references to every view in the fragment_help_me_carry layout, plus the
 * HelpMeCarryViewModel bound to it, on top of ViewDataBinding. Its static factories inflate that
 * layout or bind an existing view, and they follow the same delegation path as the buy binding.
 * Each overload without a component fills in DataBindingUtil's default component and passes it to
 * the deprecated overload that does the work. The view set differs from the buy binding: it adds
 * the rlPickUpCodeImg row and its icons and text, and drops scrollView and the commodity cost
 * views.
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
import com.bravavo.timenode.www.function.home.model.HelpMeCarryViewModel;

/**
 * Abstract because setViewModel is left to a subclass. ViewDataBinding supplies the root view and
 * the pending-binding logic.
 */
public abstract class FragmentHelpMeCarryBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references stay fixed
   * for the life of the binding.
   */
  @NonNull
  public final EditText etNoteContent;

  @NonNull
  public final ImageView iconBuyTime;

  @NonNull
  public final ImageView iconBuyTimeNext;

  @NonNull
  public final ImageView iconDiscount;

  @NonNull
  public final ImageView iconDiscountNext;

  /**
   * The pick-up code fields (iconPickUpCodeImg, iconPickUpCodeImgNext, rlPickUpCodeImg,
   * tvPickUpCodeImg) exist only in this binding. Shared code that accepts either binding cannot
   * use them.
   */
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
  public final LinearLayout llBuyInfoItem;

  @NonNull
  public final LinearLayout llNoteContent;

  /**
   * Declared as LinearLayout despite the rl prefix it shares with the RelativeLayout fields, so
   * RelativeLayout params must not be assumed.
   */
  @NonNull
  public final LinearLayout rlAddressInfoItem;

  @NonNull
  public final RelativeLayout rlAppointedAddress;

  @NonNull
  public final RelativeLayout rlDetailsDialog;

  @NonNull
  public final RelativeLayout rlExpenseDetails;

  @NonNull
  public final RelativeLayout rlNearbyAddress;

  @NonNull
  public final RelativeLayout rlOrderExpense;

  @NonNull
  public final RelativeLayout rlPickUpAddress;

  @NonNull
  public final RelativeLayout rlPickUpCodeImg;

  @NonNull
  public final RelativeLayout rlReceivingAddress;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSubmitDetail;

  @NonNull
  public final TextView tvAddressLeft;

  @NonNull
  public final TextView tvAddressRight;

  @NonNull
  public final TextView tvBuyAddressOften;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCouponExpense;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpenseDetails;

  @NonNull
  public final TextView tvOrderExpense;

  @NonNull
  public final TextView tvPickUpCodeImg;

  @NonNull
  public final TextView tvReceivingAddressOften;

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
  public final View viewAppointedAddress;

  /**
   * Typed as TextView, whereas viewAppointedAddress, viewGps and viewNearbyAddress are plain
   * Views, so text can be set on it directly.
   */
  @NonNull
  public final TextView viewBuyAddress;

  @NonNull
  public final View viewGps;

  @NonNull
  public final View viewNearbyAddress;

  @NonNull
  public final TextView viewReceivingAddress;

  @Bindable
  protected HelpMeCarryViewModel mViewModel;

  /**
   * The parameter list carries no scrollView, unlike the buy binding's constructor. A caller must
   * pass the views in exactly this order, because each argument goes into the field of the same
   * name.
   */
  protected FragmentHelpMeCarryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNoteContent, ImageView iconBuyTime, ImageView iconBuyTimeNext,
      ImageView iconDiscount, ImageView iconDiscountNext, ImageView iconPickUpCodeImg,
      ImageView iconPickUpCodeImgNext, ImageView iconRunningExpensess,
      ImageView iconRunningExpensessNext, ImageView iconSex, ImageView iconSexNext,
      LinearLayout llBuyInfoItem, LinearLayout llNoteContent, LinearLayout rlAddressInfoItem,
      RelativeLayout rlAppointedAddress, RelativeLayout rlDetailsDialog,
      RelativeLayout rlExpenseDetails, RelativeLayout rlNearbyAddress,
      RelativeLayout rlOrderExpense, RelativeLayout rlPickUpAddress,
      RelativeLayout rlPickUpCodeImg, RelativeLayout rlReceivingAddress, RelativeLayout rlSex,
      RelativeLayout rlSubmitDetail, TextView tvAddressLeft, TextView tvAddressRight,
      TextView tvBuyAddressOften, TextView tvBuyTime, TextView tvCancel, TextView tvCouponExpense,
      TextView tvDiscount, TextView tvExpenseDetails, TextView tvOrderExpense,
      TextView tvPickUpCodeImg, TextView tvReceivingAddressOften, TextView tvRunningExpensess,
      TextView tvRunningExpensessDetail, TextView tvSex, TextView tvStandard, TextView tvSubmit,
      TextView tvTips, View viewAppointedAddress, TextView viewBuyAddress, View viewGps,
      View viewNearbyAddress, TextView viewReceivingAddress) {
    // The superclass is set up first, with the component, root view and observable field count, as
    // Java requires before fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNoteContent = etNoteContent;
    this.iconBuyTime = iconBuyTime;
    this.iconBuyTimeNext = iconBuyTimeNext;
    this.iconDiscount = iconDiscount;
    this.iconDiscountNext = iconDiscountNext;
    this.iconPickUpCodeImg = iconPickUpCodeImg;
    this.iconPickUpCodeImgNext = iconPickUpCodeImgNext;
    this.iconRunningExpensess = iconRunningExpensess;
    this.iconRunningExpensessNext = iconRunningExpensessNext;
    this.iconSex = iconSex;
    this.iconSexNext = iconSexNext;
    this.llBuyInfoItem = llBuyInfoItem;
    this.llNoteContent = llNoteContent;
    this.rlAddressInfoItem = rlAddressInfoItem;
    this.rlAppointedAddress = rlAppointedAddress;
    this.rlDetailsDialog = rlDetailsDialog;
    this.rlExpenseDetails = rlExpenseDetails;
    this.rlNearbyAddress = rlNearbyAddress;
    this.rlOrderExpense = rlOrderExpense;
    this.rlPickUpAddress = rlPickUpAddress;
    this.rlPickUpCodeImg = rlPickUpCodeImg;
    this.rlReceivingAddress = rlReceivingAddress;
    this.rlSex = rlSex;
    this.rlSubmitDetail = rlSubmitDetail;
    this.tvAddressLeft = tvAddressLeft;
    this.tvAddressRight = tvAddressRight;
    this.tvBuyAddressOften = tvBuyAddressOften;
    this.tvBuyTime = tvBuyTime;
    this.tvCancel = tvCancel;
    this.tvCouponExpense = tvCouponExpense;
    this.tvDiscount = tvDiscount;
    this.tvExpenseDetails = tvExpenseDetails;
    this.tvOrderExpense = tvOrderExpense;
    this.tvPickUpCodeImg = tvPickUpCodeImg;
    this.tvReceivingAddressOften = tvReceivingAddressOften;
    this.tvRunningExpensess = tvRunningExpensess;
    this.tvRunningExpensessDetail = tvRunningExpensessDetail;
    this.tvSex = tvSex;
    this.tvStandard = tvStandard;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.viewAppointedAddress = viewAppointedAddress;
    this.viewBuyAddress = viewBuyAddress;
    this.viewGps = viewGps;
    this.viewNearbyAddress = viewNearbyAddress;
    this.viewReceivingAddress = viewReceivingAddress;
  }

  /**
   * A subclass implements this to store the model and trigger a rebind. Null is accepted and
   * clears the bound model.
   */
  public abstract void setViewModel(@Nullable HelpMeCarryViewModel viewModel);

  @Nullable
  public HelpMeCarryViewModel getViewModel() {
    // Returns null until a model has been set, or after null has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpMeCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null, and otherwise keeps the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpMeCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_help_me_carry through ViewDataBinding.inflateInternal. With
    // attachToRoot true, the new hierarchy is added to root, following the usual LayoutInflater
    // rules.
    return ViewDataBinding.<FragmentHelpMeCarryBinding>inflateInternal(inflater, R.layout.fragment_help_me_carry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpMeCarryBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut that routes through the deprecated two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpMeCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The root element's XML layout params are
    // dropped until the view is added to a parent.
    return ViewDataBinding.<FragmentHelpMeCarryBinding>inflateInternal(inflater, R.layout.fragment_help_me_carry, null, false, component);
  }

  public static FragmentHelpMeCarryBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one. The view should be the root of a
    // fragment_help_me_carry layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpMeCarryBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id, then casts the general
    // ViewDataBinding result to this binding type.
    return (FragmentHelpMeCarryBinding)bind(component, view, R.layout.fragment_help_me_carry);
  }
}
