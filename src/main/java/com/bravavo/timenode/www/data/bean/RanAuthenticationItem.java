/*
 * Describes one row of a list: a left icon, title and content, plus optional right text, right
 * text colour and right icon. As a MultiItemEntity it returns its type from getItemType, so a
 * multi-type adapter can choose between the TYPE_HEAD and TYPE_ITEM layouts.
 */
package com.bravavo.timenode.www.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RanAuthenticationItem implements MultiItemEntity {
    /**
     * Icons and the colour are ints, and any not passed to a constructor stay 0.
     */
    private int leftIcon;
    private String leftTitle;
    private String leftContent;


    private String rightContent;
    private int rightContentColor;
    private int rightIcon;


    /**
     * Defaults to 0 under the no-argument constructor, which matches neither TYPE_HEAD nor
     * TYPE_ITEM until setItemType is called.
     */
    private int type;
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Leaves every field at its default, so type is 0 and all Strings are null.
     */
    public RanAuthenticationItem() {
    }

    /**
     * Sets only title, content and type. The icon and colour ints stay 0 and rightContent stays
     * null, for example (title, content, TYPE_HEAD).
     */
    public RanAuthenticationItem(String leftTitle, String leftContent, int type) {
        this.leftTitle = leftTitle;
        this.leftContent = leftContent;
        this.type = type;
    }

    /**
     * The only constructor that fills the right-hand content, colour and icon along with the left
     * fields and type.
     */
    public RanAuthenticationItem(int leftIcon, String leftTitle, String leftContent, String rightContent, int rightContentColor, int rightIcon, int type) {
        this.leftIcon = leftIcon;
        this.leftTitle = leftTitle;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.rightContentColor = rightContentColor;
        this.rightIcon = rightIcon;
        this.type = type;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public int getRightContentColor() {
        return rightContentColor;
    }

    public void setRightContentColor(int rightContentColor) {
        this.rightContentColor = rightContentColor;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Writes the same field that getItemType reads, so calling it changes the layout type this
     * item reports.
     */
    public void setItemType(int type) {
        this.type = type;
    }
}
