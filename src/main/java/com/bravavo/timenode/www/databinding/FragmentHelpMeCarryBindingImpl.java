/*
 * Binds the views of one layout to a HelpMeCarryViewModel and keeps their texts, hints,
 * backgrounds, drawables, visibility and click commands in step with the model's observable
 * fields. The constructor maps the 58 views of the inflated root into the superclass and into
 * private fields. It then calls invalidateAll, so the first pass writes every view. After that,
 * changes arrive through setViewModel or onFieldChange, and each of these only ORs a bit into
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings takes and clears
 * those bits, recomputes only the values whose bits are set, and writes them to the views, so a
 * change to one observable touches only the views that depend on it.
 */
package com.bravavo.timenode.www.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import com.bravavo.timenode.www.function.home.model.HelpMeCarryViewModel;
import com.bravavo.timenode.www.utils.StringFormatUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

// Generated data-binding implementation for fragment_help_me_carry.xml.
public class FragmentHelpMeCarryBindingImpl extends FragmentHelpMeCarryBinding {

    /**
     * Null because the layout includes no other binding layouts; it is passed unchanged to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the resource ids of views that carry an id but no binding expression to their slot in
     * the bindings array. This is how mapBindings places those views at indices 33 to 57. Views at
     * indices 0 to 32 have expressions and are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Bitmask of pending view updates, set under synchronized(this).
    private long mDirtyFlags = -1L;

    /**
     * Root view at index 0 of the bindings array. This field and the private views below it are
     * taken from the bindings array but are not passed to the superclass constructor, so only this
     * class can reach them.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView buyTimeTitleView;
    private final android.widget.RelativeLayout runningExpensessLayout;
    private final android.widget.RelativeLayout couponLayout;
    private final android.widget.TextView noteTitleView;
    private final android.widget.TextView discountTextView;
    private final android.widget.RelativeLayout expenseDetailLayout;
    private final android.widget.ImageView triangleImageView;
    private final android.widget.RelativeLayout submitLayout;
    private final android.widget.TextView topAddressView;
    private final android.widget.TextView bottomAddressView;
    private final android.widget.RelativeLayout buyTimeLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.icon_pick_up_code_img, 45);
        sViewsWithIds.put(R.id.tv_pick_up_code_img, 46);
        sViewsWithIds.put(R.id.icon_pick_up_code_img_next, 47);
        sViewsWithIds.put(R.id.icon_discount, 48);
        sViewsWithIds.put(R.id.icon_discount_next, 49);
        sViewsWithIds.put(R.id.icon_sex, 50);
        sViewsWithIds.put(R.id.icon_sex_next, 51);
        sViewsWithIds.put(R.id.ll_note_content, 52);
        sViewsWithIds.put(R.id.tv_tips, 53);
        sViewsWithIds.put(R.id.rl_submit_detail, 54);
        sViewsWithIds.put(R.id.view_gps, 55);
        sViewsWithIds.put(R.id.tv_expense_details, 56);
        sViewsWithIds.put(R.id.tv_submit, 57);
    }

    /**
     * mapBindings walks the view tree under root once and fills an Object array of 58 slots,
     * indexed as in sViewsWithIds and the view tags. The filled array is then handed to the
     * private constructor.
     */
    public FragmentHelpMeCarryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type, so a layout whose view in a given slot has another type
     * fails here with ClassCastException. The literal 9 passed to super is the number of
     * observable local fields; it matches the slots 0 to 8 handled in onFieldChange and used with
     * updateRegistration.
     */
    private FragmentHelpMeCarryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[38]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find that view,
        // which leaves the tag free for other code.
        this.etNoteContent.setTag(null);
        // The private views are assigned after super returns, so the superclass constructor never
        // sees them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buyTimeTitleView = (android.widget.TextView) bindings[10];
        this.buyTimeTitleView.setTag(null);
        this.runningExpensessLayout = (android.widget.RelativeLayout) bindings[12];
        this.runningExpensessLayout.setTag(null);
        this.couponLayout = (android.widget.RelativeLayout) bindings[15];
        this.couponLayout.setTag(null);
        this.noteTitleView = (android.widget.TextView) bindings[19];
        this.noteTitleView.setTag(null);
        this.discountTextView = (android.widget.TextView) bindings[25];
        this.discountTextView.setTag(null);
        this.expenseDetailLayout = (android.widget.RelativeLayout) bindings[26];
        this.expenseDetailLayout.setTag(null);
        this.triangleImageView = (android.widget.ImageView) bindings[31];
        this.triangleImageView.setTag(null);
        this.submitLayout = (android.widget.RelativeLayout) bindings[32];
        this.submitLayout.setTag(null);
        this.topAddressView = (android.widget.TextView) bindings[6];
        this.topAddressView.setTag(null);
        this.bottomAddressView = (android.widget.TextView) bindings[8];
        this.bottomAddressView.setTag(null);
        this.buyTimeLayout = (android.widget.RelativeLayout) bindings[9];
        this.buyTimeLayout.setTag(null);
        this.rlAppointedAddress.setTag(null);
        this.rlDetailsDialog.setTag(null);
        this.rlExpenseDetails.setTag(null);
        this.rlNearbyAddress.setTag(null);
        this.rlOrderExpense.setTag(null);
        this.rlPickUpAddress.setTag(null);
        this.rlPickUpCodeImg.setTag(null);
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
        this.viewAppointedAddress.setTag(null);
        this.viewNearbyAddress.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // This must be the last step: it marks everything dirty and requests a rebind, and that
        // rebind reads every view field assigned above.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x400 rather than ORing. Bit 0x400 is part of every mask tested
     * in executeBindings (0x600, 0x601 through 0x700, and 0x7ff), so the next pass recomputes and
     * rewrites every view. During construction this also overwrites the initial -1 held in
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters and field handlers use. Any nonzero bit,
     * whether set by the model setter, an observable or invalidateAll, means executeBindings still
     * has work to do.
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
     * Variable id 1 is the only one this binding accepts, and it is routed to setViewModel. Any
     * other id leaves the binding untouched and returns false, so callers can tell the variable
     * was not taken. A non-null object that is not a HelpMeCarryViewModel makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((HelpMeCarryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the dirty bit is raised, so the rebind that follows always reads
     * the new reference. Bit 0x200 is part of every mask in executeBindings, so swapping the model
     * refreshes all views, re-registers all nine observables against the new model and rebinds
     * every click command.
     */
    @Override
    public void setViewModel(@Nullable HelpMeCarryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 1 changed, then leaves the scheduling of
        // executeBindings to the superclass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The framework calls this when an observable registered through updateRegistration fires.
     * localFieldId is the slot that observable was registered under, and the matching handler
     * decides whether a rebind is needed. Slots outside 0 to 8 return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots map to dirty bits as follows: 0 couponDiscount 0x1, 1 runningExpensess 0x2, 2
            // bottomAddress 0x4, 3 isShowExpenseDetail 0x8, 4 orderExpense 0x10, 5 topAddress
            // 0x20, 6 buyTime 0x40, 7 sexStr 0x80, 8 selectLeftOrRight 0x100. Bit 0x200 stands for
            // the model itself and 0x400 for a full invalidation.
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
                return onChangeViewModelTopAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBuyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSexStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSelectLeftOrRight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the catch-all id an ObservableField reports when its value is set, so only a
     * whole-value change marks bit 0x1. Returning true asks the framework to schedule
     * executeBindings. Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelCouponDiscount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCouponDiscount, int fieldId) {
        // Any other field id is ignored and returns false, so the view is not rebound for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by both mask 0x603 and mask 0x602, so one change refreshes both
     * running-expense texts and the coupon expense computed from it.
     */
    private boolean onChangeViewModelRunningExpensess(androidx.databinding.ObservableField<java.lang.Double> ViewModelRunningExpensess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only bottomAddressView's text, through mask 0x604; that view's hint depends on
     * selectLeftOrRight instead.
     */
    private boolean onChangeViewModelBottomAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelBottomAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives mask 0x608, which covers the detail dialog's visibility and the triangle
     * image together.
     */
    private boolean onChangeViewModelIsShowExpenseDetail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowExpenseDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only tvOrderExpense, through mask 0x610.
     */
    private boolean onChangeViewModelOrderExpense(androidx.databinding.ObservableField<java.lang.Double> ViewModelOrderExpense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only topAddressView's text, through mask 0x620; that view's hint is driven by
     * bit 0x100.
     */
    private boolean onChangeViewModelTopAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelTopAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds only tvBuyTime, through mask 0x640.
     */
    private boolean onChangeViewModelBuyTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds only tvSex, through mask 0x680.
     */
    private boolean onChangeViewModelSexStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSexStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives mask 0x700, the largest group: note, address and title strings, two
     * backgrounds, two dot drawables and the pick-up code row's visibility.
     */
    private boolean onChangeViewModelSelectLeftOrRight(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectLeftOrRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes every value whose dirty bit is set, then it writes
     * those values to the views under the same masks, so a value is written only in a pass that
     * also computed it. Each mask is a value's own bit ORed with 0x600, meaning the model changed
     * or everything was invalidated. For example, a buyTime change leaves only 0x40, which passes
     * 0x640 but fails 0x620, so tvBuyTime is rewritten and topAddressView is not.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a field that changes while this pass
        // runs sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses one model even if
        // setViewModel runs meanwhile. A null model leaves the values below at their defaults, or
        // at values derived from zero and false.
        HelpMeCarryViewModel viewModel = mViewModel;
        // These locals keep their defaults when the model is null. Views in a block that does not
        // run are not written at all, so a default never overwrites a view whose inputs did not
        // change.
        BindingCommand viewModelOpenExpenseDetailOnClickCommand = null;
        BindingCommand viewModelSelectRunningExpensessOnClickCommand = null;
        BindingCommand viewModelSelectAppointedOnClickCommand = null;
        BindingCommand viewModelSelectSexOnClickCommand = null;
        BindingCommand viewModelUploadPickUpCodeImgOnClickCommand = null;
        BindingCommand viewModelSelectCouponOnClickCommand = null;
        BindingCommand viewModelTopEditAddressOnClickCommand = null;
        BindingCommand viewModelFeeStandardOnClickCommand = null;
        BindingCommand viewModelBottomEditAddressOnClickCommand = null;
        BindingCommand viewModelSelectBuyTimeOnClickCommand = null;
        BindingCommand viewModelSelectNearbyOnClickCommand = null;
        BindingCommand viewModelSubmitOrderOnClickCommand = null;
        BindingCommand viewModelDetailBgOnClickCommand = null;
        // couponDiscountIsZero is read in the write phase to choose tvDiscount's text, so it must
        // be computed whenever bit 0x1 or a model bit is set.
        boolean couponDiscountIsZero = false;
        String couponDiscountText = null;
        String couponExpenseText = null;
        String runningExpensessDetailText = null;
        String runningExpensessText = null;
        String bottomAddressText = null;
        int detailsDialogVisibility = 0;
        Drawable triangleDrawable = null;
        String orderExpenseText = null;
        String topAddressText = null;
        String buyTimeText = null;
        String sexText = null;
        String bottomAddressHint = null;
        String topAddressHint = null;
        Drawable appointedAddressDotDrawable = null;
        String buyTimeTitle = null;
        int pickUpCodeImgVisibility = 0;
        String noteTitle = null;
        Drawable appointedAddressBackground = null;
        String noteHint = null;
        Drawable nearbyAddressBackground = null;
        Drawable nearbyAddressDotDrawable = null;
        String discountText = null;

        // 0x7ff covers every bit that the field handlers, setViewModel and invalidateAll can set.
        // With none of them set, the compute phase is skipped entirely.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Commands are plain fields, not observables, so they are reread only when the model
            // is replaced or everything is invalidated. Reassigning a command field on the same
            // model leaves the views holding the command they were given before.
            if ((dirtyFlags & 0x600L) != 0) {

                    // With a null model all thirteen commands stay null and are bound as null in
                    // the write phase.
                    if (viewModel != null) {
                        // read ViewModel.openExpenseDetailOnClickCommand
                        viewModelOpenExpenseDetailOnClickCommand = viewModel.openExpenseDetailOnClickCommand;
                        // read ViewModel.selectRunningExpensessOnClickCommand
                        viewModelSelectRunningExpensessOnClickCommand = viewModel.selectRunningExpensessOnClickCommand;
                        // read ViewModel.selectAppointedOnClickCommand
                        viewModelSelectAppointedOnClickCommand = viewModel.selectAppointedOnClickCommand;
                        // read ViewModel.selectSexOnClickCommand
                        viewModelSelectSexOnClickCommand = viewModel.selectSexOnClickCommand;
                        // read ViewModel.uploadPickUpCodeImgOnClickCommand
                        viewModelUploadPickUpCodeImgOnClickCommand = viewModel.uploadPickUpCodeImgOnClickCommand;
                        // read ViewModel.selectCouponOnClickCommand
                        viewModelSelectCouponOnClickCommand = viewModel.selectCouponOnClickCommand;
                        // read ViewModel.topEditAddressOnClickCommand
                        viewModelTopEditAddressOnClickCommand = viewModel.topEditAddressOnClickCommand;
                        // read ViewModel.feeStandardOnClickCommand
                        viewModelFeeStandardOnClickCommand = viewModel.feeStandardOnClickCommand;
                        // read ViewModel.bottomEditAddressOnClickCommand
                        viewModelBottomEditAddressOnClickCommand = viewModel.bottomEditAddressOnClickCommand;
                        // read ViewModel.selectBuyTimeOnClickCommand
                        viewModelSelectBuyTimeOnClickCommand = viewModel.selectBuyTimeOnClickCommand;
                        // read ViewModel.selectNearbyOnClickCommand
                        viewModelSelectNearbyOnClickCommand = viewModel.selectNearbyOnClickCommand;
                        // read ViewModel.submitOrderOnClickCommand
                        viewModelSubmitOrderOnClickCommand = viewModel.submitOrderOnClickCommand;
                        // read ViewModel.detailBgOnClickCommand
                        viewModelDetailBgOnClickCommand = viewModel.detailBgOnClickCommand;
                    }
            }

        // Coupon discount and running expense are read together because computeCoupon needs both.
        // Either bit 0x1 or 0x2, or a model bit, brings both values up to date.
        if ((dirtyFlags & 0x603L) != 0) {
                    ObservableField<Integer> viewModelCouponDiscount = null;
                    ObservableField<Double> viewModelRunningExpensess = null;
                    Integer viewModelCouponDiscountGet = null;
                    Double viewModelRunningExpensessGet = null;

                    // With a null model both observables stay null, and the registrations below
                    // then detach slots 0 and 1.
                    if (viewModel != null) {
                        // read ViewModel.couponDiscount
                        viewModelCouponDiscount = viewModel.couponDiscount;
                        // read ViewModel.runningExpensess
                        viewModelRunningExpensess = viewModel.runningExpensess;
                    }
                    // Registers this binding as the listener on the current observables under
                    // slots 0 and 1, replacing whatever was registered in those slots before.
                    // Passing null leaves the slot with no listener, so a dropped model stops
                    // sending changes.
                    updateRegistration(0, viewModelCouponDiscount);
                    updateRegistration(1, viewModelRunningExpensess);

                    if (viewModelCouponDiscount != null) {
                        // read ViewModel.couponDiscount.get()
                        viewModelCouponDiscountGet = viewModelCouponDiscount.get();
                    }
                    if (viewModelRunningExpensess != null) {
                        // read ViewModel.runningExpensess.get()
                        viewModelRunningExpensessGet = viewModelRunningExpensess.get();
                    }

                    // safeUnbox turns a null Integer or Double into 0 or 0.0, so an empty field
                    // reads as zero discount and zero expense instead of failing on unboxing.
                    int couponDiscount = ViewDataBinding.safeUnbox(viewModelCouponDiscountGet);
                    double runningExpensess = ViewDataBinding.safeUnbox(viewModelRunningExpensessGet);

                    // The discount texts depend only on the coupon bit. A running-expense-only
                    // change (0x2) skips this part and leaves both discount views as they are.
                    if ((dirtyFlags & 0x601L) != 0) {

                            // couponDiscountText goes to discountTextView in every case, and to
                            // tvDiscount only when the discount is nonzero.
                            couponDiscountText = StringFormatUtils.doubletAddMinusStartAnd$End(couponDiscount);
                            // Example: a coupon value of 0, or a null coupon field, gives true
                            // here, which later swaps tvDiscount's text for the prompt string.
                            couponDiscountIsZero = couponDiscount == 0;
                        if((dirtyFlags & 0x601L) != 0) {
                            if(couponDiscountIsZero) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                    }

                    // Recomputed when either bit is set, because the result depends on both
                    // inputs. For example, after runningExpensess is set, the current
                    // couponDiscount is read again and both go to computeCoupon. With no model the
                    // text stays null and tvCouponExpense gets null.
                    if (viewModel != null) {
                        // read ViewModel.computeCoupon(runningExpensess, couponDiscount)
                        couponExpenseText = viewModel.computeCoupon(runningExpensess, couponDiscount);
                    }

                    // Both running-expense strings come from the same double, so a coupon-only
                    // change (0x1) skips them.
                    if ((dirtyFlags & 0x602L) != 0) {
                            runningExpensessDetailText = StringFormatUtils.intAdd$End(runningExpensess);
                            runningExpensessText = StringFormatUtils.intAddRunningExpensess$End(runningExpensess);
                    }
            }
        // The address texts are copied unchanged from their ObservableField. A null field or model
        // leaves null, and that null is then written as the view's text.
        if ((dirtyFlags & 0x604L) != 0) {
                    ObservableField<String> viewModelBottomAddress = null;

                    if (viewModel != null) {
                        // read ViewModel.bottomAddress
                        viewModelBottomAddress = viewModel.bottomAddress;
                    }
                    // The slot 2 registration is refreshed even when the model did not change; for
                    // an unchanged observable it keeps the existing listener.
                    updateRegistration(2, viewModelBottomAddress);

                    if (viewModelBottomAddress != null) {
                        bottomAddressText = viewModelBottomAddress.get();
                    }
        }
        // The expense-detail flag controls two views at once, which keeps the dialog and the arrow
        // image in agreement.
        if ((dirtyFlags & 0x608L) != 0) {
                    ObservableField<Boolean> viewModelIsShowExpenseDetail = null;
                    Boolean viewModelIsShowExpenseDetailGet = null;

                    if (viewModel != null) {
                        // read ViewModel.isShowExpenseDetail
                        viewModelIsShowExpenseDetail = viewModel.isShowExpenseDetail;
                    }
                    updateRegistration(3, viewModelIsShowExpenseDetail);

                    if (viewModelIsShowExpenseDetail != null) {
                        // read ViewModel.isShowExpenseDetail.get()
                        viewModelIsShowExpenseDetailGet = viewModelIsShowExpenseDetail.get();
                    }

                    // A null Boolean unboxes to false, so when no value is present the detail
                    // dialog is hidden and the bottom triangle is shown.
                    boolean isShowExpenseDetail = ViewDataBinding.safeUnbox(viewModelIsShowExpenseDetailGet);
                if((dirtyFlags & 0x608L) != 0) {
                    if(isShowExpenseDetail) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // Example: true gives VISIBLE for rlDetailsDialog and the bg_triangle_top
                    // drawable; false gives GONE and bg_triangle_bottom.
                    detailsDialogVisibility = isShowExpenseDetail ? View.VISIBLE : View.GONE;
                    // Each drawable is resolved through the image view's own context.
                    triangleDrawable = isShowExpenseDetail
                            ? AppCompatResources.getDrawable(triangleImageView.getContext(), R.drawable.bg_triangle_top)
                            : AppCompatResources.getDrawable(triangleImageView.getContext(), R.drawable.bg_triangle_bottom);
            }
        // Order expense is read on its own bit, so it is independent of the coupon and
        // running-expense values.
        if ((dirtyFlags & 0x610L) != 0) {
                    ObservableField<Double> viewModelOrderExpense = null;
                    Double viewModelOrderExpenseGet = null;

                    if (viewModel != null) {
                        // read ViewModel.orderExpense
                        viewModelOrderExpense = viewModel.orderExpense;
                    }
                    updateRegistration(4, viewModelOrderExpense);

                    if (viewModelOrderExpense != null) {
                        // read ViewModel.orderExpense.get()
                        viewModelOrderExpenseGet = viewModelOrderExpense.get();
                    }

                    // The formatter always receives a double, which is 0.0 when the field or the
                    // model is empty.
                    orderExpenseText = StringFormatUtils.intAdd$Start(ViewDataBinding.safeUnbox(viewModelOrderExpenseGet));
            }
        // Only the top address text is set here; the hint for this view is computed in the
        // selectLeftOrRight block.
        if ((dirtyFlags & 0x620L) != 0) {
                    ObservableField<String> viewModelTopAddress = null;

                    if (viewModel != null) {
                        // read ViewModel.topAddress
                        viewModelTopAddress = viewModel.topAddress;
                    }
                    updateRegistration(5, viewModelTopAddress);

                    if (viewModelTopAddress != null) {
                        topAddressText = viewModelTopAddress.get();
                    }
        }
        // The buy-time string is shown unchanged in tvBuyTime. Its title view is driven by
        // selectLeftOrRight instead.
        if ((dirtyFlags & 0x640L) != 0) {
                    ObservableField<String> viewModelBuyTime = null;

                    if (viewModel != null) {
                        // read ViewModel.buyTime
                        viewModelBuyTime = viewModel.buyTime;
                    }
                    updateRegistration(6, viewModelBuyTime);

                    if (viewModelBuyTime != null) {
                        buyTimeText = viewModelBuyTime.get();
                    }
        }
        // The sex string is copied unchanged to tvSex.
        if ((dirtyFlags & 0x680L) != 0) {
                    ObservableField<String> viewModelSexStr = null;

                    if (viewModel != null) {
                        // read ViewModel.sexStr
                        viewModelSexStr = viewModel.sexStr;
                    }
                    updateRegistration(7, viewModelSexStr);

                    if (viewModelSexStr != null) {
                        sexText = viewModelSexStr.get();
                    }
        }
        // selectLeftOrRight decides which of the appointed and nearby address views is highlighted
        // and which string of each pair is used. Only the values 3 and 4 are tested. Any other
        // value, including 0 from a null field, greys both address views and takes the second
        // string of each pair.
        if ((dirtyFlags & 0x700L) != 0) {
                    ObservableField<Integer> viewModelSelectLeftOrRight = null;
                    Integer viewModelSelectLeftOrRightGet = null;

                    if (viewModel != null) {
                        // read ViewModel.selectLeftOrRight
                        viewModelSelectLeftOrRight = viewModel.selectLeftOrRight;
                    }
                    updateRegistration(8, viewModelSelectLeftOrRight);

                    if (viewModelSelectLeftOrRight != null) {
                        // read ViewModel.selectLeftOrRight.get()
                        viewModelSelectLeftOrRightGet = viewModelSelectLeftOrRight.get();
                    }

                    // Example with value 3: rlAppointedAddress gets
                    // bg_home_select_address_border_333333 and viewAppointedAddress the orange
                    // dot, while the nearby pair gets the c1c1c1 border and the grey dot.
                    // rlPickUpCodeImg is VISIBLE, and the hints and titles use the select_left
                    // strings. With value 4 the nearby pair is highlighted, the appointed pair is
                    // greyed, the pick-up code row is GONE and the select_right strings are used.
                    int selectLeftOrRight = ViewDataBinding.safeUnbox(viewModelSelectLeftOrRightGet);
                    boolean selectLeftOrRightEqual3 = selectLeftOrRight == 3;
                    boolean selectLeftOrRightEqual4 = selectLeftOrRight == 4;
                if((dirtyFlags & 0x700L) != 0) {
                    if(selectLeftOrRightEqual3) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(selectLeftOrRightEqual4) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }

                    // Strings are loaded through each target view's own resources. The hint and
                    // title strings switch only on value 3, so value 4 and every other value show
                    // the same texts.
                    bottomAddressHint = bottomAddressView.getResources().getString(selectLeftOrRightEqual3
                            ? R.string.help_me_carry_bottom_address_select_left_string
                            : R.string.help_me_carry_bottom_address_select_right_string);
                    topAddressHint = topAddressView.getResources().getString(selectLeftOrRightEqual3
                            ? R.string.help_me_carry_top_address_select_left_string
                            : R.string.help_me_carry_top_address_select_right_string);
                    // The appointed dot and border follow value 3, while the nearby dot and border
                    // follow value 4, so at most one of the two pairs is highlighted at a time.
                    appointedAddressDotDrawable = selectLeftOrRightEqual3
                            ? AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_app_orange_f17f42)
                            : AppCompatResources.getDrawable(viewAppointedAddress.getContext(), R.drawable.bg_view_circular_grey_c1c1c1);
                    buyTimeTitle = selectLeftOrRightEqual3
                            ? buyTimeTitleView.getResources().getString(R.string.help_me_carry_item_title_time_select_left_string)
                            : buyTimeTitleView.getResources().getString(R.string.help_me_carry_item_title_time_select_right_string);
                    // The pick-up code row is visible only for value 3. While it is GONE, its
                    // click command, though still bound, cannot be tapped.
                    pickUpCodeImgVisibility = selectLeftOrRightEqual3 ? View.VISIBLE : View.GONE;
                    noteTitle = noteTitleView.getResources().getString(selectLeftOrRightEqual3
                            ? R.string.help_me_carry_item_title_note_select_left_string
                            : R.string.help_me_carry_item_title_note_select_right_string);
                    appointedAddressBackground = selectLeftOrRightEqual3
                            ? AppCompatResources.getDrawable(rlAppointedAddress.getContext(), R.drawable.bg_home_select_address_border_333333)
                            : AppCompatResources.getDrawable(rlAppointedAddress.getContext(), R.drawable.bg_home_select_address_border_c1c1c1);
                    noteHint = etNoteContent.getResources().getString(selectLeftOrRightEqual3
                            ? R.string.help_me_carry_item_hint_note_select_left_string
                            : R.string.help_me_carry_item_hint_note_select_right_string);
                    nearbyAddressBackground = selectLeftOrRightEqual4
                            ? AppCompatResources.getDrawable(rlNearbyAddress.getContext(), R.drawable.bg_home_select_address_border_333333)
                            : AppCompatResources.getDrawable(rlNearbyAddress.getContext(), R.drawable.bg_home_select_address_border_c1c1c1);
                    nearbyAddressDotDrawable = selectLeftOrRightEqual4
                            ? AppCompatResources.getDrawable(viewNearbyAddress.getContext(), R.drawable.bg_view_circular_app_orange_f17f42)
                            : AppCompatResources.getDrawable(viewNearbyAddress.getContext(), R.drawable.bg_view_circular_grey_c1c1c1);
            }
        }

        // This sits outside the compute block but reads values set only inside it under the same
        // mask 0x601. Any 0x601 bit also passes the enclosing 0x7ff and 0x603 tests, so those
        // values are always fresh when used here.
        if ((dirtyFlags & 0x601L) != 0) {
                // no coupon selected: show the "please select a coupon" prompt instead of the amount
                discountText = couponDiscountIsZero
                        ? tvDiscount.getResources().getString(R.string.home_pager_please_select_coupon_string)
                        : couponDiscountText;
        }
        // The write phase begins here. Each block repeats a compute mask, so a view is written
        // only when its inputs were just recomputed.
        if ((dirtyFlags & 0x700L) != 0) {

                this.etNoteContent.setHint(noteHint);
                TextViewBindingAdapter.setText(this.buyTimeTitleView, buyTimeTitle);
                TextViewBindingAdapter.setText(this.noteTitleView, noteTitle);
                this.topAddressView.setHint(topAddressHint);
                this.bottomAddressView.setHint(bottomAddressHint);
                ViewBindingAdapter.setBackground(this.rlAppointedAddress, appointedAddressBackground);
                ViewBindingAdapter.setBackground(this.rlNearbyAddress, nearbyAddressBackground);
                this.rlPickUpCodeImg.setVisibility(pickUpCodeImgVisibility);
                ViewBindingAdapter.setBackground(this.viewAppointedAddress, appointedAddressDotDrawable);
                ViewBindingAdapter.setBackground(this.viewNearbyAddress, nearbyAddressDotDrawable);
        }
        // All click targets are rebound whenever the model changes. Four views share
        // openExpenseDetailOnClickCommand: expenseDetailLayout, rlExpenseDetails, rlOrderExpense
        // and tvCancel, so tapping any of them runs the same command. With a null model every view
        // receives a null command.
        if ((dirtyFlags & 0x600L) != 0) {

                ViewAdapter.onClickCommand(this.runningExpensessLayout, viewModelSelectRunningExpensessOnClickCommand, false);
                ViewAdapter.onClickCommand(this.couponLayout, viewModelSelectCouponOnClickCommand, false);
                ViewAdapter.onClickCommand(this.expenseDetailLayout, viewModelOpenExpenseDetailOnClickCommand, false);
                ViewAdapter.onClickCommand(this.submitLayout, viewModelSubmitOrderOnClickCommand, false);
                ViewAdapter.onClickCommand(this.buyTimeLayout, viewModelSelectBuyTimeOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlAppointedAddress, viewModelSelectAppointedOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlDetailsDialog, viewModelDetailBgOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlExpenseDetails, viewModelOpenExpenseDetailOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlNearbyAddress, viewModelSelectNearbyOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlOrderExpense, viewModelOpenExpenseDetailOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlPickUpAddress, viewModelTopEditAddressOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlPickUpCodeImg, viewModelUploadPickUpCodeImgOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlReceivingAddress, viewModelBottomEditAddressOnClickCommand, false);
                ViewAdapter.onClickCommand(this.rlSex, viewModelSelectSexOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvCancel, viewModelOpenExpenseDetailOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvStandard, viewModelFeeStandardOnClickCommand, false);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                // discountTextView always shows couponDiscountText, while tvDiscount shows the
                // prompt when the discount is zero. Example: with a discount of 0, tvDiscount gets
                // home_pager_please_select_coupon_string and discountTextView still gets the text
                // formatted from 0.
                TextViewBindingAdapter.setText(this.discountTextView, couponDiscountText);
                TextViewBindingAdapter.setText(this.tvDiscount, discountText);
        }
        // The triangle drawable and the dialog's visibility are written under the same bit, so the
        // arrow and the dialog never disagree.
        if ((dirtyFlags & 0x608L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.triangleImageView, triangleDrawable);
                this.rlDetailsDialog.setVisibility(detailsDialogVisibility);
        }
        // Each address text is written on its own bit, so editing one address does not rewrite the
        // other.
        if ((dirtyFlags & 0x620L) != 0) {

                TextViewBindingAdapter.setText(this.topAddressView, topAddressText);
        }
        if ((dirtyFlags & 0x604L) != 0) {

                TextViewBindingAdapter.setText(this.bottomAddressView, bottomAddressText);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                TextViewBindingAdapter.setText(this.tvBuyTime, buyTimeText);
        }
        // tvCouponExpense is rewritten on either a coupon or a running-expense change, matching
        // the places where computeCoupon ran.
        if ((dirtyFlags & 0x603L) != 0) {

                TextViewBindingAdapter.setText(this.tvCouponExpense, couponExpenseText);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                TextViewBindingAdapter.setText(this.tvOrderExpense, orderExpenseText);
        }
        // Both running-expense views are written together because both strings were derived from
        // the same value in the compute phase.
        if ((dirtyFlags & 0x602L) != 0) {

                TextViewBindingAdapter.setText(this.tvRunningExpensess, runningExpensessText);
                TextViewBindingAdapter.setText(this.tvRunningExpensessDetail, runningExpensessDetailText);
        }
        // tvSex is written only when sexStr or the model changes. A null model clears it, since
        // sexText stays null.
        if ((dirtyFlags & 0x680L) != 0) {

                TextViewBindingAdapter.setText(this.tvSex, sexText);
        }
    }
}
