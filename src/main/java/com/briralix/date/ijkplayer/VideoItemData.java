package com.briralix.date.ijkplayer;

/**
 * One row of the video list: the address of its mp4.
 */
public class VideoItemData {
    private String mp4_url;

    public String getMp4_url() {
        return mp4_url;
    }

    public void setMp4_url(String mp4_url) {
        this.mp4_url = mp4_url;
    }
}
