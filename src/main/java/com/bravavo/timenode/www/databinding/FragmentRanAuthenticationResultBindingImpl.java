/*
 * Binds the result screen of an authentication check to a RanAuthenticationResultViewModel. The
 * integer in the view model's observable state picks the icon, two texts, the result button's text
 * and visibility, and whether mboundView5 is shown. The view model's againSubmitOnClickCommand is
 * attached to that button. Three bits in mDirtyFlags record what changed: 0x1 when the observed
 * state field fires, 0x2 when a new view model is set, and 0x4 on invalidateAll. setViewModel and
 * the state listener only mark bits and request a rebind; executeBindings later takes and clears
 * the bits under the lock and writes only the affected values to the views.
 */
package com.bravavo.timenode.www.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationResultViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentRanAuthenticationResultBindingImpl extends FragmentRanAuthenticationResultBinding  {

    /**
     * Both are null: there are no included layouts and no view is looked up by id, so every bound
     * view is located through its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView2;
    /**
     * Like mboundView2 above, which gets the result text, mboundView3 gets the tip text and
     * mboundView5 only has its visibility switched.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;

    /**
     * Maps the six views of the inflated layout into slots 0 to 5 and hands them to the private
     * constructor.
     */
    public FragmentRanAuthenticationResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRanAuthenticationResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, id 0, for viewModel.state. Slot 0 is
        // the root LinearLayout, slot 1 the icon and slot 4 the result button.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // The tags are cleared once the views are held in fields, since the markers are needed
        // only for mapping.
        this.ivExamineIcon.setTag(null);
        this.llExamineResult.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvResultButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass binds every view even before a view model is set; with no
        // view model, state reads as 0 and the failure texts show.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them: 0x4 alone is enough because every mask in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings means the views lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model variable; any other id is rejected by returning false.
        if (1 == variableId) {
            setViewModel((RanAuthenticationResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RanAuthenticationResultViewModel ViewModel) {
        // The field is written before the lock; bit 0x2 then makes the next pass reread both state
        // and the click command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 1 changed, then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state registered in executeBindings, is watched; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<Integer> ViewModelState, int fieldId) {
        // field id 0 stands for any change of the observed field
        if (fieldId == 0) {
            // Bit 0x1 re-runs only the state-derived bindings; the click command, under mask 0x6,
            // is left as it is.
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
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateGetValue = 0;
        boolean viewModelStateIsOk = false;
        Drawable examineIconDrawable = null;
        String resultTipText = null;
        int resultButtonVisibility = 0;
        int mboundView5Visibility = 0;
        String resultButtonText = null;
        String resultText = null;
        RanAuthenticationResultViewModel viewModel = mViewModel;
        ObservableField<Integer> viewModelState = null;
        BindingCommand viewModelAgainSubmitOnClickCommand = null;

        // Mask 0x7: a state change, a new view model or a full invalidate all require state to be
        // reread.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Re-registering on every pass moves the listener from an old state field to the
                // current one; with no view model, null is registered and nothing is watched.
                updateRegistration(0, viewModelState);


                // safeUnbox turns a null Integer into 0, and only exactly 1 counts as ok. State 1
                // picks the select icon and the ok texts, hides the button and shows mboundView5.
                // State 0, 2 or null picks the unselect icon and the no texts, shows the button
                // and hides mboundView5.
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGetValue = ViewDataBinding.safeUnbox(viewModelState.get());
                }


                // read viewModel.state.get() == 1
                viewModelStateIsOk = (viewModelStateGetValue) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateIsOk) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                }
            }
                // read viewModel.state.get() == 1 ? View.GONE : View.VISIBLE
                resultButtonVisibility = ((viewModelStateIsOk) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.state.get() == 1 ? R.string.ran_authentication_result_button_ok_string : R.string.ran_authentication_result_button_no_string
                resultButtonText = ((viewModelStateIsOk) ? (tvResultButton.getResources().getString(R.string.ran_authentication_result_button_ok_string)) : (tvResultButton.getResources().getString(R.string.ran_authentication_result_button_no_string)));
                // read viewModel.state.get() == 1 ? View.VISIBLE : View.GONE
                mboundView5Visibility = ((viewModelStateIsOk) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.state.get() == 1 ? R.string.ran_authentication_result_tip_ok_string : R.string.ran_authentication_result_tip_no_string
                resultTipText = ((viewModelStateIsOk) ? (mboundView3.getResources().getString(R.string.ran_authentication_result_tip_ok_string)) : (mboundView3.getResources().getString(R.string.ran_authentication_result_tip_no_string)));
                // read viewModel.state.get() == 1 ? R.drawable.icon_ran_examine_select : R.drawable.icon_ran_examine_unselect
                examineIconDrawable = ((viewModelStateIsOk) ? (AppCompatResources.getDrawable(ivExamineIcon.getContext(), R.drawable.icon_ran_examine_select)) : (AppCompatResources.getDrawable(ivExamineIcon.getContext(), R.drawable.icon_ran_examine_unselect)));
                // read viewModel.state.get() == 1 ? R.string.ran_authentication_result_ok_string : R.string.ran_authentication_result_no_string
                resultText = ((viewModelStateIsOk) ? (mboundView2.getResources().getString(R.string.ran_authentication_result_ok_string)) : (mboundView2.getResources().getString(R.string.ran_authentication_result_no_string)));
        }

        // The click command depends only on which view model is set, so a state change (0x1) alone
        // skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.againSubmitOnClickCommand
                    viewModelAgainSubmitOnClickCommand = viewModel.againSubmitOnClickCommand;
                }
        }
        // Views are written only after every value is computed, and all of them are rewritten
        // together whenever any of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivExamineIcon, examineIconDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, resultText);
            TextViewBindingAdapter.setText(this.mboundView3, resultTipText);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.tvResultButton, resultButtonText);
            this.tvResultButton.setVisibility(resultButtonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model the command is null, and the button is handed a null command.
            ViewAdapter.onClickCommand(this.tvResultButton, viewModelAgainSubmitOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
