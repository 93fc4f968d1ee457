/*
 * Profile row edited through a picker: it fixes the base type to 3, keeps a title and hint that
 * never change after construction, and exposes content, the only field with a setter, for the
 * picked value.
 */
package com.bravavo.timenode.www.data.bean;

/**
 * 个人资料中通过选择器修改的项（性别、年龄）
 */
public class UserProfileOptionsPickerItem extends UserProfileItemBase {

    public static final int TYPE = 3;

    private String title;

    private String content;

    private String contentHint;

    public UserProfileOptionsPickerItem(String itemId, String title, String content, String contentHint, boolean isEdit) {
        super(itemId, isEdit, TYPE);
        this.title = title;
        this.content = content;
        this.contentHint = contentHint;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentHint() {
        return contentHint;
    }
}
