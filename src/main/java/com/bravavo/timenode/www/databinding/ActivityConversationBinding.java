/*
 * Declares typed access to the activity_conversation layout: a container frame, the back image,
 * the title bar and the title text, plus the ConversationViewModel the subclass binds. Its inflate
 * and bind factories all delegate to ViewDataBinding, which returns the concrete subclass. Once a
 * view model is set, the subclass shows the view model's nickName in the title and routes clicks
 * on the back image to its command.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.im.model.ConversationViewModel;

public abstract class ActivityConversationBinding extends ViewDataBinding {
    /**
     * Has an id but no bound expression, so it comes from an id-mapped slot and the binding never
     * writes to it.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivBack;
    /**
     * Bound expressions in the subclass target ivBack and tvTitle only; this row and the container
     * are exposed for direct use.
     */
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected ConversationViewModel mViewModel;

    /**
     * The subclass passes one local field, for the observed nickName, plus the four views in
     * parameter order.
     */
    protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView ivBack, RelativeLayout rlTitleBar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.rlTitleBar = rlTitleBar;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

    @Nullable
    public ConversationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the new hierarchy under root; false uses root only for layout params.
     */
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's resource id to inflateInternal together with the caller's component.
     */
    @NonNull
    @Deprecated
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
    }
    /**
     * No parent, so the inflater ignores the layout params declared on the XML root.
     */
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
    }
}
