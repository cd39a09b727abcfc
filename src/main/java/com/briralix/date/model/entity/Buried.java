/*
 * Holds one record made of two Long ids and a group of String fields, among them several
 * has-prefixed flags and values such as imei, phone and sign. The flags are Strings rather than
 * booleans, so any text, including null, can be stored, and what each value means is decided by
 * the code that fills the record. Every field starts null and changes only through its setter,
 * which assigns the value directly with no checks.
 */
package com.briralix.date.model.entity;

public class Buried {
    /**
     * Boxed Long, so an unset id stays null; unboxing it into a long, as in long id =
     * getActiveId(), throws NullPointerException while it is null.
     */
    private Long activeId;
    private String appVersion;
    private String channel;
    /**
     * Each has-prefixed field holds text, not a boolean, so tests on it must compare with equals,
     * because == compares references and can be false even for two strings with the same text.
     */
    private String hasAgreeImei;
    private String hasAgreeLocation;
    private String hasAgreeWrite;
    private String hasChangeAvatar;
    private String hasClickRegister;
    private String hasRegisterSuccess;
    private String hasUploadChannel;
    private String hasUploadImei;
    private String hasUploadPhone;
    private String hasUploadSign;
    private String hasUploadVersion;
    /**
     * imei and phone are stored as given, with no format or length check.
     */
    private String imei;
    private String phone;
    private String sign;
    private String type;
    /**
     * Boxed Long like activeId, so an unset userid is null rather than 0.
     */
    private Long userid;

    public Long getActiveId() {
        return activeId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getHasAgreeImei() {
        return hasAgreeImei;
    }

    public String getHasAgreeLocation() {
        return hasAgreeLocation;
    }

    public String getHasAgreeWrite() {
        return hasAgreeWrite;
    }

    public String getHasChangeAvatar() {
        return hasChangeAvatar;
    }

    public String getHasClickRegister() {
        return hasClickRegister;
    }

    public String getHasRegisterSuccess() {
        return hasRegisterSuccess;
    }

    public String getHasUploadChannel() {
        return hasUploadChannel;
    }

    public String getHasUploadImei() {
        return hasUploadImei;
    }

    public String getHasUploadPhone() {
        return hasUploadPhone;
    }

    public String getHasUploadSign() {
        return hasUploadSign;
    }

    public String getHasUploadVersion() {
        return hasUploadVersion;
    }

    public String getImei() {
        return imei;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public String getType() {
        return type;
    }

    public Long getUserid() {
        return userid;
    }

    /**
     * Setters only assign; none of them checks the value or depends on any other field, so they
     * can be called in any order.
     */
    public void setActiveId(Long activeId) {
        this.activeId = activeId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setHasAgreeImei(String hasAgreeImei) {
        this.hasAgreeImei = hasAgreeImei;
    }

    public void setHasAgreeLocation(String hasAgreeLocation) {
        this.hasAgreeLocation = hasAgreeLocation;
    }

    public void setHasAgreeWrite(String hasAgreeWrite) {
        this.hasAgreeWrite = hasAgreeWrite;
    }

    public void setHasChangeAvatar(String hasChangeAvatar) {
        this.hasChangeAvatar = hasChangeAvatar;
    }

    public void setHasClickRegister(String hasClickRegister) {
        this.hasClickRegister = hasClickRegister;
    }

    public void setHasRegisterSuccess(String hasRegisterSuccess) {
        this.hasRegisterSuccess = hasRegisterSuccess;
    }

    public void setHasUploadChannel(String hasUploadChannel) {
        this.hasUploadChannel = hasUploadChannel;
    }

    public void setHasUploadImei(String hasUploadImei) {
        this.hasUploadImei = hasUploadImei;
    }

    public void setHasUploadPhone(String hasUploadPhone) {
        this.hasUploadPhone = hasUploadPhone;
    }

    public void setHasUploadSign(String hasUploadSign) {
        this.hasUploadSign = hasUploadSign;
    }

    public void setHasUploadVersion(String hasUploadVersion) {
        this.hasUploadVersion = hasUploadVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }
}
