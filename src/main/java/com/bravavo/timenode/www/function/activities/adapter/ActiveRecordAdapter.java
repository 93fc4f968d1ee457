/*
 * Feeds a banner with invitation records: onCreateHolder inflates one item view per holder and
 * stores the parent's Context in the shared context field. onBindView then uses that context to
 * load the record's head image with Glide and writes a sentence built from nickname and coupon
 * amount, so it depends on a holder having been created first.
 */
package com.bravavo.timenode.www.function.activities.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.ActiveRecord;
import com.bravavo.timenode.www.function.view.CircleImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 邀请记录
 */

public class ActiveRecordAdapter extends BannerAdapter<ActiveRecord, ActiveRecordAdapter.BannerViewHolder> {

    Context context;

    public ActiveRecordAdapter(List<ActiveRecord> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // With a null parent the inflated root keeps no layout params, so match-parent is set on
        // both axes next.
        View view = View.inflate(context, R.layout.adapter_item_active_record, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }


    @Override
    public void onBindView(BannerViewHolder holder, ActiveRecord data, int position, int size) {
        Glide.with(context)
                .load(data.getHeadImg())
                .into(holder.civHead);
        // For nickname A and coupon amount 5 this reads A通过邀请获得5元跑腿费; a null nickname prints as
        // null.
        holder.tvTitle.setText( data.getNickName() + "通过邀请获得" + data.getCouponAmt() + "元跑腿费");
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civHead;
        private TextView tvTitle;

        public BannerViewHolder(View view) {
            super(view);
            civHead = (CircleImageView) view.findViewById(R.id.iv_left_head);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

}
