package com.briralix.date.ui.entity;

/**
 * One row of the handling-fee list: a name and its description.
 */
public class ZimHandFeeEntity {

    /**
     * Both fields are null until set; there is no constructor that takes them.
     */
    private String name;
    private String info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
