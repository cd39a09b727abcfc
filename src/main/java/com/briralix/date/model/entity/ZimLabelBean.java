package com.briralix.date.model.entity;

/**
 * One label shown in a LabelsView: its text and its position in the list it came from.
 */
public class ZimLabelBean {

    private String name;
    /**
     * id has no getter here; only name is read out.
     */
    private int id;

    public ZimLabelBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
