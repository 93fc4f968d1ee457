/*
 * Measures the list at its full content height, so it can sit inside a scrolling parent without
 * scrolling on its own.
 */
package com.bravavo.timenode.www.function.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度自适应的RecyclerView：放在ScrollView中时按全部内容的高度测量
 */
public class SelfAdaptionRecyclerView extends RecyclerView {

    public SelfAdaptionRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SelfAdaptionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfAdaptionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a huge size lets the list grow to all its items. Shifting right by two
        // keeps the size below the two mode bits that MeasureSpec packs at the top of the int. The
        // width spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
