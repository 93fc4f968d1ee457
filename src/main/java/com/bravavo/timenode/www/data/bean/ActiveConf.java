/*
 * Holds one configuration entry as five int fields with plain getters and setters and no logic. It
 * is Serializable, and PaoActiveDataRsp keeps a list of these entries.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

public class ActiveConf implements Serializable{

    /**
     * Every field is a primitive int, so a new instance reads 0 for each one. A stored 0 therefore
     * cannot be told apart from a value that was never set.
     */
    private int hasRecv;
    private int confId;
    private int inviteUser;
    private int limitUser;
    private int redPackAmt;

    public int getHasRecv() {
        return hasRecv;
    }

    public void setHasRecv(int hasRecv) {
        this.hasRecv = hasRecv;
    }

    public int getConfId() {
        return confId;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public int getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(int inviteUser) {
        this.inviteUser = inviteUser;
    }

    public int getLimitUser() {
        return limitUser;
    }

    public void setLimitUser(int limitUser) {
        this.limitUser = limitUser;
    }

    public int getRedPackAmt() {
        return redPackAmt;
    }

    public void setRedPackAmt(int redPackAmt) {
        this.redPackAmt = redPackAmt;
    }
}
