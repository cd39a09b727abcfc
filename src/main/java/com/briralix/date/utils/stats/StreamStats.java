/*
 * Mutable holder for one stream's video size, frame rate, send and receive quality labels and a
 * timestamp, which subclasses such as RemoteStreamStats read through the getters.
 */
package com.briralix.date.utils.stats;

public class StreamStats {
    private int width;
    private int height;
    private int fps;
    /**
     * Quality values are held as text rather than codes; RemoteStreamStats prints them as a tx/rx
     * pair.
     */
    private String txQuality;
    private String rxQuality;
    private long timestamp;

    public void setRxQuality(String rxQuality) {
        this.rxQuality = rxQuality;
    }

    public int getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public String getRxQuality() {
        return rxQuality;
    }

    public String getTxQuality() {
        return txQuality;
    }

    public int getWidth() {
        return width;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTxQuality(String txQuality) {
        this.txQuality = txQuality;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
