/*
 * Pairs an int id with a keyContent string; they read 0 and null until set, and nothing here
 * checks either one.
 */
package com.briralix.date.ui.entity;

/**
     * 返回接口数据类
     */
public class ShieldBean {
    int id;
    String keyContent;

    public int getId() {
        return id;
    }

    public String getKeyContent() {
        return keyContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyContent(String keyContent) {
        this.keyContent = keyContent;
    }
}
