/*
 * Concrete binding for the payment-result screen. The back image and the two bottom buttons get
 * PayResultViewModel's commands; the observed payResult field (1 = paid) picks the result icon,
 * the result and hint texts and the two button texts. Three dirty bits drive executeBindings:
 * 0x1 when payResult changes, 0x2 when the view model is replaced, 0x4 on invalidateAll.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.PayResultViewModel;

/**
 * Extends ActivityPayResultBinding, which holds the view fields filled by the super call in the
 * private constructor (ivPayResult, tvPayResult, tvContent, the two button texts and two views
 * without expressions). This class adds the root and the back image and all the binding logic.
 */
public class ActivityPayResultBindingImpl extends ActivityPayResultBinding  {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar and its title have no expressions and take slots 7 and 8; slots 0 to 6
        // come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the image that gets backOnClickCommand; it is not among the superclass views, so it
     * is held here.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * mapBindings walks root and returns an array of 9 views indexed by slot, which the private
     * constructor then unpacks.
     */
    public ActivityPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes viewModel.payResult.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were needed only by mapBindings to find each slot, so each one is cleared once
        // its view is stored in a field.
        this.ivPayResult.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvLeftButton.setTag(null);
        this.tvPayResult.setTag(null);
        this.tvRightButton.setTag(null);
        setRootTag(root);
        // Schedules the first bind with only 0x4 set. That bit lies inside both the 0x7 and the
        // 0x6 masks of executeBindings, so the icon, every text and all three commands are
        // applied.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it in, which drops other pending bits; that does no harm
     * because 0x4 alone triggers every update in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the viewModel, is accepted; any other id returns false so the caller
     * knows nothing was set. A value of another class fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PayResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned outside the lock. Bit 0x2 then makes the next executeBindings re-read
     * the commands and re-register payResult, and notifyPropertyChanged(1) tells listeners on this
     * binding that viewModel changed.
     */
    @Override
    public void setViewModel(@Nullable PayResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only observed field and is registered in executeBindings; returning
     * true is what makes the caller schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayResult((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports its change with field id 0, and that is what sets 0x1; any other
     * field id is ignored and returns false.
     */
    private boolean onChangeViewModelPayResult(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPayResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then works on the copy. A change that
     * arrives mid-bind therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.bravavo.timenode.www.function.pay.model.PayResultViewModel viewModel = mViewModel;
        // viewModel.payResult
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPayResult = null;
        // viewModel.payResult.get()
        int viewModelPayResultGet = 0;
        // viewModel.payResult.get() == 1
        boolean viewModelPayResultInt1 = false;
        // viewModel.backOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // viewModel.leftButtonOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLeftButtonOnClickCommand = null;
        // viewModel.rightButtonOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRightButtonOnClickCommand = null;
        // These stay null when no bit in 0x7 is set, but the block that applies them is skipped in
        // that case too.
        android.graphics.drawable.Drawable viewModelPayResultInt1IvPayResultDrawable = null;
        java.lang.String viewModelPayResultInt1TvPayResultText = null;
        java.lang.String viewModelPayResultInt1TvContentText = null;
        java.lang.String viewModelPayResultInt1TvLeftButtonText = null;
        java.lang.String viewModelPayResultInt1TvRightButtonText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The commands depend only on which view model is set, so a payResult change (0x1)
            // alone leaves them as they are.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.backOnClickCommand
                viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                // read viewModel.leftButtonOnClickCommand
                viewModelLeftButtonOnClickCommand = viewModel.leftButtonOnClickCommand;
                // read viewModel.rightButtonOnClickCommand
                viewModelRightButtonOnClickCommand = viewModel.rightButtonOnClickCommand;
            }

            // With a null view model payResult stays null: slot 0 is unregistered and the value
            // stays 0, so the failure branch is shown.
            if (viewModel != null) {
                // read viewModel.payResult
                viewModelPayResult = viewModel.payResult;
            }
            // Moves the slot 0 listener to the current payResult, so a replaced view model's old
            // field no longer triggers rebinds; a null field just drops the listener.
            updateRegistration(0, viewModelPayResult);

            // A null field or a null value gives 0 through safeUnbox. Only exactly 1 counts as
            // paid; 0, 2 or -1 all pick the fail icon and the failure texts.
            if (viewModelPayResult != null) {
                // read viewModel.payResult.get()
                viewModelPayResultGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayResult.get());
            }
            // read viewModel.payResult.get() == 1
            viewModelPayResultInt1 = (viewModelPayResultGet) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPayResultInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read viewModel.payResult.get() == 1 ? @drawable/activity_pay_result_icon_success : @drawable/activity_pay_result_icon_fail
            viewModelPayResultInt1IvPayResultDrawable = ((viewModelPayResultInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayResult.getContext(), R.drawable.activity_pay_result_icon_success)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayResult.getContext(), R.drawable.activity_pay_result_icon_fail)));
            // read viewModel.payResult.get() == 1 ? "支付成功" : "支付失败"
            viewModelPayResultInt1TvPayResultText = ((viewModelPayResultInt1) ? ("支付成功") : ("支付失败"));
            // read viewModel.payResult.get() == 1 ? "订单已支付，请等待跑跑接单" : "订单未支付成功，您可以重新支付或联系客服"
            viewModelPayResultInt1TvContentText = ((viewModelPayResultInt1) ? ("订单已支付，请等待跑跑接单") : ("订单未支付成功，您可以重新支付或联系客服"));
            // read viewModel.payResult.get() == 1 ? "返回首页" : "联系客服"
            viewModelPayResultInt1TvLeftButtonText = ((viewModelPayResultInt1) ? ("返回首页") : ("联系客服"));
            // read viewModel.payResult.get() == 1 ? "查看订单" : "重新支付"
            viewModelPayResultInt1TvRightButtonText = ((viewModelPayResultInt1) ? ("查看订单") : ("重新支付"));
        }
        // The icon and all four texts are rewritten on any of the three bits, a view-model swap
        // included, because the payResult shown belongs to whichever view model is set.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPayResult, viewModelPayResultInt1IvPayResultDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayResult, viewModelPayResultInt1TvPayResultText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelPayResultInt1TvContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftButton, viewModelPayResultInt1TvLeftButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightButton, viewModelPayResultInt1TvRightButtonText);
        }
        // Applied under the same 0x6 mask used to read them, so these three variables are never
        // null merely because the read was skipped; they are null only when viewModel is null.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLeftButton, viewModelLeftButtonOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRightButton, viewModelRightButtonOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payResult
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.payResult.get() == 1 ? ... is false
        flag 4 (0x10L): viewModel.payResult.get() == 1 ? ... is true
    flag mapping end*/
}
