/*
 * Holds an order id, an order string and an int code, each stored and returned unchanged. code
 * starts at 0 and both strings start null until their setters run.
 */
package com.briralix.date.ui.entity;

public class ZimOderPayEntity {

    private String orderid;
    private String orderString;
    private int code;

    public int getCode() {
        return code;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
