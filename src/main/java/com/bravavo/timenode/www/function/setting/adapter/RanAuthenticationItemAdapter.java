/*
 * Binds a list with two layouts. Type 1 rows are headers with a left title and content. Type 2
 * rows add right-hand text in a chosen colour, left and right icons, and a tap target. addItemType
 * maps each item's type to its layout, and convert fills the views by that same type.
 */
package com.bravavo.timenode.www.function.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.RanAuthenticationItem;
import com.bravavo.timenode.www.utils.ContextUtils;

import java.util.List;

public class RanAuthenticationItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public RanAuthenticationItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(2, R.layout.adapter_item_ran_authentication);
        addItemType(1, R.layout.adapter_item_ran_authentication_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every item is cast to RanAuthenticationItem, so the list may hold only that class even
        // though it is declared as MultiItemEntity; any other class throws ClassCastException.
        RanAuthenticationItem bean = (RanAuthenticationItem) item;
        // The switch uses the holder's view type, which comes from the item's type, so the header
        // and row layouts get their matching fields.
        switch (helper.getItemViewType()) {
            case 1:
                helper
                        .setText(R.id.tv_left_title, bean.getLeftTitle())
                        .setText(R.id.tv_left_content, bean.getLeftContent());
                break;
            case 2:
                helper
                        .setText(R.id.tv_left_title, bean.getLeftTitle())
                        .setText(R.id.tv_left_content, bean.getLeftContent())
                        .setText(R.id.tv_right_content, bean.getRightContent())
                        .setTextColor(R.id.tv_right_content, ContextUtils.getSharedContext().getResources().getColor(bean.getRightContentColor()))
                        .setImageDrawable(R.id.iv_left_icon, ContextUtils.getSharedContext().getResources().getDrawable(bean.getLeftIcon()))
                        .setImageDrawable(R.id.iv_right_icon, ContextUtils.getSharedContext().getResources().getDrawable(bean.getRightIcon()))
                        .addOnClickListener(R.id.item);
                break;
        }
    }
}
