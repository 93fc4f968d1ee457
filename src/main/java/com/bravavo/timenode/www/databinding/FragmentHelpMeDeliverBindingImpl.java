/*
 * Keeps the views of a delivery-order form in step with a HelpMeDeliverViewModel. The constructor
 * maps the inflated view tree into a 60-slot array, hands those views to the base binding, and
 * then calls invalidateAll to schedule a first full pass. Each of ten ObservableFields on the view
 * model owns one bit of mDirtyFlags, the view model reference owns 0x400 and a full refresh owns
 * 0x800. setViewModel and the change handlers only set bits and request a rebind. executeBindings
 * then takes and clears the flags under the lock, reads only the fields whose own bit or one of
 * the two shared bits is set, re-registers listeners on them, and writes text, hints, backgrounds,
 * visibility and click commands to the affected views.
 */
package com.bravavo.timenode.www.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bravavo.timenode.www.function.home.model.HelpMeDeliverViewModel;
import com.bravavo.timenode.www.utils.StringFormatUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one layout to one view model. All view writes happen in executeBindings; every other
 * method here only records which parts are stale.
 */
public class FragmentHelpMeDeliverBindingImpl extends FragmentHelpMeDeliverBinding  {

    /**
     * Stays null because the layout has no included layouts that need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 36 to 59 of the bindings array. These views have ids but no
     * binding expressions, so they can only be found by id. Slots 0 to 35 are found through their
     * layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the casts in the private constructor. If an index moves, the
        // wrong view is cast into a field and a ClassCastException or a miswired view follows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_address_info_item, 36);
        sViewsWithIds.put(R.id.tv_address_left, 37);
        sViewsWithIds.put(R.id.tv_address_right, 38);
        sViewsWithIds.put(R.id.view_buy_address, 39);
        sViewsWithIds.put(R.id.tv_buy_address_often, 40);
        sViewsWithIds.put(R.id.view_receiving_address, 41);
        sViewsWithIds.put(R.id.tv_receiving_address_often, 42);
        sViewsWithIds.put(R.id.ll_buy_info_item, 43);
        sViewsWithIds.put(R.id.icon_buy_time, 44);
        sViewsWithIds.put(R.id.icon_buy_time_next, 45);
        sViewsWithIds.put(R.id.icon_running_expensess, 46);
        sViewsWithIds.put(R.id.icon_running_expensess_next, 47);
        sViewsWithIds.put(R.id.icon_commodity_cost, 48);
        sViewsWithIds.put(R.id.icon_commodity_cost_next, 49);
        sViewsWithIds.put(R.id.icon_discount, 50);
        sViewsWithIds.put(R.id.icon_discount_next, 51);
        sViewsWithIds.put(R.id.icon_sex, 52);
        sViewsWithIds.put(R.id.icon_sex_next, 53);
        sViewsWithIds.put(R.id.ll_note_content, 54);
        sViewsWithIds.put(R.id.tv_tips, 55);
        sViewsWithIds.put(R.id.rl_submit_detail, 56);
        sViewsWithIds.put(R.id.view_gps, 57);
        sViewsWithIds.put(R.id.tv_expense_details, 58);
        sViewsWithIds.put(R.id.tv_submit, 59);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds the view in slot N of the mapped array. These views take
     * binding expressions but get no public field in the base class.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final RelativeLayout mboundView25;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final RelativeLayout mboundView29;
    @NonNull
    private final ImageView mboundView34;
    @NonNull
    private final RelativeLayout mboundView35;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * ends. The constructor's invalidateAll then narrows it to the single full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root once and fills a 60-element array: 36 tagged
     * views plus 24 id-only views from sViewsWithIds.
     */
    public FragmentHelpMeDeliverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, so each view is located only once. The same slots feed both the
     * base-class fields and the private mboundView fields.
     */
    private FragmentHelpMeDeliverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the base class how many observable local ids to track. It matches cases 0
        // to 9 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10
            , (EditText) bindings[21]
            , (ImageView) bindings[44]
            , (ImageView) bindings[45]
            , (ImageView) bindings[48]
            , (ImageView) bindings[49]
            , (ImageView) bindings[50]
            , (ImageView) bindings[51]
            , (ImageView) bindings[46]
            , (ImageView) bindings[47]
            , (ImageView) bindings[52]
            , (ImageView) bindings[53]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[54]
            , (LinearLayout) bindings[36]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[56]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[40]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[26]
            , (TextView) bindings[32]
            , (TextView) bindings[17]
            , (TextView) bindings[58]
            , (TextView) bindings[31]
            , (TextView) bindings[42]
            , (TextView) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[59]
            , (TextView) bindings[55]
            , (View) bindings[2]
            , (TextView) bindings[39]
            , (View) bindings[57]
            , (View) bindings[4]
            , (TextView) bindings[41]
            );
        // Clears the layout tags that mapBindings used to find each view. The id-only views in
        // slots 36 to 59 carried no such tag, so they are not cleared here.
        this.etNoteContent.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView25 = (RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView34 = (ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (RelativeLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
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
        // Links the root to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Must come last: it marks everything dirty and schedules the first executeBindings, which
        // reads fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Called outside the lock; it only schedules the pass, and executeBindings does the actual
        // work.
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
            setViewModel((HelpMeDeliverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HelpMeDeliverViewModel ViewModel) {
        // Assigned before the flag is set, so a pass that sees 0x400 also sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every section mask, since each is 0xc00 plus one field bit. A new
            // model therefore refreshes all ten observables and all click commands.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on this binding itself that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommodityCost((ObservableField<Double>) object, fieldId);
            case 1 :
                return onChangeViewModelCouponDiscount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRunningExpensess((ObservableField<Double>) object, fieldId);
            case 3 :
                return onChangeViewModelBottomAddress((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowExpenseDetail((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderExpense((ObservableField<Double>) object, fieldId);
            case 6 :
                return onChangeViewModelTopAddress((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelBuyTime((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSexStr((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectLeftOrRight((ObservableField<Integer>) object, fieldId);
        }
        // An unknown slot is ignored and no rebind is requested.
        return false;
    }
    /**
     * ObservableField reports every set() with fieldId 0, the whole-object change. So 0 is the
     * only case that marks the field dirty, and any other id is ignored.
     */
    private boolean onChangeViewModelCommodityCost(ObservableField<Double> ViewModelCommodityCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for each handler below. Each one sets its own single bit, from 0x2 for
     * couponDiscount up to 0x200 for selectLeftOrRight, and these bits line up with the per-field
     * masks in executeBindings.
     */
    private boolean onChangeViewModelCouponDiscount(ObservableField<Integer> ViewModelCouponDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Running expenses use bit 0x4, which the 0xc06 section in executeBindings shares with the
     * coupon bit.
     */
    private boolean onChangeViewModelRunningExpensess(ObservableField<Double> ViewModelRunningExpensess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomAddress(ObservableField<String> ViewModelBottomAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowExpenseDetail(ObservableField<Boolean> ViewModelIsShowExpenseDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderExpense(ObservableField<Double> ViewModelOrderExpense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopAddress(ObservableField<String> ViewModelTopAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyTime(ObservableField<String> ViewModelBuyTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexStr(ObservableField<String> ViewModelSexStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the largest section: strings, hints, visibility and four backgrounds all
     * depend on this one value.
     */
    private boolean onChangeViewModelSelectLeftOrRight(ObservableField<Integer> ViewModelSelectLeftOrRight, int fieldId) {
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
        // The copy and the reset happen atomically, so a change that arrives during the pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setViewModel call during the pass cannot mix fields from
        // two models.
        HelpMeDeliverViewModel viewModel = mViewModel;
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
        ObservableField<Double> viewModelCommodityCost = null;
        ObservableField<Integer> viewModelCouponDiscount = null;
        ObservableField<Double> viewModelRunningExpensess = null;
        ObservableField<String> viewModelBottomAddress = null;
        ObservableField<Boolean> viewModelIsShowExpenseDetail = null;
        ObservableField<Double> viewModelOrderExpense = null;
        ObservableField<String> viewModelTopAddress = null;
        ObservableField<String> viewModelBuyTime = null;
        ObservableField<String> viewModelSexStr = null;
        ObservableField<Integer> viewModelSelectLeftOrRight = null;
        String viewModelCommodityCostIntAddCommodityCost$End = null;
        String viewModelCommodityCostIntAdd$End = null;
        String viewModelCouponDiscountDoubletAddMinusStartAnd$End = null;
        boolean viewModelCouponDiscountIsZero = false;
        String viewModelComputeCoupon = null;
        String viewModelRunningExpensessIntAdd$End = null;
        String viewModelRunningExpensessIntAddRunningExpensess$End = null;
        String viewModelBottomAddressGet = null;
        Drawable viewModelIsShowExpenseDetailTriangleDrawable = null;
        int viewModelIsShowExpenseDetailVisibility = 0;
        String viewModelOrderExpenseIntAdd$Start = null;
        String viewModelTopAddressGet = null;
        String viewModelBuyTimeGet = null;
        String viewModelSexStrGet = null;
        String pickUpAddressHint = null;
        int commodityCostVisibility = 0;
        String timeTitle = null;
        String bottomAddressHint = null;
        String noteTitle = null;
        Drawable rlAppointedAddressBackground = null;
        String noteHint = null;
        Drawable viewAppointedAddressBackground = null;
        Drawable rlNearbyAddressBackground = null;
        Drawable viewNearbyAddressBackground = null;
        String discountText = null;

        // 0xfff covers the ten field bits, the model bit and the full-refresh bit. Bits above that
        // are added later only to the local copy.
        if ((dirtyFlags & 0xfffL) != 0) {

                // Click commands depend only on the model reference, so they are re-read just on a
                // new model or a full refresh and not when a field changes.
                if ((dirtyFlags & 0xc00L) != 0) {
                        if (viewModel != null) {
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
                // Each section mask is 0xc00 plus that field's bit. For example, 0xc01 runs on
                // commodityCost changes, on a new model or on a full refresh.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModel != null) {
                            viewModelCommodityCost = viewModel.commodityCost;
                        }
                        // Moves the listener for slot 0 to the current field object and removes
                        // the one on any previous model's field, so later set() calls reach
                        // onChangeViewModelCommodityCost.
                        updateRegistration(0, viewModelCommodityCost);

                        // safeUnbox turns a null value into 0.0. With no cost set, both cost texts
                        // are formatted from 0.0.
                        double commodityCostValue = ViewDataBinding.safeUnbox(viewModelCommodityCost != null ? viewModelCommodityCost.get() : null);
                        viewModelCommodityCostIntAddCommodityCost$End = StringFormatUtils.intAddCommodityCost$End(commodityCostValue);
                        viewModelCommodityCostIntAdd$End = StringFormatUtils.intAdd$End(commodityCostValue);
                }
                // Coupon and running expenses share one section because computeCoupon needs both.
                // A change to either one, bit 0x2 or 0x4, reruns it.
                if ((dirtyFlags & 0xc06L) != 0) {

                        if (viewModel != null) {
                            viewModelCouponDiscount = viewModel.couponDiscount;
                            viewModelRunningExpensess = viewModel.runningExpensess;
                        }
                        // Both registrations run even when only one of the two fields changed,
                        // which keeps slots 1 and 2 pointing at the current model's fields.
                        updateRegistration(1, viewModelCouponDiscount);
                        updateRegistration(2, viewModelRunningExpensess);

                        int couponDiscountValue = ViewDataBinding.safeUnbox(viewModelCouponDiscount != null ? viewModelCouponDiscount.get() : null);
                        double runningExpensessValue = ViewDataBinding.safeUnbox(viewModelRunningExpensess != null ? viewModelRunningExpensess.get() : null);

                        // The coupon texts are refreshed only when the coupon itself, the model or
                        // the full-refresh bit is dirty. A running-expense change alone skips
                        // them.
                        if ((dirtyFlags & 0xc02L) != 0) {
                                viewModelCouponDiscountDoubletAddMinusStartAnd$End = StringFormatUtils.doubletAddMinusStartAnd$End(couponDiscountValue);
                                // Its result chooses tvDiscount's text below, after the outer
                                // block. That check uses the same 0xc02 mask, so this value is
                                // always freshly computed when it is read.
                                viewModelCouponDiscountIsZero = couponDiscountValue == 0;

                                if (viewModelCouponDiscountIsZero) {
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                }
                        }

                        // With no model, viewModelComputeCoupon stays null and tvCouponExpense is
                        // cleared.
                        if (viewModel != null) {
                            viewModelComputeCoupon = viewModel.computeCoupon(runningExpensessValue, couponDiscountValue);
                        }

                        // Example: runningExpensess goes from 8.0 to 10.0. Only bit 0x4 is set, so
                        // both running-expense strings are re-formatted from 10.0 and
                        // computeCoupon reruns, but the coupon strings keep their old view text.
                        if ((dirtyFlags & 0xc04L) != 0) {
                                viewModelRunningExpensessIntAdd$End = StringFormatUtils.intAdd$End(runningExpensessValue);
                                viewModelRunningExpensessIntAddRunningExpensess$End = StringFormatUtils.intAddRunningExpensess$End(runningExpensessValue);
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (viewModel != null) {
                            viewModelBottomAddress = viewModel.bottomAddress;
                        }
                        // String fields are read with get() only when the field exists. Otherwise
                        // the value stays null, and the receiving-address text is cleared.
                        updateRegistration(3, viewModelBottomAddress);

                        if (viewModelBottomAddress != null) {
                            viewModelBottomAddressGet = viewModelBottomAddress.get();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (viewModel != null) {
                            viewModelIsShowExpenseDetail = viewModel.isShowExpenseDetail;
                        }
                        updateRegistration(4, viewModelIsShowExpenseDetail);

                        // A null Boolean unboxes to false, so the details panel defaults to
                        // hidden.
                        boolean isShowExpenseDetailValue = ViewDataBinding.safeUnbox(viewModelIsShowExpenseDetail != null ? viewModelIsShowExpenseDetail.get() : null);

                        if (isShowExpenseDetailValue) {
                                dirtyFlags |= 0x2000L | 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L | 0x10000L;
                        }

                        // The drawable is resolved from mboundView34's own context, so it follows
                        // that view's theme. true shows bg_triangle_top and false shows
                        // bg_triangle_bottom.
                        viewModelIsShowExpenseDetailTriangleDrawable = AppCompatResources.getDrawable(mboundView34.getContext(), isShowExpenseDetailValue ? R.drawable.bg_triangle_top : R.drawable.bg_triangle_bottom);
                        // GONE rather than INVISIBLE, so the hidden details panel takes no layout
                        // space.
                        viewModelIsShowExpenseDetailVisibility = isShowExpenseDetailValue ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (viewModel != null) {
                            viewModelOrderExpense = viewModel.orderExpense;
                        }
                        updateRegistration(5, viewModelOrderExpense);

                        // A null order expense is formatted as 0.0 through safeUnbox.
                        viewModelOrderExpenseIntAdd$Start = StringFormatUtils.intAdd$Start(ViewDataBinding.safeUnbox(viewModelOrderExpense != null ? viewModelOrderExpense.get() : null));
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (viewModel != null) {
                            viewModelTopAddress = viewModel.topAddress;
                        }
                        updateRegistration(6, viewModelTopAddress);

                        if (viewModelTopAddress != null) {
                            viewModelTopAddressGet = viewModelTopAddress.get();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (viewModel != null) {
                            viewModelBuyTime = viewModel.buyTime;
                        }
                        updateRegistration(7, viewModelBuyTime);

                        if (viewModelBuyTime != null) {
                            viewModelBuyTimeGet = viewModelBuyTime.get();
                        }
                }
                // 0xd00 is the model bit, the full-refresh bit and the sexStr bit 0x100.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (viewModel != null) {
                            viewModelSexStr = viewModel.sexStr;
                        }
                        updateRegistration(8, viewModelSexStr);

                        if (viewModelSexStr != null) {
                            viewModelSexStrGet = viewModelSexStr.get();
                        }
                }
                // Computes every mode-dependent value in one place, so the appointed and nearby
                // controls always switch together.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (viewModel != null) {
                            viewModelSelectLeftOrRight = viewModel.selectLeftOrRight;
                        }
                        // Listener slot 9 must stay registered here, or taps that change the mode
                        // would stop restyling the form.
                        updateRegistration(9, viewModelSelectLeftOrRight);

                        // A null field unboxes to 0, which matches neither 6 nor 5. Then both
                        // address options take their grey drawables, the cost rows are GONE, and
                        // every text uses its non-6 string.
                        int selectLeftOrRightValue = ViewDataBinding.safeUnbox(viewModelSelectLeftOrRight != null ? viewModelSelectLeftOrRight.get() : null);
                        // 6 selects the appointed address, 5 the nearby one
                        boolean viewModelSelectLeftOrRightIs6 = selectLeftOrRightValue == 6;
                        boolean viewModelSelectLeftOrRightIs5 = selectLeftOrRightValue == 5;

                        if (viewModelSelectLeftOrRightIs6) {
                                dirtyFlags |= 0x8000L | 0x80000L | 0x800000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L | 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L | 0x40000L | 0x400000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x1000000000L;
                        }
                        if ((dirtyFlags & 0xe00L) != 0) {

                                if (viewModelSelectLeftOrRightIs5) {
                                        dirtyFlags |= 0x200000L | 0x800000000L;
                                }
                                else {
                                        dirtyFlags |= 0x100000L | 0x400000000L;
                                }
                        }

                        // Any value other than 6, not only 5, selects the nearby hint, so 0 or an
                        // unknown value falls back to the nearby texts.
                        pickUpAddressHint = viewModelSelectLeftOrRightIs6 ? mboundView6.getResources().getString(R.string.home_pager_appointed_pick_up_address_string) : mboundView6.getResources().getString(R.string.home_pager_nearby_pick_up_address_string);
                        // The cost rows are shown only in mode 6. Both mboundView25 and
                        // rlCommodityCost take this one value below.
                        commodityCostVisibility = viewModelSelectLeftOrRightIs6 ? View.VISIBLE : View.GONE;
                        timeTitle = mboundView10.getResources().getString(viewModelSelectLeftOrRightIs6 ? R.string.help_me_deliver_item_title_time_select_left_string : R.string.help_me_deliver_item_title_time_select_right_string);
                        bottomAddressHint = viewModelSelectLeftOrRightIs6 ? mboundView8.getResources().getString(R.string.help_me_carry_bottom_address_select_left_string) : mboundView8.getResources().getString(R.string.help_me_carry_bottom_address_select_right_string);
                        noteTitle = viewModelSelectLeftOrRightIs6 ? mboundView20.getResources().getString(R.string.help_me_deliver_item_title_note_select_left_string) : mboundView20.getResources().getString(R.string.help_me_deliver_item_title_note_select_right_string);
                        // Worked case: value 6 gives rlAppointedAddress the _333333 border and
                        // viewAppointedAddress the _f17f42 circle, while the nearby pair gets the
                        // _c1c1c1 drawables. Value 5 reverses this.
                        if (viewModelSelectLeftOrRightIs6) {
                                rlAppointedAddressBackground = AppCompatResources.getDrawable(rlAppointedAddress.getContext(), R.drawable.bg_home_select_address_border_333333);
                        }
                        else {
                                rlAppointedAddressBackground = AppCompatResources.getDrawable(rlAppointedAddress.getContext(), R.drawable.bg_home_select_address_border_c1c1c1);
                        }
                        noteHint = viewModelSelectLeftOrRightIs6 ? etNoteContent.getResources().getString(R.string.help_me_deliver_item_hint_note_select_left_string) : etNoteContent.getResources().getString(R.string.help_me_deliver_item_hint_note_select_right_string);
                        if (viewModelSelectLeftOrRightIs6) {
                                viewAppointedAddressBackground = AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_app_orange_f17f42);
                        }
                        else {
                                viewAppointedAddressBackground = AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_grey_c1c1c1);
                        }
                        // The nearby drawables test for 5, while the appointed ones test for 6.
                        // Only these two values highlight an option.
                        if (viewModelSelectLeftOrRightIs5) {
                                rlNearbyAddressBackground = AppCompatResources.getDrawable(rlNearbyAddress.getContext(), R.drawable.bg_home_select_address_border_333333);
                        }
                        else {
                                rlNearbyAddressBackground = AppCompatResources.getDrawable(rlNearbyAddress.getContext(), R.drawable.bg_home_select_address_border_c1c1c1);
                        }
                        viewNearbyAddressBackground = AppCompatResources.getDrawable(viewNearbyAddress.getContext(), viewModelSelectLeftOrRightIs5 ? R.drawable.bg_view_circular_app_orange_f17f42 : R.drawable.bg_view_circular_grey_c1c1c1);
                }
        }
        // Runs after the outer block, so it still needs the 0xc02 guard to avoid overwriting
        // tvDiscount on unrelated changes.
        if ((dirtyFlags & 0xc02L) != 0) {
            // no coupon chosen: show the "please select coupon" prompt
            discountText = viewModelCouponDiscountIsZero ? tvDiscount.getResources().getString(R.string.home_pager_please_select_coupon_string) : viewModelCouponDiscountDoubletAddMinusStartAnd$End;
        }
        // All view writes come after every value is computed. Each write is guarded by the same
        // mask that computed its value, so no view is written with a value this pass left unset.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.etNoteContent.setHint(noteHint);
            TextViewBindingAdapter.setText(this.mboundView10, timeTitle);
            TextViewBindingAdapter.setText(this.mboundView20, noteTitle);
            // The same visibility goes to two views, so the row and its container hide and show
            // together.
            this.mboundView25.setVisibility(commodityCostVisibility);
            this.mboundView6.setHint(pickUpAddressHint);
            this.mboundView8.setHint(bottomAddressHint);
            ViewBindingAdapter.setBackground(this.rlAppointedAddress, rlAppointedAddressBackground);
            this.rlCommodityCost.setVisibility(commodityCostVisibility);
            ViewBindingAdapter.setBackground(this.rlNearbyAddress, rlNearbyAddressBackground);
            ViewBindingAdapter.setBackground(this.viewAppointedAddress, viewAppointedAddressBackground);
            ViewBindingAdapter.setBackground(this.viewNearbyAddress, viewNearbyAddressBackground);
        }
        // Example: with a null model, every command here is null and is passed to each view as
        // that view's click command.
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView12, viewModelSelectRunningExpensessOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView16, viewModelSelectCouponOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView29, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView35, viewModelSubmitOrderOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelSelectBuyTimeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlAppointedAddress, viewModelSelectAppointedOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlCommodityCost, viewModelCommodityCostOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlDetailsDialog, viewModelDetailBgOnClickCommand, false);
            // Four views share openExpenseDetailOnClickCommand: mboundView29, rlExpenseDetails,
            // rlOrderExpense and tvCancel. A tap on any of them runs the same command.
            ViewAdapter.onClickCommand(this.rlExpenseDetails, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlNearbyAddress, viewModelSelectNearbyOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlOrderExpense, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlPickUpAddress, viewModelTopEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlReceivingAddress, viewModelBottomEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSex, viewModelSelectSexOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCancel, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvStandard, viewModelFeeStandardOnClickCommand, false);
        }
        // mboundView28 always shows the formatted discount, even when tvDiscount shows the
        // select-coupon prompt because the discount is 0.
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, viewModelCouponDiscountDoubletAddMinusStartAnd$End);
            TextViewBindingAdapter.setText(this.tvDiscount, discountText);
        }
        // The arrow image and the panel's visibility come from the same Boolean, so the arrow
        // direction always matches whether the panel is shown.
        if ((dirtyFlags & 0xc10L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView34, viewModelIsShowExpenseDetailTriangleDrawable);
            this.rlDetailsDialog.setVisibility(viewModelIsShowExpenseDetailVisibility);
        }
        // The address strings are written as text over the mode-dependent hints set above. A null
        // address clears the text, which lets the hint show.
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTopAddressGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelBottomAddressGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tvBuyTime, viewModelBuyTimeGet);
        }
        // Two views show the commodity cost through different StringFormatUtils formatters from
        // the same number.
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommodityCost, viewModelCommodityCostIntAddCommodityCost$End);
            TextViewBindingAdapter.setText(this.tvCommodityCostDetail, viewModelCommodityCostIntAdd$End);
        }
        // tvCouponExpense depends on both fields, so its mask 0xc06 accepts either bit.
        if ((dirtyFlags & 0xc06L) != 0) {
            TextViewBindingAdapter.setText(this.tvCouponExpense, viewModelComputeCoupon);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderExpense, viewModelOrderExpenseIntAdd$Start);
        }
        // These strings are only updated when bit 0x4, the model bit or the full-refresh bit is
        // set. A coupon-only change does not rewrite them.
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvRunningExpensess, viewModelRunningExpensessIntAddRunningExpensess$End);
            TextViewBindingAdapter.setText(this.tvRunningExpensessDetail, viewModelRunningExpensessIntAdd$End);
        }
        // Guarded by 0xd00, the same mask that read viewModelSexStrGet above.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.tvSex, viewModelSexStrGet);
        }
    }
}
