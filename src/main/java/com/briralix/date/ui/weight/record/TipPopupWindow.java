package com.briralix.date.ui.weight.record;

import android.app.Activity;

import com.briralix.date.ui.weight.RecordVoicePopup;

/**
 * The recording overlay under the names the tip callbacks use.
 */
public class TipPopupWindow extends RecordVoicePopup {

    public TipPopupWindow(Activity activity) {
        super(activity);
    }

    /**
     * These methods only rename RecordVoicePopup calls to the names the tip callbacks use.
     */
    public void showRecording() {
        showRecordingState();
    }

    public void showCancel() {
        showCancelState();
    }

    /**
     * The recording ended too soon to be kept.
     */
    public void showDone() {
        // Maps to the too-short state, because the presenter shows the done tip only for a
        // recording too short to keep.
        showTooShortState();
    }

    public void setVolume(int volume) {
        setVolumeLevel(volume);
    }

    public void setCountdown(int time) {
        showCountdown(time);
    }
}
