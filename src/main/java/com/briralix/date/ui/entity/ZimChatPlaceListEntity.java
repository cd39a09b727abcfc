/*
 * Holds one entry of a chat place list as a mutable Serializable bean. Each private field has a
 * plain getter and setter, imNum is also public, and toString prints every field. No method checks
 * or derives anything, so callers own all validation.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or renaming a field makes older serialized copies unreadable.
 */
public class ZimChatPlaceListEntity implements Serializable {
    private int itemid;
    private String descr;
    private String serialName;
    private String itemName;
    private String photo;
    /**
     * The accessors for this field are isMe and setMe, so JavaBeans-style introspection sees a
     * property named me; likewise isCheck becomes check.
     */
    private boolean isMe;
    private int placeNum;
    private String[] buty;
    private boolean isCheck;
    /**
     * It is public and also wrapped by getImNum and setImNum, so code can change it without going
     * through the setter.
     */
    public int imNum;

    public String[] getButy() {
        return buty;
    }

    public String getDescr() {
        return descr;
    }

    public int getImNum() {
        return imNum;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemid() {
        return itemid;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPlaceNum() {
        return placeNum;
    }

    public String getSerialName() {
        return serialName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isMe() {
        return isMe;
    }

    /**
     * The setter stores the caller's array itself, and getButy hands back that same array, so
     * edits made through either reference show up in the other.
     */
    public void setButy(String[] buty) {
        this.buty = buty;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setImNum(int imNum) {
        this.imNum = imNum;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlaceNum(int placeNum) {
        this.placeNum = placeNum;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null array as "null", so an unset buty does not throw here.
        return "ZimChatPlaceListEntity{" +
                "itemid=" + itemid +
                ", descr='" + descr + '\'' +
                ", serialName='" + serialName + '\'' +
                ", itemName='" + itemName + '\'' +
                ", photo='" + photo + '\'' +
                ", isMe=" + isMe +
                ", placeNum=" + placeNum +
                ", buty=" + Arrays.toString(buty) +
                ", isCheck=" + isCheck +
                ", imNum=" + imNum +
                '}';
    }
}
