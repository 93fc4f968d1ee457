/*
 * Keeps the views of an edit-order layout in step with an EditOrderViewModel held in mViewModel.
 * Setting the view model, or a change in one of the 15 ObservableField values it exposes, sets a
 * bit in the shared mDirtyFlags mask and asks for a rebind. executeBindings then takes and clears
 * that mask under the instance lock, re-reads only the values whose bits are set, re-registers
 * listeners on those fields, and pushes text, hints, visibility, drawables and click commands into
 * the views. Bits 0x1 to 0x4000 stand for field slots 0 to 14, 0x8000 for the view model and
 * 0x10000 for a full invalidation, and every update block tests its own field bit together with
 * those last two.
 */
package com.bravavo.timenode.www.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.EditOrderViewModel;
import com.bravavo.timenode.www.utils.StringFormatUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding for the edit-order layout: it receives view references by slot index, listens to the
 * view model's observable fields, and applies their values to the views in executeBindings.
 */
public class ActivityEditOrderBindingImpl extends ActivityEditOrderBinding  {

    /**
     * Null because the mapBindings call below gets no included-layout table, so every slot is
     * filled from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no binding expression to fixed slots 40 to 73 in
     * the bindings array; the constructor then casts each slot to the matching superclass field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 40);
        sViewsWithIds.put(R.id.tv_title, 41);
        sViewsWithIds.put(R.id.ll_address, 42);
        sViewsWithIds.put(R.id.view_omnipotent_hep_address, 43);
        sViewsWithIds.put(R.id.tv_omnipotent_hep_address_often, 44);
        sViewsWithIds.put(R.id.view_buy_address, 45);
        sViewsWithIds.put(R.id.tv_buy_address_often, 46);
        sViewsWithIds.put(R.id.view_receiving_address, 47);
        sViewsWithIds.put(R.id.tv_receiving_address_often, 48);
        sViewsWithIds.put(R.id.ll_buy_info_item, 49);
        sViewsWithIds.put(R.id.icon_buy_time, 50);
        sViewsWithIds.put(R.id.tv_title_time, 51);
        sViewsWithIds.put(R.id.icon_buy_time_next, 52);
        sViewsWithIds.put(R.id.icon_running_expensess, 53);
        sViewsWithIds.put(R.id.tv_title_ran_exp, 54);
        sViewsWithIds.put(R.id.icon_running_expensess_next, 55);
        sViewsWithIds.put(R.id.icon_commodity_cost, 56);
        sViewsWithIds.put(R.id.tv_title_commodity_cost, 57);
        sViewsWithIds.put(R.id.icon_commodity_cost_next, 58);
        sViewsWithIds.put(R.id.icon_pick_up_code_img, 59);
        sViewsWithIds.put(R.id.tv_pick_up_code_img, 60);
        sViewsWithIds.put(R.id.icon_pick_up_code_img_next, 61);
        sViewsWithIds.put(R.id.icon_discount, 62);
        sViewsWithIds.put(R.id.icon_discount_next, 63);
        sViewsWithIds.put(R.id.icon_sex, 64);
        sViewsWithIds.put(R.id.icon_sex_next, 65);
        sViewsWithIds.put(R.id.ll_note_content, 66);
        sViewsWithIds.put(R.id.tv_note_content_title, 67);
        sViewsWithIds.put(R.id.et_note_content, 68);
        sViewsWithIds.put(R.id.tv_tips, 69);
        sViewsWithIds.put(R.id.rl_submit_detail, 70);
        sViewsWithIds.put(R.id.view_gps, 71);
        sViewsWithIds.put(R.id.tv_expense_details, 72);
        // The highest slot used is 73, which is why the public constructor asks mapBindings for an
        // array of 74 entries (slots 0 to 73).
        sViewsWithIds.put(R.id.tv_submit, 73);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views that carry binding expressions but are passed to no superclass field, so this class
     * keeps its own references, taken from their slots in the bindings array.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.RelativeLayout mboundView33;
    @NonNull
    private final android.widget.ImageView mboundView38;
    @NonNull
    private final android.widget.RelativeLayout mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Takes the inflated root view, lets mapBindings walk it and fill a 74-slot array with the
     * views it finds, and hands that array to the private constructor.
     */
    public ActivityEditOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast here is by slot index, so a slot number must match the view's position and type
     * in the layout, or the cast throws ClassCastException when the binding is created.
     */
    private ActivityEditOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 tells the base class how many local observable slots to reserve; it matches the
        // slot ids 0 to 14 that updateRegistration uses and that onFieldChange dispatches on.
        super(bindingComponent, root, 15
            , (android.widget.EditText) bindings[68]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[47]
            );
        // Each locally held view gets its reference from its slot and then has its tag cleared,
        // removing the lookup tag that mapBindings relied on to find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView38 = (android.widget.ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.RelativeLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Superclass fields for views with expressions get the same tag clearing; views reached
        // only through sViewsWithIds keep their tags.
        this.rlAddressInfoItem.setTag(null);
        this.rlBottomAddress.setTag(null);
        this.rlCommodityCost.setTag(null);
        this.rlDetailsDialog.setTag(null);
        this.rlExpenseDetails.setTag(null);
        this.rlLeftAction.setTag(null);
        this.rlOmnipotentHepAddress.setTag(null);
        this.rlOmnipotentHepItem.setTag(null);
        this.rlOrderExpense.setTag(null);
        this.rlPickUpCodeImg.setTag(null);
        this.rlRightAction.setTag(null);
        this.rlSex.setTag(null);
        this.rlTopAddress.setTag(null);
        this.tvBuyTime.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCommodityCost.setTag(null);
        this.tvCommodityCostDetail.setTag(null);
        this.tvCouponExpense.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvLeftAction.setTag(null);
        this.tvOrderExpense.setTag(null);
        this.tvRightAction.setTag(null);
        this.tvRunningExpensess.setTag(null);
        this.tvRunningExpensessDetail.setTag(null);
        this.tvSex.setTag(null);
        this.tvStandard.setTag(null);
        this.tvTopAddress.setTag(null);
        this.viewAppointedAddress.setTag(null);
        this.viewNearbyAddress.setTag(null);
        // Links the root view to this binding so the binding can later be found again from the
        // root.
        setRootTag(root);
        // Schedules the first full bind; this replaces the initial -1 in mDirtyFlags with the
        // single invalidate bit.
        invalidateAll();
    }

    /**
     * Marks every binding stale and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending field bits are dropped. That is
                // harmless because 0x10000 is inside every block mask (each includes 0x18000), so
                // all views are refreshed anyway.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set in mDirtyFlags, including the full-invalidate bit;
     * executeBindings clears the mask at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by callers that only know the variable id. It returns false for any id
     * it does not own, so the caller can tell the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A non-null value of any other type makes this cast throw ClassCastException; null is
            // accepted and clears the view model.
            setViewModel((com.bravavo.timenode.www.function.home.model.EditOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and schedules a rebind that uses it.
     */
    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.home.model.EditOrderViewModel ViewModel) {
        // The reference is stored before the dirty bit is set, so a rebind triggered by that bit
        // always reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is in every block mask, so the next pass re-reads every field of the new
            // model and calls updateRegistration for each slot. That moves each listener off the
            // old model's field and onto the new one.
            mDirtyFlags |= 0x8000L;
        }
        // Tells listeners on this binding that variable id 1 changed, in addition to the rebind
        // requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when a registered field reports a change. localFieldId is the slot given to
     * updateRegistration, and the switch sends it to the handler that marks that slot's bit. For
     * example, slot 3 leads to bit 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommodityCost((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomHintAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCouponDiscount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelRunningExpensess((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 5 :
                return onChangeViewModelBottomAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowExpenseDetail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderExpense((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 8 :
                return onChangeViewModelFirstItem((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelTopAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelRightAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBuyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTopHintAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSexStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSelectLeftOrRight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 14 is not bound here; returning false means no rebind is requested
        // for it.
        return false;
    }
    /**
     * Slot 0, commodityCost; bit 0x1 drives the two commodity-cost texts. An ObservableField
     * reports its own value change with field id 0, so other ids are ignored.
     */
    private boolean onChangeViewModelCommodityCost(androidx.databinding.ObservableField<java.lang.Double> ViewModelCommodityCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule executeBindings for the bit just set.
            return true;
        }
        return false;
    }
    /**
     * Slot 1, leftAction; bit 0x2 refreshes tvLeftAction's text.
     */
    private boolean onChangeViewModelLeftAction(androidx.databinding.ObservableField<java.lang.String> ViewModelLeftAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bottomHintAddress; bit 0x4 refreshes the hints of mboundView15 and mboundView4.
     */
    private boolean onChangeViewModelBottomHintAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelBottomHintAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, couponDiscount; bit 0x8 shares a block with runningExpensess, because the coupon
     * expense depends on both values.
     */
    private boolean onChangeViewModelCouponDiscount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCouponDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, runningExpensess; bit 0x10 refreshes the two running-expense texts and also
     * recomputes the coupon expense.
     */
    private boolean onChangeViewModelRunningExpensess(androidx.databinding.ObservableField<java.lang.Double> ViewModelRunningExpensess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bottomAddress; bit 0x20 sets the same text on mboundView15 and mboundView4.
     */
    private boolean onChangeViewModelBottomAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelBottomAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, isShowExpenseDetail; bit 0x40 toggles rlDetailsDialog's visibility and swaps the
     * triangle drawable on mboundView38.
     */
    private boolean onChangeViewModelIsShowExpenseDetail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowExpenseDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, orderExpense; bit 0x80 refreshes tvOrderExpense.
     */
    private boolean onChangeViewModelOrderExpense(androidx.databinding.ObservableField<java.lang.Double> ViewModelOrderExpense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, firstItem; bit 0x100 decides which of two item rows is shown.
     */
    private boolean onChangeViewModelFirstItem(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, topAddress; bit 0x200 sets tvTopAddress's text.
     */
    private boolean onChangeViewModelTopAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelTopAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, rightAction; bit 0x400 sets tvRightAction's text.
     */
    private boolean onChangeViewModelRightAction(androidx.databinding.ObservableField<java.lang.String> ViewModelRightAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, buyTime; bit 0x800 sets tvBuyTime's text.
     */
    private boolean onChangeViewModelBuyTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, topHintAddress; bit 0x1000 sets tvTopAddress's hint, separately from its text.
     */
    private boolean onChangeViewModelTopHintAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelTopHintAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, sexStr; bit 0x2000 sets tvSex's text.
     */
    private boolean onChangeViewModelSexStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSexStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, selectLeftOrRight; bit 0x4000 swaps the backgrounds of the left/right selectors and
     * their circle views.
     */
    private boolean onChangeViewModelSelectLeftOrRight(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectLeftOrRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first computes values for every block whose mask meets the dirty
     * bits, then applies them to views using the same masks, so a value left at its default is
     * never written to a view. For example, a couponDiscount change (0x8) runs the 0x18018 block,
     * and with it the 0x18008 part, but not the 0x18010 part. It then updates mboundView32,
     * tvDiscount and tvCouponExpense, and no other views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a field change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass sees the same view model even if
        // setViewModel runs in the meantime.
        EditOrderViewModel viewModel = mViewModel;
        // Commands start as null; they stay null when the view model is null, and each click
        // binding below then receives null.
        BindingCommand viewModelBackOnClickCommand = null;
        BindingCommand viewModelSelectBuyTimeOnClickCommand = null;
        BindingCommand viewModelSelectRunningExpensessOnClickCommand = null;
        BindingCommand viewModelSelectCouponOnClickCommand = null;
        BindingCommand viewModelOpenExpenseDetailOnClickCommand = null;
        BindingCommand viewModelSubmitOrderOnClickCommand = null;
        BindingCommand viewModelBottomEditAddressOnClickCommand = null;
        BindingCommand viewModelCommodityCostOnClickCommand = null;
        BindingCommand viewModelDetailBgOnClickCommand = null;
        BindingCommand viewModelSelectTopLeftOnClickCommand = null;
        BindingCommand viewModelUploadPickUpCodeImgOnClickCommand = null;
        BindingCommand viewModelSelectTopRightOnClickCommand = null;
        BindingCommand viewModelSelectSexOnClickCommand = null;
        BindingCommand viewModelTopEditAddressOnClickCommand = null;
        BindingCommand viewModelFeeStandardOnClickCommand = null;
        // These defaults are only used when their block runs; a skipped block is also skipped in
        // the apply phase, so its view keeps its old value.
        java.lang.String intAddCommodityCostEnd = null;
        java.lang.String intAddEnd = null;
        java.lang.String viewModelLeftActionGet = null;
        java.lang.String viewModelBottomHintAddressGet = null;
        java.lang.String stringFormatUtilsDoubletAddMinusStartAndEnd = null;
        boolean viewModelCouponDiscountInt0 = false;
        java.lang.String viewModelCouponExpense = null;
        java.lang.String intAddEnd1 = null;
        java.lang.String intAddRunningExpensessEnd = null;
        java.lang.String viewModelBottomAddressGet = null;
        int viewModelIsShowExpenseDetailViewVISIBLEViewGONE = 0;
        Drawable viewModelIsShowExpenseDetailDrawable = null;
        java.lang.String intAddStart = null;
        int viewModelFirstItemInt5ViewGONEViewVISIBLE = 0;
        int viewModelFirstItemInt5ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTopAddressGet = null;
        java.lang.String viewModelRightActionGet = null;
        java.lang.String viewModelBuyTimeGet = null;
        java.lang.String viewModelTopHintAddressGet = null;
        java.lang.String viewModelSexStrGet = null;
        Drawable viewModelSelectLeftOrRightInt1Drawable = null;
        Drawable viewModelSelectLeftOrRightInt2Drawable = null;
        Drawable viewModelSelectLeftOrRightInt1CircularDrawable = null;
        Drawable viewModelSelectLeftOrRightInt2CircularDrawable = null;
        java.lang.String viewModelCouponDiscountJavaLangStringStart1 = null;

        // 0x1ffff covers the 15 field bits plus the view-model and invalidate bits, so any pending
        // change enters the computing phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Command references are only read on a new view model or a full invalidation; a field
            // change alone never rebinds click handlers.
            if ((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    viewModelOpenExpenseDetailOnClickCommand = viewModel.openExpenseDetailOnClickCommand;
                    viewModelSelectRunningExpensessOnClickCommand = viewModel.selectRunningExpensessOnClickCommand;
                    viewModelSelectTopLeftOnClickCommand = viewModel.selectTopLeftOnClickCommand;
                    viewModelSelectSexOnClickCommand = viewModel.selectSexOnClickCommand;
                    viewModelUploadPickUpCodeImgOnClickCommand = viewModel.uploadPickUpCodeImgOnClickCommand;
                    viewModelSelectCouponOnClickCommand = viewModel.selectCouponOnClickCommand;
                    viewModelTopEditAddressOnClickCommand = viewModel.topEditAddressOnClickCommand;
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    viewModelFeeStandardOnClickCommand = viewModel.feeStandardOnClickCommand;
                    viewModelCommodityCostOnClickCommand = viewModel.commodityCostOnClickCommand;
                    viewModelBottomEditAddressOnClickCommand = viewModel.bottomEditAddressOnClickCommand;
                    viewModelSelectBuyTimeOnClickCommand = viewModel.selectBuyTimeOnClickCommand;
                    viewModelSubmitOrderOnClickCommand = viewModel.submitOrderOnClickCommand;
                    viewModelDetailBgOnClickCommand = viewModel.detailBgOnClickCommand;
                    viewModelSelectTopRightOnClickCommand = viewModel.selectTopRightOnClickCommand;
                }
            }
            // The pattern used by every block: its field bit or'ed with 0x18000, so it runs when
            // that field changed, the view model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x18001L) != 0) {
                    ObservableField<java.lang.Double> viewModelCommodityCost = null;

                    if (viewModel != null) {
                        // read viewModel.commodityCost
                        viewModelCommodityCost = viewModel.commodityCost;
                    }
                    // Registers a listener on the field in slot 0, replacing any earlier one
                    // there. With a null field the slot is left with no listener.
                    updateRegistration(0, viewModelCommodityCost);

                    // safeUnbox turns a null field or a null value into 0.0, so the formatters
                    // always receive a number.
                    double viewModelCommodityCostGetDouble = ViewDataBinding.safeUnbox(viewModelCommodityCost != null ? viewModelCommodityCost.get() : null);

                    // The same cost is formatted two ways: the first result goes to
                    // tvCommodityCost and the second to tvCommodityCostDetail.
                    intAddCommodityCostEnd = StringFormatUtils.intAddCommodityCost$End(viewModelCommodityCostGetDouble);
                    intAddEnd = StringFormatUtils.intAdd$End(viewModelCommodityCostGetDouble);
            }
            // leftAction is read as is; a null field leaves the text null.
            if ((dirtyFlags & 0x18002L) != 0) {
                    ObservableField<java.lang.String> viewModelLeftAction = null;

                    if (viewModel != null) {
                        // read viewModel.leftAction
                        viewModelLeftAction = viewModel.leftAction;
                    }
                    updateRegistration(1, viewModelLeftAction);

                    if (viewModelLeftAction != null) {
                        // read viewModel.leftAction.get()
                        viewModelLeftActionGet = viewModelLeftAction.get();
                    }
            }
            // A null field leaves the hint null.
            if ((dirtyFlags & 0x18004L) != 0) {
                    ObservableField<java.lang.String> viewModelBottomHintAddress = null;

                    if (viewModel != null) {
                        // read viewModel.bottomHintAddress
                        viewModelBottomHintAddress = viewModel.bottomHintAddress;
                    }
                    updateRegistration(2, viewModelBottomHintAddress);

                    if (viewModelBottomHintAddress != null) {
                        // read viewModel.bottomHintAddress.get()
                        viewModelBottomHintAddressGet = viewModelBottomHintAddress.get();
                    }
            }
            // Both fields are re-registered together whenever either bit (0x8 or 0x10) is set,
            // because computeCoupon needs both current values.
            if ((dirtyFlags & 0x18018L) != 0) {
                    ObservableField<java.lang.Integer> viewModelCouponDiscount = null;
                    ObservableField<java.lang.Double> viewModelRunningExpensess = null;

                    if (viewModel != null) {
                        // read viewModel.couponDiscount
                        viewModelCouponDiscount = viewModel.couponDiscount;
                        // read viewModel.runningExpensess
                        viewModelRunningExpensess = viewModel.runningExpensess;
                    }
                    updateRegistration(3, viewModelCouponDiscount);
                    updateRegistration(4, viewModelRunningExpensess);

                    // A null discount unboxes to 0, which leads to the coupon placeholder further
                    // down; a null running expense unboxes to 0.0.
                    int viewModelCouponDiscountGetInt = ViewDataBinding.safeUnbox(viewModelCouponDiscount != null ? viewModelCouponDiscount.get() : null);
                    double viewModelRunningExpensessGetDouble = ViewDataBinding.safeUnbox(viewModelRunningExpensess != null ? viewModelRunningExpensess.get() : null);
                // Only a discount change (or a full refresh) reformats the discount and re-tests
                // it for zero; a running-expense-only change skips this part.
                if((dirtyFlags & 0x18008L) != 0) {
                    stringFormatUtilsDoubletAddMinusStartAndEnd = StringFormatUtils.doubletAddMinusStartAnd$End(viewModelCouponDiscountGetInt);

                    // a discount of 0 means no coupon is selected yet
                    viewModelCouponDiscountInt0 = viewModelCouponDiscountGetInt == 0;
                    // These branch bits go only into the local dirtyFlags copy, so they never
                    // reach mDirtyFlags or a later pass.
                    if(viewModelCouponDiscountInt0) {
                            dirtyFlags |= 0x1000000L;
                    }
                        else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Runs on a change to either value. With no view model, viewModelCouponExpense
                // stays null and tvCouponExpense is cleared.
                if(viewModel != null) {
                    // read viewModel.computeCoupon(runningExpensess, couponDiscount)
                    viewModelCouponExpense = viewModel.computeCoupon(viewModelRunningExpensessGetDouble, viewModelCouponDiscountGetInt);
                }
                // Only a running-expense change (or a full refresh) reformats the two
                // running-expense texts.
                if((dirtyFlags & 0x18010L) != 0) {
                    intAddEnd1 = StringFormatUtils.intAdd$End(viewModelRunningExpensessGetDouble);
                    intAddRunningExpensessEnd = StringFormatUtils.intAddRunningExpensess$End(viewModelRunningExpensessGetDouble);
                }
            }
            // A null field leaves the text null on both address views.
            if ((dirtyFlags & 0x18020L) != 0) {
                    ObservableField<java.lang.String> viewModelBottomAddress = null;

                    if (viewModel != null) {
                        // read viewModel.bottomAddress
                        viewModelBottomAddress = viewModel.bottomAddress;
                    }
                    updateRegistration(5, viewModelBottomAddress);

                    if (viewModelBottomAddress != null) {
                        // read viewModel.bottomAddress.get()
                        viewModelBottomAddressGet = viewModelBottomAddress.get();
                    }
            }
            // A null Boolean unboxes to false, which hides the detail dialog and shows the bottom
            // triangle.
            if ((dirtyFlags & 0x18040L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelIsShowExpenseDetail = null;

                    if (viewModel != null) {
                        // read viewModel.isShowExpenseDetail
                        viewModelIsShowExpenseDetail = viewModel.isShowExpenseDetail;
                    }
                    updateRegistration(6, viewModelIsShowExpenseDetail);

                    boolean viewModelIsShowExpenseDetailGetBoolean = ViewDataBinding.safeUnbox(viewModelIsShowExpenseDetail != null ? viewModelIsShowExpenseDetail.get() : null);
                    if(viewModelIsShowExpenseDetailGetBoolean) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                        else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }

                    // true gives VISIBLE for rlDetailsDialog; false gives GONE, so the view takes
                    // no layout space.
                    viewModelIsShowExpenseDetailViewVISIBLEViewGONE = viewModelIsShowExpenseDetailGetBoolean ? View.VISIBLE : View.GONE;
                    if(viewModelIsShowExpenseDetailGetBoolean) {
                        // The drawable is loaded through mboundView38's own context, the same view
                        // it is applied to.
                        viewModelIsShowExpenseDetailDrawable = AppCompatResources.getDrawable(mboundView38.getContext(), R.drawable.bg_triangle_top);
                    }
                    else {
                        viewModelIsShowExpenseDetailDrawable = AppCompatResources.getDrawable(mboundView38.getContext(), R.drawable.bg_triangle_bottom);
                    }
            }
            // A null orderExpense unboxes to 0.0 before it is formatted.
            if ((dirtyFlags & 0x18080L) != 0) {
                    ObservableField<java.lang.Double> viewModelOrderExpense = null;

                    if (viewModel != null) {
                        // read viewModel.orderExpense
                        viewModelOrderExpense = viewModel.orderExpense;
                    }
                    updateRegistration(7, viewModelOrderExpense);

                    intAddStart = StringFormatUtils.intAdd$Start(ViewDataBinding.safeUnbox(viewModelOrderExpense != null ? viewModelOrderExpense.get() : null));
            }
            // Picks between two rows based on whether firstItem equals 5.
            if ((dirtyFlags & 0x18100L) != 0) {
                    ObservableField<java.lang.Integer> viewModelFirstItem = null;

                    if (viewModel != null) {
                        // read viewModel.firstItem
                        viewModelFirstItem = viewModel.firstItem;
                    }
                    updateRegistration(8, viewModelFirstItem);

                    // A null value unboxes to 0, which is not 5. So by default rlAddressInfoItem
                    // is shown and rlOmnipotentHepItem is hidden.
                    boolean viewModelFirstItemInt5 = ViewDataBinding.safeUnbox(viewModelFirstItem != null ? viewModelFirstItem.get() : null) == 5;
                    if(viewModelFirstItemInt5) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                        else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }

                    // The two results are always opposite, so exactly one of the two rows is
                    // visible: value 5 gives GONE for the address row and VISIBLE for the other.
                    viewModelFirstItemInt5ViewGONEViewVISIBLE = viewModelFirstItemInt5 ? View.GONE : View.VISIBLE;
                    viewModelFirstItemInt5ViewVISIBLEViewGONE = viewModelFirstItemInt5 ? View.VISIBLE : View.GONE;
            }
            // A null field leaves tvTopAddress's text null; its hint is handled on its own in the
            // 0x19000 block.
            if ((dirtyFlags & 0x18200L) != 0) {
                    ObservableField<java.lang.String> viewModelTopAddress = null;

                    if (viewModel != null) {
                        // read viewModel.topAddress
                        viewModelTopAddress = viewModel.topAddress;
                    }
                    updateRegistration(9, viewModelTopAddress);

                    if (viewModelTopAddress != null) {
                        // read viewModel.topAddress.get()
                        viewModelTopAddressGet = viewModelTopAddress.get();
                    }
            }
            // A null field leaves tvRightAction's text null.
            if ((dirtyFlags & 0x18400L) != 0) {
                    ObservableField<java.lang.String> viewModelRightAction = null;

                    if (viewModel != null) {
                        // read viewModel.rightAction
                        viewModelRightAction = viewModel.rightAction;
                    }
                    updateRegistration(10, viewModelRightAction);

                    if (viewModelRightAction != null) {
                        // read viewModel.rightAction.get()
                        viewModelRightActionGet = viewModelRightAction.get();
                    }
            }
            // A null field leaves tvBuyTime's text null.
            if ((dirtyFlags & 0x18800L) != 0) {
                    ObservableField<java.lang.String> viewModelBuyTime = null;

                    if (viewModel != null) {
                        // read viewModel.buyTime
                        viewModelBuyTime = viewModel.buyTime;
                    }
                    updateRegistration(11, viewModelBuyTime);

                    if (viewModelBuyTime != null) {
                        // read viewModel.buyTime.get()
                        viewModelBuyTimeGet = viewModelBuyTime.get();
                    }
            }
            // Mask 0x19000 is the topHintAddress bit 0x1000 plus 0x18000.
            if ((dirtyFlags & 0x19000L) != 0) {
                    ObservableField<java.lang.String> viewModelTopHintAddress = null;

                    if (viewModel != null) {
                        // read viewModel.topHintAddress
                        viewModelTopHintAddress = viewModel.topHintAddress;
                    }
                    updateRegistration(12, viewModelTopHintAddress);

                    if (viewModelTopHintAddress != null) {
                        // read viewModel.topHintAddress.get()
                        viewModelTopHintAddressGet = viewModelTopHintAddress.get();
                    }
            }
            // Mask 0x1a000 is the sexStr bit 0x2000 plus 0x18000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    ObservableField<java.lang.String> viewModelSexStr = null;

                    if (viewModel != null) {
                        // read viewModel.sexStr
                        viewModelSexStr = viewModel.sexStr;
                    }
                    updateRegistration(13, viewModelSexStr);

                    if (viewModelSexStr != null) {
                        // read viewModel.sexStr.get()
                        viewModelSexStrGet = viewModelSexStr.get();
                    }
            }
            // Mask 0x1c000 is the selectLeftOrRight bit 0x4000 plus 0x18000.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    ObservableField<java.lang.Integer> viewModelSelectLeftOrRight = null;

                    if (viewModel != null) {
                        // read viewModel.selectLeftOrRight
                        viewModelSelectLeftOrRight = viewModel.selectLeftOrRight;
                    }
                    updateRegistration(14, viewModelSelectLeftOrRight);

                    // A null value unboxes to 0, which matches neither 1 nor 2, so both sides get
                    // the _c1c1c1 border and grey circle.
                    int viewModelSelectLeftOrRightGetInteger = ViewDataBinding.safeUnbox(viewModelSelectLeftOrRight != null ? viewModelSelectLeftOrRight.get() : null);
                    // Value 2 highlights the right side and value 1 the left; any other value
                    // highlights neither.
                    boolean viewModelSelectLeftOrRightInt2 = viewModelSelectLeftOrRightGetInteger == 2;
                    boolean viewModelSelectLeftOrRightInt1 = viewModelSelectLeftOrRightGetInteger == 1;
                    if(viewModelSelectLeftOrRightInt2) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                        else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    if(viewModelSelectLeftOrRightInt1) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                        else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }

                    // For example, with value 2, rlRightAction gets the _333333 border and
                    // viewNearbyAddress the orange circle, while the left side gets the _c1c1c1
                    // border and the grey circle.
                    viewModelSelectLeftOrRightInt2Drawable = AppCompatResources.getDrawable(rlRightAction.getContext(), viewModelSelectLeftOrRightInt2 ? R.drawable.bg_home_select_address_border_333333 : R.drawable.bg_home_select_address_border_c1c1c1);
                    viewModelSelectLeftOrRightInt2CircularDrawable = viewModelSelectLeftOrRightInt2 ? (AppCompatResources.getDrawable(viewNearbyAddress.getContext(), R.drawable.bg_view_circular_app_orange_f17f42)) : (AppCompatResources.getDrawable(viewNearbyAddress.getContext(), R.drawable.bg_view_circular_grey_c1c1c1));
                    // Each drawable is loaded through the context of the view it will be set on.
                    viewModelSelectLeftOrRightInt1CircularDrawable = viewModelSelectLeftOrRightInt1 ? (AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_app_orange_f17f42)) : (AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_grey_c1c1c1));
                    viewModelSelectLeftOrRightInt1Drawable = AppCompatResources.getDrawable(rlLeftAction.getContext(), viewModelSelectLeftOrRightInt1 ? R.drawable.bg_home_select_address_border_333333 : R.drawable.bg_home_select_address_border_c1c1c1);
            }
        }

        // Same mask as the discount part of the compute phase, so viewModelCouponDiscountInt0 and
        // the formatted string are current here. A discount of 0 shows the
        // home_pager_please_select_coupon_string resource on tvDiscount instead of the formatted
        // amount.
        if ((dirtyFlags & 0x18008L) != 0) {

                // couponDiscount == 0 ? @string/home_pager_please_select_coupon_string : StringFormatUtils.doubletAddMinusStartAnd$End(couponDiscount)
                viewModelCouponDiscountJavaLangStringStart1 = viewModelCouponDiscountInt0 ? tvDiscount.getResources().getString(R.string.home_pager_please_select_coupon_string) : stringFormatUtilsDoubletAddMinusStartAndEnd;
        }
        // Click handlers are rebound only on a new view model or a full refresh, matching the
        // block that read the commands.
        if ((dirtyFlags & 0x18000L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView16, viewModelSelectBuyTimeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView18, viewModelSelectRunningExpensessOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView23, viewModelSelectCouponOnClickCommand, false);
            // openExpenseDetailOnClickCommand is bound to four views: mboundView33,
            // rlExpenseDetails, rlOrderExpense and tvCancel. The false argument is passed the same
            // for every view.
            ViewAdapter.onClickCommand(this.mboundView33, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView39, viewModelSubmitOrderOnClickCommand, false);
            // bottomEditAddressOnClickCommand serves both rlBottomAddress and
            // rlOmnipotentHepAddress.
            ViewAdapter.onClickCommand(this.rlBottomAddress, viewModelBottomEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlCommodityCost, viewModelCommodityCostOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlDetailsDialog, viewModelDetailBgOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlExpenseDetails, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlLeftAction, viewModelSelectTopLeftOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlOmnipotentHepAddress, viewModelBottomEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlOrderExpense, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlPickUpCodeImg, viewModelUploadPickUpCodeImgOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlRightAction, viewModelSelectTopRightOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSex, viewModelSelectSexOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlTopAddress, viewModelTopEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCancel, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvStandard, viewModelFeeStandardOnClickCommand, false);
        }
        // The bottom hint goes to both mboundView15 and mboundView4, so the two views always show
        // the same hint.
        if ((dirtyFlags & 0x18004L) != 0) {

            this.mboundView15.setHint(viewModelBottomHintAddressGet);
            this.mboundView4.setHint(viewModelBottomHintAddressGet);
        }
        // The bottom address text is written to both views as well.
        if ((dirtyFlags & 0x18020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelBottomAddressGet);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelBottomAddressGet);
        }
        // mboundView32 always shows the formatted discount, even when it is 0, while tvDiscount
        // shows the placeholder in that case.
        if ((dirtyFlags & 0x18008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView32, stringFormatUtilsDoubletAddMinusStartAndEnd);
            TextViewBindingAdapter.setText(this.tvDiscount, viewModelCouponDiscountJavaLangStringStart1);
        }
        // The triangle drawable and the dialog visibility are applied together, so they always
        // reflect the same Boolean.
        if ((dirtyFlags & 0x18040L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView38, viewModelIsShowExpenseDetailDrawable);
            this.rlDetailsDialog.setVisibility(viewModelIsShowExpenseDetailViewVISIBLEViewGONE);
        }
        // The two rows get opposite visibility values computed from the same firstItem test.
        if ((dirtyFlags & 0x18100L) != 0) {

            this.rlAddressInfoItem.setVisibility(viewModelFirstItemInt5ViewGONEViewVISIBLE);
            this.rlOmnipotentHepItem.setVisibility(viewModelFirstItemInt5ViewVISIBLEViewGONE);
        }
        // All four backgrounds are applied together from a single selectLeftOrRight value, so the
        // border and circle of each side always agree.
        if ((dirtyFlags & 0x1c000L) != 0) {

            ViewBindingAdapter.setBackground(this.rlLeftAction, viewModelSelectLeftOrRightInt1Drawable);
            ViewBindingAdapter.setBackground(this.rlRightAction, viewModelSelectLeftOrRightInt2Drawable);
            ViewBindingAdapter.setBackground(this.viewAppointedAddress, viewModelSelectLeftOrRightInt1CircularDrawable);
            ViewBindingAdapter.setBackground(this.viewNearbyAddress, viewModelSelectLeftOrRightInt2CircularDrawable);
        }
        // Only a buyTime change or a full refresh touches tvBuyTime.
        if ((dirtyFlags & 0x18800L) != 0) {

            TextViewBindingAdapter.setText(this.tvBuyTime, viewModelBuyTimeGet);
        }
        // Both commodity-cost views are written from the same unboxed value, formatted two ways.
        if ((dirtyFlags & 0x18001L) != 0) {

            TextViewBindingAdapter.setText(this.tvCommodityCost, intAddCommodityCostEnd);
            TextViewBindingAdapter.setText(this.tvCommodityCostDetail, intAddEnd);
        }
        // Uses the combined mask, because the coupon expense changes when either the discount or
        // the running expense changes.
        if ((dirtyFlags & 0x18018L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponExpense, viewModelCouponExpense);
        }
        // Only a leftAction change or a full refresh rewrites tvLeftAction.
        if ((dirtyFlags & 0x18002L) != 0) {

            TextViewBindingAdapter.setText(this.tvLeftAction, viewModelLeftActionGet);
        }
        // Only an orderExpense change or a full refresh rewrites tvOrderExpense.
        if ((dirtyFlags & 0x18080L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderExpense, intAddStart);
        }
        // Only a rightAction change or a full refresh rewrites tvRightAction.
        if ((dirtyFlags & 0x18400L) != 0) {

            TextViewBindingAdapter.setText(this.tvRightAction, viewModelRightActionGet);
        }
        // Running-expense texts use 0x18010, so a discount-only change leaves them untouched.
        if ((dirtyFlags & 0x18010L) != 0) {

            TextViewBindingAdapter.setText(this.tvRunningExpensess, intAddRunningExpensessEnd);
            TextViewBindingAdapter.setText(this.tvRunningExpensessDetail, intAddEnd1);
        }
        // Only a sexStr change or a full refresh rewrites tvSex.
        if ((dirtyFlags & 0x1a000L) != 0) {

            TextViewBindingAdapter.setText(this.tvSex, viewModelSexStrGet);
        }
        // Hint and text of tvTopAddress use separate masks, so a change to one never rewrites the
        // other.
        if ((dirtyFlags & 0x19000L) != 0) {

            this.tvTopAddress.setHint(viewModelTopHintAddressGet);
        }
        // Last write of the pass; mDirtyFlags was cleared at the start, so hasPendingBindings
        // stays false unless a change arrived during the pass.
        if ((dirtyFlags & 0x18200L) != 0) {

            TextViewBindingAdapter.setText(this.tvTopAddress, viewModelTopAddressGet);
        }
    }
}
