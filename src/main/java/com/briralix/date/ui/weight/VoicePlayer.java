/*
 * Shares one MediaPlayer through a singleton, with toggle behaviour. Calling play with the path
 * now playing stops it. Any other path stops the previous one and starts the new path
 * asynchronously. The listener gets onStart right after preparation begins, onStop when playback
 * is replaced or toggled off, and onComplete at the end. getAudioDuration is a separate static
 * helper that prepares a file synchronously to read its length.
 */
package com.briralix.date.ui.weight;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

public class VoicePlayer implements MediaPlayer.OnCompletionListener {

    private MediaPlayer player;
    private PlaybackListener callback;
    private String currentPath;

    /**
     * Returns milliseconds from a synchronous prepare, or -1 for an empty path or any of the
     * caught exceptions.
     */
    public static int getAudioDuration(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return -1;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(audioPath);
            player.prepare();
            int duration = player.getDuration();
            player.release();
            return duration;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public interface PlaybackListener {
        void onStart();

        void onComplete();

        void onStop();
    }

    private static VoicePlayer instance = new VoicePlayer();

    public static VoicePlayer getInstance() {
        return instance;
    }

    /**
     * Playback starts only in onPrepared. If setDataSource throws IOException, it is just logged
     * and nothing plays.
     */
    private void prepareAndPlay(String path) {
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                player.start();
            }
        });
        try {
            player.reset();
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The callback is cleared after onStop so it fires only once per playback.
     */
    private void stopPlayback() {
        releasePlayer();
        if (callback != null) {
            callback.onStop();
            callback = null;
        }
    }

    /**
     * Example: while "a" plays, play("a") fires the old onStop, clears currentPath and plays
     * nothing. play("b") then plays "b". The new listener is stored in both cases.
     */
    public void play(String path, PlaybackListener listener) {
        stopPlayback();
        callback = listener;
        if (TextUtils.equals(currentPath, path)) {
            currentPath = null;
        } else {
            currentPath = path;
            prepareAndPlay(currentPath);
            // The listener is called directly here without a null check, so callers must pass one.
            listener.onStart();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        releasePlayer();
        currentPath = null;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
