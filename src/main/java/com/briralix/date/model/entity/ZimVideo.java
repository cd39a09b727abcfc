/*
 * Mutable bean for one anchor video: its playable URL, its thumbnail URL and a text flag saying
 * whether the thumbnail exists.
 */
package com.briralix.date.model.entity;

/**
 * One video of an anchor (ZimAnchorWrapper.videoUrls). isThumbnailExist is "N" when there is no thumbnail.
 */
public class ZimVideo {

    private String videoUrl;
    private String thumbnailUrl;
    /**
     * A String rather than a boolean, so checks must compare against "N"; null or any other text
     * is not "N".
     */
    private String isThumbnailExist;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getIsThumbnailExist() {
        return isThumbnailExist;
    }

    public void setIsThumbnailExist(String isThumbnailExist) {
        this.isThumbnailExist = isThumbnailExist;
    }
}
