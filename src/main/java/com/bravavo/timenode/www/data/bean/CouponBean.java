/*
 * Describes one user coupon and marks itself as a single-type list item. getItemType always
 * returns COUPON_TYPE, so a multi-item adapter draws every coupon with the same layout.
 */
package com.bravavo.timenode.www.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券
 */
public class CouponBean implements Serializable, MultiItemEntity {

    /**
     * Public so an adapter can register the coupon layout under the same value that getItemType
     * returns.
     */
    public static final int COUPON_TYPE = 1;

    private int userCouponId;//用户优惠券id
    private String couponName;
    private int couponType;//1 满减 2 直减
    /**
     * How couponAmt applies depends on couponType: with type 1 it pairs with conditionAmt, the
     * amount that must be reached first.
     */
    private int couponAmt;
    private int conditionAmt;//满减条件
    private String startDate;
    private String endDate;
    /**
     * When this is 1, schoolNames is expected to list the schools; nothing here checks that the
     * two agree.
     */
    private int appointSchool;//1 指定学校可用
    /**
     * The coupon only serializes if the List instance assigned here is itself serializable, as
     * ArrayList is. Otherwise writing it throws NotSerializableException.
     */
    private List<String> schoolNames;

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public int getConditionAmt() {
        return conditionAmt;
    }

    public void setConditionAmt(int conditionAmt) {
        this.conditionAmt = conditionAmt;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getAppointSchool() {
        return appointSchool;
    }

    public void setAppointSchool(int appointSchool) {
        this.appointSchool = appointSchool;
    }

    public List<String> getSchoolNames() {
        return schoolNames;
    }

    public void setSchoolNames(List<String> schoolNames) {
        this.schoolNames = schoolNames;
    }

    @Override
    public int getItemType() {
        return COUPON_TYPE;
    }
}
