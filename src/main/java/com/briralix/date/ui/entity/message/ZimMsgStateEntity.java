package com.briralix.date.ui.entity.message;

/**
 * A chat state change (for example "读") of one account.
 */
public class ZimMsgStateEntity {

    /**
     * A string here, unlike the numeric ids in other entities, so compare it as text.
     */
    private String userid;
    private String state;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
