/*
 * Keeps the views of an order form in step with an OmnipotentHelpViewModel. Seven ObservableFields
 * (couponDiscount, runningExpensess, bottomAddress, isShowExpenseDetail, orderExpense, buyTime,
 * sexStr) fill text, an arrow image and a panel's visibility, and nine BindingCommands are
 * attached as click handlers. The constructor maps the 42 views and then calls invalidateAll.
 * Calls to setViewModel, and field changes that arrive through onFieldChange, set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads only
 * the view-model values whose bits are set, re-registers listeners on the current fields and
 * writes only the affected views.
 */
package com.bravavo.timenode.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.utils.StringFormatUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Dirty bits 0x1 to 0x40 stand for the observable slots 0 to 6, 0x80 for a newly set view model
 * and 0x100 for invalidateAll, so the mask 0x1ff covers every input. Each section mask in
 * executeBindings is one slot bit plus 0x180; for example, 0x184 runs on an address change, a new
 * model or a full refresh.
 */
public class FragmentOmnipotentHelpBindingImpl extends FragmentOmnipotentHelpBinding  {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no expression, at indices 23 to 41 of the bindings
        // array; indices 0 to 22 are the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_address_info_item, 23);
        sViewsWithIds.put(R.id.view_receiving_address, 24);
        sViewsWithIds.put(R.id.tv_receiving_address_often, 25);
        sViewsWithIds.put(R.id.ll_buy_info_item, 26);
        sViewsWithIds.put(R.id.icon_buy_time, 27);
        sViewsWithIds.put(R.id.icon_buy_time_next, 28);
        sViewsWithIds.put(R.id.icon_running_expensess, 29);
        sViewsWithIds.put(R.id.icon_running_expensess_next, 30);
        sViewsWithIds.put(R.id.icon_discount, 31);
        sViewsWithIds.put(R.id.icon_discount_next, 32);
        sViewsWithIds.put(R.id.icon_sex, 33);
        sViewsWithIds.put(R.id.icon_sex_next, 34);
        sViewsWithIds.put(R.id.ll_note_content, 35);
        sViewsWithIds.put(R.id.et_note_content, 36);
        sViewsWithIds.put(R.id.tv_tips, 37);
        sViewsWithIds.put(R.id.rl_submit_detail, 38);
        sViewsWithIds.put(R.id.view_gps, 39);
        sViewsWithIds.put(R.id.tv_expense_details, 40);
        sViewsWithIds.put(R.id.tv_submit, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN is the view at index N of the bindings array that has no id field in the
     * base class but still needs a value or a click handler.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 42-entry array (indices 0 to 41),
     * which the private constructor then unpacks into fields.
     */
    public FragmentOmnipotentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentOmnipotentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can listen to, matching the cases
        // in onFieldChange. The casts fix the view class expected at each index, so a layout
        // change that swaps a view's class fails here with a ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[36]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[24]
            );
        // The bound views carried tags that were used only to find them during mapping; each tag
        // is cleared once the view is stored.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rlDetailsDialog.setTag(null);
        this.rlExpenseDetails.setTag(null);
        this.rlOrderExpense.setTag(null);
        this.rlReceivingAddress.setTag(null);
        this.rlSex.setTag(null);
        this.tvBuyTime.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCouponExpense.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvOrderExpense.setTag(null);
        this.tvRunningExpensess.setTag(null);
        this.tvRunningExpensessDetail.setTag(null);
        this.tvSex.setTag(null);
        this.tvStandard.setTag(null);
        // Links the root view back to this binding, so the binding can be found again from the
        // view.
        setRootTag(root);
        // Forces a first full pass, because bit 0x100 is part of every section mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones starting value with
                // 0x100 alone; that one bit is still enough to refresh every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet applied, means the views are
            // behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is refused by returning false, and an object of the wrong
        // type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.home.model.OmnipotentHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.home.model.OmnipotentHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes the next pass re-read every field and command from the new model; a
            // null model leaves all of them null.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that property 1 changed, and then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot n maps
        // to dirty bit 1 << n; for example, slot 4 (orderExpense) sets 0x10. Returning true tells
        // the base class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCouponDiscount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRunningExpensess((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowExpenseDetail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderExpense((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 5 :
                return onChangeViewModelBuyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSexStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCouponDiscount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCouponDiscount, int fieldId) {
        // Only fieldId 0, the whole-value change that an ObservableField reports from set, marks
        // the slot dirty. Any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunningExpensess(androidx.databinding.ObservableField<java.lang.Double> ViewModelRunningExpensess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelBottomAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowExpenseDetail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowExpenseDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderExpense(androidx.databinding.ObservableField<java.lang.Double> ViewModelOrderExpense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSexStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every new value into locals first and writes views only after the batch, so each
     * view is set at most once per pass, using a single snapshot of the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while this
        // method runs sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCouponDiscount = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDiscount = 0;
        androidx.databinding.ObservableField<java.lang.Double> viewModelRunningExpensess = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBottomAddress = null;
        com.bravavo.timenode.www.function.home.model.OmnipotentHelpViewModel viewModel = mViewModel;
        java.lang.String viewModelBottomAddressGet = null;
        java.lang.String viewModelOrderExpenseIntAddStart = null;
        java.lang.String viewModelComputeCoupon = null;
        java.lang.Integer viewModelCouponDiscountGet = null;
        java.lang.Double viewModelRunningExpensessGet = null;
        android.graphics.drawable.Drawable mboundView21Drawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSexStr = null;
        java.lang.String viewModelSexStrGet = null;
        BindingCommand viewModelOpenExpenseDetailOnClickCommand = null;
        BindingCommand viewModelFeeStandardOnClickCommand = null;
        BindingCommand viewModelSelectRunningExpensessOnClickCommand = null;
        BindingCommand viewModelBottomEditAddressOnClickCommand = null;
        BindingCommand viewModelSelectBuyTimeOnClickCommand = null;
        BindingCommand viewModelSubmitOrderOnClickCommand = null;
        BindingCommand viewModelSelectSexOnClickCommand = null;
        BindingCommand viewModelDetailBgOnClickCommand = null;
        BindingCommand viewModelSelectCouponOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowExpenseDetail = null;
        java.lang.Boolean viewModelIsShowExpenseDetailGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowExpenseDetail = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBuyTime = null;
        androidx.databinding.ObservableField<java.lang.Double> viewModelOrderExpense = null;
        java.lang.Double viewModelOrderExpenseGet = null;
        java.lang.String viewModelCouponDiscountAddMinusStartAndEnd = null;
        java.lang.String viewModelRunningExpensessIntAddEnd = null;
        java.lang.String viewModelRunningExpensessIntAddRunningExpensessEnd = null;
        java.lang.String viewModelBuyTimeGet = null;
        int rlDetailsDialogVisibility = 0;
        boolean viewModelCouponDiscountIsZero = false;
        java.lang.String tvDiscountText = null;
        double androidxDatabindingViewDataBindingSafeUnboxViewModelRunningExpensess = 0;

        // With no input bit set, no value is read and every write below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Commands are plain fields rather than observables, so they are re-read only when the
            // model is replaced (0x80) or everything is invalidated (0x100).
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openExpenseDetailOnClickCommand
                        viewModelOpenExpenseDetailOnClickCommand = viewModel.openExpenseDetailOnClickCommand;
                        // read viewModel.feeStandardOnClickCommand
                        viewModelFeeStandardOnClickCommand = viewModel.feeStandardOnClickCommand;
                        // read viewModel.selectRunningExpensessOnClickCommand
                        viewModelSelectRunningExpensessOnClickCommand = viewModel.selectRunningExpensessOnClickCommand;
                        // read viewModel.bottomEditAddressOnClickCommand
                        viewModelBottomEditAddressOnClickCommand = viewModel.bottomEditAddressOnClickCommand;
                        // read viewModel.selectBuyTimeOnClickCommand
                        viewModelSelectBuyTimeOnClickCommand = viewModel.selectBuyTimeOnClickCommand;
                        // read viewModel.submitOrderOnClickCommand
                        viewModelSubmitOrderOnClickCommand = viewModel.submitOrderOnClickCommand;
                        // read viewModel.selectSexOnClickCommand
                        viewModelSelectSexOnClickCommand = viewModel.selectSexOnClickCommand;
                        // read viewModel.detailBgOnClickCommand
                        viewModelDetailBgOnClickCommand = viewModel.detailBgOnClickCommand;
                        // read viewModel.selectCouponOnClickCommand
                        viewModelSelectCouponOnClickCommand = viewModel.selectCouponOnClickCommand;
                    }
            }

            // The coupon and running-expense fields share one section because tvCouponExpense
            // depends on both. A change to either field (0x1 or 0x2) re-reads both values and runs
            // computeCoupon again.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponDiscount
                        viewModelCouponDiscount = viewModel.couponDiscount;
                        // read viewModel.runningExpensess
                        viewModelRunningExpensess = viewModel.runningExpensess;
                    }
                    // Moves the listeners for slots 0 and 1 onto the fields of the current model;
                    // a null field clears that slot's listener.
                    updateRegistration(0, viewModelCouponDiscount);
                    updateRegistration(1, viewModelRunningExpensess);


                    // safeUnbox below turns a null model, field or value into 0. For example, a
                    // couponDiscount that holds null becomes 0 and so shows the coupon hint in
                    // tvDiscount.
                    if (viewModelCouponDiscount != null) {
                        // read viewModel.couponDiscount.get()
                        viewModelCouponDiscountGet = viewModelCouponDiscount.get();
                    }
                    if (viewModelRunningExpensess != null) {
                        // read viewModel.runningExpensess.get()
                        viewModelRunningExpensessGet = viewModelRunningExpensess.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.couponDiscount.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDiscount = ViewDataBinding.safeUnbox(viewModelCouponDiscountGet);
                    // read ViewDataBinding.safeUnbox(viewModel.runningExpensess.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRunningExpensess = ViewDataBinding.safeUnbox(viewModelRunningExpensessGet);


                    // Only a coupon change or a full refresh needs the zero test and the formatted
                    // discount. A change to the running expense alone skips this block and leaves
                    // tvDiscount untouched, because its write is also guarded by 0x181.
                    if ((dirtyFlags & 0x181L) != 0) {
                        // read ViewDataBinding.safeUnbox(viewModel.couponDiscount.get()) == 0
                        viewModelCouponDiscountIsZero = (androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDiscount) == (0);
                        // read StringFormatUtils.doubletAddMinusStartAnd$End(ViewDataBinding.safeUnbox(viewModel.couponDiscount.get()))
                        viewModelCouponDiscountAddMinusStartAndEnd = StringFormatUtils.doubletAddMinusStartAnd$End(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDiscount);
                        if((dirtyFlags & 0x181L) != 0) {
                            if(viewModelCouponDiscountIsZero) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                    }
                    // Both running-expense strings are built from the same unboxed double, so a
                    // null value is formatted as 0.
                    if ((dirtyFlags & 0x182L) != 0) {
                        // read StringFormatUtils.intAdd$End(ViewDataBinding.safeUnbox(viewModel.runningExpensess.get()))
                        viewModelRunningExpensessIntAddEnd = StringFormatUtils.intAdd$End(androidxDatabindingViewDataBindingSafeUnboxViewModelRunningExpensess);
                        // read StringFormatUtils.intAddRunningExpensess$End(ViewDataBinding.safeUnbox(viewModel.runningExpensess.get()))
                        viewModelRunningExpensessIntAddRunningExpensessEnd = StringFormatUtils.intAddRunningExpensess$End(androidxDatabindingViewDataBindingSafeUnboxViewModelRunningExpensess);
                    }
                // computeCoupon receives the unboxed running expense and coupon discount; with a
                // null model, tvCouponExpense gets null text.
                if (viewModel != null) {
                    // read viewModel.computeCoupon(ViewDataBinding.safeUnbox(viewModel.runningExpensess.get()), ViewDataBinding.safeUnbox(viewModel.couponDiscount.get()))
                    viewModelComputeCoupon = viewModel.computeCoupon(androidxDatabindingViewDataBindingSafeUnboxViewModelRunningExpensess, androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDiscount);
                }
            }

            // The address text depends only on bit 0x4 or on a model change or full refresh; a
            // null field or value gives null text.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomAddress
                        viewModelBottomAddress = viewModel.bottomAddress;
                    }
                    updateRegistration(2, viewModelBottomAddress);


                    if (viewModelBottomAddress != null) {
                        // read viewModel.bottomAddress.get()
                        viewModelBottomAddressGet = viewModelBottomAddress.get();
                    }
            }

            // The visibility flag drives two views together: the drawable on mboundView21 and the
            // visibility of rlDetailsDialog. For example, true gives bg_triangle_top and VISIBLE,
            // while false, or null (which safeUnbox turns into false), gives bg_triangle_bottom
            // and GONE, so the panel takes no space.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowExpenseDetail
                        viewModelIsShowExpenseDetail = viewModel.isShowExpenseDetail;
                    }
                    updateRegistration(3, viewModelIsShowExpenseDetail);


                    if (viewModelIsShowExpenseDetail != null) {
                        // read viewModel.isShowExpenseDetail.get()
                        viewModelIsShowExpenseDetailGet = viewModelIsShowExpenseDetail.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isShowExpenseDetail.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowExpenseDetail = ViewDataBinding.safeUnbox(viewModelIsShowExpenseDetailGet);


                    if ((dirtyFlags & 0x188L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowExpenseDetail) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isShowExpenseDetail.get()) ? @drawable/bg_triangle_top : @drawable/bg_triangle_bottom
                    mboundView21Drawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowExpenseDetail) ? (AppCompatResources.getDrawable(mboundView21.getContext(), R.drawable.bg_triangle_top)) : (AppCompatResources.getDrawable(mboundView21.getContext(), R.drawable.bg_triangle_bottom)));
                    // read ViewDataBinding.safeUnbox(viewModel.isShowExpenseDetail.get()) ? View.VISIBLE : View.GONE
                    rlDetailsDialogVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowExpenseDetail) ? (View.VISIBLE) : (View.GONE));
            }

            // The order expense is unboxed, with null becoming 0.0, and formatted by
            // StringFormatUtils.intAdd$Start before it reaches tvOrderExpense.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderExpense
                        viewModelOrderExpense = viewModel.orderExpense;
                    }
                    updateRegistration(4, viewModelOrderExpense);


                    if (viewModelOrderExpense != null) {
                        // read viewModel.orderExpense.get()
                        viewModelOrderExpenseGet = viewModelOrderExpense.get();
                    }


                    // read StringFormatUtils.intAdd$Start(ViewDataBinding.safeUnbox(viewModel.orderExpense.get()))
                    viewModelOrderExpenseIntAddStart = StringFormatUtils.intAdd$Start(ViewDataBinding.safeUnbox(viewModelOrderExpenseGet));
            }

            // The buy-time string reaches tvBuyTime unchanged; a null field gives null text.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyTime
                        viewModelBuyTime = viewModel.buyTime;
                    }
                    updateRegistration(5, viewModelBuyTime);


                    if (viewModelBuyTime != null) {
                        // read viewModel.buyTime.get()
                        viewModelBuyTimeGet = viewModelBuyTime.get();
                    }
            }

            // sexStr is passed through unchanged to tvSex, with the same null handling.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexStr
                        viewModelSexStr = viewModel.sexStr;
                    }
                    updateRegistration(6, viewModelSexStr);


                    if (viewModelSexStr != null) {
                        // read viewModel.sexStr.get()
                        viewModelSexStrGet = viewModelSexStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // a zero discount shows the coupon selection hint instead of an amount
            tvDiscountText = viewModelCouponDiscountIsZero ? (tvDiscount.getResources().getString(R.string.home_pager_please_select_coupon_string)) : (viewModelCouponDiscountAddMinusStartAndEnd);

                // mboundView15 shows the formatted amount even when the discount is 0, so only
                // tvDiscount switches to the hint text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelCouponDiscountAddMinusStartAndEnd);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, tvDiscountText);
        }
        // Click handlers are attached again only when the commands are re-read.
        // openExpenseDetailOnClickCommand is shared by four views (mboundView16, rlExpenseDetails,
        // rlOrderExpense and tvCancel), so all four run the same command.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView16, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView22, viewModelSubmitOrderOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelSelectBuyTimeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelSelectRunningExpensessOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelSelectCouponOnClickCommand, false);
            // rlDetailsDialog gets detailBgOnClickCommand, which is a different command from the
            // one attached to tvCancel.
            ViewAdapter.onClickCommand(this.rlDetailsDialog, viewModelDetailBgOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlExpenseDetails, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlOrderExpense, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlReceivingAddress, viewModelBottomEditAddressOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSex, viewModelSelectSexOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCancel, viewModelOpenExpenseDetailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvStandard, viewModelFeeStandardOnClickCommand, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBottomAddressGet);
        }
        // The drawable and the visibility are written under the same mask, so the arrow direction
        // always matches whether rlDetailsDialog is shown.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView21, mboundView21Drawable);
            this.rlDetailsDialog.setVisibility(rlDetailsDialogVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyTime, viewModelBuyTimeGet);
        }
        // Mask 0x183 matches the section that computed viewModelComputeCoupon, so this write
        // happens on a coupon, running-expense, model or full refresh.
        if ((dirtyFlags & 0x183L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponExpense, viewModelComputeCoupon);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderExpense, viewModelOrderExpenseIntAddStart);
        }
        // The two running-expense views show the same value through two different formatters.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningExpensess, viewModelRunningExpensessIntAddRunningExpensessEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningExpensessDetail, viewModelRunningExpensessIntAddEnd);
        }
        // sexStr is the last input; after this write, every view whose bit was set in the snapshot
        // has been updated.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, viewModelSexStrGet);
        }
    }
}
