/*
 * Serializable bean with an account string, a nickname and two integer flags, each exposed by a
 * getter and setter.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

public class WithdrawCheckBean implements Serializable {

    private String account;
    private int bindAliAccount, pwdSet;
    private String nickName;

    /**
     * Leaves both ints at 0 and both Strings null.
     */
    public WithdrawCheckBean() {
    }

    /**
     * Parameter order is account, bindAliAccount, nickName, pwdSet, which differs from the field
     * declaration order, so match arguments by name rather than by field position.
     */
    public WithdrawCheckBean(String account, int bindAliAccount, String nickName, int pwdSet) {
        this.account = account;
        this.bindAliAccount = bindAliAccount;
        this.nickName = nickName;
        this.pwdSet = pwdSet;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getBindAliAccount() {
        return bindAliAccount;
    }

    public void setBindAliAccount(int bindAliAccount) {
        this.bindAliAccount = bindAliAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPwdSet() {
        return pwdSet;
    }

    public void setPwdSet(int pwdSet) {
        this.pwdSet = pwdSet;
    }
}
