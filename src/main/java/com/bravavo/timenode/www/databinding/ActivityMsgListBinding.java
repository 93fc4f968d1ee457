/*
 * Binds the activity_msg_list layout to a MsgListViewModel. It exposes thirteen of the layout's
 * views as final fields and the current view model as a bindable property. Callers get an instance
 * in one of two ways: the static inflate methods build a new view tree from the layout, and bind
 * wraps a view tree that already exists. Both routes go through ViewDataBinding and use the
 * default binding component unless one is passed. The view model goes in through setViewModel and
 * comes back out through getViewModel. Concrete subclasses decide how it reaches the views.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.bravavo.timenode.www.function.im.model.MsgListViewModel;

public abstract class ActivityMsgListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNotifyIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rcConversationUnread;

  @NonNull
  public final ImageView rcConversationUnreadBg;

  @NonNull
  public final TextView rcConversationUnreadCount;

  @NonNull
  public final RelativeLayout rlSystemNotify;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MsgListViewModel mViewModel;

  /**
   * Receives views that the caller has already located and stores each one. _localFieldCount tells
   * the base class how many observable fields the subclass will register.
   */
  protected ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivBack, ImageView ivNext, ImageView ivNotifyIcon,
      LinearLayout llTitle, RelativeLayout rcConversationUnread, ImageView rcConversationUnreadBg,
      TextView rcConversationUnreadCount, RelativeLayout rlSystemNotify, RelativeLayout rlTitleBar,
      TextView tvNotifyContent, TextView tvNotifyTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivNotifyIcon = ivNotifyIcon;
    this.llTitle = llTitle;
    this.rcConversationUnread = rcConversationUnread;
    this.rcConversationUnreadBg = rcConversationUnreadBg;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
    this.rlSystemNotify = rlSystemNotify;
    this.rlTitleBar = rlTitleBar;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each concrete binding supplies its own way of recording the change and scheduling
   * a rebind. Null is permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable MsgListViewModel viewModel);

  /**
   * Returns the current value of mViewModel as it is, which is null before any model is set.
   */
  @Nullable
  public MsgListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root only supplies layout parameters unless attachToRoot
   * is true, in which case it also becomes the parent.
   */
  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. Every inflate path ends here or in the
   * two-argument variant, and both fix the layout id to activity_msg_list.
   */
  @NonNull
  @Deprecated
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_msg_list, using the default
   * component.
   */
  public static ActivityMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast to this type.
    return (ActivityMsgListBinding)bind(component, view, R.layout.activity_msg_list);
  }
}
