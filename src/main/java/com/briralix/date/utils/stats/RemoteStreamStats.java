/*
 * Extends the base video stats with remote-side video delay and audio delay, jitter, loss and
 * quality, and renders all of it as a multi-line text block.
 */
package com.briralix.date.utils.stats;

import java.util.Locale;

public class RemoteStreamStats extends StreamStats {
    private int videoDelay;
    private int audioNetDelay;
    private int audioLoss;
    private int audioJitter;
    private String audioQuality;

    public int getAudioLoss() {
        return audioLoss;
    }

    public int getAudioJitter() {
        return audioJitter;
    }

    public int getAudioNetDelay() {
        return audioNetDelay;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public int getVideoDelay() {
        return videoDelay;
    }

    public void setAudioNetDelay(int audioNetDelay) {
        this.audioNetDelay = audioNetDelay;
    }

    public void setAudioLoss(int audioLoss) {
        this.audioLoss = audioLoss;
    }

    public void setAudioJitter(int audioJitter) {
        this.audioJitter = audioJitter;
    }

    public void setVideoDelay(int videoDelay) {
        this.videoDelay = videoDelay;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }

    /**
     * Arguments follow placeholder order: the timestamp fills Remote(%d), then width, height, fps,
     * tx and rx quality, video delay, audio delay, jitter, loss and audio quality.
     */
    @Override
    public String toString() {
        // Locale.getDefault() formats numbers in the device locale. With width 640, height 360,
        // fps 15 and loss 3, the lines read "640x360 15fps" and "Audio loss/quality: 3%/…", since
        // %% prints a literal percent sign.
        return String.format(Locale.getDefault(),
                "Remote(%d)\n\n" +
                        "%dx%d %dfps\n" +
                        "Quality tx/rx: %s/%s\n" +
                        "Video delay: %d ms\n" +
                        "Audio net delay/jitter: %dms/%dms\n" +
                        "Audio loss/quality: %d%%/%s",
                getTimestamp(), getWidth(), getHeight(), getFps(), getTxQuality(), getRxQuality(),
                getVideoDelay(), getAudioNetDelay(), getAudioJitter(), getAudioLoss(), getAudioQuality());
    }
}
