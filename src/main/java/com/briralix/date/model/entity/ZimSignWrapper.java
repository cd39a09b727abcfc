package com.briralix.date.model.entity;

import java.util.List;

/**
 * data of /api/sign/list: today's day of month, days in the month, the signed days (1-based),
 * days signed this month and the current streak.
 */
public class ZimSignWrapper {

    /**
     * Lies in 1..maxDate, and matches the numbering used in signDays.
     */
    private int curDay;
    private int maxDate;
    /**
     * Null when the response omits the list, so check before iterating. Entries are day numbers,
     * not indexes: day 1 is index 0 of a month grid.
     */
    private List<Integer> signDays;
    private int signInCurMonth;
    private int signNumAmount;

    public int getCurDay() {
        return curDay;
    }

    public void setCurDay(int curDay) {
        this.curDay = curDay;
    }

    public int getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(int maxDate) {
        this.maxDate = maxDate;
    }

    public List<Integer> getSignDays() {
        return signDays;
    }

    public void setSignDays(List<Integer> signDays) {
        this.signDays = signDays;
    }

    public int getSignInCurMonth() {
        return signInCurMonth;
    }

    public void setSignInCurMonth(int signInCurMonth) {
        this.signInCurMonth = signInCurMonth;
    }

    public int getSignNumAmount() {
        return signNumAmount;
    }

    public void setSignNumAmount(int signNumAmount) {
        this.signNumAmount = signNumAmount;
    }
}
