/*
 * Plain Serializable holder, so it can travel as an Intent extra; every field is a String with a
 * getter and setter and stays null until set.
 */
package com.briralix.date.model.entity;

import java.io.Serializable;

/**
 * A call invitation: who sends it, to whom (friendid), its type ("视频"/"语音") and content.
 * Passed to the call screens as the "ZimEventBean" extra.
 */
public class ZimEventBean implements Serializable {

    /**
     * Id of the inviting user, kept as text rather than a number.
     */
    private String senderid;
    private String senderName;
    /**
     * Photo address of the sender.
     */
    private String senderPhoto;
    /**
     * Id of the invited user, the counterpart of senderid.
     */
    private String friendid;
    private String type;
    private String content;

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhoto() {
        return senderPhoto;
    }

    public void setSenderPhoto(String senderPhoto) {
        this.senderPhoto = senderPhoto;
    }

    public String getFriendid() {
        return friendid;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
