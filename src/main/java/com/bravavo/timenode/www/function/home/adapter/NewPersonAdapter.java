/*
 * Fills the rows of a coupon list from CouponBean items and inflates
 * adapter_new_person_dialog_item for each row. Holder looks up the three text views once per row
 * view. convert then writes the coupon name, a description chosen by coupon type, and an
 * activity-time line.
 */
package com.bravavo.timenode.www.function.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.CouponBean;

/**
 * Description: <新人优惠适配器><br>
 * Remarks: <针对同一个type适配器><br>
 */
public class NewPersonAdapter extends BaseQuickAdapter<CouponBean, NewPersonAdapter.Holder> {

    public NewPersonAdapter() {
        super(R.layout.adapter_new_person_dialog_item);
    }

    @Override
    protected void convert(Holder holder, CouponBean couponBean) {
        holder.mTvCouponName.setText(couponBean.getCouponName());
        // Type 1 shows the threshold amount ("usable when X is met") and type 2 shows the flat
        // amount ("X yuan off"). Any other type clears the text, so a recycled row never keeps the
        // previous coupon's description.
        if (couponBean.getCouponType() == 1) {
            holder.mTvCouponContent.setText("满足" + couponBean.getConditionAmt() + "可以使用");
        } else if (couponBean.getCouponType() == 2) {
            holder.mTvCouponContent.setText("直减" + couponBean.getCouponAmt() + "元");
        }else{
            holder.mTvCouponContent.setText("");
        }
        // Start and end dates are joined by a hyphen after the label, for example 活动时间：start-end.
        holder.mTvCouponTime.setText("活动时间：" + couponBean.getStartDate() + "-" + couponBean.getEndDate());
    }

    /**
     * Looks the views up once when the row view is created, so convert only sets their text.
     */
    static class Holder extends BaseViewHolder {

        private TextView mTvCouponName;
        private TextView mTvCouponContent;
        private TextView mTvCouponTime;

        public Holder(View itemView) {
            super(itemView);
            mTvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            mTvCouponContent = (TextView) itemView.findViewById(R.id.tv_coupon_content);
            mTvCouponTime = (TextView) itemView.findViewById(R.id.tv_coupon_time);
        }
    }
}
