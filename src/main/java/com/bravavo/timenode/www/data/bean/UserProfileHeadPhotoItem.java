/*
 * Profile list item of type 1 that holds a photo URL and an icon value, built on
 * UserProfileItemBase, whose itemId, isEdit and type fields it assigns directly.
 */
package com.bravavo.timenode.www.data.bean;

public class UserProfileHeadPhotoItem extends UserProfileItemBase {

    public UserProfileHeadPhotoItem() {
    }

    public UserProfileHeadPhotoItem(String itemId, String photoUrl, boolean isEdit) {
        this.itemId = itemId;
        this.photoUrl = photoUrl;
        this.isEdit = isEdit;
        this.type = TYPE;
    }

    public static final int TYPE = 1;

    private String photoUrl;

    /**
     * Neither constructor sets this, so it stays 0 until setEditIcon is called.
     */
    private int editIcon;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getEditIcon() {
        return editIcon;
    }

    public void setEditIcon(int editIcon) {
        this.editIcon = editIcon;
    }
}
