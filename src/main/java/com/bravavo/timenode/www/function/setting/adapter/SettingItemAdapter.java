/*
 * Binds settings rows, all of view type 1. Each row has a title, a left icon, a bottom divider
 * that can be shown or hidden, optional right-hand text, and a tap target whose clicks go to the
 * adapter's item-child click listener.
 */
package com.bravavo.timenode.www.function.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.SettingItem;
import com.bravavo.timenode.www.utils.ContextUtils;

import java.util.List;

public class SettingItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SettingItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_item_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Items must be SettingItem objects; any other class fails this cast.
        SettingItem bean = (SettingItem) item;
        switch (helper.getItemViewType()) {
            case 1:
                helper
                        .setText(R.id.tv_title, bean.getTitle())
                        .setImageDrawable(R.id.iv_left_icon, ContextUtils.getSharedContext().getResources().getDrawable(bean.getLeftIcon()))
                        .setVisible(R.id.view_bottom_line,bean.getBottomLineVisibility())
                        .addOnClickListener(R.id.item);
                // Right-hand text is shown only when it is non-null; an empty string still makes
                // the view visible, just blank. The else branch matters because rows are reused,
                // and a row that once showed right text would otherwise keep it.
                if (bean.getRightContent() != null) {
                    helper.setVisible(R.id.tv_right_content, true)
                            .setText(R.id.tv_right_content, bean.getRightContent());
                } else {
                    helper.setVisible(R.id.tv_right_content, false);
                }
                break;
        }
    }
}
