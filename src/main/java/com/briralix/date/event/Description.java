/*
 * Mutable carrier for a single string, which stays null until setDescription is called.
 */
package com.briralix.date.event;

// 应约时填写的说明（EventBus 事件）
public class Description {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
