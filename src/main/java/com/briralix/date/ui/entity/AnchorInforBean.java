/*
 * Carries five server-sent account fields, all kept as strings, including userid. Callers
 * therefore get raw text; nothing here parses the id or checks the state values.
 */
package com.briralix.date.ui.entity;

/**
     * 后台返回的主播信息
     */
public class AnchorInforBean{
    private String anchorType;
    private String auditState;
    private String onlineState;
    private String rtmOnline;
    private String userid;

    public String getAnchorType() {
        return anchorType;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getRtmOnline() {
        return rtmOnline;
    }

    /**
     * userid is a String here, while ZimAlbumEntity and ZimAnchorUser hold userid as long, so
     * matching ids across these classes needs a conversion.
     */
    public String getUserid() {
        return userid;
    }

    public void setAnchorType(String anchorType) {
        this.anchorType = anchorType;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public void setRtmOnline(String rtmOnline) {
        this.rtmOnline = rtmOnline;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
