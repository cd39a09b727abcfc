/*
 * Holds one photo record: numeric photo and user ids, a URL, a landscape flag kept as a String,
 * and a submit time kept as text. Because the class is Serializable, its fields form its stored
 * form, so adding or removing fields can affect reading copies stored earlier.
 */
package com.briralix.date.model.entity;

import java.io.Serializable;

public class ZimAlbumBean implements Serializable{

    private long photoid;
    private long userid;
    private String photoUrl;
    private String isLandscape;
    private String submitTime;

    /**
     * Sets all five fields at once, whereas the no-arg constructor leaves both ids at 0 and all
     * strings null.
     */
    public ZimAlbumBean(long photoid, long userid, String photoUrl, String isLandscape, String submitTime) {
        this.photoid = photoid;
        this.userid = userid;
        this.photoUrl = photoUrl;
        this.isLandscape = isLandscape;
        this.submitTime = submitTime;
    }

    public ZimAlbumBean() {
    }

    public long getPhotoid() {
        return photoid;
    }

    public void setPhotoid(long photoid) {
        this.photoid = photoid;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getIsLandscape() {
        return isLandscape;
    }

    public void setIsLandscape(String isLandscape) {
        this.isLandscape = isLandscape;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * Two beans are equal when their photoUrl strings match; photoid, userid and the other fields
     * are ignored. Two null photoUrl values count as matching.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ZimAlbumBean) {
            ZimAlbumBean bean = (ZimAlbumBean) obj;
            return photoUrl == null ? bean.getPhotoUrl() == null : photoUrl.equals(bean.getPhotoUrl());
        }

        // For any object that is not a ZimAlbumBean, including null, this uses Object identity,
        // which returns false here because such an object cannot be this instance.
        return super.equals(obj);
    }
}
