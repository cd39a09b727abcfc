/*
 * Drives one MediaRecorder through a lazily created singleton with a status cycle.
 * prepareRecording sets the path and moves STOP to READY. startRecording moves READY to START.
 * stopRecording or cancelRecording moves START back to STOP. Calls made in any other state do
 * nothing. Audio is recorded from the mic as AMR narrowband at the given path.
 */
package com.briralix.date.ui.weight;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class ZimAudioRecordManager {

    public enum RecordStatus {
        READY,
        START,
        STOP
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static ZimAudioRecordManager instance;

    private MediaRecorder recorder;
    private RecordStatus status;
    private String outputPath;

    private ZimAudioRecordManager() {
        status = RecordStatus.STOP;
    }

    public static ZimAudioRecordManager getInstance() {
        if (instance == null) {
            synchronized (ZimAudioRecordManager.class) {
                if (instance == null) {
                    instance = new ZimAudioRecordManager();
                }
            }
        }
        return instance;
    }

    public void cancelRecording() {
        if (status == RecordStatus.START) {
            // The path is copied first because stopRecording sets outputPath to null.
            String cachePath = outputPath;
            stopRecording();
            File audioFile = new File(cachePath);
            audioFile.delete();
        }
    }

    public void prepareRecording(String path) {
        outputPath = path;
        status = RecordStatus.READY;
    }

    public void startRecording() {
        // Only READY can start, so each new recording needs a fresh prepareRecording after a stop.
        if (status == RecordStatus.READY) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputPath);
            try {
                recorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
                // After a failed prepare, the recorder is released and status stays READY. The
                // IOException reaches the caller wrapped in an IllegalStateException.
                throw new IllegalStateException(e);
            }
            recorder.start();
            status = RecordStatus.START;
        }
    }

    public void stopRecording() {
        if (status == RecordStatus.START) {
            // MediaRecorder.stop can throw a RuntimeException. The finally block still releases
            // the recorder and resets the state to STOP.
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
                status = RecordStatus.STOP;
                outputPath = null;
            }
        }
    }
}
