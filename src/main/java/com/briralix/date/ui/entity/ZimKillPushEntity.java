/*
 * Holds a pushed message's content and user id along with two completion flags. The three-argument
 * constructor sets content, userid and isOver, and leaves iskillOver false until setIskillOver
 * runs. The empty constructor leaves every field at its default.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

public class ZimKillPushEntity implements Serializable {
    private String content;
    /**
     * The user id is a String here, not a number, so comparing it with numeric ids needs a
     * conversion.
     */
    private String userid;
    private boolean isOver;
    private boolean iskillOver;

    public ZimKillPushEntity(String content, String userid, boolean isOver) {
        this.content = content;
        this.userid = userid;
        this.isOver = isOver;
    }

    public String getContent() {
        return content;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isIskillOver() {
        return iskillOver;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIskillOver(boolean iskillOver) {
        this.iskillOver = iskillOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public ZimKillPushEntity() {
    }

    @Override
    public String toString() {
        // Shows only content and userid; neither flag appears in the output.
        return "ZimKillPushEntity{" +
                "content='" + content + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }
}
