/*
 * Carries one comment-talk record: a self flag, a count, a name, a photo, a date and a message,
 * each with a plain accessor. The four-argument constructor fills count, name, photo and date, and
 * leaves isSelf false and msg null until their setters run. The empty constructor leaves every
 * field at its default.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

public class ZimCommentTalkEntity implements Serializable {
    /**
     * The accessors are isSelf and setSelf, so introspection names this property self.
     */
    private boolean isSelf;
    private int talkCount;//评论个数
    private String talkName;
    private String talkPhoto;
    private String date;  //评论时间
    private String msg;   //评论内容

    public String getDate() {
        return date;
    }

    public String getMsg() {
        return msg;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public String getTalkName() {
        return talkName;
    }

    public String getTalkPhoto() {
        return talkPhoto;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
    }

    public void setTalkPhoto(String talkPhoto) {
        this.talkPhoto = talkPhoto;
    }

    @Override
    public String toString() {
        return "ZimCommentTalkEntity{" +
                "isSelf=" + isSelf +
                ", talkCount=" + talkCount +
                ", talkName='" + talkName + '\'' +
                ", talkPhoto='" + talkPhoto + '\'' +
                ", date='" + date + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Example: new ZimCommentTalkEntity(3, name, photo, date) gives talkCount 3, isSelf false and
     * msg null, so toString shows msg='null'.
     */
    public ZimCommentTalkEntity(int talkCount, String talkName, String talkPhoto, String date) {
        this.talkCount = talkCount;
        this.talkName = talkName;
        this.talkPhoto = talkPhoto;
        this.date = date;
    }

    public ZimCommentTalkEntity() {
    }
}
