/*
 * Supplies the pages of a banner: each BannerBean becomes a full-size, center-cropped ImageView
 * that shows a drawable resource. A tap on a page is passed, with that page's position, to an
 * optional listener set through setBannerOnClickListener.
 */
package com.bravavo.timenode.www.function.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.data.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private BannerOnClickListener mBannerOnClickListener;

    Context context;

    public HomeBannerAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    /**
     * Each page is a plain ImageView that fills the banner. CENTER_CROP scales the image to cover
     * the whole page, keeps its aspect ratio and trims the overflow.
     */
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {

        // getImg must hold an Integer drawable resource id; any other type fails here with a
        // ClassCastException.
        holder.imageView.setImageResource((Integer) data.getImg());
        // A fresh listener is set on every bind, so the captured position always matches the data
        // the view now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBannerOnClickListener != null) {
                    mBannerOnClickListener.onBannerItemClickListener(position);
                }
            }
        });
    }

    /**
     * Binds already made read this field at tap time, so a listener set later still receives their
     * taps.
     */
    public void setBannerOnClickListener(BannerOnClickListener bannerOnClickListener) {
        mBannerOnClickListener = bannerOnClickListener;
    }

    public interface BannerOnClickListener {

        void onBannerItemClickListener(int position);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
