/*
 * Holds email, id and qq values; each setter returns this, so several values can be set in one
 * chained expression.
 */
package com.briralix.date.ui.entity;

/**
 *  客服信息
 */
public class KefuInfo {
    private String email;
    /**
     * id is a boxed Long, so it can be null, and unboxing it into a long while null throws a
     * NullPointerException.
     */
    private Long id;
    private String qq;

    public String getEmail() {
        return email;
    }

    public Long getId() {
        return id;
    }

    public String getQq() {
        return qq;
    }

    public KefuInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public KefuInfo setId(Long id) {
        this.id = id;
        return this;
    }

    public KefuInfo setQq(String qq) {
        this.qq = qq;
        return this;
    }
}
