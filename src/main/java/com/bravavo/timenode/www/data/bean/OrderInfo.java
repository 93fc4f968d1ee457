/*
 * Models one order in an order list, holding ids, addresses, fees, timings, order and appeal
 * states, and the details of the ordering and the receiving user. It is Serializable so a whole
 * order can be passed between components. As a MultiItemEntity it reports itemType, which lets a
 * multi-type list adapter pick a layout per row. Every field is plain data with a getter and
 * setter, and nothing is computed or checked here.
 */
package com.bravavo.timenode.www.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 订单列表
 */
public class OrderInfo implements Serializable , MultiItemEntity {
    /**
     * Amounts here arrive as text, so any arithmetic needs parsing first, and a missing value
     * stays null rather than 0.
     */
    private String plateFee;//平台抽成
    private String recvAmt;//跑腿费

    public String getPlateFee() {
        return plateFee;
    }

    public void setPlateFee(String plateFee) {
        this.plateFee = plateFee;
    }

    public String getRecvAmt() {
        return recvAmt;
    }

    public void setRecvAmt(String recvAmt) {
        this.recvAmt = recvAmt;
    }

    /**
     * USER_TYPE and RAN_TYPE are the two values meant for itemType, and the adapter distinguishes
     * rows by them.
     */
    public static final int USER_TYPE = 1;//用户订单
    public static final int RAN_TYPE = 2;//跑腿订单
    /**
     * Defaults to 0, which matches neither USER_TYPE nor RAN_TYPE. The field must be set before
     * the item reaches a multi-type adapter.
     */
    private int itemType;

    /**
     * The only way to change what getItemType reports. Nothing in this class derives itemType from
     * orderState or any other field.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored itemType unchanged, so the layout choice depends entirely on the last
     * setItemType call.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    //呼单截至时间
    private int lastConfirmSecond;
    //抢单用户id
    private int recvUserId;
    //抢单人姓名
    private String recvUserNickName;

    public int getLastConfirmSecond() {
        return lastConfirmSecond;
    }

    public void setLastConfirmSecond(int lastConfirmSecond) {
        this.lastConfirmSecond = lastConfirmSecond;
    }

    public int getRecvUserId() {
        return recvUserId;
    }

    public void setRecvUserId(int recvUserId) {
        this.recvUserId = recvUserId;
    }

    public String getRecvUserNickName() {
        return recvUserNickName;
    }

    public void setRecvUserNickName(String recvUserNickName) {
        this.recvUserNickName = recvUserNickName;
    }

    //性别
    private int sexType;

    public int getSexType() {
        return sexType;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    /**
     * Coupon amount as an int, while buyFee is a double and taskFee a String. Combining them needs
     * explicit conversion.
     */
    private int couponAmt;
    /**
     * lastSecond and lastConfirmSecond are separate ints, and this class updates neither one over
     * time.
     */
    private int lastSecond;
    private int appealState;
    private double buyFee;
    private int couponId;
    /**
     * Kept as text; this class does not parse the timestamp or check its format.
     */
    private String createTime;
    private String deliveryTime;
    /**
     * Stored beside deliveryTime rather than derived from it, so the two can differ if only one is
     * set.
     */
    private String deliveryTimeFormat;
    private int deliveryType;
    private int firstItem;
    /**
     * orderId is the numeric key and orderNo a separate String. Neither is derived from the other.
     */
    private int orderId;
    private String orderNo;
    /**
     * A plain int, with no state constants in this class. Values are whatever the data source
     * supplies.
     */
    private int orderState;
    private String orderUserHeadImg;
    private int orderUserId;
    private String orderUserNickName;
    private int payType;
    private String pickUpImg;
    private String recvAddr;
    private int recvAddrId;
    private int schoolId;
    private String schoolName;
    private int secItem;
    private String sendAddr;
    private int sendAddrId;
    private String taskDesc;
    /**
     * A String here but an int in OrderBean, so copying between the two needs parsing or
     * formatting.
     */
    private String taskFee;
    private double taskLat;
    private double taskLng;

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

    public int getAppealState() {
        return appealState;
    }

    public void setAppealState(int appealState) {
        this.appealState = appealState;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryTimeFormat() {
        return deliveryTimeFormat;
    }

    public void setDeliveryTimeFormat(String deliveryTimeFormat) {
        this.deliveryTimeFormat = deliveryTimeFormat;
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderUserHeadImg() {
        return orderUserHeadImg;
    }

    public void setOrderUserHeadImg(String orderUserHeadImg) {
        this.orderUserHeadImg = orderUserHeadImg;
    }

    public int getOrderUserId() {
        return orderUserId;
    }

    public void setOrderUserId(int orderUserId) {
        this.orderUserId = orderUserId;
    }

    public String getOrderUserNickName() {
        return orderUserNickName;
    }

    public void setOrderUserNickName(String orderUserNickName) {
        this.orderUserNickName = orderUserNickName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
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

    public int getRecvAddrId() {
        return recvAddrId;
    }

    public void setRecvAddrId(int recvAddrId) {
        this.recvAddrId = recvAddrId;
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

    public int getSendAddrId() {
        return sendAddrId;
    }

    public void setSendAddrId(int sendAddrId) {
        this.sendAddrId = sendAddrId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskFee() {
        return taskFee;
    }

    /**
     * Stores the text as given, so an empty or non-numeric string is accepted without error.
     */
    public void setTaskFee(String taskFee) {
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

    /**
     * Accessors for orderState sit at the end. This getter returns the stored int, which is 0 when
     * never set.
     */
    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
