/*
 * Wraps one flag, payed, kept as a string rather than a boolean, so its value is raw text that
 * nothing here parses.
 */
package com.briralix.date.ui.entity;

/**
 * 是否充值了
 */
public class PayedEntity {
    private String payed;

    public String getPayed() {
        return payed;
    }

    public void setPayed(String payed) {
        this.payed = payed;
    }
}
