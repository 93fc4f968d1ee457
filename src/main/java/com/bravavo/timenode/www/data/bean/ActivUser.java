/*
 * Holds one invited user's int id, nickname and head image value as plain get/set properties. It
 * is Serializable, and all its fields are serializable types.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 被邀请的用户
 */
public class ActivUser implements Serializable {

    private int userId;
    private String nickName;
    private String headImg;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
