/*
 * Carries one string set after construction; getSummary returns null if it was never set.
 */
package com.briralix.date.event;

// 打过招呼的主播 id（EventBus 事件）
public class Summary {
    private String summary;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
