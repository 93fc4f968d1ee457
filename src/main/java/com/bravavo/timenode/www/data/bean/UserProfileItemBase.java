/*
 * Base row of a profile list: itemId names the row, isEdit toggles editing, and type is returned
 * as the MultiItemEntity view type so the adapter picks a layout for each subclass.
 */
package com.bravavo.timenode.www.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 个人资料列表项的基类
 * type：1-头像，2-文本，3-选择器
 */
public class UserProfileItemBase implements MultiItemEntity {

    /**
     * Has no setter, so it is fixed once by the constructor.
     */
    protected String itemId;

    protected boolean isEdit;

    protected int type;

    public UserProfileItemBase() {
    }

    public UserProfileItemBase(String itemId, boolean isEdit, int type) {
        this.itemId = itemId;
        this.isEdit = isEdit;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
