/*
 * Plays one Uri through the platform MediaPlayer, drawing onto a TextureView that fills this
 * frame. Two fields drive it: currentState follows the player through preparing, prepared,
 * playing, paused, completed or error, while targetState keeps what the caller last asked for. A
 * start() or seek made before preparation ends is therefore applied in the prepared callback.
 * openVideo builds a new player on setVideoURI, and also when the surface appears and no player
 * exists; losing the surface only detaches the player. An attached ControllerListener gets this
 * view as its MediaPlayerControl, and touches toggle it.
 */
package com.briralix.date.ijkplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video view on a TextureView and the platform MediaPlayer. The state codes follow ijkplayer's
 * (4 is paused), and info codes reach the OnInfoListener unchanged (701/702 buffering, 3 first
 * frame). The listeners get no IMediaPlayer (null), as no caller reads it.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = "IjkVideoView";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri uri;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private TextureView textureView;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * Last percent reported by the buffering callback; it is reset to 0 for each new player.
     */
    private int bufferPercentage;
    /**
     * Position in ms to seek to once the player is prepared; 0 means no seek is pending.
     */
    private int seekWhenPrepared;
    /**
     * Kept in a field so the mute choice also applies to a player created later, in openVideo
     * before prepareAsync.
     */
    private boolean muted;
    private ControllerListener mediaController;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // Each new texture gets a fresh Surface. An existing player is redirected to it;
                // otherwise a uri set before the texture existed is opened now.
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                } else {
                    openVideo();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player is detached before the texture goes away, so it does not keep drawing
                // to it. Returning true lets the TextureView release the SurfaceTexture itself.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new uri clears any seek that was pending for the previous video.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Opens the player for the current uri. Without a uri nothing is opened; without a surface yet
     * the video plays as sound until the surface arrives.
     */
    private void openVideo() {
        if (uri == null) {
            return;
        }
        // release(false) drops any old player but keeps targetState, so a start() requested
        // earlier still takes effect when the new player is prepared.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                currentState = STATE_PREPARED;
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
                // The seek runs before start, so playback begins at the requested spot. For
                // example, setVideoURI, then seekTo(5000), then start() stores 5000 and sets the
                // target to playing; this callback then seeks to 5000 and starts.
                if (seekWhenPrepared != 0) {
                    seekTo(seekWhenPrepared);
                }
                if (targetState == STATE_PLAYING) {
                    start();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                currentState = STATE_PLAYBACK_COMPLETED;
                targetState = STATE_PLAYBACK_COMPLETED;
                if (mediaController != null) {
                    mediaController.hideController();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(null);
                }
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(null, what, extra);
                }
                return true;
            });
            // Returning true keeps MediaPlayer from also calling the completion listener after an
            // error.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.d(TAG, "Error: " + what + "," + extra);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                if (mediaController != null) {
                    mediaController.hideController();
                }
                return true;
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Volume is applied before preparing, so a muted view is silent from the first frame.
            applyVolume();
            mediaPlayer.prepareAsync();
            // The state is set after prepareAsync returns. Any exception thrown above goes to the
            // catch block, which marks both states as error.
            currentState = STATE_PREPARING;
            attachMediaController();
        } catch (Exception ex) {
            Log.w(TAG, "Unable to open content: " + uri, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
        }
    }

    public void setMediaController(ControllerListener controller) {
        if (mediaController != null) {
            mediaController.hideController();
        }
        mediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        // Runs only when both a player and a controller exist. It is called from
        // setMediaController and from openVideo, so setup in either order ends with the controller
        // attached.
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
            // False while the player is preparing; the prepared callback enables the controller
            // later.
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * Silences (or restores) the sound, also for a player opened later.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // The uri is kept, so a recreated texture makes openVideo prepare the same video
            // again, but it does not start because targetState is idle.
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * Frees the player. With clearTargetState the wish to play is dropped too.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger-down in a playable state toggles the controller. Returning false leaves
        // the event unconsumed, so the rest of that gesture is not delivered to this view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mediaController != null) {
            if (mediaController.isControllerShown()) {
                mediaController.hideController();
            } else {
                mediaController.showController();
            }
        }
        return false;
    }

    @Override
    public void start() {
        // Before preparation only the wish to play is recorded; the prepared callback then calls
        // start().
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Only a player that is actually playing is paused, which keeps pause() away from states
        // like prepared where MediaPlayer does not allow it. targetState changes either way, so a
        // pending start is cancelled.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        // -1 tells the controller the duration is unknown until the player is ready.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // A seek made before preparation is stored and applied in the prepared callback; a direct
        // seek clears any stored one.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports the last buffering value only while a player exists.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    /**
     * One of the STATE_ codes; 4 (paused) is what the list checks.
     */
    public int getCurrentStatue() {
        return currentState;
    }

    /**
     * The frame now shown, or null before the surface is ready.
     */
    public Bitmap getBitmap() {
        // Reads the frame from the TextureView, not from the player.
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    private boolean isInPlaybackState() {
        // Playable means a player exists and has finished preparing without error, so the state is
        // prepared, playing, paused or completed.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }
}
