/*
 * Carries a response with a double total amount, two integer counts and two lists, filled only
 * through setters because no constructor beyond the default exists.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;
import java.util.List;

public class UserHeadRsp implements Serializable {

    private double totalAmt;
    private int invitingPeople;
    private int succInviteNum;
    /**
     * Both lists start null, and their setters store the very list reference passed in, so later
     * changes to that list show through the getters; check for null before iterating.
     */
    private List<ActiveRecord> activeRecord;
    private List<ActivUser> users;

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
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

    public List<ActiveRecord> getActiveRecord() {
        return activeRecord;
    }

    public void setActiveRecord(List<ActiveRecord> activeRecord) {
        this.activeRecord = activeRecord;
    }

    public List<ActivUser> getUsers() {
        return users;
    }

    public void setUsers(List<ActivUser> users) {
        this.users = users;
    }
}
