/*
 * Shows a user's saved addresses and turns taps on a row, its delete text, its edit icon and its
 * radio button into calls on one listener. convert fills each row through the views MyHolder
 * caches. All four handlers are attached again on every bind, so each one captures the item the
 * row currently shows. The handlers read the listener when they fire, so nothing is reported until
 * setUseListener has been called. getPosition supplies the index that is passed with delete
 * requests.
 */
package com.bravavo.timenode.www.function.address.view.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.utils.LogUtil;

import java.util.List;

/**
 * 用户地址列表
 */
public class UserAddressItemAdapter extends BaseQuickAdapter<SelectAddressInfo, UserAddressItemAdapter.MyHolder> {

    private SelectAddressListener mSelectAddressListener;


    public UserAddressItemAdapter() {
        super(R.layout.adapter_item_user_address);

    }


    public void setUseListener(SelectAddressListener mSelectAddressListener) {
        this.mSelectAddressListener = mSelectAddressListener;
    }

    @Override
    protected void convert(MyHolder holder, SelectAddressInfo item) {
        // Only items whose type is 1 are rendered; rows for other types are left unfilled.
        switch (item.getItemType()) {
            case 1:
                setViewUi(holder, item);
                break;
        }

    }

    private void setViewUi(MyHolder holder, SelectAddressInfo item) {
        holder.tvUserName.setText(item.getContactName());
        holder.tvUserPhoen.setText(item.getContactMobile());
        // School name and detail address are joined with no separator, so "North Campus" plus
        // "Room 3" shows as "North CampusRoom 3", and a null part appears as the text null.
        holder.tvAaddress.setText(item.getSchoolName() + item.getDetailAddr());
        // Any nonzero default flag checks the button, so 0 shows unchecked while 1 or 2 both show
        // checked.
        holder.rb.setOnCheckedChangeListener(null);
        holder.rb.setChecked(item.getDefaultType() != 0);


        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectAddressListener != null)
                    mSelectAddressListener.selectAddress(item);
            }
        });


        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectAddressListener != null)
                    mSelectAddressListener.deleteAddress(item, getPosition(item));
            }
        });
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectAddressListener != null)
                    mSelectAddressListener.editAddress(item);
            }
        });

        // Each change of the checked state is reported with its new value, which the listener
        // receives as the isDefault argument.
        holder.rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.e("ADDRESS_ITEM", item.getContactName() + "isChecked:" + isChecked);

                if (mSelectAddressListener != null)
                    mSelectAddressListener.setDefaultAddress(item, isChecked);
            }
        });


    }


    public static class MyHolder extends BaseViewHolder {
      private TextView tvUserName;
      private TextView tvUserPhoen;
      private TextView tvAaddress;
        private RadioButton rb;

      private ImageView ivEdit;
      private TextView tvDelete;
        private RelativeLayout item;


        public MyHolder(View view) {
            super(view);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvUserPhoen = view.findViewById(R.id.tv_user_phoen);
            tvAaddress = view.findViewById(R.id.tv_address);
            rb = view.findViewById(R.id.rb);

            ivEdit = view.findViewById(R.id.iv_edit);
            tvDelete = view.findViewById(R.id.tv_delete);
            item = view.findViewById(R.id.item);
        }
    }


    /**
     * Returns -1 for a null item or an empty list; otherwise it returns the first index whose
     * element is equal to the item under equals, or -1 if no element matches.
     */
    public int getPosition(SelectAddressInfo item) {
        List<SelectAddressInfo> data = getData();
        int position = (item == null || data.isEmpty()) ? -1 : data.indexOf(item);
        return position;

    }


    public interface SelectAddressListener {
        /**
         * 选择
         */
        void selectAddress(SelectAddressInfo item);


        void deleteAddress(SelectAddressInfo item, int position);

        void editAddress(SelectAddressInfo item);

        void setDefaultAddress(SelectAddressInfo item, boolean isDefault);
    }


}
