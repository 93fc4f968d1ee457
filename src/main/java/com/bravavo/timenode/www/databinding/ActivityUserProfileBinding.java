/*
 * Binds the layout R.layout.activity_user_profile to Java code. It holds final references to a
 * RecyclerView, a title-bar RelativeLayout and two TextViews, plus a bindable view model. Static
 * factories either inflate the layout or wrap a view already inflated from it, and each one
 * reaches ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). Storing the model and reacting to
 * it is left to a subclass through the abstract setViewModel.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.setting.model.UserProfileViewModel;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {

    /**
     * List view from the layout. Nothing in this class configures it, so its adapter and layout
     * manager must come from the code that holds the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvRightButton;

    @NonNull
    public final TextView tvTitle;

    /**
     * Protected so a subclass's setViewModel can write it. It is null until a model is set.
     */
    @Bindable
    protected UserProfileViewModel mViewModel;

    /**
     * Subclasses must pass the views in this order. The two TextViews share a type, so swapping
     * them would still compile.
     */
    protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, RelativeLayout rlTitleBar, TextView tvRightButton, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlTitleBar = rlTitleBar;
        this.tvRightButton = tvRightButton;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses implement this to store the model and schedule the views' update.
     */
    public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

    @Nullable
    public UserProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must place the returned root view in a hierarchy
        // itself.
        return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
    }

    public static ActivityUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout id.
        return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
    }
}
