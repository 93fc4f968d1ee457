/*
 * Holds the order number and id of a newly placed order, plus a needPay flag that tells the caller
 * whether payment must follow.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 下单结果
 */
public class IsPayOrderBean implements Serializable {

    private int needPay;//0 无需支付
    private String orderNo;
    private int orderId;

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
