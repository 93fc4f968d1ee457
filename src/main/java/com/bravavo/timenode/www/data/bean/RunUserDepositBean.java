/*
 * Holds two deposit amounts as doubles and an int state, with plain accessors. Nothing here
 * relates surDepositAmt to depositAmt.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 进入跑腿端的 时候提示
 */
public class RunUserDepositBean implements Serializable{

    private double depositAmt;
    private int state;
    /**
     * Declared last, though its accessors come first. Like depositAmt, it reads 0.0 until set.
     */
    private double surDepositAmt;

    public double getSurDepositAmt() {
        return surDepositAmt;
    }

    public void setSurDepositAmt(double surDepositAmt) {
        this.surDepositAmt = surDepositAmt;
    }

    public double getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(double depositAmt) {
        this.depositAmt = depositAmt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
