/*
 * Shows long text collapsed to a set number of lines, ending with an ellipsis and a coloured
 * expand suffix. Tapping switches to the full text, which ends with a coloured collapse suffix.
 * setOriginalText measures the text with StaticLayout at initWidth minus padding. Only when the
 * text runs past mMaxLines does it build both versions and attach the tap handler. Because of
 * that, initWidth and setMaxLines must be called first. toggle swaps between the two stored texts
 * and, if hasAnimation is set, animates the height between them.
 */
package com.bravavo.timenode.www.function.view.expandable_textview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 可展开/收起的TextView
 * 使用前先调用initWidth传入控件宽度，再setOriginalText；超过最大行数时收起显示“...展开”，点击展开，展开后末尾显示“收起”
 */
public class ExpandableTextView extends TextView {

    private static final String ELLIPSIS = "...";
    /**
     * 收起状态结尾的文字（点击展开）
     */
    private static final String OPEN_SUFFIX = " 展开";
    /**
     * 展开状态结尾的文字（点击收起）
     */
    private static final String CLOSE_SUFFIX = "收起";

    private static final int ANIMATION_DURATION = 300;

    /**
     * This is 0 until initWidth is called; the width left after padding is then not positive, so
     * no collapsing happens.
     */
    private int initWidth;
    /**
     * 收起时的最大行数（不交给TextView，展开时需要显示全部行）
     */
    private int mMaxLines;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.BLUE;
    private int closeSuffixColor = Color.BLUE;

    private CharSequence closeText;
    private CharSequence expandText;
    private boolean isExpanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 控件宽度（像素），用来计算收起时的文字
     */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // super is not called, so TextView's own line limit stays off; the limit is applied only
        // through the collapsed text.
        this.mMaxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * “收起”是否另起一行显示
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    /**
     * 收起状态结尾“展开”的颜色
     */
    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    /**
     * 展开状态结尾“收起”的颜色
     */
    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public void setOriginalText(CharSequence originalText) {
        isExpanded = false;
        closeText = null;
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        // Collapsing happens only with a positive width, a positive line limit and more measured
        // lines than the limit.
        if (width > 0 && mMaxLines > 0 && createLayout(originalText, width).getLineCount() > mMaxLines) {
            closeText = buildCloseText(originalText, width);
            SpannableStringBuilder expand = new SpannableStringBuilder(originalText);
            // closeInNewLine decides whether the collapse suffix wraps to its own line or follows
            // after a space.
            expand.append(closeInNewLine ? "\n" : " ");
            appendColored(expand, CLOSE_SUFFIX, closeSuffixColor);
            expandText = expand;
        }
        if (closeText == null) {
            setText(originalText);
            // The listener and clickability are cleared, so short text set after long text no
            // longer toggles.
            setOnClickListener(null);
            setClickable(false);
            return;
        }
        setText(closeText);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * 截取到最大行数以内并加上“...展开”
     */
    private CharSequence buildCloseText(CharSequence originalText, int width) {
        // The search starts at the character offset where line mMaxLines ends, the most text that
        // could fit.
        int end = createLayout(originalText, width).getLineEnd(mMaxLines - 1);
        SpannableStringBuilder close;
        do {
            // Trailing newlines are removed so the ellipsis sits on the last visible line rather
            // than on an empty line below it.
            while (end > 0 && originalText.charAt(end - 1) == '\n') {
                end--;
            }
            close = new SpannableStringBuilder(originalText.subSequence(0, end));
            close.append(ELLIPSIS);
            appendColored(close, OPEN_SUFFIX, openSuffixColor);
            end--;
        } while (end > 0 && createLayout(close, width).getLineCount() > mMaxLines);
        return close;
    }

    private void appendColored(SpannableStringBuilder builder, String text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout createLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void toggle() {
        isExpanded = !isExpanded;
        CharSequence target = isExpanded ? expandText : closeText;
        // Without the animation, or before the view has layout params to resize, the text is
        // simply swapped.
        if (!hasAnimation || getLayoutParams() == null) {
            setText(target);
            return;
        }
        int startHeight = getHeight();
        // The target height is measured from the new text at the same width used to build it, plus
        // vertical padding.
        int endHeight = createLayout(target, initWidth - getPaddingLeft() - getPaddingRight()).getHeight()
                + getPaddingTop() + getPaddingBottom();
        // The text is replaced first; the height is then animated from the old size to the new
        // one.
        setText(target);
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getLayoutParams().height = (int) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The height goes back to WRAP_CONTENT at the end, so later text or width changes
                // size the view normally.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
            }
        });
        animator.start();
    }
}
