package com.briralix.date.model.entity;

import com.briralix.date.ui.entity.ZimDynamicListEntity;

/**
 * One dynamic of the feed (/api/dynamic/list). Same post as ZimDynamicListEntity.DataBean, plus the
 * media type (fileType "P" = video), the video url and whether the user liked it ("Y").
 */
public class ZimDynamicBean extends ZimDynamicListEntity.DataBean {

    private String fileType;
    private String videoUrl;
    /**
     * This is text, not a boolean: "Y" means liked. Callers compare the string, and null means the
     * value was never set.
     */
    private String isLike;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
