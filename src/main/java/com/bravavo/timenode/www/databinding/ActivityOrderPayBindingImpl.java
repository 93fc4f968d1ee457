/*
 * Drives the order-payment screen from an OrderPayViewModel. Five string ObservableFields (second,
 * minute, original amount, order amount, coupon amount) feed text views, and two plain command
 * fields feed the back image and the pay button. Each source owns one bit in mDirtyFlags, with
 * 0x20 for a new view model and 0x40 for a full rebind. setViewModel and the onChange handlers
 * only set bits and schedule a pass; executeBindings clears the bits and refreshes just the views
 * whose own bit, or a shared bit, is set. Its updateRegistration calls keep listener slots 0 to 4
 * on the current fields, which is how later changes return through onFieldChange.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

public class ActivityOrderPayBindingImpl extends ActivityOrderPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id take slots 9 to 14; slots 0 to 8 are the tagged views with
        // binding expressions, and the casts in the private constructor must match both ranges.
        sViewsWithIds.put(R.id.tv_title_order_money, 9);
        sViewsWithIds.put(R.id.ll_pay_money, 10);
        sViewsWithIds.put(R.id.ll_pay_time, 11);
        sViewsWithIds.put(R.id.radioGroup, 12);
        sViewsWithIds.put(R.id.rb_wechat, 13);
        sViewsWithIds.put(R.id.rb_zfb, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed ObservableField; the slot indices 0 to 4 used by
        // updateRegistration and onFieldChange must stay below this count.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Clears the binding tags on all nine views that carry expressions, since mapping has
        // already used them.
        this.mboundView5.setTag(null);
        this.tvActualPayMoney.setTag(null);
        this.tvMinute.setTag(null);
        this.tvOriginalPayMoney.setTag(null);
        this.tvPay.setTag(null);
        this.tvPayMoney.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so a full rebind reads every
                // field and rewrites every view.
                mDirtyFlags = 0x40L;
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
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.pay.model.OrderPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.pay.model.OrderPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, but 0x20 is in every mask too, so a new view model
            // refreshes every view and moves every listener to the new fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so this order must match
        // executeBindings: 0 second, 1 oriOrderAmt, 2 minute, 3 orderAmt, 4 couponAmt.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOriOrderAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMinute((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCouponAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecond(androidx.databinding.ObservableField<java.lang.String> ViewModelSecond, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) marks the
        // field dirty. Returning true is what makes the base class schedule a rebind; any other
        // fieldId returns false and schedules nothing.
        if (fieldId == com.bravavo.timenode.www.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriOrderAmt(androidx.databinding.ObservableField<java.lang.String> ViewModelOriOrderAmt, int fieldId) {
        if (fieldId == com.bravavo.timenode.www.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinute(androidx.databinding.ObservableField<java.lang.String> ViewModelMinute, int fieldId) {
        if (fieldId == com.bravavo.timenode.www.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderAmt(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderAmt, int fieldId) {
        if (fieldId == com.bravavo.timenode.www.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponAmt(androidx.databinding.ObservableField<java.lang.String> ViewModelCouponAmt, int fieldId) {
        // Follows the same rule as the other handlers; bit 0x10 gates both the read of couponAmt
        // and the text of mboundView5.
        if (fieldId == com.bravavo.timenode.www.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a field change on another
            // thread during the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondGet = null;
        java.lang.String viewModelOriOrderAmtGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOriOrderAmt = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCouponAmt = null;
        com.bravavo.timenode.www.function.pay.model.OrderPayViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderAmt = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPayOnClickCommand = null;
        java.lang.String viewModelCouponAmtGet = null;
        java.lang.String viewModelMinuteGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecond = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMinute = null;
        java.lang.String viewModelOrderAmtGet = null;

        // 0x7f covers all seven bits; when none is set, nothing is read and every view-updating
        // block below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is second (0x1) plus view model (0x20) plus full rebind (0x40); each later
            // mask follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.second
                        viewModelSecond = viewModel.second;
                    }
                    // This call runs even when viewModelSecond is null, so slot 0 always follows
                    // the current view model; in that case viewModelSecondGet stays null, and that
                    // null is what setText receives.
                    updateRegistration(0, viewModelSecond);


                    if (viewModelSecond != null) {
                        // read viewModel.second.get()
                        viewModelSecondGet = viewModelSecond.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oriOrderAmt
                        viewModelOriOrderAmt = viewModel.oriOrderAmt;
                    }
                    updateRegistration(1, viewModelOriOrderAmt);


                    if (viewModelOriOrderAmt != null) {
                        // read viewModel.oriOrderAmt.get()
                        viewModelOriOrderAmtGet = viewModelOriOrderAmt.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only for a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponAmt
                        viewModelCouponAmt = viewModel.couponAmt;
                    }
                    updateRegistration(4, viewModelCouponAmt);


                    if (viewModelCouponAmt != null) {
                        // read viewModel.couponAmt.get()
                        viewModelCouponAmtGet = viewModelCouponAmt.get();
                    }
            }
            // Bit 0x8 comes from slot 3; the order amount is read once here and then written to
            // two views below.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderAmt
                        viewModelOrderAmt = viewModel.orderAmt;
                    }
                    updateRegistration(3, viewModelOrderAmt);


                    if (viewModelOrderAmt != null) {
                        // read viewModel.orderAmt.get()
                        viewModelOrderAmtGet = viewModelOrderAmt.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payOnClickCommand
                        viewModelPayOnClickCommand = viewModel.payOnClickCommand;
                    }
            }
            // Example: setting a new value on minute marks 0x4. The next pass has dirtyFlags 0x4,
            // which passes 0x7f and 0x64 but no other mask, so only tvMinute is rewritten and the
            // other fields are not even read.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minute
                        viewModelMinute = viewModel.minute;
                    }
                    updateRegistration(2, viewModelMinute);


                    if (viewModelMinute != null) {
                        // read viewModel.minute.get()
                        viewModelMinuteGet = viewModelMinute.get();
                    }
            }
        }
        // Both click commands share the 0x60 mask, so they are always rewired together.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPay, viewModelPayOnClickCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The coupon amount goes to the text view in slot 5, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCouponAmtGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The order amount is shown in both tvActualPayMoney and tvPayMoney, so the two
            // refresh together on bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualPayMoney, viewModelOrderAmtGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayMoney, viewModelOrderAmtGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinute, viewModelMinuteGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPayMoney, viewModelOriOrderAmtGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, viewModelSecondGet);
        }
    }
    /**
     * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.second
        flag 1 (0x2L): viewModel.oriOrderAmt
        flag 2 (0x4L): viewModel.minute
        flag 3 (0x8L): viewModel.orderAmt
        flag 4 (0x10L): viewModel.couponAmt
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
