/*
 * Binds the real-name authentication layout to a RealNameAuthenticationViewModel. The view model's
 * idCarName observable string fills etIdCarName, and its back and submit commands become click
 * handlers on the header image and tvSubmit. Every change sets a bit in mDirtyFlags: 0x1 when
 * idCarName fires, 0x2 when the view model is replaced, and 0x4 on a full invalidate.
 * requestRebind then schedules executeBindings, which takes and clears the flags under the lock
 * and reapplies only the bindings those bits touch. onFieldChange is the base class's callback for
 * the one observable registered in local slot 0.
 */
package com.bravavo.timenode.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

public class ActivityRealNameAuthenticationBindingImpl extends ActivityRealNameAuthenticationBinding {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that need a field but carry no binding expression to their slots in the
     * bindings array. Slots 4 to 9 come from here, while slots 0 to 3 are the tagged views that
     * have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before invalidateAll
     * narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_title_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.tv_left_title, 7);
        sViewsWithIds.put(R.id.tv_left_content, 8);
        sViewsWithIds.put(R.id.et_id_car_no, 9);
    }

    public ActivityRealNameAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 through 9; mapBindings fills it by walking
        // the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityRealNameAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for exactly one observable, idCarName, at local
        // field id 0.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // initialize fields
        this.etIdCarName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubmit.setTag(null);
        // Links root to this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // Sets 0x4, so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because both masks in executeBindings include
            // 0x4: 0x4 & 0x7 and 0x4 & 0x6 are both nonzero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout takes. Any other id returns false and leaves
        // the binding untouched.
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.setting.model.RealNameAuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.setting.model.RealNameAuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread all three view model members and re-register the
            // idCarName listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot idCarName was registered into by updateRegistration(0,
                // ...).
                return onChangeViewModelIdCarName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIdCarName(androidx.databinding.ObservableField<java.lang.String> ViewModelIdCarName, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the field's whole value changed. Returning true tells the base
            // class to schedule a rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock means a change that arrives during binding sets fresh
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.bravavo.timenode.www.function.setting.model.RealNameAuthenticationViewModel viewModel = mViewModel;
        java.lang.String viewModelIdCarNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdCarName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitOnClickCommand
                    viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                }


                if (viewModel != null) {
                    // read viewModel.idCarName
                    viewModelIdCarName = viewModel.idCarName;
                }
                // Moves the listener to the current field, or drops it when the field is null, so
                // a replaced view model's old field stops triggering rebinds.
                updateRegistration(0, viewModelIdCarName);


                if (viewModelIdCarName != null) {
                    // read viewModel.idCarName.get()
                    viewModelIdCarNameGet = viewModelIdCarName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCarName, viewModelIdCarNameGet);
        }
        // 0x6 leaves out 0x1, so a text change alone skips this block. For example, idCarName
        // firing sets 0x1, and 0x1 & 0x6 == 0, so the click commands are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelSubmitOnClickCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.idCarName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
