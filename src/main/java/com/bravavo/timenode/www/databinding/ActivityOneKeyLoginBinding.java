/*
 * Binds the activity_one_key_login layout to a OneKeyLoginViewModel. It exposes nine of the
 * layout's views as final fields and the view model as a bindable property. Instances come from
 * the static inflate methods, which create the view tree, or from bind, which wraps a tree that
 * already exists. Both routes go through ViewDataBinding with the default binding component unless
 * one is supplied. Concrete subclasses implement setViewModel and decide how the model reaches the
 * views.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.login.model.OneKeyLoginViewModel;

public abstract class ActivityOneKeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llIsOkAgreement;

  @NonNull
  public final LinearLayout llWechatOrQq;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvOtherLoginText;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OneKeyLoginViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to the base class, which sizes its table of observed fields by
   * it.
   */
  protected ActivityOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, LinearLayout llIsOkAgreement, LinearLayout llWechatOrQq,
      TextView tvAgreement, TextView tvOk, TextView tvOneKeyLogin, TextView tvOtherLogin,
      TextView tvOtherLoginText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llIsOkAgreement = llIsOkAgreement;
    this.llWechatOrQq = llWechatOrQq;
    this.tvAgreement = tvAgreement;
    this.tvOk = tvOk;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvOtherLogin = tvOtherLogin;
    this.tvOtherLoginText = tvOtherLoginText;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and flags the change for the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable OneKeyLoginViewModel viewModel);

  @Nullable
  public OneKeyLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that takes a component. The layout id is fixed to activity_one_key_login.
   */
  @NonNull
  @Deprecated
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_one_key_login. The result is cast because the
   * base bind is typed as ViewDataBinding.
   */
  public static ActivityOneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOneKeyLoginBinding)bind(component, view, R.layout.activity_one_key_login);
  }
}
