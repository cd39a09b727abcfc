package com.briralix.date.ui.weight.record;

/**
 * The screen's side of a recording: the tips shown while the button is held.
 */
public interface TipCallback {
    void showNormalTipView();

    void showRecordingTip();

    void showCancelTip();

    /**
     * time is the seconds left before recording stops by itself, 10 down to 1.
     */
    void showCountdown(int time);

    void showTipDone();

    void updateVolume(int volume);

    void hideTipView();
}
