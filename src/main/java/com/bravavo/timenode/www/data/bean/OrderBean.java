/*
 * Carries the parameters for submitting an order as plain fields with getters and setters, with no
 * checks or derived values. The caller fills it through setters, and any field left unset stays 0,
 * 0.0 or null. Many fields share names with fields of OrderInfo, but the types differ: taskFee is
 * an int here and a String there.
 */
package com.bravavo.timenode.www.data.bean;

/**
 * 提交订单参数
 */
public class OrderBean {
    /**
     * Kept as a double, while taskFee below is an int, so only this amount can hold a fraction.
     */
    private double buyFee;
    private int couponId;//优惠券id
    private String deliveryTime;
    /**
     * An int code with no constants here, so its meaning rests on whatever the caller sets.
     */
    private int deliveryType;
    /**
     * firstItem and secItem are separate ints, and nothing in this class checks that they belong
     * together.
     */
    private int firstItem;
    private String pickUpImg;
    /**
     * The text address and recvAddrId are stored independently, and nothing keeps the two in step.
     */
    private String recvAddr;
    private int recvAddrId;//收货地址id
    private int schoolId;//学校id
    private String schoolName;
    private int secItem;
    private String sendAddr;
    private int sendAddrId;//发货地址id
    private String taskDesc;
    /**
     * Whole-number int, so a fractional fee cast into it is truncated toward zero: (int) 3.9 gives
     * 3.
     */
    private int taskFee;//跑腿费
    /**
     * taskLat and taskLng default to 0.0, which is also a real coordinate, so "not set" and 0.0
     * look the same.
     */
    private double taskLat;
    private double taskLng;

    public double getBuyFee() {
        return buyFee;
    }

    public void setBuyFee(double buyFee) {
        this.buyFee = buyFee;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getFirstItem() {
        return firstItem;
    }

    public void setFirstItem(int firstItem) {
        this.firstItem = firstItem;
    }

    public String getPickUpImg() {
        return pickUpImg;
    }

    public void setPickUpImg(String pickUpImg) {
        this.pickUpImg = pickUpImg;
    }

    public String getRecvAddr() {
        return recvAddr;
    }

    public void setRecvAddr(String recvAddr) {
        this.recvAddr = recvAddr;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSecItem() {
        return secItem;
    }

    public void setSecItem(int secItem) {
        this.secItem = secItem;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public int getTaskFee() {
        return taskFee;
    }

    public void setTaskFee(int taskFee) {
        this.taskFee = taskFee;
    }

    public double getTaskLat() {
        return taskLat;
    }

    public void setTaskLat(double taskLat) {
        this.taskLat = taskLat;
    }

    public double getTaskLng() {
        return taskLng;
    }

    public void setTaskLng(double taskLng) {
        this.taskLng = taskLng;
    }

    public int getRecvAddrId() {
        return recvAddrId;
    }

    public void setRecvAddrId(int recvAddrId) {
        this.recvAddrId = recvAddrId;
    }

    public int getSendAddrId() {
        return sendAddrId;
    }

    public void setSendAddrId(int sendAddrId) {
        this.sendAddrId = sendAddrId;
    }
}
