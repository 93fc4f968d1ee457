/*
 * Holds a response about an activity: a total amount as text, an inviting count, a
 * successful-invite count, an activity id, and a list of ActiveConf entries. All fields are plain,
 * Serializable data with no logic.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;
import java.util.List;

public class PaoActiveDataRsp implements Serializable {

    /**
     * Kept as a String, so it is shown as supplied and needs parsing before any sum.
     */
    private String totalAmt;
    private int invitingPeople;
    private int succInviteNum;
    private int activeId;
    /**
     * Starts as null until setActiveConf is called, so callers must handle null before iterating.
     * The setter keeps the given list reference, so later changes to that list show through the
     * getter.
     */
    private List<ActiveConf> activeConf;

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public int getInvitingPeople() {
        return invitingPeople;
    }

    public void setInvitingPeople(int invitingPeople) {
        this.invitingPeople = invitingPeople;
    }

    public int getSuccInviteNum() {
        return succInviteNum;
    }

    public void setSuccInviteNum(int succInviteNum) {
        this.succInviteNum = succInviteNum;
    }

    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public List<ActiveConf> getActiveConf() {
        return activeConf;
    }

    public void setActiveConf(List<ActiveConf> activeConf) {
        this.activeConf = activeConf;
    }


}
