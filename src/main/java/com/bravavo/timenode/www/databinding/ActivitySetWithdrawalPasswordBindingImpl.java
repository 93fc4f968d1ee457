/*
 * Concrete binding for the withdrawal-password screen. The back image and the confirm button get
 * SetWithdrawalPasswordViewModel's commands, and the confirm button's background follows the
 * observed submitEnabled flag (orange when a full password was entered, grey otherwise). The
 * password boxes are found by id and wired by SetWithdrawalPassWordActivity. Three dirty bits
 * drive executeBindings: 0x1 when submitEnabled changes, 0x2 when the view model is replaced,
 * 0x4 on invalidateAll.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.SetWithdrawalPasswordViewModel;

public class ActivitySetWithdrawalPasswordBindingImpl extends ActivitySetWithdrawalPasswordBinding  {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the password view needs an id lookup. It lands in slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pet_code, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the back image, bound to backOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivitySetWithdrawalPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 to 2 are found by binding tag and 3 by id. The confirm button in slot 2 is
        // bound and exposed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetWithdrawalPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes viewModel.submitEnabled.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.bravavo.timenode.www.function.view.particle_edit_text.ParticleEditText) bindings[3]
            );
        // The confirm button is a parent field but still carries a binding tag, which is cleared
        // here like the private views.
        this.btConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores the binding on the root for later lookups.
        setRootTag(root);
        // Sets only 0x4 and schedules the first pass, which reads the model, registers the
        // observer and sets the initial background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both the 0x7 and 0x6 masks, so a full invalidate refreshes the
                // background, the registration and the click commands.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is viewModel. Any other id returns false.
        if (1 == variableId) {
            setViewModel((SetWithdrawalPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetWithdrawalPasswordViewModel ViewModel) {
        // Stored first so that the pass triggered below reads the new model and its submitEnabled
        // field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads the commands and also moves the observer to the new model's
            // submitEnabled, because 0x2 is inside 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called through the listener that updateRegistration placed on slot 0. Returning true makes
     * the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // ObservableField reports a whole-value change with field id 0. Any other id is not
        // treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1, so the next pass recomputes the background without re-reading
                    // the click commands.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass gets its own bit and
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.bravavo.timenode.www.function.pay.model.SetWithdrawalPasswordViewModel viewModel = mViewModel;
        // viewModel.submitEnabled
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        // viewModel.submitEnabled.get()
        boolean viewModelSubmitEnabledGet = false;
        // viewModel.backOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // viewModel.confirmOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmOnClickCommand = null;
        // viewModel.submitEnabled.get() ? @drawable/bg_button_submit_orange : @drawable/bg_button_submit_grey
        android.graphics.drawable.Drawable viewModelSubmitEnabledBtConfirmBackground = null;

        // Any of the three bits recomputes the submitEnabled value and the background.
        if ((dirtyFlags & 0x7L) != 0) {

            // The commands are read only for a model change or a full invalidate. On a bare 0x1
            // they stay null, but the 0x6 block below is then skipped, so the bound commands are
            // kept.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.backOnClickCommand
                viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                // read viewModel.confirmOnClickCommand
                viewModelConfirmOnClickCommand = viewModel.confirmOnClickCommand;
            }

            // A null model leaves the field null.
            if (viewModel != null) {
                // read viewModel.submitEnabled
                viewModelSubmitEnabled = viewModel.submitEnabled;
            }
            // Registers a listener on the current field in slot 0. With null it only drops the old
            // registration, so swapping models stops watching the old field.
            updateRegistration(0, viewModelSubmitEnabled);

            if (viewModelSubmitEnabled != null) {
                // read viewModel.submitEnabled.get()
                viewModelSubmitEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabled.get());
            }
            // Records which branch was taken in the local snapshot (0x10 for true, 0x8 for false),
            // matching the flag map below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSubmitEnabledGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read viewModel.submitEnabled.get() ? @drawable/bg_button_submit_orange : @drawable/bg_button_submit_grey
            viewModelSubmitEnabledBtConfirmBackground = ((viewModelSubmitEnabledGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btConfirm.getContext(), R.drawable.bg_button_submit_orange)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btConfirm.getContext(), R.drawable.bg_button_submit_grey)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, submitEnabled set to true gives 0x1, and 0x1 & 0x7 = 1, so the orange
            // drawable is applied. Setting false later applies grey the same way.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btConfirm, viewModelSubmitEnabledBtConfirmBackground);
        }
        // Rewires the back image and the confirm button only for a new model or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btConfirm, viewModelConfirmOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.submitEnabled.get() is false
        flag 4 (0x10L): viewModel.submitEnabled.get() is true
    flag mapping end*/
}
