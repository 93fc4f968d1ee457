/*
 * Concrete binding for the withdrawal screen. The back image, the deposit link, the Alipay account
 * row, the "withdraw all" text and the withdraw button get WithdrawalViewModel's commands; the
 * balance text shows the observed CurrentSurplusAmount. The amount input is bound both ways to
 * withdrawalAmount: a new value of the field is written into the input, and every edit of the
 * input is written back into the field through etWithdrawalNumberandroidTextAttrChanged, so the
 * view model's checks see what the user typed. Dirty bits: 0x1 CurrentSurplusAmount changed, 0x2
 * withdrawalAmount changed, 0x4 view model replaced, 0x8 invalidateAll.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.WithdrawalViewModel;

/**
 * Built for activity_withdrawal by ViewDataBinding; it owns six private views besides the three
 * its base exposes, plus one inverse listener feeding the amount input back into the view model.
 */
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the account text is looked up by id, into slot 8; slots 0 to 7 are found through
        // their binding tags because each carries an expression or is the root.
        sViewsWithIds.put(R.id.tv_zfb_account, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etWithdrawalNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change once setTextWatcher has installed this listener; it reads
        // the input's current text as a String and stores it in withdrawalAmount.
        @Override
        public void onChange() {
            // Inverse of viewModel.withdrawalAmount.get()
            //         is viewModel.withdrawalAmount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWithdrawalNumber);
            // localize variables for thread safety
            // viewModel
            com.bravavo.timenode.www.function.pay.model.WithdrawalViewModel viewModel = mViewModel;
            // viewModel.withdrawalAmount
            androidx.databinding.ObservableField<java.lang.String> viewModelWithdrawalAmount = null;

            // A null view model or null field drops the edit silently, so typing before
            // setViewModel changes only the input.
            if (viewModel != null) {
                // read viewModel.withdrawalAmount
                viewModelWithdrawalAmount = viewModel.withdrawalAmount;
                if (viewModelWithdrawalAmount != null) {
                    // Setting the field notifies this binding through slot 1, so
                    // onChangeViewModelWithdrawalAmount sets 0x2 and a later pass rereads the
                    // value.
                    viewModelWithdrawalAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 7 come from tags and index 8 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes viewModel.CurrentSurplusAmount, slot 1
        // viewModel.withdrawalAmount.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Tags of base-class views are cleared only here, because those fields are assigned inside
        // the super call.
        this.etWithdrawalNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlAddZfbAccount.setTag(null);
        // Marks the root so DataBindingUtil can return this binding for that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices: every mask in executeBindings (0xc, 0xd, 0xe, 0xf) contains
                // it, so one pass redoes each step, and it is the only bit that installs the text
                // watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones initial value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; a non-WithdrawalViewModel object makes the cast throw, and any
        // other id returns false.
        if (1 == variableId) {
            setViewModel((WithdrawalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WithdrawalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After 0x4, the commands (0xc), the balance (0xd) and the amount (0xe) are all
            // redone, and both registrations move to the new view model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the balance field and slot 1 the amount field; any other slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSurplusAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWithdrawalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSurplusAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentSurplusAmount, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawalAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelWithdrawalAmount, int fieldId) {
        // Example: typing "50" stores it in withdrawalAmount and ORs 0x2 here; on the next pass
        // 0x2 & 0xe is nonzero so the amount is reread, while 0x2 & 0xc and 0x2 & 0xd are zero,
        // leaving commands and balance untouched.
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
        synchronized(this) {
            // Flags are copied and cleared under one lock, so changes made during the pass set
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.bravavo.timenode.www.function.pay.model.WithdrawalViewModel viewModel = mViewModel;
        // viewModel.CurrentSurplusAmount
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentSurplusAmount = null;
        // viewModel.CurrentSurplusAmount.get()
        java.lang.String viewModelCurrentSurplusAmountGet = null;
        // viewModel.withdrawalAmount
        androidx.databinding.ObservableField<java.lang.String> viewModelWithdrawalAmount = null;
        // viewModel.withdrawalAmount.get()
        java.lang.String viewModelWithdrawalAmountGet = null;
        // viewModel.backOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // viewModel.refundDepositOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefundDepositOnClickCommand = null;
        // viewModel.bindZFBAccountOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBindZFBAccountOnClickCommand = null;
        // viewModel.withdrawalAllOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWithdrawalAllOnClickCommand = null;
        // viewModel.withdrawalOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWithdrawalOnClickCommand = null;

        // 0xf admits any bit; the nested masks below choose which values are actually reread.
        if ((dirtyFlags & 0xfL) != 0) {

            // The commands depend only on which view model is set.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.backOnClickCommand
                viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                // read viewModel.refundDepositOnClickCommand
                viewModelRefundDepositOnClickCommand = viewModel.refundDepositOnClickCommand;
                // read viewModel.bindZFBAccountOnClickCommand
                viewModelBindZFBAccountOnClickCommand = viewModel.bindZFBAccountOnClickCommand;
                // read viewModel.withdrawalAllOnClickCommand
                viewModelWithdrawalAllOnClickCommand = viewModel.withdrawalAllOnClickCommand;
                // read viewModel.withdrawalOnClickCommand
                viewModelWithdrawalOnClickCommand = viewModel.withdrawalOnClickCommand;
            }

            // 0xd covers a balance change (0x1), a new view model (0x4) and a full pass (0x8), but
            // never an amount edit (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.CurrentSurplusAmount
                    viewModelCurrentSurplusAmount = viewModel.CurrentSurplusAmount;
                }
                // updateRegistration points slot 0 at the current field and drops the old one;
                // with a null view model it registers null and stops observing.
                updateRegistration(0, viewModelCurrentSurplusAmount);

                if (viewModelCurrentSurplusAmount != null) {
                    // read viewModel.CurrentSurplusAmount.get()
                    viewModelCurrentSurplusAmountGet = viewModelCurrentSurplusAmount.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.withdrawalAmount
                    viewModelWithdrawalAmount = viewModel.withdrawalAmount;
                }
                // Slot 1 follows the current withdrawalAmount field the same way, so edits to a
                // replaced view model's field no longer reach this binding.
                updateRegistration(1, viewModelWithdrawalAmount);

                if (viewModelWithdrawalAmount != null) {
                    // read viewModel.withdrawalAmount.get()
                    viewModelWithdrawalAmountGet = viewModelWithdrawalAmount.get();
                }
            }
        }
        // The five commands are rebound only on a new view model or full pass; each is null when
        // the view model is null.
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelRefundDepositOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlAddZfbAccount, viewModelBindZFBAccountOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelWithdrawalAllOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelWithdrawalOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or null field value sets null text on the balance view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCurrentSurplusAmountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setText leaves the input alone when its text already equals the value, so the write
            // back from the listener below does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWithdrawalNumber, viewModelWithdrawalAmountGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed once, on the first full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWithdrawalNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWithdrawalNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.CurrentSurplusAmount
        flag 1 (0x2L): viewModel.withdrawalAmount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
