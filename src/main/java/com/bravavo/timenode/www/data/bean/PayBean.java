/*
 * Carries payment figures as six int fields with getters and setters. It is Serializable so it can
 * be passed whole, and it does no calculation itself.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 支付参数
 */
public class PayBean implements Serializable{
    /**
     * Every amount here is an int, whereas OrderInfo keeps buyFee as a double and taskFee as a
     * String. Filling one from the other needs conversion.
     */
    private int buyFee;
    private int couponAmt;
    private int lastSecond;//尾部时间
    private int orderAmt;
    /**
     * Stored separately from orderAmt and couponAmt, and this class derives none of them from the
     * others. Whoever fills the object must keep them consistent.
     */
    private int oriOrderAmt;
    private int taskFee;

    public int getBuyFee() {
        return buyFee;
    }

    public void setBuyFee(int buyFee) {
        this.buyFee = buyFee;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public int getLastSecond() {
        return lastSecond;
    }

    public void setLastSecond(int lastSecond) {
        this.lastSecond = lastSecond;
    }

    public int getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(int orderAmt) {
        this.orderAmt = orderAmt;
    }

    public int getOriOrderAmt() {
        return oriOrderAmt;
    }

    public void setOriOrderAmt(int oriOrderAmt) {
        this.oriOrderAmt = oriOrderAmt;
    }

    public int getTaskFee() {
        return taskFee;
    }

    public void setTaskFee(int taskFee) {
        this.taskFee = taskFee;
    }
}
