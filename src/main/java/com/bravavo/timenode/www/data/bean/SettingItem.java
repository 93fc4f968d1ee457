/*
 * Describes one settings row with a left icon, a title, optional right text and a bottom-line
 * flag. As a MultiItemEntity it reports type so a list adapter can choose the row layout.
 */
package com.bravavo.timenode.www.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SettingItem implements MultiItemEntity {

    private int leftIcon;
    private String title;
    private String rightContent;
    private boolean bottomLineVisibility;

    public static final int TYPE=1;
    /**
     * Each constructor that takes arguments sets this to TYPE. The no-argument constructor leaves
     * it 0 until setType is called.
     */
    private int type;

    public SettingItem() {
    }

    /**
     * Leaves rightContent null and bottomLineVisibility false.
     */
    public SettingItem(int leftIcon, String title) {
        this.leftIcon = leftIcon;
        this.title = title;
        this.type=TYPE;
    }

    /**
     * The only constructor that sets bottomLineVisibility, while rightContent stays null.
     */
    public SettingItem(int leftIcon, String title, boolean bottomLineVisibility) {
        this.leftIcon = leftIcon;
        this.title = title;
        this.bottomLineVisibility = bottomLineVisibility;
        this.type=TYPE;
    }

    /**
     * Sets the right-hand text, while bottomLineVisibility stays false.
     */
    public SettingItem(int leftIcon, String title, String rightContent) {
        this.leftIcon = leftIcon;
        this.title = title;
        this.rightContent = rightContent;
        this.type=TYPE;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getBottomLineVisibility() {
        return bottomLineVisibility;
    }

    public void setBottomLineVisibility(boolean bottomLineVisibility) {
        this.bottomLineVisibility = bottomLineVisibility;
    }

    /**
     * Writes the field that getItemType reads, so a value other than TYPE switches the row to
     * another layout type.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
