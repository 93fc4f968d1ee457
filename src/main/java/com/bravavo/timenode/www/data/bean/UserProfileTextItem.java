/*
 * Profile list item of type 2 that holds a title, content and hint text; its full constructor
 * passes itemId, isEdit and TYPE up to the UserProfileItemBase constructor.
 */
package com.bravavo.timenode.www.data.bean;

public class UserProfileTextItem extends UserProfileItemBase {

    /**
     * Sets no fields of its own, so title, content and contentHint start null.
     */
    public UserProfileTextItem() {
    }

    public UserProfileTextItem(String itemId, String title, String content, String contentHint, boolean isEdit) {
        super(itemId, isEdit, TYPE);
        this.title = title;
        this.content = content;
        this.contentHint = contentHint;
    }

    public static final int TYPE = 2;

    private String title;

    private String content;

    private String contentHint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    /**
     * Returns the constant 2 rather than a stored field, so this item reports type 2 even when
     * built with the no-arg constructor.
     */
    @Override
    public int getItemType() {
        return TYPE;
    }
}
