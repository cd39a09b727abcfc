package com.briralix.date.ui.weight.record;

/**
 * Drives a hold-to-talk recording from the record button's events.
 */
public interface RecordPresenter {
    /**
     * Call once before the first startRecording. It prepares the folder recordings are written to.
     */
    void init();

    /**
     * The button is pressed: recording starts.
     */
    void startRecording();

    /**
     * The finger is back on the button: the recording will be kept.
     */
    void resumeRecording();

    /**
     * The button is released: the recording ends (kept, dropped as cancelled or as too short).
     */
    void stopRecording();

    /**
     * The finger moved off the button: releasing now drops the recording.
     */
    void cancelRecording();
}
