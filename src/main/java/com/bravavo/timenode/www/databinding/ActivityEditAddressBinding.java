/*
 * Abstract base for the edit-address screen's binding. It holds the id-bearing views of the
 * activity_edit_address layout as public fields and keeps the bindable view model. It also offers
 * static inflate and bind factories, which hand the layout id to the data binding library to build
 * the concrete subclass.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.address.model.EditAddressViewModel;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  /**
   * Each view field is set once, by the constructor, from the subclass's bindings array.
   */
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivPhoneBook;

  @NonNull
  public final LinearLayout rlSelectFemale;

  @NonNull
  public final LinearLayout rlSelectMale;

  @NonNull
  public final TextView tvGpsAddress;

  @Bindable
  protected EditAddressViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. Each view argument is a
   * slot of the array built by mapBindings.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, EditText etDetailAddress, EditText etName, EditText etPhoneNumber,
      ImageView ivPhoneBook, LinearLayout rlSelectFemale, LinearLayout rlSelectMale,
      TextView tvGpsAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPhoneBook = ivPhoneBook;
    this.rlSelectFemale = rlSelectFemale;
    this.rlSelectMale = rlSelectMale;
    this.tvGpsAddress = tvGpsAddress;
  }

  /**
   * A null model is accepted.
   */
  public abstract void setViewModel(@Nullable EditAddressViewModel viewModel);

  @Nullable
  public EditAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component registered through DataBindingUtil.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by resource id. With attachToRoot true, the new view is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated view gets no parent and no parent layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should come from the activity_edit_address layout, because that id is what selects
   * this binding.
   */
  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
