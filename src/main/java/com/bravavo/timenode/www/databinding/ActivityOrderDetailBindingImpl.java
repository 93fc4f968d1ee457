/*
 * Binds the order-detail screen's views to an OrderDetailViewModel. The constructor maps the
 * inflated layout into a 22-slot array, hands the named views to the superclass and schedules a
 * first pass. executeBindings then applies whatever the dirty flags ask for. Two flags hold all
 * the state: one is set by setViewModel and one by invalidateAll, and both are read and cleared
 * under the object's lock, so a change that arrives mid-pass is kept for the next pass. The view
 * model's back and copy commands are wired to the back image and the copy text, while the list
 * gets its linear layout manager only on a full rebind.
 */
package com.bravavo.timenode.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id land in slots 4 to 21 through this table, and the views that
        // carry binding expressions fill slots 0 to 3. These slot numbers must match the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_order_state, 5);
        sViewsWithIds.put(R.id.cl_ran_extract, 6);
        sViewsWithIds.put(R.id.tv_platform_charge_fee_title, 7);
        sViewsWithIds.put(R.id.tv_platform_charge_fee, 8);
        sViewsWithIds.put(R.id.tv_actual_profit_title, 9);
        sViewsWithIds.put(R.id.tv_actual_profit, 10);
        sViewsWithIds.put(R.id.tv_buy_fee_title, 11);
        sViewsWithIds.put(R.id.tv_buy_fee, 12);
        sViewsWithIds.put(R.id.ll_ran_extract_tip, 13);
        sViewsWithIds.put(R.id.tv_tip_text, 14);
        sViewsWithIds.put(R.id.tv_order_info_item, 15);
        sViewsWithIds.put(R.id.tv_order_number_title, 16);
        sViewsWithIds.put(R.id.tv_order_number_content, 17);
        sViewsWithIds.put(R.id.tv_create_time_title, 18);
        sViewsWithIds.put(R.id.tv_create_time_content, 19);
        sViewsWithIds.put(R.id.tv_pay_type_title, 20);
        sViewsWithIds.put(R.id.tv_pay_type_content, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks; the size 22 must stay above the highest slot used, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this screen watches no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags on the views that carry expressions are cleared here because mapping
        // has already used them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCopy.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with just the full-rebind bit and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because the full-rebind bit 0x2 alone
                // makes every block in executeBindings run, which already covers any pending bit.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setViewModel((com.bravavo.timenode.www.function.home.model.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravavo.timenode.www.function.home.model.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only flag 0x1 is set, so the next pass rewires the click commands but leaves the
            // layout manager alone. Example: swapping view models after the first bind gives
            // dirtyFlags 0x1, which matches mask 0x3 but not 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a setViewModel on another
            // thread during the pass sets a fresh bit that triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravavo.timenode.www.function.home.model.OrderDetailViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCopyOrderNumberOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null and are still passed to the
                // adapters below.
                if (viewModel != null) {
                    // read viewModel.copyOrderNumberOnClickCommand
                    viewModelCopyOrderNumberOnClickCommand = viewModel.copyOrderNumberOnClickCommand;
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCopy, viewModelCopyOrderNumberOnClickCommand, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Setting the layout manager needs no view-model data, so it runs only on a full
            // rebind (0x2).
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    /**
     * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
