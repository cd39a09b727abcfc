/*
 * Mutable bean for one chat line, with a getter and setter per field and no other logic. A caller
 * fills it through setters, and whatever reads or writes the stored list sees exactly seven
 * properties: account, message, sendTime, beSelf, background, stat and gift.
 */
package com.briralix.date.model.entity;

/**
 * One stored chat line (kept per account under accountId + "messageList" as a JSON array).
 * stat 1 marks a tips row; gift marks a gift message.
 */
public class ZimMessageBean {

    private String account;
    private String message;
    private String sendTime;
    private boolean beSelf;
    private int background;
    /**
     * Starts at 0 when never set, so a bean becomes a tips row only after an explicit setStat(1);
     * gift likewise starts false.
     */
    private int stat;
    private boolean gift;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isBeSelf() {
        return beSelf;
    }

    public void setBeSelf(boolean beSelf) {
        this.beSelf = beSelf;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }
}
