/*
 * Holds one reward row: a user's head image and nickname, plus an int coupon amount. The strings
 * are null and the amount is 0 until set.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 邀请奖励记录
 */
public class ActiveRecord implements Serializable {

    private String headImg;
    private String nickName;
    private int couponAmt;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }
}
