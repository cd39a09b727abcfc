package com.briralix.date.model.entity;

/**
 * A video shown in ZimVideoContainerFragment: the anchor's id and the video to play.
 */
public class ZimVideoSelectBean {

    /**
     * The anchor's id, 0 when unset. Together with videoUrl it makes one playable entry.
     */
    private long userid;
    private String videoUrl;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
