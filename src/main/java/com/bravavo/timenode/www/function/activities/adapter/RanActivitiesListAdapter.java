/*
 * Binds each ActiveConf to a row with a red-packet amount, an invitation progress bar and an open
 * button. convert delegates amount and progress to two helpers, then sets a click listener that
 * hands the item's conf id to the listener registered through setGetRedPacketOnClickListener. The
 * button's enabled state, chosen in setTaskProgress from progress and hasRecv, decides whether a
 * click reaches that listener.
 */
package com.bravavo.timenode.www.function.activities.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.ActiveConf;

/**
 * 有空活动
 */

public class RanActivitiesListAdapter extends BaseQuickAdapter<ActiveConf, RanActivitiesListAdapter.Holder> {

    private GetRedPacketOnClickListener mGetRedPacketOnClickListener;

    public RanActivitiesListAdapter() {
        super(R.layout.adapter_item_ran_red_envelopes_task);
    }

    @Override
    protected void convert(Holder holder, ActiveConf item) {
        //红包数目
        setRedEnvelopes(holder,item.getRedPackAmt());
        //任务进度
        setTaskProgress(holder,item.getInviteUser(),item.getLimitUser(),item.getHasRecv());
        //点击拆红包
        holder.mTvOpenRedEnvelopes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind and captures that bind's item, so a recycled
                // holder reports its current row's conf id; with no listener registered the click
                // does nothing.
                if(mGetRedPacketOnClickListener!=null){
                     mGetRedPacketOnClickListener.openRedPacket(item.getConfId());
                }
            }
        });
    }

    //红包数目
    public void setRedEnvelopes(Holder holder, int numberRedEnvelopes) {
        // For 12 the label reads ¥12.
        holder.mTvRedPackAmt.setText("¥" + numberRedEnvelopes);
    }

    //任务进度
    public void setTaskProgress(Holder holder, int currentProgress, int maxProgress, int hasRecv) {
        // A limit of 0 makes any non-negative count complete.
        holder.mProgress.setMax(maxProgress);
        holder.mProgress.setProgress(currentProgress);
        // Example: 3 invited of a limit of 5 leaves 2, showing 再邀请2位用户 and 3/5 with a grey
        // disabled button; 7 of 5 leaves a negative remainder, shows 已完成 and caps the ratio at
        // 5/5.
        int leftProgress = maxProgress - currentProgress;
        if (leftProgress > 0) {
            holder.mTvLeftText.setText("再邀请" + leftProgress + "位用户");
        } else {
            holder.mTvLeftText.setText("已完成");
        }
        if (currentProgress > maxProgress) {
            holder.mTvRightText.setText(maxProgress + "/" + maxProgress);
        } else {
            holder.mTvRightText.setText(currentProgress + "/" + maxProgress);
        }
        //大于等于设置拆红包按钮可点击 否则不能点击
        if (currentProgress >= maxProgress) {
            //可拆
            if (hasRecv == 0) {
                holder.mTvOpenRedEnvelopes.setBackgroundResource(R.drawable.bg_view_circular_5_red_f9254f);
                holder.mTvOpenRedEnvelopes.setText("拆红包");
                holder.mTvOpenRedEnvelopes.setEnabled(true);
            } else {
                //已领取
                holder.mTvOpenRedEnvelopes.setBackgroundResource(R.drawable.bg_view_circular_5_grey_f666666);
                // Any non-zero hasRecv counts as claimed and keeps the button disabled.
                holder.mTvOpenRedEnvelopes.setText("已领取");
                holder.mTvOpenRedEnvelopes.setEnabled(false);
            }
        } else {
            //未完成
            holder.mTvOpenRedEnvelopes.setBackgroundResource(R.drawable.bg_view_circular_5_grey_f666666);
            holder.mTvOpenRedEnvelopes.setText("拆红包");
            // Disabled until the limit is reached, so the listener set in convert cannot fire yet.
            holder.mTvOpenRedEnvelopes.setEnabled(false);
        }
    }

    /**
     * Looks up the five row views once per holder instead of on each bind.
     */
    static class Holder extends BaseViewHolder {
        private TextView mTvRedPackAmt;                  //红包金额
        private ProgressBar mProgress;                  //进度条
        private TextView mTvLeftText;                   //左侧进度信息
        private TextView mTvRightText;                   //右侧进度信息
        private TextView mTvOpenRedEnvelopes;           //拆红包按钮

        public Holder(View view) {
            super(view);
            mTvRedPackAmt = view.findViewById(R.id.tv_red_pack_amt);
            mProgress = view.findViewById(R.id.progress);
            mTvLeftText = view.findViewById(R.id.tv_left_text);
            mTvRightText = view.findViewById(R.id.tv_right_text);
            mTvOpenRedEnvelopes = view.findViewById(R.id.tv_open_red_envelopes);
        }
    }

    //拆红包
    public void setGetRedPacketOnClickListener(GetRedPacketOnClickListener listener) {
        this.mGetRedPacketOnClickListener = listener;
    }

    //领红包
    public interface GetRedPacketOnClickListener {
        /**
         * Receives the conf id of the row whose enabled button was clicked.
         */
        void openRedPacket(int actConfId);
    }

}
