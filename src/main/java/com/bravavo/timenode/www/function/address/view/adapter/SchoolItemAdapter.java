/*
 * Binds school entries into list rows and forwards a row tap to a registered listener. The adapter
 * inflates one row layout, MyHolder caches that row's two text views and clickable container, and
 * convert fills them for each bound item. setUseListener can be called at any time, because the
 * listener field is read when a tap happens, not when the row is bound.
 */
package com.bravavo.timenode.www.function.address.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.SchoolBean;

/**
 * 选择学校
 */
public class SchoolItemAdapter extends BaseQuickAdapter<SchoolBean, SchoolItemAdapter.MyHolder> {

    private SelectSchoolListener mSelectSchoolListener;


    public SchoolItemAdapter() {
        super(R.layout.adapter_item_school);

    }


    public void setUseListener(SelectSchoolListener mSelectSchoolListener) {
        this.mSelectSchoolListener = mSelectSchoolListener;
    }

    @Override
    protected void convert(MyHolder holder, SchoolBean item) {
        // Only items whose type is 1 get text and a click handler; rows for any other type are
        // left unfilled.
        switch (item.getItemType()) {
            case 1:
                setViewUi(holder, item);
                break;
        }

    }

    private void setViewUi(MyHolder holder, SchoolBean item) {
        holder.tvAddressSchool.setText(item.getSchoolName());
        holder.tvAddressDetail.setText(item.getSchoolAddr());
        // The handler is replaced on every bind so a recycled row reports the item it now shows;
        // taps made before a listener is set are dropped.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectSchoolListener != null)
                mSelectSchoolListener.selectSchool(item);
            }
        });
    }


    public static class MyHolder extends BaseViewHolder {
      private TextView tvAddressSchool;
      private TextView tvAddressDetail;
        private RelativeLayout item;


        public MyHolder(View view) {
            super(view);
            tvAddressSchool = view.findViewById(R.id.tv_address_school);
            tvAddressDetail = view.findViewById(R.id.tv_address_detail);
            item = view.findViewById(R.id.item);
        }
    }


    public interface SelectSchoolListener {
        /**
         * 选择学校
         */
        void selectSchool(SchoolBean item);

    }


}
