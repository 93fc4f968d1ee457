/*
 * Holds one user address (contact name and mobile, sex code, school id and name, detail line, plus
 * an id and a default flag) as a Serializable bean. HttpDataSourceImpl serializes it with Gson for
 * addAddress and gets it back from the address queries. As a MultiItemEntity it always reports
 * view type 1 to a multi-type list adapter.
 */
package com.bravavo.timenode.www.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 用户地址
 */
public class SelectAddressInfo implements Serializable, MultiItemEntity {

    /**
     * Returned by getItemType for every instance, so any list code that switches on item type must
     * use this same value 1.
     */
    public static final int ADDRESS_TYPE = 1;

    private int id;
    private String contactName;
    private String contactMobile;
    private int sexType;//1 男 0 女
    private int schoolId;
    private String schoolName;
    private String detailAddr;
    private int defaultType;//非0为默认地址

    public SelectAddressInfo() {
    }

    /**
     * Takes the mobile before the name, the reverse of the field order, and leaves id and
     * defaultType at 0; Gson still sends those zeros in addAddress.
     */
    public SelectAddressInfo(String contactMobile, String contactName, int sexType, int schoolId, String schoolName, String detailAddr) {
        this.contactMobile = contactMobile;
        this.contactName = contactName;
        this.sexType = sexType;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.detailAddr = detailAddr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public int getSexType() {
        return sexType;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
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

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    @Override
    public int getItemType() {
        return ADDRESS_TYPE;
    }
}
