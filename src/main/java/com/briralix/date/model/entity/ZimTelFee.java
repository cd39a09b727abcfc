/*
 * Mutable holder for the telfee info response, with one getter and setter per field and a toString
 * that prints them all; nothing here parses the dates or checks getState.
 */
package com.briralix.date.model.entity;

/**
 * data of /api/telfee/info. Dates are "yyyy-MM-dd"; getState is "未领取" or "已领取".
 */
public class ZimTelFee {

    /**
     * A long, so ids beyond the int range are held without truncation.
     */
    private long telFeeId;
    private String phone;
    private int signInNum;
    /**
     * Kept as raw text, so any date arithmetic must parse it first; the fixed yyyy-MM-dd width
     * does let two such strings compare correctly as plain strings.
     */
    private String startSignInTime;
    private String endSignInTime;
    private String getState;

    public long getTelFeeId() {
        return telFeeId;
    }

    public void setTelFeeId(long telFeeId) {
        this.telFeeId = telFeeId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSignInNum() {
        return signInNum;
    }

    public void setSignInNum(int signInNum) {
        this.signInNum = signInNum;
    }

    public String getStartSignInTime() {
        return startSignInTime;
    }

    public void setStartSignInTime(String startSignInTime) {
        this.startSignInTime = startSignInTime;
    }

    public String getEndSignInTime() {
        return endSignInTime;
    }

    public void setEndSignInTime(String endSignInTime) {
        this.endSignInTime = endSignInTime;
    }

    public String getGetState() {
        return getState;
    }

    public void setGetState(String getState) {
        this.getState = getState;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as 'null', so an absent
        // value and the literal text null look the same here.
        return "ZimTelFee{telFeeId=" + telFeeId + ", phone='" + phone + "', signInNum=" + signInNum
                + ", startSignInTime='" + startSignInTime + "', endSignInTime='" + endSignInTime
                + "', getState='" + getState + "'}";
    }
}
