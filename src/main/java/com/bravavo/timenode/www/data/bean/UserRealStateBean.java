/*
 * Serializable bean carrying a set of status values for a user: an integer score, several integer
 * state codes, a certificate number, a name and a refusal reason. It offers a no-arg constructor,
 * an all-fields constructor and a getter and setter per field. The state codes are stored as plain
 * ints with no range checks, so their meanings come from the code that reads them.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

public class UserRealStateBean implements Serializable {

    private int aliScore;
    private int aliScoreState;
    private int applyState;
    private String certNo;
    private String name;
    private int realState;
    private String refuseReason;
    private int stuUploadState;

    /**
     * Leaves every int at 0 and every String null until set.
     */
    public UserRealStateBean() {
    }

    /**
     * Arguments follow the field declaration order; five of the eight are ints, so swapping two
     * int arguments still compiles without error.
     */
    public UserRealStateBean(int aliScore, int aliScoreState, int applyState, String certNo, String name, int realState, String refuseReason, int stuUploadState) {
        this.aliScore = aliScore;
        this.aliScoreState = aliScoreState;
        this.applyState = applyState;
        this.certNo = certNo;
        this.name = name;
        this.realState = realState;
        this.refuseReason = refuseReason;
        this.stuUploadState = stuUploadState;
    }

    public int getAliScore() {
        return aliScore;
    }

    public void setAliScore(int aliScore) {
        this.aliScore = aliScore;
    }

    public int getAliScoreState() {
        return aliScoreState;
    }

    public void setAliScoreState(int aliScoreState) {
        this.aliScoreState = aliScoreState;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRealState() {
        return realState;
    }

    public void setRealState(int realState) {
        this.realState = realState;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getStuUploadState() {
        return stuUploadState;
    }

    public void setStuUploadState(int stuUploadState) {
        this.stuUploadState = stuUploadState;
    }
}
