/*
 * Binds a MainViewModel to the main screen's views: order-count badges, earnings and balance text,
 * the deposit row, menus and an image that depend on the user's role, and many click handlers.
 * Eleven ObservableFields on the view model are registered under local slots 0–10. A change to any
 * of them, a new view model, or a full invalidation sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings later takes and clears those bits, recomputes only the sections whose
 * mask intersects them, and pushes the results to the views. After construction mDirtyFlags is
 * only read or written inside synchronized(this).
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

import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.home.model.MainViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Extends ActivityMainBinding, whose constructor receives the views that have named fields. This
 * subclass adds the unnamed bound views, the dirty-bit bookkeeping and the logic that copies
 * view-model values into views.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the layout has no included child bindings, so mapBindings creates none and
     * hasPendingBindings only has its own bits to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Every id listed here
     * lands in one of slots 32–61.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match the index cast in the private constructor. For example,
        // R.id.flContainer goes to slot 37, and bindings[37] is cast to FrameLayout there.
        sViewsWithIds.put(R.id.rl_head, 32);
        sViewsWithIds.put(R.id.tv_gps_school, 33);
        sViewsWithIds.put(R.id.rc_conversation_unread, 34);
        sViewsWithIds.put(R.id.rc_conversation_unread_bg, 35);
        sViewsWithIds.put(R.id.rc_conversation_unread_count, 36);
        sViewsWithIds.put(R.id.flContainer, 37);
        sViewsWithIds.put(R.id.ll_menu_content, 38);
        sViewsWithIds.put(R.id.rl1, 39);
        sViewsWithIds.put(R.id.tv_nick_name, 40);
        sViewsWithIds.put(R.id.tv_gps_address, 41);
        sViewsWithIds.put(R.id.rl_wait_pay, 42);
        sViewsWithIds.put(R.id.iv_wait_pay, 43);
        sViewsWithIds.put(R.id.rl_wait_receiving_orders, 44);
        sViewsWithIds.put(R.id.iv_wait_receiving_orders, 45);
        sViewsWithIds.put(R.id.rl_in_progress, 46);
        sViewsWithIds.put(R.id.iv_in_progress, 47);
        sViewsWithIds.put(R.id.ll_my_order, 48);
        sViewsWithIds.put(R.id.iv_my_order, 49);
        sViewsWithIds.put(R.id.iv_wallet, 50);
        sViewsWithIds.put(R.id.tv_num_left, 51);
        sViewsWithIds.put(R.id.sc_ll_menu_list, 52);
        sViewsWithIds.put(R.id.ll_menu_list, 53);
        sViewsWithIds.put(R.id.iv_banner, 54);
        sViewsWithIds.put(R.id.iv_address, 55);
        sViewsWithIds.put(R.id.iv_discount, 56);
        sViewsWithIds.put(R.id.iv_kf, 57);
        sViewsWithIds.put(R.id.iv_msg, 58);
        sViewsWithIds.put(R.id.iv_setting, 59);
        sViewsWithIds.put(R.id.iv_ran_know, 60);
        sViewsWithIds.put(R.id.iv_share, 61);
    }
    /**
     * Pending-change bits. Bits 0x1 through 0x400 belong to the eleven observable fields in slot
     * order, from 0x1 for todayRecvAmt to 0x400 for ranServiceType. Bit 0x800 means a new view
     * model and 0x1000 means invalidateAll. The initial all-ones value is replaced by 0x1000 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Bound views that have no field in the base class are kept here so executeBindings can set
     * click commands, visibility or images on them. The number in each name is the view's slot in
     * the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    /**
     * Image that runs openWithdrawalOnClickCommand when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Identity-switch image. Its drawable depends on both userType and ranServiceType, and its
     * context is used to load those drawables.
     */
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * mapBindings walks the inflated root once and places each view in a 62-slot array (indexes
     * 0–61), using either its binding tag or the id table above. It then passes the array to the
     * private constructor.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed to the base class is the number of observable slots, matching local ids
        // 0–10 in updateRegistration and onFieldChange. Each cast below reads a fixed slot, so any
        // change to slot numbering must be mirrored here.
        super(bindingComponent, root, 11
            , (com.bravavo.timenode.www.function.view.CircleImageView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ScrollView) bindings[52]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Now that each view is held in a field, this clears the binding tag it carried in the
        // layout.
        this.civPhoto.setTag(null);
        this.drawerlayout.setTag(null);
        this.leftMenu.setTag(null);
        this.llUserCustomerMenu.setTag(null);
        // Unnamed bound views are cast from their slots and have their tags cleared in the same
        // way.
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlAddressManager.setTag(null);
        this.rlDiscount.setTag(null);
        this.rlKf.setTag(null);
        this.rlMsg.setTag(null);
        this.rlRanKnow.setTag(null);
        this.rlSetting.setTag(null);
        this.rlShare.setTag(null);
        this.tvAmountMoney.setTag(null);
        this.tvGrossEarnings.setTag(null);
        this.tvInProgressLookNum.setTag(null);
        this.tvMine.setTag(null);
        this.tvMyOrderLookNum.setTag(null);
        this.tvTodayEarnings.setTag(null);
        this.tvTodayOrderCount.setTag(null);
        this.tvWaitPayLookNum.setTag(null);
        this.tvWaitReceivingOrdersLookNum.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then marks everything
        // dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it at once.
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
            setViewModel((com.bravavo.timenode.www.function.home.model.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.home.model.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTodayRecvAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMyOrderNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDepositvisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelUserType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAllRecvAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelWaitRecvNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelWaitPayNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelTodayEndNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelRanServiceType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which is what ObservableField.set reports) sets this
     * field's bit 0x1. Any other property id is ignored and returns false, so no rebind is
     * requested.
     */
    private boolean onChangeViewModelTodayRecvAmt(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayRecvAmt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is tested only by the myOrderNum section mask 0x1802.
     */
    private boolean onChangeViewModelMyOrderNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMyOrderNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which drives only the deposit row's visibility.
     */
    private boolean onChangeViewModelIsDepositvisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsDepositvisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8. This bit reaches both the menu-visibility work (mask 0x1808) and the
     * identity-image work (mask 0x1c08).
     */
    private boolean onChangeViewModelUserType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUserType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for the in-progress badge.
     */
    private boolean onChangeViewModelProgressNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for the balance text.
     */
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40 for the total-earnings text.
     */
    private boolean onChangeViewModelAllRecvAmt(androidx.databinding.ObservableField<java.lang.String> ViewModelAllRecvAmt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80 for the waiting-for-receipt badge.
     */
    private boolean onChangeViewModelWaitRecvNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWaitRecvNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100 for the waiting-for-payment badge.
     */
    private boolean onChangeViewModelWaitPayNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWaitPayNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200 for today's order count text.
     */
    private boolean onChangeViewModelTodayEndNum(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayEndNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400, which appears only in mask 0x1c08. A change to ranServiceType therefore redraws
     * the identity image but leaves menu visibility alone.
     */
    private boolean onChangeViewModelRanServiceType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRanServiceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means a change signalled while this pass runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that one pass uses one model throughout, even if
        // setViewModel runs meanwhile.
        MainViewModel viewModel = mViewModel;
        // These defaults remain when a section is skipped or the model is null. Each value is
        // written to a view only under the same mask that computed it, so a skipped default is
        // never written.
        ObservableField<String> viewModelTodayRecvAmt = null;
        String viewModelTodayRecvAmtGet = null;
        ObservableField<Integer> viewModelMyOrderNum = null;
        int viewModelMyOrderNumValue = 0;
        boolean viewModelMyOrderNumIsZero = false;
        String viewModelMyOrderNumLookNum = null;
        int viewModelMyOrderNumVisibility = 0;
        ObservableField<Integer> viewModelIsDepositvisibility = null;
        int viewModelIsDepositvisibilityValue = 0;
        ObservableField<Integer> viewModelUserType = null;
        int viewModelUserTypeValue = 0;
        boolean viewModelUserTypeIsOne = false;
        boolean viewModelUserTypeIsTwo = false;
        int viewModelUserTypeOneVisibility = 0;
        int viewModelUserTypeTwoVisibility = 0;
        ObservableField<Integer> viewModelProgressNum = null;
        int viewModelProgressNumValue = 0;
        boolean viewModelProgressNumIsZero = false;
        String viewModelProgressNumLookNum = null;
        int viewModelProgressNumVisibility = 0;
        ObservableField<String> viewModelBalance = null;
        String viewModelBalanceGet = null;
        ObservableField<String> viewModelAllRecvAmt = null;
        String viewModelAllRecvAmtGet = null;
        ObservableField<Integer> viewModelWaitRecvNum = null;
        int viewModelWaitRecvNumValue = 0;
        boolean viewModelWaitRecvNumIsZero = false;
        String viewModelWaitRecvNumLookNum = null;
        int viewModelWaitRecvNumVisibility = 0;
        ObservableField<Integer> viewModelWaitPayNum = null;
        int viewModelWaitPayNumValue = 0;
        boolean viewModelWaitPayNumIsZero = false;
        String viewModelWaitPayNumLookNum = null;
        int viewModelWaitPayNumVisibility = 0;
        ObservableField<String> viewModelTodayEndNum = null;
        String viewModelTodayEndNumGet = null;
        ObservableField<Integer> viewModelRanServiceType = null;
        boolean viewModelRanServiceTypeIsZero = false;
        Drawable viewModelRanServiceTypeDrawable = null;
        Drawable viewModelUserTypeDrawable = null;
        // The commands stay null unless a new model or a full invalidation is pending (mask
        // 0x1800).
        BindingCommand userPayOrderListOnClickCommand = null;
        BindingCommand userProgressOrderListOnClickCommand = null;
        BindingCommand depositPayOnClickCommand = null;
        BindingCommand ranKnowOnClickCommand = null;
        BindingCommand userWaitReceivingOrderListOnClickCommand = null;
        BindingCommand openSideMenuOnClickCommand = null;
        BindingCommand openUserInfoOnClickCommand = null;
        BindingCommand userCompleteOrderListOnClickCommand = null;
        BindingCommand couponOnClickCommand = null;
        BindingCommand menuOnClickCommand = null;
        BindingCommand settingOnClickCommand = null;
        BindingCommand openWithdrawalOnClickCommand = null;
        BindingCommand messageOnClickCommand = null;
        BindingCommand kfOnClickCommand = null;
        BindingCommand openSelectGpsSchoolOnClickCommand = null;
        BindingCommand openMsgListOnClickCommand = null;
        BindingCommand switchIdentityOnClickCommand = null;
        BindingCommand shareOnClickCommand = null;
        BindingCommand addressManageOnClickCommand = null;

        // 0x1fff covers the 13 stored bits. The higher bits are added only to the local
        // dirtyFlags, to record which branch a value took during this pass.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Mask 0x1801 is the field's own bit 0x1 plus 0x800 for a new model and 0x1000 for
            // invalidation. Every section below follows this pattern.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.todayRecvAmt
                        viewModelTodayRecvAmt = viewModel.todayRecvAmt;
                    }
                    // Moves slot 0's listener to the field just read, dropping the listener on a
                    // previous model's field. If the field is null, the slot is left unregistered.
                    updateRegistration(0, viewModelTodayRecvAmt);

                    if (viewModelTodayRecvAmt != null) {
                        // read viewModel.todayRecvAmt.get()
                        viewModelTodayRecvAmtGet = viewModelTodayRecvAmt.get();
                    }
            }
            // A field change never reaches this section; only a new model or a full invalidation
            // re-reads the commands.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userPayOrderListOnClickCommand
                        userPayOrderListOnClickCommand = viewModel.userPayOrderListOnClickCommand;
                        // read viewModel.userProgressOrderListOnClickCommand
                        userProgressOrderListOnClickCommand = viewModel.userProgressOrderListOnClickCommand;
                        // read viewModel.depositPayOnClickCommand
                        depositPayOnClickCommand = viewModel.depositPayOnClickCommand;
                        // read viewModel.ranKnowOnClickCommand
                        ranKnowOnClickCommand = viewModel.ranKnowOnClickCommand;
                        // read viewModel.userWaitReceivingOrderListOnClickCommand
                        userWaitReceivingOrderListOnClickCommand = viewModel.userWaitReceivingOrderListOnClickCommand;
                        // read viewModel.openSideMenuOnClickCommand
                        openSideMenuOnClickCommand = viewModel.openSideMenuOnClickCommand;
                        // read viewModel.openUserInfoOnClickCommand
                        openUserInfoOnClickCommand = viewModel.openUserInfoOnClickCommand;
                        // read viewModel.userCompleteOrderListOnClickCommand
                        userCompleteOrderListOnClickCommand = viewModel.userCompleteOrderListOnClickCommand;
                        // read viewModel.couponOnClickCommand
                        couponOnClickCommand = viewModel.couponOnClickCommand;
                        // read viewModel.menuOnClickCommand
                        menuOnClickCommand = viewModel.menuOnClickCommand;
                        // read viewModel.settingOnClickCommand
                        settingOnClickCommand = viewModel.settingOnClickCommand;
                        // read viewModel.openWithdrawalOnClickCommand
                        openWithdrawalOnClickCommand = viewModel.openWithdrawalOnClickCommand;
                        // read viewModel.messageOnClickCommand
                        messageOnClickCommand = viewModel.messageOnClickCommand;
                        // read viewModel.kfOnClickCommand
                        kfOnClickCommand = viewModel.kfOnClickCommand;
                        // read viewModel.openSelectGpsSchoolOnClickCommand
                        openSelectGpsSchoolOnClickCommand = viewModel.openSelectGpsSchoolOnClickCommand;
                        // read viewModel.openMsgListOnClickCommand
                        openMsgListOnClickCommand = viewModel.openMsgListOnClickCommand;
                        // read viewModel.switchIdentityOnClickCommand
                        switchIdentityOnClickCommand = viewModel.switchIdentityOnClickCommand;
                        // read viewModel.shareOnClickCommand
                        shareOnClickCommand = viewModel.shareOnClickCommand;
                        // read viewModel.addressManageOnClickCommand
                        addressManageOnClickCommand = viewModel.addressManageOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myOrderNum
                        viewModelMyOrderNum = viewModel.myOrderNum;
                    }
                    updateRegistration(1, viewModelMyOrderNum);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.myOrderNum.get())
                    viewModelMyOrderNumValue = ViewDataBinding.safeUnbox(viewModelMyOrderNum != null ? viewModelMyOrderNum.get() : null);
                    // Example: myOrderNum holding 3 gives IsZero false, so the badge is VISIBLE
                    // with the text from getLookNumString(3). Holding null unboxes to 0, so the
                    // badge is GONE.
                    viewModelMyOrderNumIsZero = viewModelMyOrderNumValue == 0;
                    // read MainViewModel.getLookNumString(...)
                    viewModelMyOrderNumLookNum = MainViewModel.getLookNumString(viewModelMyOrderNumValue);
                // Records the branch in the local mask: 0x100000 for a zero count, 0x80000
                // otherwise.
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelMyOrderNumIsZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // a count of 0 hides the badge
                    viewModelMyOrderNumVisibility = viewModelMyOrderNumIsZero ? View.GONE : View.VISIBLE;
            }
            // The deposit row's visibility comes straight from this field.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDepositvisibility
                        viewModelIsDepositvisibility = viewModel.isDepositvisibility;
                    }
                    updateRegistration(2, viewModelIsDepositvisibility);

                    // the field already holds a View visibility constant
                    viewModelIsDepositvisibilityValue = ViewDataBinding.safeUnbox(viewModelIsDepositvisibility != null ? viewModelIsDepositvisibility.get() : null);
            }
            // Mask 0x1c08 adds ranServiceType's bit 0x400 because the identity image depends on
            // both fields. userType has to be read here, before the ranServiceType block after
            // this if, because that block is gated by a bit set in this section.
            if ((dirtyFlags & 0x1c08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userType
                        viewModelUserType = viewModel.userType;
                    }
                    updateRegistration(3, viewModelUserType);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userType.get())
                    viewModelUserTypeValue = ViewDataBinding.safeUnbox(viewModelUserType != null ? viewModelUserType.get() : null);
                    // Only the value 1 selects the customer branch, and 2 is tested separately
                    // below. Any other value, including the 0 from a null, hides both menus.
                    viewModelUserTypeIsOne = viewModelUserTypeValue == 1;
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelUserTypeIsOne) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // 0x4000000 marks userType == 1 for this pass. The ranServiceType block further
                // down runs only when this bit is set.
                if((dirtyFlags & 0x1c08L) != 0) {
                    if(viewModelUserTypeIsOne) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Menu visibility is recomputed only under 0x1808, so a change to ranServiceType
                // alone skips this step. Example: userType 1 gives OneVisibility VISIBLE and
                // TwoVisibility GONE, userType 2 gives the reverse, and userType 0 makes both
                // GONE.
                if ((dirtyFlags & 0x1808L) != 0) {
                    // read safeUnbox(viewModel.userType.get()) == 1 ? View.VISIBLE : View.GONE
                    viewModelUserTypeOneVisibility = viewModelUserTypeIsOne ? View.VISIBLE : View.GONE;

                    // read safeUnbox(viewModel.userType.get()) == 2
                    viewModelUserTypeIsTwo = viewModelUserTypeValue == 2;
                    if((dirtyFlags & 0x1808L) != 0) {
                        if(viewModelUserTypeIsTwo) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read safeUnbox(viewModel.userType.get()) == 2 ? View.VISIBLE : View.GONE
                    viewModelUserTypeTwoVisibility = viewModelUserTypeIsTwo ? View.VISIBLE : View.GONE;
                }
            }
            // Feeds the in-progress badge text and visibility, written under the same mask 0x1810
            // further down.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressNum
                        viewModelProgressNum = viewModel.progressNum;
                    }
                    // Slot 4 must match case 4 in onFieldChange.
                    updateRegistration(4, viewModelProgressNum);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressNum.get())
                    viewModelProgressNumValue = ViewDataBinding.safeUnbox(viewModelProgressNum != null ? viewModelProgressNum.get() : null);
                    viewModelProgressNumIsZero = viewModelProgressNumValue == 0;
                    // read MainViewModel.getLookNumString(...)
                    viewModelProgressNumLookNum = MainViewModel.getLookNumString(viewModelProgressNumValue);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelProgressNumIsZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    viewModelProgressNumVisibility = viewModelProgressNumIsZero ? View.GONE : View.VISIBLE;
            }
            // Feeds tvAmountMoney. A null field or a null value binds null text.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.balance;
                    }
                    updateRegistration(5, viewModelBalance);

                    if (viewModelBalance != null) {
                        // read viewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            // Feeds tvGrossEarnings, using the same null handling as balance.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allRecvAmt
                        viewModelAllRecvAmt = viewModel.allRecvAmt;
                    }
                    updateRegistration(6, viewModelAllRecvAmt);

                    if (viewModelAllRecvAmt != null) {
                        // read viewModel.allRecvAmt.get()
                        viewModelAllRecvAmtGet = viewModelAllRecvAmt.get();
                    }
            }
            // Feeds the waiting-for-receipt badge. Example: 5 shows the badge with
            // getLookNumString(5), and 0 or null hides it.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.waitRecvNum
                        viewModelWaitRecvNum = viewModel.waitRecvNum;
                    }
                    updateRegistration(7, viewModelWaitRecvNum);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.waitRecvNum.get())
                    viewModelWaitRecvNumValue = ViewDataBinding.safeUnbox(viewModelWaitRecvNum != null ? viewModelWaitRecvNum.get() : null);
                    viewModelWaitRecvNumIsZero = viewModelWaitRecvNumValue == 0;
                    // read MainViewModel.getLookNumString(...)
                    viewModelWaitRecvNumLookNum = MainViewModel.getLookNumString(viewModelWaitRecvNumValue);
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelWaitRecvNumIsZero) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    viewModelWaitRecvNumVisibility = viewModelWaitRecvNumIsZero ? View.GONE : View.VISIBLE;
            }
            // Unlike the other count sections, the text here is computed before the zero test.
            // Both results depend only on the unboxed value, so their order does not change what
            // is shown.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.waitPayNum
                        viewModelWaitPayNum = viewModel.waitPayNum;
                    }
                    updateRegistration(8, viewModelWaitPayNum);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.waitPayNum.get())
                    viewModelWaitPayNumValue = ViewDataBinding.safeUnbox(viewModelWaitPayNum != null ? viewModelWaitPayNum.get() : null);
                    // read MainViewModel.getLookNumString(...)
                    viewModelWaitPayNumLookNum = MainViewModel.getLookNumString(viewModelWaitPayNumValue);
                    viewModelWaitPayNumIsZero = viewModelWaitPayNumValue == 0;
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelWaitPayNumIsZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // Example: waitPayNum 0 gives GONE, but the text from getLookNumString(0) is
                    // still set on the hidden view.
                    viewModelWaitPayNumVisibility = viewModelWaitPayNumIsZero ? View.GONE : View.VISIBLE;
            }
            // Feeds tvTodayOrderCount. This field holds a String, so it is bound as text without
            // unboxing.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.todayEndNum
                        viewModelTodayEndNum = viewModel.todayEndNum;
                    }
                    updateRegistration(9, viewModelTodayEndNum);

                    if (viewModelTodayEndNum != null) {
                        // read viewModel.todayEndNum.get()
                        viewModelTodayEndNumGet = viewModelTodayEndNum.get();
                    }
            }
        }
        // ranServiceType is only read when userType == 1
        if ((dirtyFlags & 0x4000000L) != 0) {

                // When userType is not 1, this block does not run, so slot 10 is not re-registered
                // in this pass and the ranServiceType drawable local stays null. The null is
                // harmless because the choice below only uses that drawable when userType is 1.
                if (viewModel != null) {
                    // read viewModel.ranServiceType
                    viewModelRanServiceType = viewModel.ranServiceType;
                }
                updateRegistration(10, viewModelRanServiceType);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ranServiceType.get()) == 0
                viewModelRanServiceTypeIsZero = ViewDataBinding.safeUnbox(viewModelRanServiceType != null ? viewModelRanServiceType.get() : null) == 0;
            if((dirtyFlags & 0x4000000L) != 0) {
                if(viewModelRanServiceTypeIsZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // Drawables are resolved from the image view's own context.
                viewModelRanServiceTypeDrawable = AppCompatResources.getDrawable(this.mboundView31.getContext(),
                        viewModelRanServiceTypeIsZero ? R.drawable.bg_home_menu_button_become_run_user
                        : R.drawable.bg_home_menu_button_select_ran_type);
        }
        // Example: userType 1 with ranServiceType 2 gives the select_ran_type drawable. userType 2
        // ignores ranServiceType and loads select_user_type.
        if ((dirtyFlags & 0x1c08L) != 0) {

                // read safeUnbox(viewModel.userType.get()) == 1 ? ranServiceType drawable : select_user_type drawable
                viewModelUserTypeDrawable = viewModelUserTypeIsOne ? viewModelRanServiceTypeDrawable
                        : AppCompatResources.getDrawable(this.mboundView31.getContext(), R.drawable.bg_home_menu_button_select_user_type);
        }
        // Every clickable view is rebound whenever the commands may have changed.
        // menuOnClickCommand is set on both leftMenu and mboundView17, and
        // openUserInfoOnClickCommand on both civPhoto and mboundView6, so each view in a pair acts
        // alike. A null command from a null model is passed through unchanged.
        if ((dirtyFlags & 0x1800L) != 0) {

            ViewAdapter.onClickCommand(this.civPhoto, openUserInfoOnClickCommand, false);
            ViewAdapter.onClickCommand(this.leftMenu, menuOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView10, userWaitReceivingOrderListOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView12, userProgressOrderListOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView14, userCompleteOrderListOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView17, menuOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, openSelectGpsSchoolOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView21, depositPayOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView23, openWithdrawalOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, openMsgListOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView31, switchIdentityOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, openUserInfoOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView8, userPayOrderListOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlAddressManager, addressManageOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlDiscount, couponOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlKf, kfOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlMsg, messageOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlRanKnow, ranKnowOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlSetting, settingOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlShare, shareOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvMine, openSideMenuOnClickCommand, false);
        }
        // The customer items (llUserCustomerMenu, the address manager and the discount row) follow
        // userType == 1. mboundView16 and the ran-know row follow userType == 2.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.llUserCustomerMenu.setVisibility(viewModelUserTypeOneVisibility);
            this.mboundView16.setVisibility(viewModelUserTypeTwoVisibility);
            this.rlAddressManager.setVisibility(viewModelUserTypeOneVisibility);
            this.rlDiscount.setVisibility(viewModelUserTypeOneVisibility);
            this.rlRanKnow.setVisibility(viewModelUserTypeTwoVisibility);
        }
        // Runs only for the deposit bit, a new model or invalidation. The unboxed value is applied
        // as is.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView21.setVisibility(viewModelIsDepositvisibilityValue);
        }
        // Sets the identity image chosen above. This runs on a userType or ranServiceType change,
        // a new model, or invalidation.
        if ((dirtyFlags & 0x1c08L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView31, viewModelUserTypeDrawable);
        }
        // Text views are written only when their own bit, 0x800 or 0x1000 is set, so an unrelated
        // field change never touches them.
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.tvAmountMoney, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.tvGrossEarnings, viewModelAllRecvAmtGet);
        }
        // Count badges get their text and visibility in the same step.
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.tvInProgressLookNum, viewModelProgressNumLookNum);
            this.tvInProgressLookNum.setVisibility(viewModelProgressNumVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.tvMyOrderLookNum, viewModelMyOrderNumLookNum);
            this.tvMyOrderLookNum.setVisibility(viewModelMyOrderNumVisibility);
        }
        // Today's earnings text comes straight from the String field, with no formatting in this
        // class.
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.tvTodayEarnings, viewModelTodayRecvAmtGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.tvTodayOrderCount, viewModelTodayEndNumGet);
        }
        // Same pattern as the other badges, driven by bit 0x100.
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.tvWaitPayLookNum, viewModelWaitPayNumLookNum);
            this.tvWaitPayLookNum.setVisibility(viewModelWaitPayNumVisibility);
        }
        // The last badge, driven by bit 0x80. After this step, every view whose mask matched has
        // been written for this pass.
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.tvWaitReceivingOrdersLookNum, viewModelWaitRecvNumLookNum);
            this.tvWaitReceivingOrdersLookNum.setVisibility(viewModelWaitRecvNumVisibility);
        }
    }
}
