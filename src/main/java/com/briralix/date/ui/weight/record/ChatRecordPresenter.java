/*
 * Runs a hold-to-talk recording as a small state machine. startRecording opens a timestamped .amr
 * file in the voice directory that init sets up, and starts a once-a-second ticker on the main
 * thread. resumeRecording and cancelRecording only flip whether release keeps the file.
 * stopRecording then posts the file, drops it, or shows the too-short tip. The recording and
 * willCancel flags are shared by all of these, and startRecording, resumeRecording,
 * cancelRecording and stopRecording do nothing when called in a state they do not apply to.
 */
package com.briralix.date.ui.weight.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.briralix.date.base.DefaultRequest;
import com.briralix.date.ui.weight.ZimAudioRecordManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Records through ZimAudioRecordManager and tells the view which tip to show. A kept recording
 * (at least 1 s, not cancelled) is posted on EventBus as DefaultRequest(200029, path); recording
 * stops by itself after 60 s, counting down the last 10.
 */
public class ChatRecordPresenter<V extends TipCallback> implements RecordPresenter {
    public static final int RECORD_DONE = 200029;
    private static final long MIN_DURATION = 1000;
    private static final int MAX_SECONDS = 60;
    private static final int COUNTDOWN_SECONDS = 10;

    private final Context context;
    private final V view;
    private final ZimAudioRecordManager recordManager = ZimAudioRecordManager.getInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File audioDir;
    private String audioPath;
    private boolean recording;
    private boolean willCancel;
    private long startTime;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since start, truncated: at 50.9 s elapsed is 50, so the countdown
            // shows 10. At 60 s the ticker ends the recording through stopRecording, which keeps
            // it unless a cancel is pending.
            int elapsed = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
            if (elapsed >= MAX_SECONDS) {
                stopRecording();
                return;
            }
            // The countdown is left out while the cancel tip is showing so it does not replace
            // that tip; it covers remaining values 10 down to 1.
            if (MAX_SECONDS - elapsed <= COUNTDOWN_SECONDS && !willCancel) {
                view.showCountdown(MAX_SECONDS - elapsed);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public ChatRecordPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void init() {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        audioDir = new File(base, "voice");
        audioDir.mkdirs();
    }

    @Override
    public void startRecording() {
        if (recording) {
            return;
        }
        // The name is the current time in milliseconds, so each recording gets its own file in the
        // voice directory.
        audioPath = new File(audioDir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recordManager.prepareRecording(audioPath);
            recordManager.startRecording();
        } catch (RuntimeException e) {
            Log.e("ChatRecordPresenter", "cannot record: " + e);
            return;
        }
        recording = true;
        willCancel = false;
        // Both the ticker and stopRecording measure against this uptime clock; the first tick
        // comes one second after start.
        startTime = SystemClock.uptimeMillis();
        view.showNormalTipView();
        view.showRecordingTip();
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void resumeRecording() {
        if (recording && willCancel) {
            willCancel = false;
            view.showRecordingTip();
        }
    }

    @Override
    public void cancelRecording() {
        if (recording && !willCancel) {
            willCancel = true;
            view.showCancelTip();
        }
    }

    @Override
    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        // Removing the ticker before anything else keeps a pending tick from showing a countdown
        // after release.
        handler.removeCallbacks(ticker);
        String path = audioPath;
        // Kept only when not cancelled and held at least 1000 ms; a 999 ms press is dropped as too
        // short.
        boolean keep = !willCancel && SystemClock.uptimeMillis() - startTime >= MIN_DURATION;
        try {
            if (keep) {
                recordManager.stopRecording();
            } else {
                recordManager.cancelRecording();
            }
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when nothing was recorded; the file is of no use then.
            Log.e("ChatRecordPresenter", "stop failed: " + e);
            keep = false;
            new File(path).delete();
        }
        if (keep) {
            view.hideTipView();
            EventBus.getDefault().post(new DefaultRequest(RECORD_DONE, path));
        } else if (willCancel) {
            view.hideTipView();
        } else {
            view.showTipDone();
            handler.postDelayed(view::hideTipView, 1000);
        }
    }
}
