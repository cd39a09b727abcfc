/*
 * Carries one string set after construction; getTitle returns null until setTitle runs.
 */
package com.briralix.date.event;

// 绑定的手机号（EventBus 事件）
public class Title {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
