/*
 * Binds a deposit-account screen to its view model. A back image and the submit text view run the
 * model's click commands. One text view shows the deposit state in the state color, and the submit
 * view shows the button text. setViewModel and changes to the three observed ObservableFields set
 * bits in mDirtyFlags (0x1 state, 0x2 color, 0x4 button text, 0x8 view model, 0x10 full refresh)
 * and request a rebind. executeBindings then takes and clears those bits under the instance lock
 * and writes only the views whose bits are set.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityDepositAccountBindingImpl extends ActivityDepositAccountBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions go to slots 4 through 8 of the bindings array;
     * slots 0 to 3 are filled from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rl_deposit, 6);
        sViewsWithIds.put(R.id.tv_deposit_title, 7);
        sViewsWithIds.put(R.id.tv_deposit, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * The 9 is the size of the bindings array, one slot for each indexed view from 0 to 8.
     */
    public ActivityDepositAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDepositAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding listens to, matching local ids 0,
        // 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag after the view is found removes the marker mapBindings used to locate
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSubmit.setTag(null);
        // This runs after every view is stored, so the first pass started by invalidateAll can
        // write all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x10 rather than OR-ing it in. Every mask in executeBindings
     * includes 0x10, so the next pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. This binding has no included
        // bindings to check as well.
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
            setViewModel((com.bravavo.timenode.www.function.pay.model.DepositAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all four masks of executeBindings. A new or null model therefore rebinds every
     * view and moves listener registrations to the new model's fields.
     */
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.pay.model.DepositAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepositState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDepositStateColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepositState(androidx.databinding.ObservableField<java.lang.String> ViewModelDepositState, int fieldId) {
        // ObservableField reports a new value with field id 0. Any other id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepositStateColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDepositStateColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubmitButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDepositStateGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDepositState = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        java.lang.Integer viewModelDepositStateColorGetValue = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitOnClickCommand = null;
        // The model is read once, so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        com.bravavo.timenode.www.function.pay.model.DepositAccountViewModel viewModel = mViewModel;
        java.lang.String viewModelSubmitButtonTextGetValue = null;
        int viewModelDepositStateColor2 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDepositStateColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubmitButtonText = null;

        // 0x1f covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.depositState
                        viewModelDepositState = viewModel.depositState;
                    }
                    // This runs even with a null model. The listener on slot 0 then follows the
                    // current field object, so later set calls on it reach onFieldChange.
                    updateRegistration(0, viewModelDepositState);
                    if (viewModelDepositState != null) {
                        // read viewModel.depositState.get()
                        viewModelDepositStateGetValue = viewModelDepositState.get();
                    }
            }
            // The commands are plain fields, not observables, so only a model change or a full
            // refresh (0x18) rereads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.submitOnClickCommand
                        viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.depositStateColor
                        viewModelDepositStateColor = viewModel.depositStateColor;
                    }
                    // Slot 1 follows the color field in the same way that slot 0 follows the state
                    // field.
                    updateRegistration(1, viewModelDepositStateColor);
                    if (viewModelDepositStateColor != null) {
                        // read viewModel.depositStateColor.get()
                        viewModelDepositStateColorGetValue = viewModelDepositStateColor.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.depositStateColor.get())
                    viewModelDepositStateColor2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDepositStateColorGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonText
                        viewModelSubmitButtonText = viewModel.submitButtonText;
                    }
                    // Slot 2 follows the button-text field.
                    updateRegistration(2, viewModelSubmitButtonText);
                    if (viewModelSubmitButtonText != null) {
                        // read viewModel.submitButtonText.get()
                        viewModelSubmitButtonTextGetValue = viewModelSubmitButtonText.get();
                    }
            }
        }
        // With a null model both commands are null and are passed on as null.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvSubmit, viewModelSubmitOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null model or an unset state field the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDepositStateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setTextColor(viewModelDepositStateColor2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only the button-text bit, a model change or a full refresh rewrites the submit
            // view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, viewModelSubmitButtonTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.depositState
        flag 1 (0x2L): viewModel.depositStateColor
        flag 2 (0x4L): viewModel.submitButtonText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
