/*
 * Carries one activity's int id, its string number, name, subtitle, description, and start and end
 * days. Each field has a plain getter and setter with no checks.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 活动信息
 */
public class ActiveBaseDto implements Serializable {

    /**
     * activeId is an int and stays 0 until set, while activeNo is a separate string identifier
     * that nothing here ties to it.
     */
    private int activeId;
    private String activeNo;
    private String activeName;
    private String activeSubTitle;
    private String activeDesc;
    /**
     * startDay and endDay stay raw strings. Nothing here parses or orders them, so any date
     * comparison is the caller's job.
     */
    private String startDay;
    private String endDay;

    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public String getActiveNo() {
        return activeNo;
    }

    public void setActiveNo(String activeNo) {
        this.activeNo = activeNo;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveSubTitle() {
        return activeSubTitle;
    }

    public void setActiveSubTitle(String activeSubTitle) {
        this.activeSubTitle = activeSubTitle;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }
}
