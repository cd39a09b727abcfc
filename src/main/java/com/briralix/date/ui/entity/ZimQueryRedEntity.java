package com.briralix.date.ui.entity;

/**
 * Response of the notice queries: data tells whether to show the red dot.
 */
public class ZimQueryRedEntity {

    /**
     * Primitive, so a response without data reads as false and the dot stays hidden.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
