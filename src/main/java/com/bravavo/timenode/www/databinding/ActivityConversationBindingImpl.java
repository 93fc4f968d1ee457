/*
 * Concrete binding for the conversation screen. It puts the view model's nickName into the title
 * and binds the back image to the view model's back command. Bit 0x1 marks a nickName change
 * reported by the observable registered in slot 0, 0x2 marks a replaced view model, and 0x4 forces
 * everything. executeBindings takes a locked snapshot of these bits, re-registers the nickName
 * field, then updates only the parts whose masks match. The dirty word is the only state shared
 * between the setters, the listener callback and the binding pass.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.im.model.ConversationViewModel;

public class ActivityConversationBindingImpl extends ActivityConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_title_bar and container take slots 3 and 4; slots 0 to 2 are the root, the back image
        // and the title, found by binding tags.
        sViewsWithIds.put(R.id.rl_title_bar, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConversationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model's nickName.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // ivBack and tvTitle are base-class fields but carry binding tags, so their tags are
        // cleared here too.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the force-all bit and lies in both the 0x6 and 0x7 masks.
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
            setViewModel((ConversationViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 means the view model was replaced; it forces the back command and the title to
            // be recomputed and nickName to be re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the nickName field; other slots report no change.
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        // Only fieldId 0 counts as a change to the string; anything else is ignored and no rebind
        // is requested.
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
            // Reading and clearing in one locked step means updates arriving mid-pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.nickName != null
        boolean viewModelNickNameJavaLangObjectNull = false;
        // viewModel
        com.bravavo.timenode.www.function.im.model.ConversationViewModel viewModel = mViewModel;
        // viewModel.nickName.getValue()
        java.lang.String viewModelNickNameGetValue = null;
        // viewModel.backOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.nickName
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;

        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The back command is read only when the view model changed or everything was
            // invalidated, since a new nickName value cannot change it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelJavaLangObjectNull) {

                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                }
            }
            if (viewModelJavaLangObjectNull) {

                viewModelNickName = viewModel.nickName;
            }
            // Moves the listener to the current nickName field, or drops it when the view model is
            // null.
            updateRegistration(0, viewModelNickName);

            viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
            if (viewModelNickNameJavaLangObjectNull) {

                // Example: when nickName is later set to a new string, bit 0x1 is set; this pass
                // rereads the value and updates the title but skips the back-button binding.
                viewModelNickNameGetValue = viewModelNickName.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model or a null field the title receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelNickNameGetValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
