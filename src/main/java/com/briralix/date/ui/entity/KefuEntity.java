/*
 * Wraps a single string value, kefu, with a plain getter and setter; the value is null until set.
 */
package com.briralix.date.ui.entity;

public class KefuEntity {
    private String kefu;

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }
}
