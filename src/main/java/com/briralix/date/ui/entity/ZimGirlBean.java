/*
 * Holds one person's profile data plus display flags: age, id, name, photo, distance, labels,
 * state, albums and several booleans, all read and written through plain accessors. Only two
 * fields start at a non-default value: type is 4 and randomShowKm is true. Every other flag starts
 * false, every number starts at 0 and every reference starts null. The class does not implement
 * Serializable, so it cannot go through Java serialization as it stands.
 */
package com.briralix.date.ui.entity;

import java.util.List;

public class ZimGirlBean {

    private int age;
    private String anchorType;
    private long userid;
    private String name;
    private boolean isPre;
    private String photoUrl;
    private String sign;
    /**
     * The distance is a float, so fractional values are kept; reading it into an int needs an
     * explicit cast, which drops the fraction.
     */
    private float distance;
    private int dataType;
    private String onlineState;
    /**
     * labels is a single String, while albums is a List<String>; this class does no splitting of
     * labels.
     */
    private String labels;
    private String state;
    private int height;
    /**
     * setAlbums stores the caller's list and getAlbums returns that same reference, so changes
     * made through either are shared.
     */
    private List<String> albums;
    private String constellation;
    /**
     * The field is public, so code can assign it directly without calling setType.
     */
    public int type = 4;                            //默认设置4
    /**
     * The accessors are isShow and setShow (and isPre and setPre above), so introspection sees
     * properties named show and pre, not the field names.
     */
    private boolean isShow;        //是否显示
    private boolean click;        //是否可点击
    /**
     * Because this starts true, a bean built without calling setRandomShowKm(false) reports true
     * from isRandomShowKm.
     */
    private boolean randomShowKm = true;
    private int appointments;    //约会条数
    private int position;        //位置
    private String specialType;  //特殊标记

    public int getAge() {
        return age;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public String getAnchorType() {
        return anchorType;
    }

    public int getAppointments() {
        return appointments;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getDataType() {
        return dataType;
    }

    public float getDistance() {
        return distance;
    }

    public int getHeight() {
        return height;
    }

    public String getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getPosition() {
        return position;
    }

    public String getSign() {
        return sign;
    }

    public String getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public long getUserid() {
        return userid;
    }

    public boolean isClick() {
        return click;
    }

    public boolean isPre() {
        return isPre;
    }

    public boolean isRandomShowKm() {
        return randomShowKm;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }

    public void setAnchorType(String anchorType) {
        this.anchorType = anchorType;
    }

    public void setAppointments(int appointments) {
        this.appointments = appointments;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPre(boolean pre) {
        isPre = pre;
    }

    public void setRandomShowKm(boolean randomShowKm) {
        this.randomShowKm = randomShowKm;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Output starts with type and covers ten fields: type, userid, name, photoUrl, sign,
        // distance, dataType, onlineState, labels and state.
        return "ZimGirlBean{" +
                "type=" + type +
                ", userid=" + userid +
                ", name='" + name + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", sign='" + sign + '\'' +
                ", distance=" + distance +
                ", dataType=" + dataType +
                ", onlineState='" + onlineState + '\'' +
                ", labels='" + labels + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
