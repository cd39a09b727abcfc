/*
 * Mutable bean holding the signed-in user's profile as the login and info responses return it,
 * with one getter and setter per field and no logic of its own. Numeric fields default to 0 and
 * string fields to null when a response omits them, so callers cannot tell an absent count from a
 * real zero.
 */
package com.briralix.date.model.entity;

/**
 * The user's own profile: data of /api/user/login and /api/user/info.
 */
public class ZimUserBean {

    /**
     * Held as a long, so copying it into an int or parsing it with Integer would overflow for ids
     * above 2147483647.
     */
    private long userid;
    private String createTime;
    private String nickName;
    private String photo;
    /**
     * A plain int with no bounds check, so a negative value passed to the setter is stored as
     * given.
     */
    private int coin;
    private int vip;
    /**
     * These three counters are independent ints, and the bean does nothing to keep them consistent
     * with each other or with any list.
     */
    private int fans;
    private int concerns;
    private int beliked;
    private String phone;
    private String imei;
    private String address;
    private int height;
    private String label;
    private String emotionState;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getConcerns() {
        return concerns;
    }

    public void setConcerns(int concerns) {
        this.concerns = concerns;
    }

    public int getBeliked() {
        return beliked;
    }

    public void setBeliked(int beliked) {
        this.beliked = beliked;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getEmotionState() {
        return emotionState;
    }

    public void setEmotionState(String emotionState) {
        this.emotionState = emotionState;
    }
}
