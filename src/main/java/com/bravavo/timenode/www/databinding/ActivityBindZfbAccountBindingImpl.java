/*
 * Concrete binding for the account form. It wires the back image and the submit button to the view
 * model's commands and picks the submit button's background from the view model's submitEnabled
 * flag. Three dirty bits drive executeBindings: 0x1 when the observed submitEnabled field changes,
 * 0x2 when the view model is replaced, and 0x4 for a full invalidate. The field is observed
 * through registration slot 0, which each pass refreshes so a new view model's field replaces the
 * old listener. onFieldChange maps those callbacks back to bit 0x1, and all bits are set under the
 * instance lock and snapshotted by executeBindings.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.model.BindZFBAccountViewModel;

public class ActivityBindZfbAccountBindingImpl extends ActivityBindZfbAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five id-mapped views take slots 3 to 7; slots 0 to 2 (root, back image, submit button)
        // come from binding tags.
        sViewsWithIds.put(R.id.rl_title_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_nick_name, 5);
        sViewsWithIds.put(R.id.tv_zfb_account, 6);
        sViewsWithIds.put(R.id.et_zfb, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityBindZfbAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the highest index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindZfbAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the submitEnabled observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvSubmit was set by the super constructor from slot 2; its binding tag is cleared like
        // those of the other tagged views.
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x6 and 0x7 masks, so a full invalidate reapplies both the
            // commands and the background.
            mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; other ids return false, and an object of another
        // type under id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((BindZFBAccountViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable BindZFBAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also falls in both masks: a new view model brings new commands and a new
            // submitEnabled field to register.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable; any other slot reports no change.
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // Only field id 0 marks the form dirty; returning true lets ViewDataBinding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so bits set during this pass start another pass
            // rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.bravavo.timenode.www.function.pay.model.BindZFBAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.submitEnabled
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        // viewModel.submitEnabled.getValue()
        boolean viewModelSubmitEnabledGetValue = false;
        // viewModel.backOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // viewModel.SaveOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveOnClickCommand = null;
        // viewModel.submitEnabled != null
        boolean viewModelSubmitEnabledJavaLangObjectNull = false;
        // submit button background: orange when enabled, grey otherwise
        android.graphics.drawable.Drawable viewModelSubmitEnabledGetValueTvSubmitBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Commands are reloaded only when the view model is replaced or everything is
            // invalidated; a change to submitEnabled alone (bit 0x1) skips this and the click
            // binding below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelJavaLangObjectNull) {

                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    viewModelSaveOnClickCommand = viewModel.SaveOnClickCommand;
                }
            }
            if (viewModelJavaLangObjectNull) {

                viewModelSubmitEnabled = viewModel.submitEnabled;
            }
            // Re-registers slot 0 on every pass that enters this block, so the listener follows
            // the current view model's field; a null field removes the registration.
            updateRegistration(0, viewModelSubmitEnabled);


            viewModelSubmitEnabledJavaLangObjectNull = (viewModelSubmitEnabled) != (null);
            if (viewModelSubmitEnabledJavaLangObjectNull) {


                // safeUnbox turns a null Boolean into false, so a null view model, a null field or
                // a null value all leave the button grey.
                viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled.get());
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSubmitEnabledGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: setting submitEnabled from false to true fires bit 0x1; this pass reads
                // true and loads the orange drawable, while the click commands are left untouched.
                viewModelSubmitEnabledGetValueTvSubmitBackground = ((viewModelSubmitEnabledGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSubmit.getContext(), R.drawable.bg_button_submit_orange)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSubmit.getContext(), R.drawable.bg_button_submit_grey)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelSaveOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSubmit, viewModelSubmitEnabledGetValueTvSubmitBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.submitEnabled.getValue() is false
        flag 4 (0x10L): viewModel.submitEnabled.getValue() is true
    flag mapping end*/
}
