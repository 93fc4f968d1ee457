/*
 * Holds a user's session and profile data: tokens, contact and profile fields, school, invite data
 * and earnings figures. Amounts are kept as Strings and flags or types as ints, all with plain
 * getters and setters. Serializable lets the whole object be passed or stored at once. toString
 * builds its text from every field except the three invite fields.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserBean implements Serializable {

    /**
     * Both tokens are Strings that stay null until set, and this class does not check their
     * contents.
     */
    private String token;
    private String rongToken;
    private String mobile;
    private int userId;
    private String headImg;
    private String nickName;
    private String userSign;
    private int sexType;
    /**
     * lastUserType, applyRunUser and needPhone are int codes, and this class defines no named
     * values for them.
     */
    private int lastUserType;
    private int applyRunUser;
    /**
     * Kept as text, so the date format depends on whoever sets it.
     */
    private String birthDay;
    private String schoolName;
    private int todayEndNum;
    /**
     * todayRecvAmt, allRecvAmt and balance are text, so any sum needs parsing, and a missing value
     * is null, not 0.
     */
    private String todayRecvAmt;
    private String allRecvAmt;
    private String balance;
    private String userCorp;
    private int needPhone;
    private String inviteCode;//当前登录用户的邀请码
    /**
     * An int, while inviteCode is a String, so the two are not directly comparable without
     * conversion.
     */
    private int inviteUser;//输入的邀请码
    /**
     * A new instance reads 0 here, which the comment above treats as permitting invite input until
     * the field is set.
     */
    private int hasInvite;//是否可以输入邀请码 hasInvite == 0 可以

    /**
     * The invite accessors come first although their fields are declared last, and none of the
     * three appear in toString.
     */
    public int getHasInvite() {
        return hasInvite;
    }

    public void setHasInvite(int hasInvite) {
        this.hasInvite = hasInvite;
    }

    public int getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(int inviteUser) {
        this.inviteUser = inviteUser;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getNeedPhone() {
        return needPhone;
    }

    public void setNeedPhone(int needPhone) {
        this.needPhone = needPhone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public int getSexType() {
        return sexType;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    public int getLastUserType() {
        return lastUserType;
    }

    public void setLastUserType(int lastUserType) {
        this.lastUserType = lastUserType;
    }

    public int getApplyRunUser() {
        return applyRunUser;
    }

    public void setApplyRunUser(int applyRunUser) {
        this.applyRunUser = applyRunUser;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getTodayEndNum() {
        return todayEndNum;
    }

    public void setTodayEndNum(int todayEndNum) {
        this.todayEndNum = todayEndNum;
    }

    public String getUserCorp() {
        return userCorp;
    }

    public void setUserCorp(String userCorp) {
        this.userCorp = userCorp;
    }

    public String getTodayRecvAmt() {
        return todayRecvAmt;
    }

    public void setTodayRecvAmt(String todayRecvAmt) {
        this.todayRecvAmt = todayRecvAmt;
    }

    public String getAllRecvAmt() {
        return allRecvAmt;
    }

    public void setAllRecvAmt(String allRecvAmt) {
        this.allRecvAmt = allRecvAmt;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Builds the text by plain concatenation. birthDay is printed without quotes, unlike the other
     * Strings, and the invite fields are not included.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "token='" + token + '\'' +
                ", rongToken='" + rongToken + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userId=" + userId +
                ", headImg='" + headImg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userSign='" + userSign + '\'' +
                ", sexType=" + sexType +
                ", lastUserType=" + lastUserType +
                ", applyRunUser=" + applyRunUser +
                ", birthDay=" + birthDay +
                ", schoolName='" + schoolName + '\'' +
                ", todayEndNum=" + todayEndNum +
                ", todayRecvAmt='" + todayRecvAmt + '\'' +
                ", allRecvAmt='" + allRecvAmt + '\'' +
                ", balance='" + balance + '\'' +
                ", userCorp='" + userCorp + '\'' +
                ", needPhone=" + needPhone +
                '}';
    }
}
