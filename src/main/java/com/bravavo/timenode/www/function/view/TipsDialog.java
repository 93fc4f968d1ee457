/*
 * Dialog built from any layout with the shared style, with chainable helpers to fill text, hook
 * clicks and set animations.
 */
package com.bravavo.timenode.www.function.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravavo.timenode.www.R;

/**
 * 通用弹窗：传入布局创建，布局在创建时即设置好，show()之前就可以取控件、设文字、绑定点击
 * 点击事件不会自动关闭弹窗，需要时由监听者调用dismiss()
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context, int layoutRes) {
        super(context, R.style.MyCommonlyDialog);
        // The content is set in the constructor, so findViewById works before show().
        setContentView(layoutRes);
    }

    public static TipsDialog createDialog(Context context, int layoutRes) {
        return new TipsDialog(context, layoutRes);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller, and a missing id gives null.
        return (T) findViewById(viewId);
    }

    public TipsDialog setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        // The id must belong to a TextView or a subclass of it.
        textView.setText(text);
        return this;
    }

    public TipsDialog bindClick(int viewId, final TipClickListener listener) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the dialog too, so it can dismiss it or read other views from
                // it.
                listener.onClick(v, TipsDialog.this);
            }
        });
        return this;
    }

    /**
     * 与bindClick相同（点击不关闭弹窗）
     */
    public TipsDialog bindClickV1(int viewId, TipClickListener listener) {
        return bindClick(viewId, listener);
    }

    /**
     * 设置弹窗出现/消失的动画（windowAnimationStyle）
     */
    public TipsDialog setAnimations(int styleRes) {
        // getWindow() is available here because the dialog was created in the constructor.
        getWindow().setWindowAnimations(styleRes);
        return this;
    }

    public interface TipClickListener {
        void onClick(View view, TipsDialog dialog);
    }
}
