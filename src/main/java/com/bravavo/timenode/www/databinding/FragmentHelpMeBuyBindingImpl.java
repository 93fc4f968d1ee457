/*
 * Binds a HelpMeBuyViewModel to the views of the help-me-buy order form: the two addresses, buy
 * time, fees, coupon, sex choice, an expense-detail panel and the click commands. The view model's
 * ten ObservableFields are watched through registration slots 0–9, and a change in one sets its
 * own bit in mDirtyFlags. Replacing the view model sets bit 10, and invalidateAll sets bit 11.
 * requestRebind then leads to executeBindings, which takes and clears the flags, recomputes only
 * the values whose bits are set, re-registers the watched fields and writes the results into the
 * views. Until a view model is set, every value reads as null, zero or false.
 */
package com.bravavo.timenode.www.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.HelpMeBuyViewModel;
import com.bravavo.timenode.www.utils.StringFormatUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentHelpMeBuyBindingImpl extends FragmentHelpMeBuyBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to fixed slots 32–57 of the bindings
     * array, so the constructor can pass them to the base class; slots below 32 hold the views
     * that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 32);
        sViewsWithIds.put(R.id.rl_address_info_item, 33);
        sViewsWithIds.put(R.id.tv_address_left, 34);
        sViewsWithIds.put(R.id.tv_address_right, 35);
        sViewsWithIds.put(R.id.view_buy_address, 36);
        sViewsWithIds.put(R.id.tv_buy_address_often, 37);
        sViewsWithIds.put(R.id.view_receiving_address, 38);
        sViewsWithIds.put(R.id.tv_receiving_address_often, 39);
        sViewsWithIds.put(R.id.ll_buy_info_item, 40);
        sViewsWithIds.put(R.id.icon_buy_time, 41);
        sViewsWithIds.put(R.id.icon_buy_time_next, 42);
        sViewsWithIds.put(R.id.icon_running_expensess, 43);
        sViewsWithIds.put(R.id.icon_running_expensess_next, 44);
        sViewsWithIds.put(R.id.icon_commodity_cost, 45);
        sViewsWithIds.put(R.id.icon_commodity_cost_next, 46);
        sViewsWithIds.put(R.id.icon_discount, 47);
        sViewsWithIds.put(R.id.icon_discount_next, 48);
        sViewsWithIds.put(R.id.icon_sex, 49);
        sViewsWithIds.put(R.id.icon_sex_next, 50);
        sViewsWithIds.put(R.id.ll_note_content, 51);
        sViewsWithIds.put(R.id.et_note_content, 52);
        sViewsWithIds.put(R.id.tv_tips, 53);
        sViewsWithIds.put(R.id.rl_submit_detail, 54);
        sViewsWithIds.put(R.id.view_gps, 55);
        sViewsWithIds.put(R.id.tv_expense_details, 56);
        sViewsWithIds.put(R.id.tv_submit, 57);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Row whose click runs selectRunningExpensessOnClickCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    /**
     * Shows the formatted coupon text even when the coupon is zero, unlike tvDiscount, which then
     * shows a hint instead.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    /**
     * Arrow image whose drawable flips between the top and bottom triangle as the expense-detail
     * panel opens and closes.
     */
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.RelativeLayout mboundView31;
    /**
     * Top address text: its text comes from topAddress, while its hint and text size come from the
     * appointed/nearby choice.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bottom address text, filled from bottomAddress.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 58-slot array, one slot per view that
     * this class or its base class needs.
     */
    public FragmentHelpMeBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 10 to the base class as the number of observable slots, matching the localFieldId
     * cases 0–9 in onFieldChange. The views follow in the order the base class constructor
     * expects.
     */
    private FragmentHelpMeBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.EditText) bindings[52]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.ScrollView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[38]
            );
        // Each bound view is taken from its slot, and its tag is cleared once mapBindings has used
        // that tag to find the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlAppointedAddress.setTag(null);
        this.rlCommodityCost.setTag(null);
        this.rlDetailsDialog.setTag(null);
        this.rlExpenseDetails.setTag(null);
        this.rlNearbyAddress.setTag(null);
        this.rlOrderExpense.setTag(null);
        this.rlPickUpAddress.setTag(null);
        this.rlReceivingAddress.setTag(null);
        this.rlSex.setTag(null);
        this.tvBuyTime.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCommodityCost.setTag(null);
        this.tvCommodityCostDetail.setTag(null);
        this.tvCouponExpense.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvOrderExpense.setTag(null);
        this.tvRunningExpensess.setTag(null);
        this.tvRunningExpensessDetail.setTag(null);
        this.tvSex.setTag(null);
        this.tvStandard.setTag(null);
        this.viewAppointedAddress.setTag(null);
        this.viewNearbyAddress.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first bind so every view gets a value before anything has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 11 alone is enough, because every mask checked in
                // executeBindings includes 0x800, so all blocks run.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a field change, a new view model or invalidateAll, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Any other id is refused with false so the caller knows
        // this layout does not declare it.
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.home.model.HelpMeBuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.home.model.HelpMeBuyViewModel ViewModel) {
        // Null is accepted; the next pass then unregisters all ten fields and the views get empty
        // text, zero numbers and hidden or unselected states.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 is in every mask, so a new view model forces every value and every click
            // command to be read again.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the viewModel variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each slot has
        // its own dirty bit, from 0x1 for slot 0 up to 0x200 for slot 9.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommodityCost((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelCouponDiscount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRunningExpensess((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 3 :
                return onChangeViewModelBottomAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowExpenseDetail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderExpense((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectAppointedOrNearby((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelTopAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBuyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSexStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommodityCost(androidx.databinding.ObservableField<java.lang.Double> ViewModelCommodityCost, int fieldId) {
        // ObservableField reports a change of its value with field id 0. Returning true asks the
        // base class to schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDiscount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCouponDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunningExpensess(androidx.databinding.ObservableField<java.lang.Double> ViewModelRunningExpensess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelBottomAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowExpenseDetail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowExpenseDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderExpense(androidx.databinding.ObservableField<java.lang.Double> ViewModelOrderExpense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAppointedOrNearby(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectAppointedOrNearby, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelTopAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSexStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a field that changes while this pass runs
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against a single view model even if
        // setViewModel is called meanwhile.
        HelpMeBuyViewModel viewModel = mViewModel;
        java.lang.String tvDiscountText = null;
        boolean viewModelCouponDiscountIsZero = false;
        java.lang.String viewModelCouponDiscountText = null;
        java.lang.String viewModelComputeCoupon = null;
        java.lang.String viewModelCommodityCostText = null;
        java.lang.String viewModelCommodityCostDetailText = null;
        java.lang.String viewModelRunningExpensessText = null;
        java.lang.String viewModelRunningExpensessDetailText = null;
        java.lang.String viewModelOrderExpenseText = null;
        java.lang.String viewModelTopAddressGet = null;
        java.lang.String viewModelBottomAddressGet = null;
        java.lang.String viewModelBuyTimeGet = null;
        java.lang.String viewModelSexStrGet = null;
        java.lang.String mboundView6Hint = null;
        float mboundView6TextSize = 0;
        int rlDetailsDialogVisibility = 0;
        Drawable mboundView30Drawable = null;
        Drawable rlAppointedAddressBackground = null;
        Drawable rlNearbyAddressBackground = null;
        Drawable viewAppointedAddressBackground = null;
        Drawable viewNearbyAddressBackground = null;
        BindingCommand viewModelOpenExpenseDetailOnClickCommand = null;
        BindingCommand viewModelSelectRunningExpensessOnClickCommand = null;
        BindingCommand viewModelSelectAppointedOnClickCommand = null;
        BindingCommand viewModelSelectSexOnClickCommand = null;
        BindingCommand viewModelSelectCouponOnClickCommand = null;
        BindingCommand viewModelTopEditAddressOnClickCommand = null;
        BindingCommand viewModelFeeStandardOnClickCommand = null;
        BindingCommand viewModelCommodityCostOnClickCommand = null;
        BindingCommand viewModelBottomEditAddressOnClickCommand = null;
        BindingCommand viewModelSelectBuyTimeOnClickCommand = null;
        BindingCommand viewModelSelectNearbyOnClickCommand = null;
        BindingCommand viewModelSubmitOrderOnClickCommand = null;
        BindingCommand viewModelDetailBgOnClickCommand = null;

        // 0xfff covers bits 0–11; when none is set, only the view writes below are considered, and
        // they also find no bits.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Commands are plain fields, not observables, so they are read again only when the
            // view model is replaced (0x400) or on a full rebind (0x800).
            if ((dirtyFlags & 0xc00L) != 0) {
                // With a null view model all commands stay null, and the views below get null
                // click commands.
                if (viewModel != null) {
                    // read the click commands of viewModel
                    viewModelOpenExpenseDetailOnClickCommand = viewModel.openExpenseDetailOnClickCommand;
                    viewModelSelectRunningExpensessOnClickCommand = viewModel.selectRunningExpensessOnClickCommand;
                    viewModelSelectAppointedOnClickCommand = viewModel.selectAppointedOnClickCommand;
                    viewModelSelectSexOnClickCommand = viewModel.selectSexOnClickCommand;
                    viewModelSelectCouponOnClickCommand = viewModel.selectCouponOnClickCommand;
                    viewModelTopEditAddressOnClickCommand = viewModel.topEditAddressOnClickCommand;
                    viewModelFeeStandardOnClickCommand = viewModel.feeStandardOnClickCommand;
                    viewModelCommodityCostOnClickCommand = viewModel.commodityCostOnClickCommand;
                    viewModelBottomEditAddressOnClickCommand = viewModel.bottomEditAddressOnClickCommand;
                    viewModelSelectBuyTimeOnClickCommand = viewModel.selectBuyTimeOnClickCommand;
                    viewModelSelectNearbyOnClickCommand = viewModel.selectNearbyOnClickCommand;
                    viewModelSubmitOrderOnClickCommand = viewModel.submitOrderOnClickCommand;
                    viewModelDetailBgOnClickCommand = viewModel.detailBgOnClickCommand;
                }
            }
            // Mask 0xc01 means commodityCost itself changed (bit 0), the view model was replaced,
            // or a full rebind was asked for.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<java.lang.Double> viewModelCommodityCost = null;
                if (viewModel != null) {
                    viewModelCommodityCost = viewModel.commodityCost;
                }
                // Registers this binding on the current commodityCost field as slot 0; with a null
                // field the old registration is dropped.
                updateRegistration(0, viewModelCommodityCost);
                // read viewModel.commodityCost.get()
                double viewModelCommodityCostGet = ViewDataBinding.safeUnbox(viewModelCommodityCost != null ? viewModelCommodityCost.get() : null);
                // One value yields two texts: the row text and the detail-panel text, each
                // formatted by its own StringFormatUtils method.
                viewModelCommodityCostText = StringFormatUtils.intAddCommodityCost$End(viewModelCommodityCostGet);
                viewModelCommodityCostDetailText = StringFormatUtils.intAdd$End(viewModelCommodityCostGet);
            }
            // Coupon and running expense share one block because computeCoupon needs both.
            // Example: only couponDiscount changed, so bit 0x2 is set; the block runs, but the
            // 0xc04 branch below is skipped.
            if ((dirtyFlags & 0xc06L) != 0) {
                ObservableField<java.lang.Integer> viewModelCouponDiscount = null;
                ObservableField<java.lang.Double> viewModelRunningExpensess = null;
                if (viewModel != null) {
                    viewModelCouponDiscount = viewModel.couponDiscount;
                    viewModelRunningExpensess = viewModel.runningExpensess;
                }
                // Both fields are re-registered even when only one changed, so slots 1 and 2 keep
                // pointing at the current view model's fields.
                updateRegistration(1, viewModelCouponDiscount);
                updateRegistration(2, viewModelRunningExpensess);
                // read viewModel.couponDiscount.get() and viewModel.runningExpensess.get()
                int viewModelCouponDiscountGet = ViewDataBinding.safeUnbox(viewModelCouponDiscount != null ? viewModelCouponDiscount.get() : null);
                double viewModelRunningExpensessGet = ViewDataBinding.safeUnbox(viewModelRunningExpensess != null ? viewModelRunningExpensess.get() : null);
                // Coupon texts are rebuilt only when the coupon itself changed (bit 1) or on the
                // view-model or full-rebind bits, not when only the running expense moved.
                if ((dirtyFlags & 0xc02L) != 0) {
                    viewModelCouponDiscountText = StringFormatUtils.doubletAddMinusStartAnd$End(viewModelCouponDiscountGet);
                    // A zero discount makes tvDiscount show the select-coupon hint instead of a
                    // formatted amount, as chosen after this block.
                    viewModelCouponDiscountIsZero = viewModelCouponDiscountGet == 0;
                    if (viewModelCouponDiscountIsZero) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // computeCoupon is called whenever either input changes, since its text depends on
                // both; with a null view model it stays null.
                if (viewModel != null) {
                    viewModelComputeCoupon = viewModel.computeCoupon(viewModelRunningExpensessGet, viewModelCouponDiscountGet);
                }
                // The running-expense texts depend only on bit 2, so a coupon-only change leaves
                // them untouched.
                if ((dirtyFlags & 0xc04L) != 0) {
                    viewModelRunningExpensessDetailText = StringFormatUtils.intAdd$End(viewModelRunningExpensessGet);
                    viewModelRunningExpensessText = StringFormatUtils.intAddRunningExpensess$End(viewModelRunningExpensessGet);
                }
            }
            // Bottom address is a plain string; a null field leaves the text null, which clears
            // mboundView8.
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<java.lang.String> viewModelBottomAddress = null;
                if (viewModel != null) {
                    viewModelBottomAddress = viewModel.bottomAddress;
                }
                updateRegistration(3, viewModelBottomAddress);
                // With no field the text stays null, and the TextView is cleared below.
                if (viewModelBottomAddress != null) {
                    viewModelBottomAddressGet = viewModelBottomAddress.get();
                }
            }
            // One boolean drives both the panel's visibility and the arrow's direction, so they
            // always change together.
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowExpenseDetail = null;
                if (viewModel != null) {
                    viewModelIsShowExpenseDetail = viewModel.isShowExpenseDetail;
                }
                updateRegistration(4, viewModelIsShowExpenseDetail);
                // read viewModel.isShowExpenseDetail.get()
                boolean viewModelIsShowExpenseDetailGetValue = ViewDataBinding.safeUnbox(viewModelIsShowExpenseDetail != null ? viewModelIsShowExpenseDetail.get() : null);
                // A null field or value unboxes to false, which gives a closed panel.
                if (viewModelIsShowExpenseDetailGetValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                // True gives VISIBLE and false gives GONE, so a closed panel takes no layout
                // space.
                rlDetailsDialogVisibility = ((viewModelIsShowExpenseDetailGetValue) ? (View.VISIBLE) : (View.GONE));
                // Example: panel open, so the top-pointing triangle is shown; panel closed, so the
                // bottom-pointing one is shown.
                mboundView30Drawable = ((viewModelIsShowExpenseDetailGetValue) ? (AppCompatResources.getDrawable(mboundView30.getContext(), R.drawable.bg_triangle_top)) : (AppCompatResources.getDrawable(mboundView30.getContext(), R.drawable.bg_triangle_bottom)));
            }
            // Order expense is re-registered at slot 5 and formatted from its unboxed value; null
            // counts as 0.
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<java.lang.Double> viewModelOrderExpense = null;
                if (viewModel != null) {
                    viewModelOrderExpense = viewModel.orderExpense;
                }
                updateRegistration(5, viewModelOrderExpense);
                // Uses StringFormatUtils.intAdd$Start, a different formatter from the one used for
                // the detail texts.
                viewModelOrderExpenseText = StringFormatUtils.intAdd$Start(ViewDataBinding.safeUnbox(viewModelOrderExpense != null ? viewModelOrderExpense.get() : null));
            }
            // The integer choice sets six look-related values at once: two borders, two dot
            // backgrounds, and the hint and text size of the top address.
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<java.lang.Integer> viewModelSelectAppointedOrNearby = null;
                if (viewModel != null) {
                    viewModelSelectAppointedOrNearby = viewModel.selectAppointedOrNearby;
                }
                updateRegistration(6, viewModelSelectAppointedOrNearby);
                // read viewModel.selectAppointedOrNearby.get()
                int viewModelSelectAppointedOrNearbyGetValue = ViewDataBinding.safeUnbox(viewModelSelectAppointedOrNearby != null ? viewModelSelectAppointedOrNearby.get() : null);
                // 2: nearby address selected, 1: appointed address selected
                boolean viewModelSelectAppointedOrNearbyInt2 = viewModelSelectAppointedOrNearbyGetValue == 2;
                boolean viewModelSelectAppointedOrNearbyInt1 = viewModelSelectAppointedOrNearbyGetValue == 1;
                // Example: value 2 selects the orange dot and the dark border for the nearby row,
                // and grey for both on the appointed row.
                if (viewModelSelectAppointedOrNearbyInt2) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelSelectAppointedOrNearbyInt1) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Each drawable is fetched from the context of the view it will be set on, so
                // theme attributes resolve against that view.
                viewNearbyAddressBackground = ((viewModelSelectAppointedOrNearbyInt2) ? (AppCompatResources.getDrawable(viewNearbyAddress.getContext(), R.drawable.bg_view_circular_app_orange_f17f42)) : (AppCompatResources.getDrawable(viewNearbyAddress.getContext(), R.drawable.bg_view_circular_grey_c1c1c1)));
                rlNearbyAddressBackground = ((viewModelSelectAppointedOrNearbyInt2) ? (AppCompatResources.getDrawable(rlNearbyAddress.getContext(), R.drawable.bg_home_select_address_border_333333)) : (AppCompatResources.getDrawable(rlNearbyAddress.getContext(), R.drawable.bg_home_select_address_border_c1c1c1)));
                // Example: value 1 gives the appointed row the 333333 border and leaves nearby
                // with c1c1c1. Value 0, which is also what a null reads as, leaves both rows
                // c1c1c1.
                rlAppointedAddressBackground = ((viewModelSelectAppointedOrNearbyInt1) ? (AppCompatResources.getDrawable(rlAppointedAddress.getContext(), R.drawable.bg_home_select_address_border_333333)) : (AppCompatResources.getDrawable(rlAppointedAddress.getContext(), R.drawable.bg_home_select_address_border_c1c1c1)));
                // Only value 1 gives the appointed hint; 0, 2 or any other value gives the nearby
                // hint.
                mboundView6Hint = mboundView6.getResources().getString(viewModelSelectAppointedOrNearbyInt1 ? R.string.home_pager_appointed_pick_up_address_string : R.string.home_pager_nearby_pick_up_address_string);
                viewAppointedAddressBackground = ((viewModelSelectAppointedOrNearbyInt1) ? (AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_app_orange_f17f42)) : (AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_grey_c1c1c1)));
                // The text size follows the same rule as the hint. getDimension returns pixels,
                // which the text size adapter then applies.
                mboundView6TextSize = mboundView6.getResources().getDimension(viewModelSelectAppointedOrNearbyInt1 ? R.dimen.home_pager_appointed_pick_up_address_text_size : R.dimen.home_pager_nearby_pick_up_address_text_size);
            }
            // Top address goes into the same TextView whose hint is set above, so an empty address
            // shows the hint that matches the current choice.
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<java.lang.String> viewModelTopAddress = null;
                if (viewModel != null) {
                    viewModelTopAddress = viewModel.topAddress;
                }
                updateRegistration(7, viewModelTopAddress);
                if (viewModelTopAddress != null) {
                    viewModelTopAddressGet = viewModelTopAddress.get();
                }
            }
            // Mask 0xd00 means buyTime changed (bit 8) or a view-model or full rebind was asked
            // for.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<java.lang.String> viewModelBuyTime = null;
                if (viewModel != null) {
                    viewModelBuyTime = viewModel.buyTime;
                }
                updateRegistration(8, viewModelBuyTime);
                if (viewModelBuyTime != null) {
                    viewModelBuyTimeGet = viewModelBuyTime.get();
                }
            }
            // Mask 0xe00 means sexStr changed (bit 9) or a view-model or full rebind was asked
            // for; a null field leaves tvSex cleared.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<java.lang.String> viewModelSexStr = null;
                if (viewModel != null) {
                    viewModelSexStr = viewModel.sexStr;
                }
                updateRegistration(9, viewModelSexStr);
                if (viewModelSexStr != null) {
                    viewModelSexStrGet = viewModelSexStr.get();
                }
            }
        }
        // Computed after the main block because it needs viewModelCouponDiscountIsZero, which is
        // set only when bit 1 or a rebind bit is present.
        if ((dirtyFlags & 0xc02L) != 0) {
            // no coupon discount: show the "please select coupon" hint instead
            tvDiscountText = ((viewModelCouponDiscountIsZero) ? (tvDiscount.getResources().getString(R.string.home_pager_please_select_coupon_string)) : (viewModelCouponDiscountText));
        }

        // Every clickable row and button is rebound together whenever the command references may
        // have changed.
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView11, viewModelSelectRunningExpensessOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelSelectCouponOnClickCommand, false);
            // Four views share openExpenseDetailOnClickCommand: this row, rlExpenseDetails,
            // rlOrderExpense and tvCancel, so any of them can run it.
            ViewAdapter.onClickCommand(this.mboundView25, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView31, viewModelSubmitOrderOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelSelectBuyTimeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlAppointedAddress, viewModelSelectAppointedOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlCommodityCost, viewModelCommodityCostOnClickCommand, false);
            // The panel's own background has a separate command from the one that opens the panel.
            ViewAdapter.onClickCommand(this.rlDetailsDialog, viewModelDetailBgOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlExpenseDetails, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlNearbyAddress, viewModelSelectNearbyOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlOrderExpense, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlPickUpAddress, viewModelTopEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlReceivingAddress, viewModelBottomEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSex, viewModelSelectSexOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCancel, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvStandard, viewModelFeeStandardOnClickCommand, false);
        }
        // Example: a discount of 0 puts the formatted zero text in mboundView24 and the
        // select-coupon hint in tvDiscount; a nonzero discount puts the same formatted text in
        // both.
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, viewModelCouponDiscountText);
            TextViewBindingAdapter.setText(this.tvDiscount, tvDiscountText);
        }
        // Drawable and visibility are applied together so the arrow always matches whether the
        // panel is shown.
        if ((dirtyFlags & 0xc10L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView30, mboundView30Drawable);
            this.rlDetailsDialog.setVisibility(rlDetailsDialogVisibility);
        }
        // Hint and size are set here and the text under 0xc80, so either can change without
        // touching the other.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView6.setHint(mboundView6Hint);
            TextViewBindingAdapter.setTextSize(this.mboundView6, mboundView6TextSize);
            ViewBindingAdapter.setBackground(this.rlAppointedAddress, rlAppointedAddressBackground);
            ViewBindingAdapter.setBackground(this.rlNearbyAddress, rlNearbyAddressBackground);
            ViewBindingAdapter.setBackground(this.viewAppointedAddress, viewAppointedAddressBackground);
            ViewBindingAdapter.setBackground(this.viewNearbyAddress, viewNearbyAddressBackground);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Top address text is written separately from the hint, so a topAddress-only change
            // does not re-read any resources.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTopAddressGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelBottomAddressGet);
        }
        // tvBuyTime shows buyTime's value as is, with no formatting.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.tvBuyTime, viewModelBuyTimeGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommodityCost, viewModelCommodityCostText);
            TextViewBindingAdapter.setText(this.tvCommodityCostDetail, viewModelCommodityCostDetailText);
        }
        // tvCouponExpense follows both bit 1 and bit 2, matching the inputs of computeCoupon.
        if ((dirtyFlags & 0xc06L) != 0) {
            TextViewBindingAdapter.setText(this.tvCouponExpense, viewModelComputeCoupon);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderExpense, viewModelOrderExpenseText);
        }
        // Both running-expense texts are written only when bit 2 or a rebind bit is set, the same
        // bits under which they were built.
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvRunningExpensess, viewModelRunningExpensessText);
            TextViewBindingAdapter.setText(this.tvRunningExpensessDetail, viewModelRunningExpensessDetailText);
        }
        // tvSex shows sexStr's value as is.
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.tvSex, viewModelSexStrGet);
        }
    }
    // dirty flag: bits 0-9 are the observed viewModel fields, bit 10 the viewModel itself, bit 11 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
