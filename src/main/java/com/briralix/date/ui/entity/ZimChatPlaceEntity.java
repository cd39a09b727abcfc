/*
 * Describes one place entry with an address, an icon url, a serial name and description, a numeric
 * serialid and a type string. It is a plain serializable holder and performs no checks.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

/**
 * 不同场景下的数据
 */
public class ZimChatPlaceEntity implements Serializable {
    //{"address":"星空球吧","photo":"http://files.example/jbtechmp/image/lol.png","serialDescr":" ","serialName":"LOL联盟-基诺技能","serialid":1}
    private String address; //地址
    private String photo;   // 图标
    private String serialDescr; // 类型描述信息
    private String serialName; //父类型名
    /**
     * serialid is a primitive int, so an unset value reads 0 rather than null.
     */
    private int serialid;
    /**
     * type is only stored and returned; nothing here ties it to serialName.
     */
    private String type;  //子类型



    /**
     * All getters return the stored reference unchanged, and they return null for any string field
     * that was never set.
     */
    public String getAddress() {
        return address;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSerialDescr() {
        return serialDescr;
    }

    public String getSerialName() {
        return serialName;
    }

    public int getSerialid() {
        return serialid;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSerialDescr(String serialDescr) {
        this.serialDescr = serialDescr;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setSerialid(int serialid) {
        this.serialid = serialid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
