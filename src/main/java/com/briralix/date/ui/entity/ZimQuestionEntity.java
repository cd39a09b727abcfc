package com.briralix.date.ui.entity;

/**
 * A pending greeting question (stored as a JSON list under the "QUESTION" pref): the anchor's id and the text.
 */
public class ZimQuestionEntity {

    /**
     * Primitive int, so a stored question without a userid reads back as 0 rather than null.
     */
    private int userid;
    private String content;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
