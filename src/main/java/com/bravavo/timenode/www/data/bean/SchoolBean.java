/*
 * Represents one school in a list, with distance, address, id, name and a range state. getItemType
 * always returns SCHOOL_TYPE, so every instance uses the same row layout in a multi-type adapter
 * whatever its fields hold.
 */
package com.bravavo.timenode.www.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 学校列表
 */
public class SchoolBean implements Serializable , MultiItemEntity {

    public static final int SCHOOL_TYPE=1;

    private double distance;
    private String schoolAddr;
    private int schoolId;
    private String schoolName;

    //范围状态
    private int rangeState;

    public SchoolBean() {
    }

    /**
     * Sets rangeState, id and name only, so distance stays 0.0 and schoolAddr stays null.
     */
    public SchoolBean(int rangeState, int schoolId, String schoolName) {
        this.rangeState = rangeState;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    /**
     * Fills the location fields but not rangeState, which stays 0.
     */
    public SchoolBean(double distance, String schoolAddr, int schoolId, String schoolName) {
        this.distance = distance;
        this.schoolAddr = schoolAddr;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    public int getRangeState() {
        return rangeState;
    }

    public void setRangeState(int rangeState) {
        this.rangeState = rangeState;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSchoolAddr() {
        return schoolAddr;
    }

    public void setSchoolAddr(String schoolAddr) {
        this.schoolAddr = schoolAddr;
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

    @Override
    public String toString() {
        // rangeState is left out, so beans that differ only there print the same. Strings are
        // wrapped in quotes, so a null address prints as 'null'.
        return "SchoolBean{" +
                "distance=" + distance +
                ", schoolAddr='" + schoolAddr + '\'' +
                ", schoolId=" + schoolId +
                ", schoolName='" + schoolName + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        // Returns the constant rather than a field, so no setter can change this item's type.
        return SCHOOL_TYPE;
    }
}
