/*
 * Concrete binding for the one-key login layout. It attaches six click commands from
 * OneKeyLoginViewModel to views and swaps the ivCheck image according to the view model's isRed
 * field. Construction maps twelve view slots, passes them to the parent with one local field slot,
 * clears tags and requests a full first pass. Dirty flags record three causes: 0x1 when the
 * observed isRed changes, 0x2 when a new view model is set, and 0x4 on invalidate-all.
 * executeBindings re-reads isRed and resets the image on any of these. It re-reads and re-attaches
 * the commands only for 0x2 or 0x4, since a change to isRed alone does not affect them.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityOneKeyLoginBindingImpl extends ActivityOneKeyLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are reached through an id. Slots 0 to 6 are found by tag instead, among them the
    // two image views at slots 3 and 4 that have no public field.
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_other_login_text, 8);
    sViewsWithIds.put(R.id.ll_wechat_or_qq, 9);
    sViewsWithIds.put(R.id.ll_is_ok_agreement, 10);
    sViewsWithIds.put(R.id.tv_ok, 11);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  /**
   * Image views with no public field. They receive the wechatLoginOnClickCommand and
   * qqLoginOnClickCommand commands.
   */
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;

  public ActivityOneKeyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count, one for each index from 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityOneKeyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the observable isRed at index 0.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      );
    this.ivCheck.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvAgreement.setTag(null);
    this.tvOneKeyLogin.setTag(null);
    this.tvOtherLogin.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 stands for everything, and both masks tested in executeBindings (0x7 and 0x6)
        // include it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 maps to the view model; any other id returns false.
    if (1 == variableId) {
      setViewModel((com.bravavo.timenode.www.function.login.model.OneKeyLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.bravavo.timenode.www.function.login.model.OneKeyLoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next pass read the new commands as well as the new isRed field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the one that executeBindings registers for isRed through updateRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsRed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsRed(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
    // fieldId 0 is the whole-value change that an ObservableField reports on set. Only that case
    // sets 0x1 and returns true, which asks the base class for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock, so a change made during the pass
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRed = null;
    com.bravavo.timenode.www.function.login.model.OneKeyLoginViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQqLoginOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOtherPhoneOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelReaAgreementOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOneKeyLoginOnClickCommand = null;
    android.graphics.drawable.Drawable viewModelIsRedInt0Drawable1Drawable0 = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCheckReaOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWechatLoginOnClickCommand = null;
    boolean viewModelIsRedInt0 = false;

    if ((dirtyFlags & 0x7L) != 0) {



                // Commands are read only when the view model was replaced or everything was
                // invalidated. A null view model leaves all six commands null.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.qqLoginOnClickCommand
                    viewModelQqLoginOnClickCommand = viewModel.qqLoginOnClickCommand;
                    // read viewModel.otherPhoneOnClickCommand
                    viewModelOtherPhoneOnClickCommand = viewModel.otherPhoneOnClickCommand;
                    // read viewModel.reaAgreementOnClickCommand
                    viewModelReaAgreementOnClickCommand = viewModel.reaAgreementOnClickCommand;
                    // read viewModel.oneKeyLoginOnClickCommand
                    viewModelOneKeyLoginOnClickCommand = viewModel.oneKeyLoginOnClickCommand;
                    // read viewModel.checkReaOnClickCommand
                    viewModelCheckReaOnClickCommand = viewModel.checkReaOnClickCommand;
                    // read viewModel.wechatLoginOnClickCommand
                    viewModelWechatLoginOnClickCommand = viewModel.wechatLoginOnClickCommand;
                }


                // read viewModel.isRed
                viewModelIsRed = viewModel != null ? viewModel.isRed : null;
                // Re-points slot 0 at the current isRed field and drops any listener on a field
                // from an earlier view model. After this, set calls on the new field reach
                // onFieldChange.
                updateRegistration(0, viewModelIsRed);


                // safeUnbox turns a null field or a null value into false. For example, isRed
                // holding true gives true, while a null view model gives false.
                viewModelIsRedInt0 = ViewDataBinding.safeUnbox(viewModelIsRed != null ? viewModelIsRed.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsRedInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isRed ? @drawable/thirdlogin_select : @drawable/thirdlogin_unselect
                viewModelIsRedInt0Drawable1Drawable0 = viewModelIsRedInt0 ? AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.thirdlogin_select) : AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.thirdlogin_unselect);
    }
    // The image is reset on every pass. True selects thirdlogin_select and false selects
    // thirdlogin_unselect, both loaded through ivCheck's context.
    if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, viewModelIsRedInt0Drawable1Drawable0);
    }
    // A pass with only 0x1 set skips this block. For example, isRed changing from false to true
    // swaps the image above but does not re-attach any command.
    if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.ivCheck, viewModelCheckReaOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelWechatLoginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelQqLoginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvAgreement, viewModelReaAgreementOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvOneKeyLogin, viewModelOneKeyLoginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvOtherLogin, viewModelOtherPhoneOnClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isRed
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.isRed ? @drawable/thirdlogin_select : @drawable/thirdlogin_unselect
      flag 4 (0x10L): viewModel.isRed ? @drawable/thirdlogin_select : @drawable/thirdlogin_unselect
    flag mapping end*/
}
