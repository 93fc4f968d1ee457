/*
 * Builds the tab strip for the user-order pager: one title per string, inflated from
 * view_user_order_sort, and a short, thick orange line under the selected tab. It follows the same
 * flow as MainIndexAdapter. getCount sizes the strip, getTitleView builds each title with its
 * selection styling and tap handler, and getIndicator supplies the underline. A tap moves the
 * indicator at once and then calls the optional callback with the title and its position, so the
 * host can move its ViewPager.
 */
package com.bravavo.timenode.www.function.home.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.callback.HomeSortCallback;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class UserOrderIndexAdapter extends CommonNavigatorAdapter {
    /**
     * Indicator updated directly on a tap, ahead of any scroll from the pager.
     */
    private MagicIndicator mIndex;
    /**
     * Titles in tab order; list positions are the indexes reported on a tap.
     */
    private List<String> mProductList;
    /**
     * Optional; when null, tapping only moves the indicator.
     */
    private HomeSortCallback mOpencallback;
    private int textColor;

    public UserOrderIndexAdapter(List<String> productList, MagicIndicator index, int color, HomeSortCallback openCallback) {
        this.mProductList = productList;
        this.mIndex = index;
        this.mOpencallback = openCallback;
        this.textColor = color;
    }

    @Override
    public int getCount() {
        // Returns zero for a null list, so the strip is simply empty.
        return mProductList == null ? 0 : mProductList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_user_order_sort, null);
        TextView titleText = (TextView) contentView.findViewById(R.id.title_text);
        // The list must hold an entry for every position reported by getCount, since it is read
        // here without a check.
        titleText.setText(mProductList.get(index));
        commonPagerTitleView.setContentView(contentView);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            //选中
            @Override
            public void onSelected(int index, int totalCount) {
                // The selected title takes the constructor's color, while deselected titles take
                // the gray resource; size and bold face stay the same in both states.
                titleText.setTextColor(textColor);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            /**
             * 离开
             * @param index
             * @param totalCount
             */
            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The color comes from resources through the title's context on every deselection.
                titleText.setTextColor(context.getResources().getColor(R.color.text_gray_999999));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // Captures the position given to getTitleView, so each tab reports its own index no matter
        // which listener fires.
        commonPagerTitleView.setOnClickListener(v -> {
            // A zero-offset onPageScrolled after onPageSelected puts the line on the tapped tab
            // immediately.
            mIndex.onPageSelected(index);
            mIndex.onPageScrolled(index, 0, 0);
            if (mOpencallback != null)
                mOpencallback.onOpenSuccess(mProductList.get(index), index);
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A fixed-width line, set below, rather than one as wide as the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The line is 6dp tall and 10dp wide, and its 3dp radius equals half the height, which
        // gives fully rounded ends.
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 10));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // Accelerating start and decelerating end edges make the line stretch and then settle
        // while the page scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#F17F42"));
        return indicator;
    }
}
