/*
 * Holds two response strings, alertContent and keyContent, with plain accessors; both stay null
 * until set, and nothing here checks them.
 */
package com.briralix.date.ui.entity;

/**
     * 返回接口数据类
     */
public class ReminderBean {
    private String alertContent;
    private String keyContent;

    public String getAlertContent() {
        return alertContent;
    }

    public String getKeyContent() {
        return keyContent;
    }

    public void setAlertContent(String alertContent) {
        this.alertContent = alertContent;
    }

    public void setKeyContent(String keyContent) {
        this.keyContent = keyContent;
    }
}
