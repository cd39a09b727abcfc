/*
 * Drives a control overlay and touch gestures for an IjkVideoView found inside a given root view.
 * A Handler bound to the constructing thread's looper runs all delayed UI work by message code: 1
 * hides the controller, 2 refreshes the time and seek bar every second while the controller is up
 * and no drag is in progress, 3 hides the pause snapshot and recycles its bitmap, 4 applies a
 * pending gesture seek, and 5 hides the seek, brightness and volume popups. Horizontal drags on
 * the root view seek, and vertical drags set music volume on the left half and window brightness
 * on the right half. Lifting the finger commits the seek and resets the per-gesture baselines. The
 * seek bar runs from 0 to 100 and is mapped to milliseconds through the duration cached by
 * updateProgress, and the context must be an Activity because the brightness and orientation code
 * casts it.
 */
package com.briralix.date.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briralix.date.R;
import com.briralix.date.ijkplayer.media.ControllerListener;
import com.briralix.date.ijkplayer.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerOverlayController implements ControllerListener {

    private IjkVideoView videoView;
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    controllerShowing = false;
                    controllerView.setVisibility(View.GONE);
                    break;
                case 2:
                    updateProgress();

                    // Message 2 reschedules itself, so the tick loop lasts only while the
                    // controller shows and the user is not dragging; removing message 2 stops it.
                    if (!userSeeking && controllerShowing) {
                        msg = obtainMessage(2);
                        sendMessageDelayed(msg, 1000);
                    }
                    break;
                case 3:
                    pauseImage.setVisibility(View.GONE);
                    // The bitmap comes from pausePlayback by way of resumePlayback and is recycled
                    // only after the snapshot view is hidden, so the view stops showing it first.
                    if (msg.obj instanceof Bitmap) {
                        ((Bitmap) msg.obj).recycle();
                    }
                    break;
                case 4:
                    // A seekTarget of -1 means no gesture seek is pending; resetting it after the
                    // seek keeps a repeated message 4 from seeking again.
                    if (seekTarget >= 0) {
                        videoView.seekTo((int) seekTarget);
                        seekTarget = -1;
                    }
                    break;
                case 5:
                    seekText.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);
                    soundLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    private Bitmap lastFrame;
    private View rootView;
    private ProgressBar loadingBar;
    private SeekBar seekBar;
    private TextView totalTime;
    private TextView seekText;
    private TextView currentTime;
    private ImageView soundIcon;
    private ImageView playButton;
    private ImageView pauseImage;
    private View controllerView;
    private VSeekBar brightnessSeek;
    private LinearLayout brightnessLayout;
    private VSeekBar soundSeek;
    private LinearLayout soundLayout;
    private RelativeLayout showLayout;

    private boolean controllerShowing;
    /**
     * Duration in ms cached by updateProgress; the seek bar listener converts its 0–100 progress
     * through it, so it stays 0 until the first refresh.
     */
    private long duration;
    /**
     * Toggled only by the sound icon; volume gestures change the icon image but not this flag.
     */
    private boolean muted;
    private GestureDetector gestureDetector;
    private boolean userSeeking;
    private boolean controlsEnabled;
    private int maxVolume;
    /**
     * Volume and brightness at the start of a vertical drag, with -1 meaning not yet read;
     * onTouchEnded resets both so each gesture reads a fresh baseline.
     */
    private int initialVolume = -1;
    private float initialBrightness = -1;
    /**
     * Position in ms the current horizontal drag will seek to when the finger lifts, or -1 when
     * none is pending.
     */
    private long seekTarget = -1;
    private Context context;

    AudioManager audioManager;
    /**
     * controllerView must be looked up before findViews and setupListeners, which search inside it
     * and attach to it; the controller starts hidden.
     */
    public PlayerOverlayController(Context context, View view) {
        rootView = view;
        controllerView = view.findViewById(R.id.media_contoller);
        videoView = (IjkVideoView) view.findViewById(R.id.main_video);
        controllerView.setVisibility(View.GONE);
        controllerShowing = false;
        userSeeking = false;
        controlsEnabled = true;
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        findViews();
        setupListeners();

    }

    /**
     * The drag fraction of the view width scales a window of at most 100 s, bounded by the time
     * left. Example: pos 30000, duration 600000, fraction 0.25 → window min(100000, 570000) =
     * 100000, delta 25000, target 55000, popup shows 00:55 over the total. The target is clamped
     * to [0, duration]; only the popup changes here, and the seek waits for onTouchEnded.
     */
    private void seekByGesture(float fraction, float x) {
        long pos = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        long delta = (long) (fraction * Math.min(100 * 1000, duration - pos));

        seekTarget = pos + delta;
        if (seekTarget > duration) {
            seekTarget = duration;
        } else if (seekTarget <= 0) {
            seekTarget = 0;
            delta = -pos;
        }
        // Whole seconds of the offset; a drag worth under one second leaves the popup untouched.
        int time = (int) delta / 1000;
        Log.e("showdelta", (fraction + x) * 100 + "");
        if (time != 0 ) {
            if (seekText.getVisibility() == View.GONE) {
                seekText.setVisibility(View.VISIBLE);
            }
            String text = formatTime(seekTarget);
            seekText.setText(text + "/" + totalTime.getText());
        }
    }

    /**
     * Runs on finger lift when the gesture detector did not consume the event. Removing any queued
     * message 4 before sending one keeps a single seek, and the popups hide half a second later.
     */
    private void onTouchEnded() {
        initialVolume = -1;
        initialBrightness = -1;

        if (seekTarget >= 0) {
            uiHandler.removeMessages(4);
            uiHandler.sendEmptyMessage(4);
        }
        uiHandler.removeMessages(5);
        uiHandler.sendEmptyMessageDelayed(5, 500);
    }

    /**
     * Example: 3725000 ms → 01:02:05; 125000 ms → 02:05, as hours are omitted when zero. Fractions
     * of a second are truncated.
     */
    private String formatTime(long time) {
        int s = (int) (time / 1000);
        int second = s % 60;
        int min = s / 60 % 60;
        int hour = s / 3600;
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, min, second) : String.format("%02d:%02d", min, second);
    }
    private void setupListeners() {
        soundSeek.setEnabled(false);
        brightnessSeek.setEnabled(false);
        muted = false;

        gestureDetector = new GestureDetector(context, new GestureHandler());

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Read once here; adjustVolume scales drag fractions by this maximum.
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is a percent of duration; e.g. progress 40 of 180000 ms shows 01:12.
                String text = formatTime((long) (duration * progress * 1.0f / 100));
                currentTime.setText(text);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Refresh once before setting userSeeking, because updateProgress returns early
                // while it is set. The tick and the pending hide are dropped so the controller
                // stays up for the whole drag.
                updateProgress();
                userSeeking = true;
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                uiHandler.removeMessages(2);
                showController();
                uiHandler.removeMessages(1);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                // Seek only on release, then restart the one-second tick and, through
                // showController, the five-second hide timer.
                videoView.seekTo((int) (duration * seekBar.getProgress() * 1.0f / 100));
                uiHandler.removeMessages(2);
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                userSeeking = false;
                uiHandler.sendEmptyMessageDelayed(2, 1000);
                showController();
            }
        });

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector consumes the event, onTouchEnded is skipped for it.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    onTouchEnded();
                }
                return false;
            }
        });

        controllerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("custommedia", "event");
                Rect r = new Rect();
                seekBar.getHitRect(r);

                // Touches within 50 px above or below the seek bar are forwarded to it as a new
                // event with x clamped to the bar's width and y pinned to the middle of its hit
                // rect, widening the area that grabs the thin bar; other touches fall through.
                if ((event.getY() >= r.top - 50) && event.getY() <= r.bottom + 50) {
                    float y = r.top + r.height() / 2;
                    float x = event.getX() - r.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > r.width()) {
                        x = r.width();
                    }

                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                            event.getAction(), x, y, event.getMetaState());

                    return seekBar.onTouchEvent(me);
                }

                return false;
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e("setOnInfoListener", i + "");
                switch (i) {
                    // Buffering start shows the spinner; buffering end or the first video or audio
                    // frame hides it.
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (loadingBar.getVisibility() == View.GONE) {
                            loadingBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        loadingBar.setVisibility(View.GONE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        loadingBar.setVisibility(View.GONE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                        loadingBar.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });

        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!muted) {
                    soundIcon.setImageResource(R.mipmap.sound_mult_icon);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                } else {
                    soundIcon.setImageResource(R.mipmap.sound_open_icon);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                muted = !muted;
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    resumePlayback();
                }
            }
        });
    }

    /**
     * 调节屏幕亮度
     */
    private void adjustBrightness(float percent) {
        // The window brightness is read once per drag; zero or below becomes 0.5 and tiny positive
        // values 0.01, giving a usable start point.
        if (initialBrightness < 0) {
            initialBrightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
            if (initialBrightness <= 0.0f) {
                initialBrightness = 0.5f;
            } else if (initialBrightness < 0.01f) {
                initialBrightness = 0.01f;
            }
        }

        Log.d(PlayerOverlayController.class.getSimpleName(), "brightness:" + initialBrightness + ",percent:" + percent);
        WindowManager.LayoutParams lpa = ((Activity) context).getWindow().getAttributes();
        // percent is the whole vertical drag as a fraction of height added to the fixed baseline,
        // so the level follows the finger instead of accumulating. Example: baseline 0.5, drag up
        // 30% → 0.8, slider 80; results are clamped to [0.01, 1].
        lpa.screenBrightness = initialBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }

        if (brightnessLayout.getVisibility() == View.GONE) {
            brightnessLayout.setVisibility(View.VISIBLE);
        }
        brightnessSeek.setProgress((int) (lpa.screenBrightness * 100));

        ((Activity) context).getWindow().setAttributes(lpa);
    }

    /**
     * Returns the current position in ms, or 0 while the user drags the seek bar so the drag is
     * not overwritten. Example: pos 45000, duration 180000 → progress 25, with the buffer percent
     * as secondary progress. totalTime is rewritten only when its text differs.
     */
    private long updateProgress() {
        if (userSeeking)
            return 0;

        long pos = videoView.getCurrentPosition();
        duration = videoView.getDuration();

        String needTime = formatTime(duration);
        String nowTime = totalTime.getText().toString();
        if (!(needTime.equals(nowTime))) {
            totalTime.setText(formatTime(duration));
        }

        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setProgress((int) ((100 * pos) / duration));
            }
            int percent = videoView.getBufferPercentage();
            seekBar.setSecondaryProgress(percent);
        }

        // The current-time label is derived from the bar's progress, so it moves in whole percents
        // of duration.
        String text = formatTime((long) (duration * seekBar.getProgress() * 1.0f / 100));
        currentTime.setText(text);

        return pos;
    }

    /**
     * 调节声音
     */
    private void adjustVolume(float percent) {
        // -1 means the baseline has not been read yet for this gesture.
        if (initialVolume == -1) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (initialVolume < 0) {
                initialVolume = 0;
            }
        }

        // Example: maxVolume 15, baseline 5, drag up 20% → 3 + 5 = 8, clamped to [0, 15]; the
        // slider shows 53 and the icon turns to the muted image only at 0. Flag 0 shows no system
        // volume panel.
        int vol = (int) (percent * maxVolume) + initialVolume;
        if (vol > maxVolume) {
            vol = maxVolume;
        } else if (vol < 0) {
            vol = 0;
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);

        if (soundLayout.getVisibility() == View.GONE) {
            soundLayout.setVisibility(View.VISIBLE);
        }
        int soundPercent = (int) ((vol * 1.0f / maxVolume) * 100);
        if (soundPercent == 0) {
            soundIcon.setImageResource(R.mipmap.sound_mult_icon);
        } else {
            soundIcon.setImageResource(R.mipmap.sound_open_icon);
        }
        soundSeek.setProgress(soundPercent);
    }

    @Override
    public boolean isControllerShown() {
        return controllerShowing;
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {

    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void showController() {
        if (!controlsEnabled) {
            return;
        }

        controllerShowing = true;
        loadingBar.setVisibility(View.GONE);
        controllerView.setVisibility(View.VISIBLE);

        uiHandler.sendEmptyMessage(2);
        showControllerDelayed(5000);
    }

    @Override
    public void showControllerDelayed(int delay) {
        uiHandler.sendEmptyMessageDelayed(1, delay);
    }

    @Override
    public void hideController() {
        // Stops the tick and cancels the queued hide so neither acts on a hidden controller.
        if (controllerShowing) {
            uiHandler.removeMessages(2);
            controllerShowing = false;
            uiHandler.removeMessages(1);
            controllerView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns display rotation into an ActivityInfo constant, first judging the natural orientation
     * by whether the current rotation matches the display's aspect. Example: rotation 90 at
     * 1920×1080 px marks a natural-portrait device, so it returns SCREEN_ORIENTATION_LANDSCAPE.
     */
    public int getScreenOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * Seek bar, time labels, sound icon and play button are found inside controllerView, the rest
     * in the root view; setupListeners dereferences them, so this must run first.
     */
    public void findViews() {
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loading);
        seekBar = (SeekBar) controllerView.findViewById(R.id.seekbar);
        totalTime = (TextView) controllerView.findViewById(R.id.all_time);
        currentTime = (TextView) controllerView.findViewById(R.id.time);
        soundIcon = (ImageView) controllerView.findViewById(R.id.sound);
        playButton = (ImageView) controllerView.findViewById(R.id.player_btn);
        pauseImage = (ImageView) rootView.findViewById(R.id.pause_image);

        brightnessLayout = (LinearLayout) rootView.findViewById(R.id.brightness_layout);
        brightnessSeek = (VSeekBar) rootView.findViewById(R.id.brightness_seek);
        soundLayout = (LinearLayout) rootView.findViewById(R.id.sound_layout);
        soundSeek = (VSeekBar) rootView.findViewById(R.id.sound_seek);
        showLayout = (RelativeLayout) rootView.findViewById(R.id.show);
        seekText = (TextView) rootView.findViewById(R.id.seekTxt);
    }

    /**
     * The current frame is captured after pausing and laid over the video; lastFrame keeps it
     * until resumePlayback hands it to message 3. With no frame, only the icon changes.
     */
    public void pausePlayback() {
        playButton.setImageResource(R.mipmap.video_play_btn);
        videoView.pause();
        lastFrame = videoView.getBitmap();
        if (lastFrame != null) {
            pauseImage.setImageBitmap(lastFrame);
            pauseImage.setVisibility(View.VISIBLE);
        }
    }

    public void resumePlayback() {
        playButton.setImageResource(R.mipmap.video_stop_btn);
        videoView.start();
        // The snapshot view hides after 100 ms and its bitmap is recycled then. lastFrame is
        // cleared so a second resume does not recycle it again.
        if (lastFrame != null) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(3, lastFrame), 100);
            lastFrame = null;
        }
    }

    /**
     * When disabled, showController stops showing the overlay; in both cases the pending hide is
     * cancelled and the controller hidden at once.
     */
    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        uiHandler.removeMessages(1);
        controllerView.setVisibility(View.GONE);

    }

    /**
     * Loading state: spinner up, snapshot and controller hidden, button set to the stop image.
     */
    public void showPreparing() {
        pauseImage.setVisibility(View.GONE);
        controllerView.setVisibility(View.GONE);
        playButton.setImageResource(R.mipmap.video_stop_btn);
        loadingBar.setVisibility(View.VISIBLE);

    }

    public void onViewTapped() {
        showController();
    }

    /**
     * State lives for one touch sequence: onDown sets firstTouch, and the first scroll fixes the
     * axis and screen half for the rest of the drag.
     */
    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        private boolean horizontalScroll;
        private boolean leftSide;
        private boolean firstTouch;

        @Override
        public boolean onDown(MotionEvent e) {
            firstTouch = true;
            uiHandler.removeMessages(1);

            // Only SCREEN_ORIENTATION_LANDSCAPE claims the down event; portrait and reverse
            // landscape get the superclass result, which is false.
            if (getScreenOrientation((Activity)context) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                return true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX, float distanceY) {
            // Total displacements from the start point, signed so a rightward drag gives a
            // positive seek fraction and an upward drag a positive volume or brightness change.
            float x = e1.getX() - e2.getX();
            float y = e1.getY() - e2.getY();

            if (firstTouch) {
                // Ties count as horizontal; a touch starting in the left half sets volume, the
                // right half brightness.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                leftSide = e1.getX() < rootView.getMeasuredWidth() * 0.5;
                firstTouch = false;
            }

            if (horizontalScroll) {
                seekByGesture(-x / rootView.getWidth(), e1.getX() / rootView.getWidth());
            } else {
                float hh = y / rootView.getHeight();

                if (leftSide) {
                    adjustVolume(hh);
                } else {
                    adjustBrightness(hh);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
