package com.briralix.date.ui.weight;

import android.media.MediaMetadataRetriever;

/**
 * Facts about recorded audio files.
 */
public class AudioUtil {

    /**
     * Length of the audio file in milliseconds; 0 when it cannot be read (e.g. an empty recording
     * made without the microphone permission).
     */
    public static int getAudioDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A missing or unreadable file throws IllegalArgumentException here, which is caught
            // below and yields 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is text. A non-numeric value throws NumberFormatException, which is
            // also a RuntimeException and so gives 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release runs on every path to free the native retriever. Its own failure is
            // swallowed so it cannot replace the value being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
