/*
 * Pairs an int flag saying whether new-user coupons were issued this time with the list of those
 * coupons. The list stays null if it was never set.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新人优惠券发放结果
 */
public class NewUserCouponRsp implements Serializable {

    private int newUserCoupon;//1 本次发放了新人券
    private List<CouponBean> coupons;

    public int getNewUserCoupon() {
        return newUserCoupon;
    }

    public void setNewUserCoupon(int newUserCoupon) {
        this.newUserCoupon = newUserCoupon;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }
}
