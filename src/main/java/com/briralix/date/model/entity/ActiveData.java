/*
 * Holds an int code and a long data value, each read and written through plain accessors with no
 * checks.
 */
package com.briralix.date.model.entity;

public class ActiveData {

    int code;
    long data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
