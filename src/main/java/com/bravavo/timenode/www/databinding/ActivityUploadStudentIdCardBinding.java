/*
 * Binds the layout R.layout.activity_upload_student_id_card to Java code. It holds final
 * references to nine views from that layout and a bindable view model. Static factories either
 * inflate the layout or wrap a view already inflated from it, and each one ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). Storing the model and pushing it into the
 * views is left to the subclass's setViewModel.
 */
package com.bravavo.timenode.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.setting.model.UploadStudentIDCardViewModel;

public abstract class ActivityUploadStudentIdCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDefaultBg;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlPhotoBorder;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvLeftContent;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Protected so the subclass's setViewModel can write it. It stays null until a model is set,
     * so getViewModel can return null.
     */
    @Bindable
    protected UploadStudentIDCardViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this order. Four TextViews, two RelativeLayouts
     * and two ImageViews share types, so a swapped pair would still compile and bind the wrong
     * view.
     */
    protected ActivityUploadStudentIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivDefaultBg, ImageView ivPhoto, LinearLayout llTitle, RelativeLayout rlPhotoBorder,
        RelativeLayout rlTitleBar, TextView tvLeftContent, TextView tvLeftTitle, TextView tvSubmit, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDefaultBg = ivDefaultBg;
        this.ivPhoto = ivPhoto;
        this.llTitle = llTitle;
        this.rlPhotoBorder = rlPhotoBorder;
        this.rlTitleBar = rlTitleBar;
        this.tvLeftContent = tvLeftContent;
        this.tvLeftTitle = tvLeftTitle;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this and must also mark the binding dirty, so the model's values
     * reach the views on the next rebind.
     */
    public abstract void setViewModel(@Nullable UploadStudentIDCardViewModel viewModel);

    @Nullable
    public UploadStudentIDCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUploadStudentIdCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadStudentIdCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root as a child. Otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.<ActivityUploadStudentIdCardBinding>inflateInternal(inflater, R.layout.activity_upload_student_id_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUploadStudentIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadStudentIdCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attaches nothing, so the caller must place the returned root
        // view in a hierarchy itself.
        return ViewDataBinding.<ActivityUploadStudentIdCardBinding>inflateInternal(inflater, R.layout.activity_upload_student_id_card, null, false, component);
    }

    public static ActivityUploadStudentIdCardBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadStudentIdCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type. The cast relies on the view
        // having been inflated from this layout id.
        return (ActivityUploadStudentIdCardBinding)bind(component, view, R.layout.activity_upload_student_id_card);
    }
}
