/*
 * Binds coupon records into a list of coupon cards, filling the amount, name, validity range and a
 * rule line, and hands a tapped coupon to a registered listener. MyHolder looks up its text views
 * once when it is created, so setViewUi writes straight to its fields instead of searching the
 * layout on each bind. The listener can be set at any time, because the click handler reads the
 * field only when a tap happens.
 */
package com.bravavo.timenode.www.function.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.CouponBean;

public class CouponItemAdapter extends BaseQuickAdapter<CouponBean, CouponItemAdapter.MyHolder> {

    private CouponUseListener mCouponUseListener;

    public CouponItemAdapter() {
        super(R.layout.adapter_item_coupon);
    }

    public void setUseListener(CouponUseListener couponUseListener) {
        this.mCouponUseListener = couponUseListener;
    }

    @Override
    protected void convert(MyHolder helper, CouponBean item) {
        CouponBean couponItem = item;
        // Only item type 1 is drawn; for any other type nothing is written, so the holder's views
        // keep whatever they last showed.
        switch (couponItem.getItemType()) {
            case 1:
                setViewUi(helper, couponItem);
                break;
        }
    }

    private void setViewUi(MyHolder holder, final CouponBean item) {
        // Appending "" turns the amount into a String for setText.
        holder.tvMoney.setText(item.getCouponAmt() + "");
        holder.tvCouponName.setText(item.getCouponName());
        holder.tvCouponTime.setText(item.getStartDate() + "-" + item.getEndDate());
        String text = "";
        // Type 1 coupons get a threshold rule; for example, a condition of 100 and an amount of 10
        // give "满100减10".
        if (item.getCouponType() == 1) {
            text = "满" + item.getConditionAmt() + "减" + item.getCouponAmt();
        }
        // Each school name is appended with a trailing comma, and the last comma is then cut off
        // before "可用" is added. For example, names A and B give "A,B," and then "A,B可用". The names
        // follow any threshold text directly.
        if (item.getAppointSchool() == 1) {
            for (String s : item.getSchoolNames()) {
                text = text + s + ",";
            }
            // drop the trailing separator (there is none when no school is named)
            text = (item.getSchoolNames().isEmpty() ? text : text.substring(0, text.length() - 1)) + "可用";
        }
        holder.tvCouponRule.setText(text);
        // The listener is set again on every bind, so the click always reports the coupon
        // currently bound to this row, not one from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCouponUseListener != null) {
                    mCouponUseListener.userCoupon(item);
                }
            }
        });
    }

    public static class MyHolder extends BaseViewHolder {
        private TextView tvMoney;
        private TextView tvCouponName;
        private TextView tvCouponTime;
        private TextView tvCouponRule;
        private TextView tvUse;

        public MyHolder(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponTime = (TextView) itemView.findViewById(R.id.tv_coupon_time);
            tvCouponRule = (TextView) itemView.findViewById(R.id.tv_coupon_rule);
            tvUse = (TextView) itemView.findViewById(R.id.tv_use);
        }
    }

    /**
     * Called with the coupon of the tapped card, and only if a listener was set.
     */
    public interface CouponUseListener {
        void userCoupon(CouponBean coupon);
    }
}
