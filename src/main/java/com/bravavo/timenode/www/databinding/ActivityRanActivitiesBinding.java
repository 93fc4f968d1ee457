/*
 * Holds typed references to the views of the activity_ran_activities layout and to the
 * RanActivitiesViewModel bound to it. It also offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Each inflate and bind overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(),
 * and that twin hands the layout id to ViewDataBinding. The concrete subclass supplies
 * setViewModel and the pass that copies view model values into views, while callers reach the
 * views through public final fields fixed once the constructor returns.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.activities.model.RanActivitiesViewModel;
import com.bravavo.timenode.www.function.view.SelfAdaptionRecyclerView;

@SuppressWarnings("unchecked")
public abstract class ActivityRanActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleTop;

  @NonNull
  public final ImageView ivInvitationTip;

  @NonNull
  public final SelfAdaptionRecyclerView saRecyclerView;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvCenterBottomText;

  @NonNull
  public final TextView tvCenterTitleBottom;

  @NonNull
  public final TextView tvCenterTitleTop;

  @NonNull
  public final TextView tvContentRule;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvInvitingPeople;

  @NonNull
  public final TextView tvInvitingPeopleText;

  @NonNull
  public final TextView tvLeftBottomText;

  @NonNull
  public final TextView tvRightBottomText;

  @NonNull
  public final TextView tvSuccInviteNum;

  @NonNull
  public final TextView tvSuccInviteNumText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBottom;

  @NonNull
  public final TextView tvTitleRule;

  @NonNull
  public final TextView tvTitleTopLeft;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalAmtText;

  /**
   * The last view model given to setViewModel; protected so the subclass can store it and read it
   * while binding, and it stays null until a model is set.
   */
  @Bindable
  protected RanActivitiesViewModel mViewModel;

  /**
   * Views arrive already located by the subclass and are matched only by parameter position, so
   * swapping two TextView arguments still compiles but wires the wrong views; the concrete
   * subclass passes 0 for _localFieldCount.
   */
  protected ActivityRanActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleTop, ImageView ivInvitationTip,
      SelfAdaptionRecyclerView saRecyclerView, TextView tvActTime, TextView tvBubble,
      TextView tvCenterBottomText, TextView tvCenterTitleBottom, TextView tvCenterTitleTop,
      TextView tvContentRule, TextView tvInvitation, TextView tvInvitingPeople,
      TextView tvInvitingPeopleText, TextView tvLeftBottomText, TextView tvRightBottomText,
      TextView tvSuccInviteNum, TextView tvSuccInviteNumText, TextView tvTitle,
      TextView tvTitleBottom, TextView tvTitleRule, TextView tvTitleTopLeft, TextView tvTotalAmt,
      TextView tvTotalAmtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleTop = clTitleTop;
    this.ivInvitationTip = ivInvitationTip;
    this.saRecyclerView = saRecyclerView;
    this.tvActTime = tvActTime;
    this.tvBubble = tvBubble;
    this.tvCenterBottomText = tvCenterBottomText;
    this.tvCenterTitleBottom = tvCenterTitleBottom;
    this.tvCenterTitleTop = tvCenterTitleTop;
    this.tvContentRule = tvContentRule;
    this.tvInvitation = tvInvitation;
    this.tvInvitingPeople = tvInvitingPeople;
    this.tvInvitingPeopleText = tvInvitingPeopleText;
    this.tvLeftBottomText = tvLeftBottomText;
    this.tvRightBottomText = tvRightBottomText;
    this.tvSuccInviteNum = tvSuccInviteNum;
    this.tvSuccInviteNumText = tvSuccInviteNumText;
    this.tvTitle = tvTitle;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleRule = tvTitleRule;
    this.tvTitleTopLeft = tvTitleTopLeft;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalAmtText = tvTotalAmtText;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted, and
   * the click commands then become null on the next pass.
   */
  public abstract void setViewModel(@Nullable RanActivitiesViewModel viewModel);

  @Nullable
  public RanActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with a null root nothing is
   * attached and the view gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRanActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRanActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns an untyped binding cast to this type, which is why the class carries
    // the unchecked-warning suppression.
    return ViewDataBinding.<ActivityRanActivitiesBinding>inflateInternal(inflater, R.layout.activity_ran_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRanActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned binding's root view is
   * detached.
   */
  @NonNull
  @Deprecated
  public static ActivityRanActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRanActivitiesBinding>inflateInternal(inflater, R.layout.activity_ran_activities, null, false, component);
  }

  /**
   * Expects a view that is the root of an already inflated activity_ran_activities layout rather
   * than one of its children.
   */
  public static ActivityRanActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRanActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRanActivitiesBinding)bind(component, view, R.layout.activity_ran_activities);
  }
}
