/*
 * Gives typed access to the views of the fragment_omnipotent_help layout and holds the
 * OmnipotentHelpViewModel that the layout binds to. The static inflate overloads and both bind
 * overloads pass this layout id, and the component from the caller or from
 * DataBindingUtil.getDefaultComponent(), to ViewDataBinding, and return the binding typed as this
 * class. The constructor only stores the view references it receives, and setViewModel is
 * abstract, so a concrete subclass must supply the model handling. Callers usually inflate or bind
 * first, then set the view model and read views through the public fields.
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
import com.bravavo.timenode.www.function.home.model.OmnipotentHelpViewModel;

public abstract class FragmentOmnipotentHelpBinding extends ViewDataBinding {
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

  @NonNull
  public final LinearLayout rlAddressInfoItem;

  @NonNull
  public final RelativeLayout rlDetailsDialog;

  @NonNull
  public final RelativeLayout rlExpenseDetails;

  @NonNull
  public final RelativeLayout rlOrderExpense;

  @NonNull
  public final RelativeLayout rlReceivingAddress;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSubmitDetail;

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
  public final View viewGps;

  @NonNull
  public final TextView viewReceivingAddress;

  @Bindable
  protected OmnipotentHelpViewModel mViewModel;

  protected FragmentOmnipotentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNoteContent, ImageView iconBuyTime, ImageView iconBuyTimeNext,
      ImageView iconDiscount, ImageView iconDiscountNext, ImageView iconRunningExpensess,
      ImageView iconRunningExpensessNext, ImageView iconSex, ImageView iconSexNext,
      LinearLayout llBuyInfoItem, LinearLayout llNoteContent, LinearLayout rlAddressInfoItem,
      RelativeLayout rlDetailsDialog, RelativeLayout rlExpenseDetails,
      RelativeLayout rlOrderExpense, RelativeLayout rlReceivingAddress, RelativeLayout rlSex,
      RelativeLayout rlSubmitDetail, TextView tvBuyTime, TextView tvCancel,
      TextView tvCouponExpense, TextView tvDiscount, TextView tvExpenseDetails,
      TextView tvOrderExpense, TextView tvReceivingAddressOften, TextView tvRunningExpensess,
      TextView tvRunningExpensessDetail, TextView tvSex, TextView tvStandard, TextView tvSubmit,
      TextView tvTips, View viewGps, TextView viewReceivingAddress) {
    // The superclass needs the root view and the count of local observable fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNoteContent = etNoteContent;
    this.iconBuyTime = iconBuyTime;
    this.iconBuyTimeNext = iconBuyTimeNext;
    this.iconDiscount = iconDiscount;
    this.iconDiscountNext = iconDiscountNext;
    this.iconRunningExpensess = iconRunningExpensess;
    this.iconRunningExpensessNext = iconRunningExpensessNext;
    this.iconSex = iconSex;
    this.iconSexNext = iconSexNext;
    this.llBuyInfoItem = llBuyInfoItem;
    this.llNoteContent = llNoteContent;
    this.rlAddressInfoItem = rlAddressInfoItem;
    this.rlDetailsDialog = rlDetailsDialog;
    this.rlExpenseDetails = rlExpenseDetails;
    this.rlOrderExpense = rlOrderExpense;
    this.rlReceivingAddress = rlReceivingAddress;
    this.rlSex = rlSex;
    this.rlSubmitDetail = rlSubmitDetail;
    this.tvBuyTime = tvBuyTime;
    this.tvCancel = tvCancel;
    this.tvCouponExpense = tvCouponExpense;
    this.tvDiscount = tvDiscount;
    this.tvExpenseDetails = tvExpenseDetails;
    this.tvOrderExpense = tvOrderExpense;
    this.tvReceivingAddressOften = tvReceivingAddressOften;
    this.tvRunningExpensess = tvRunningExpensess;
    this.tvRunningExpensessDetail = tvRunningExpensessDetail;
    this.tvSex = tvSex;
    this.tvStandard = tvStandard;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.viewGps = viewGps;
    this.viewReceivingAddress = viewReceivingAddress;
  }

  /**
   * Accepts null, so callers can clear the model.
   */
  public abstract void setViewModel(@Nullable OmnipotentHelpViewModel viewModel);

  @Nullable
  public OmnipotentHelpViewModel getViewModel() {
    // Returns the stored field as is, with no fallback; this is null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentOmnipotentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so callers can skip the deprecated overload
    // that takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOmnipotentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the given inflater and binds it; root and
    // attachToRoot act as in LayoutInflater.inflate, so with attachToRoot false the root view is
    // not added to the parent.
    return ViewDataBinding.<FragmentOmnipotentHelpBinding>inflateInternal(inflater, R.layout.fragment_omnipotent_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOmnipotentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the component overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOmnipotentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is detached on return, and no
    // parent layout params are applied to it.
    return ViewDataBinding.<FragmentOmnipotentHelpBinding>inflateInternal(inflater, R.layout.fragment_omnipotent_help, null, false, component);
  }

  public static FragmentOmnipotentHelpBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOmnipotentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up a binding for this layout id and the given view; the result is
    // cast to this type because the lookup returns the base ViewDataBinding.
    return (FragmentOmnipotentHelpBinding)bind(component, view, R.layout.fragment_omnipotent_help);
  }
}
