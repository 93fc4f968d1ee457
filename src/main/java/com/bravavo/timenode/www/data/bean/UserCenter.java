/*
 * Holds four integer counts returned together for a user-center view, with a no-arg constructor, a
 * full constructor and a plain getter and setter for each count. It implements Serializable so a
 * whole instance can be written and read with Java serialization.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

public class UserCenter implements Serializable {

    private int myOrderNum;
    private int progressNum;
    private int waitPayNum;
    private int waitRecvNum;

    /**
     * Leaves all four counts at 0, so an instance filled field by field reads 0 for any count
     * never set.
     */
    public UserCenter() {
    }

    public UserCenter(int myOrderNum, int progressNum, int waitPayNum, int waitRecvNum) {
        this.myOrderNum = myOrderNum;
        this.progressNum = progressNum;
        this.waitPayNum = waitPayNum;
        this.waitRecvNum = waitRecvNum;
    }

    public int getMyOrderNum() {
        return myOrderNum;
    }

    public void setMyOrderNum(int myOrderNum) {
        this.myOrderNum = myOrderNum;
    }

    public int getProgressNum() {
        return progressNum;
    }

    public void setProgressNum(int progressNum) {
        this.progressNum = progressNum;
    }

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(int waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public int getWaitRecvNum() {
        return waitRecvNum;
    }

    public void setWaitRecvNum(int waitRecvNum) {
        this.waitRecvNum = waitRecvNum;
    }
}
