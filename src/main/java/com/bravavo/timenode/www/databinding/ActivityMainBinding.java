/*
 * Holds typed references to every view with an id in the activity_main layout, among them a
 * DrawerLayout, a FrameLayout container and many image, text and layout views, plus a
 * MainViewModel slot. All references arrive through one positional constructor call and are kept
 * in final fields, so they stay fixed for the life of the binding. Instances come from the static
 * inflate overloads, which inflate R.layout.activity_main, or from bind, which wraps an existing
 * view. Each path goes through the data binding library with DataBindingUtil.getDefaultComponent()
 * unless a component is passed. The view model is written by the abstract setViewModel and read by
 * getViewModel.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.MainViewModel;
import com.bravavo.timenode.www.function.view.CircleImageView;

/**
 * Abstract because setViewModel has no body here; callers obtain instances only through the static
 * factories below.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each public final field is one view from the layout, set once in the constructor and marked
   * non-null, so it can be used without null checks; its declared type is what casts must match.
   */
  @NonNull
  public final CircleImageView civPhoto;

  /**
   * Typed as the androidx DrawerLayout, so drawer calls such as openDrawer and closeDrawer work on
   * this reference without a cast.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivInProgress;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMyOrder;

  @NonNull
  public final ImageView ivRanKnow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWaitPay;

  @NonNull
  public final ImageView ivWaitReceivingOrders;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RelativeLayout leftMenu;

  @NonNull
  public final LinearLayout llMenuContent;

  @NonNull
  public final LinearLayout llMenuList;

  /**
   * A RelativeLayout despite its ll prefix, so children's layout params must be
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llMyOrder;

  @NonNull
  public final LinearLayout llUserCustomerMenu;

  @NonNull
  public final RelativeLayout rcConversationUnread;

  @NonNull
  public final ImageView rcConversationUnreadBg;

  @NonNull
  public final TextView rcConversationUnreadCount;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlAddressManager;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlInProgress;

  @NonNull
  public final RelativeLayout rlKf;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlRanKnow;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlWaitPay;

  @NonNull
  public final RelativeLayout rlWaitReceivingOrders;

  @NonNull
  public final ScrollView scLlMenuList;

  @NonNull
  public final TextView tvAmountMoney;

  @NonNull
  public final TextView tvGpsAddress;

  @NonNull
  public final TextView tvGpsSchool;

  @NonNull
  public final TextView tvGrossEarnings;

  @NonNull
  public final TextView tvInProgressLookNum;

  /**
   * An ImageView despite its tv prefix, so TextView methods such as setText are not available on
   * it.
   */
  @NonNull
  public final ImageView tvMine;

  @NonNull
  public final TextView tvMyOrderLookNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvTodayEarnings;

  @NonNull
  public final TextView tvTodayOrderCount;

  @NonNull
  public final TextView tvWaitPayLookNum;

  @NonNull
  public final TextView tvWaitReceivingOrdersLookNum;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Receives the views positionally, in field declaration order. Many parameters share a type, so
   * swapped arguments would compile and bind fields to the wrong views. _localFieldCount goes to
   * ViewDataBinding to size its observable-field tracking.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civPhoto, DrawerLayout drawerlayout, FrameLayout flContainer,
      ImageView ivAddress, ImageView ivBanner, ImageView ivDiscount, ImageView ivInProgress,
      ImageView ivKf, ImageView ivMsg, ImageView ivMyOrder, ImageView ivRanKnow,
      ImageView ivSetting, ImageView ivShare, ImageView ivWaitPay, ImageView ivWaitReceivingOrders,
      ImageView ivWallet, RelativeLayout leftMenu, LinearLayout llMenuContent,
      LinearLayout llMenuList, RelativeLayout llMyOrder, LinearLayout llUserCustomerMenu,
      RelativeLayout rcConversationUnread, ImageView rcConversationUnreadBg,
      TextView rcConversationUnreadCount, RelativeLayout rl1, RelativeLayout rlAddressManager,
      RelativeLayout rlDiscount, RelativeLayout rlHead, RelativeLayout rlInProgress,
      RelativeLayout rlKf, RelativeLayout rlMsg, RelativeLayout rlRanKnow,
      RelativeLayout rlSetting, RelativeLayout rlShare, RelativeLayout rlWaitPay,
      RelativeLayout rlWaitReceivingOrders, ScrollView scLlMenuList, TextView tvAmountMoney,
      TextView tvGpsAddress, TextView tvGpsSchool, TextView tvGrossEarnings,
      TextView tvInProgressLookNum, ImageView tvMine, TextView tvMyOrderLookNum,
      TextView tvNickName, TextView tvNumLeft, TextView tvTodayEarnings,
      TextView tvTodayOrderCount, TextView tvWaitPayLookNum,
      TextView tvWaitReceivingOrdersLookNum) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments without null checks, so each field is non-null only if the caller supplied
    // every view.
    this.civPhoto = civPhoto;
    this.drawerlayout = drawerlayout;
    this.flContainer = flContainer;
    this.ivAddress = ivAddress;
    this.ivBanner = ivBanner;
    this.ivDiscount = ivDiscount;
    this.ivInProgress = ivInProgress;
    this.ivKf = ivKf;
    this.ivMsg = ivMsg;
    this.ivMyOrder = ivMyOrder;
    this.ivRanKnow = ivRanKnow;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivWaitPay = ivWaitPay;
    this.ivWaitReceivingOrders = ivWaitReceivingOrders;
    this.ivWallet = ivWallet;
    this.leftMenu = leftMenu;
    this.llMenuContent = llMenuContent;
    this.llMenuList = llMenuList;
    this.llMyOrder = llMyOrder;
    this.llUserCustomerMenu = llUserCustomerMenu;
    this.rcConversationUnread = rcConversationUnread;
    this.rcConversationUnreadBg = rcConversationUnreadBg;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
    this.rl1 = rl1;
    this.rlAddressManager = rlAddressManager;
    this.rlDiscount = rlDiscount;
    this.rlHead = rlHead;
    this.rlInProgress = rlInProgress;
    this.rlKf = rlKf;
    this.rlMsg = rlMsg;
    this.rlRanKnow = rlRanKnow;
    this.rlSetting = rlSetting;
    this.rlShare = rlShare;
    this.rlWaitPay = rlWaitPay;
    this.rlWaitReceivingOrders = rlWaitReceivingOrders;
    this.scLlMenuList = scLlMenuList;
    this.tvAmountMoney = tvAmountMoney;
    this.tvGpsAddress = tvGpsAddress;
    this.tvGpsSchool = tvGpsSchool;
    this.tvGrossEarnings = tvGrossEarnings;
    this.tvInProgressLookNum = tvInProgressLookNum;
    this.tvMine = tvMine;
    this.tvMyOrderLookNum = tvMyOrderLookNum;
    this.tvNickName = tvNickName;
    this.tvNumLeft = tvNumLeft;
    this.tvTodayEarnings = tvTodayEarnings;
    this.tvTodayOrderCount = tvTodayOrderCount;
    this.tvWaitPayLookNum = tvWaitPayLookNum;
    this.tvWaitReceivingOrdersLookNum = tvWaitReceivingOrdersLookNum;
  }

  /**
   * Abstract, so the implementing subclass decides what assigning a model triggers; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the last model given to setViewModel, or null before any call.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with the default component. With attachToRoot true the layout is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main through ViewDataBinding.inflateInternal; component may be
    // null if no default component has been set.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as root null and attachToRoot false, so the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already holding the activity_main hierarchy instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.bind and casts the result; the cast holds only when
    // view is the root of activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
