/*
 * Binds the edit-address screen to its view model. Five click commands go to the back image, the
 * submit button, the two selection rows and the GPS address text. submitEnabled picks the submit
 * button's background, and sex picks which of two indicator images shows the selected icon.
 * setViewModel and the two observed fields set bits in mDirtyFlags (0x1 submitEnabled, 0x2 sex,
 * 0x4 view model, 0x8 full refresh) and request a rebind. executeBindings takes and clears the
 * bits under the instance lock and updates only the views whose masks match.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {

    /**
     * There are no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The phone number, phone book, name and detail address views have ids but no expressions and
     * fill slots 8 to 11; tagged views fill slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_phone_number, 8);
        sViewsWithIds.put(R.id.iv_phone_book, 9);
        sViewsWithIds.put(R.id.et_name, 10);
        sViewsWithIds.put(R.id.et_detail_address, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView5;

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched fields: submitEnabled on slot 0 and sex on slot 1. Slot 7
        // holds the submit button, slots 2 and 4 the selection rows and slot 6 the GPS text.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Each tagged view's tag is cleared once the view is stored, removing the marker
        // mapBindings used to find it.
        this.btSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlSelectFemale.setTag(null);
        this.rlSelectMale.setTag(null);
        this.tvGpsAddress.setTag(null);
        // This runs after every view is stored, so the first pass started by invalidateAll can
        // write all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x8. Every mask in executeBindings includes 0x8, so the next pass
     * rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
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
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.address.model.EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new or null model rebinds commands, the
     * background and both images, and re-registers listeners on the new fields.
     */
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.address.model.EditAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the view model property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // ObservableField signals a new value with field id 0. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags in one locked step keeps changes that arrive mid-pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mboundView3Drawable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectSchoolOnClickCommand = null;
        android.graphics.drawable.Drawable mboundView5Drawable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectFemaleOnClickCommand = null;
        int viewModelSexInt = 0;
        boolean viewModelSexIntIsZero = false;
        java.lang.Integer viewModelSexGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSex = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        android.graphics.drawable.Drawable btSubmitBackgroundDrawable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmOnClickCommand = null;
        java.lang.Boolean viewModelSubmitEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectMaleOnClickCommand = null;
        boolean viewModelSexIntIsOne = false;
        // The model is read once, so the whole pass uses a single model.
        com.bravavo.timenode.www.function.address.model.EditAddressViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;

        // 0xf covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // The commands are plain fields, so only a model change or a full refresh (0xc)
            // rereads them. With a null model all five stay null.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.confirmOnClickCommand
                        viewModelConfirmOnClickCommand = viewModel.confirmOnClickCommand;
                        // read viewModel.selectMaleOnClickCommand
                        viewModelSelectMaleOnClickCommand = viewModel.selectMaleOnClickCommand;
                        // read viewModel.selectFemaleOnClickCommand
                        viewModelSelectFemaleOnClickCommand = viewModel.selectFemaleOnClickCommand;
                        // read viewModel.selectSchoolOnClickCommand
                        viewModelSelectSchoolOnClickCommand = viewModel.selectSchoolOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    // This runs even with a null model, so slot 0's listener follows whatever
                    // submitEnabled field is current.
                    updateRegistration(0, viewModelSubmitEnabled);
                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGet);
            // safeUnbox has turned a null Boolean into false. A missing model or value therefore
            // selects bg_button_submit_grey, and only true selects bg_button_submit_orange, loaded
            // through AppCompatResources from the button's context.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(btSubmit.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet) ? R.drawable.bg_button_submit_orange : R.drawable.bg_button_submit_grey)
                    btSubmitBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btSubmit.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet ? com.bravavo.timenode.www.R.drawable.bg_button_submit_orange : com.bravavo.timenode.www.R.drawable.bg_button_submit_grey);
            }
            // Mask 0xe matches a sex change, a model change or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.sex;
                    }
                    // Slot 1's listener follows the current sex field, so a later set call on it
                    // reaches onChangeViewModelSex.
                    updateRegistration(1, viewModelSex);
                    if (viewModelSex != null) {
                        // read viewModel.sex.get()
                        viewModelSexGet = viewModelSex.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sex.get())
                    viewModelSexInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSexGet);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sex.get()) == 0
                    viewModelSexIntIsZero = (viewModelSexInt) == (0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sex.get()) == 1
                    viewModelSexIntIsOne = (viewModelSexInt) == (1);
            // safeUnbox maps a null sex to 0, so without a model image 5 shows the selected icon.
            // Example: sex 1 selects image 3 and leaves image 5 unselected; sex 2 leaves both
            // unselected.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelSexIntIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelSexIntIsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read viewModel.sex.get() == 0 ? @drawable/icon_select_orange_circular : @drawable/icon_unselect_grey_circular
                    mboundView5Drawable = viewModelSexIntIsZero ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), com.bravavo.timenode.www.R.drawable.icon_select_orange_circular) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), com.bravavo.timenode.www.R.drawable.icon_unselect_grey_circular);
                    // read viewModel.sex.get() == 1 ? @drawable/icon_select_orange_circular : @drawable/icon_unselect_grey_circular
                    mboundView3Drawable = viewModelSexIntIsOne ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.bravavo.timenode.www.R.drawable.icon_select_orange_circular) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.bravavo.timenode.www.R.drawable.icon_unselect_grey_circular);
            }
        }
        // The background is applied only when the submitEnabled, model or refresh bit is set (mask
        // 0xd).
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btSubmit, btSubmitBackgroundDrawable);
        }
        // The GPS address text runs selectSchoolOnClickCommand. The two rows run the male and
        // female commands.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.btSubmit, viewModelConfirmOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSelectFemale, viewModelSelectFemaleOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSelectMale, viewModelSelectMaleOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvGpsAddress, viewModelSelectSchoolOnClickCommand, false);
        }
        // Both images are set together, because one sex value decides both of them.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.sex
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.sex.get() == 1 ? @drawable/icon_select_orange_circular : @drawable/icon_unselect_grey_circular
        flag 5 (0x20L): viewModel.sex.get() == 1 ? @drawable/icon_select_orange_circular : @drawable/icon_unselect_grey_circular
        flag 6 (0x40L): viewModel.sex.get() == 0 ? @drawable/icon_select_orange_circular : @drawable/icon_unselect_grey_circular
        flag 7 (0x80L): viewModel.sex.get() == 0 ? @drawable/icon_select_orange_circular : @drawable/icon_unselect_grey_circular
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.get()) ? @drawable/bg_button_submit_orange : @drawable/bg_button_submit_grey
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.get()) ? @drawable/bg_button_submit_orange : @drawable/bg_button_submit_grey
    flag mapping end*/
}
