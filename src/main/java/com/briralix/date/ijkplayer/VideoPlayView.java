/*
 * Wraps an IjkVideoView with an overlay controller and a back button, and gives its owner simple
 * calls to play, stop, release and read state. When a video completes, it hides the controller
 * and, if the activity is in landscape, switches back to portrait with a match-parent size; it
 * then forwards to the owner's CompletionListener. Orientation changes post a main-thread task
 * that toggles the window's full-screen flags and sizes this view either to its parent or to the
 * display's pixels. The context must be an Activity, because completion handling and resizing cast
 * it.
 */
package com.briralix.date.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briralix.date.R;
import com.briralix.date.ijkplayer.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayView extends RelativeLayout implements MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {
    private IjkVideoView player;
    private View rootView;
    private ImageView backButton;
    private View mediaControllerView;
    private Context context;
    private OnCloseListener closeListener;
    private PlayerOverlayController mediaController;
    private CompletionListener completionListener;

    /**
     * Bound to the looper of the thread that creates the view; cancelPendingCallbacks clears
     * everything posted to it.
     */
    private Handler handler = new Handler();

    /**
     * The context and close callback are stored before initViews, which uses both.
     */
    public VideoPlayView(Context context, OnCloseListener onCloseListener) {
        super(context);
        this.context = context;
        this.closeListener = onCloseListener;
        initSettings();
        initViews();
        init();
    }

    private void initViews() {
        // Inflating with attachToRoot true returns this view itself, so the controller is built
        // over the whole inflated tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_video_item_keyuan, this, true);
        mediaControllerView = findViewById(R.id.media_contoller);
        player = findViewById(R.id.main_video);
        mediaController = new PlayerOverlayController(context, rootView);
        player.setMediaController(mediaController);
        backButton = findViewById(R.id.back);

        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mediaControllerView.setVisibility(View.GONE);
                // Portrait and a match-parent size are requested only in landscape; the owner's
                // listener runs afterwards in both cases.
                if (mediaController.getScreenOrientation((Activity) context) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ((Activity)context).setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    setLayoutParams(layoutParams);
                }
                if(completionListener != null){
                    completionListener.onCompletion2(mp);
                }
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }


    private void initSettings() {

    }
    private void init() {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }


    /**
     * Sets or clears FLAG_FULLSCREEN on the window attributes together with FLAG_LAYOUT_NO_LIMITS,
     * and does nothing unless the context is an Activity.
     */
    private void setFullScreen(boolean fullScreen){
        if (context != null && context instanceof Activity) {
            WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
            if (fullScreen) {
                attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                ((Activity) context).getWindow().setAttributes(attr);
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ((Activity) context).getWindow().setAttributes(attr);
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }


    private boolean isPortrait;
    /**
     * Returns the wrapped player's raw state value, which the list layout compares with 4.
     */
    public int getCurrentState(){
        return  player.getCurrentStatue();
    }

    /**
     * The work is posted so it runs after the current configuration callback. True (portrait)
     * leaves full screen and makes this view match its parent. False enters full screen and sizes
     * the view to the display's pixels, for example 2400 by 1080 after turning a 1080 by 2400
     * screen. getLayoutParams must be non-null, so the view needs a parent.
     */
    public void postFullScreen(final boolean fullScreen) {
        if(player != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setFullScreen(!fullScreen);
                    if(fullScreen) {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        Log.e("handler", "400");
                        setLayoutParams(layoutParams);
                        requestLayout();

                    } else {
                        int height = ((Activity) context).getResources().getDisplayMetrics().heightPixels;
                        int width = ((Activity) context).getResources().getDisplayMetrics().widthPixels;
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        Log.e("handler", "height==" + height + "\nwidth==" + width);
                        setLayoutParams(layoutParams);
                    }
                }
            });
        }

    }

    public boolean isPlaying() {
        return player.isPlaying();
    }


    public void setContorllerVisiable() {
        mediaController.showController();
    }

    public void setShowContoller(boolean b) {
        mediaController.setControlsEnabled(b);
    }

    public void onOrientationChanged(Configuration de) {
        // A portrait configuration leaves full screen; any other orientation enters it.
        isPortrait = de.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        postFullScreen(isPortrait);
    }

    public void pausePlayback() {
        // Calls release(true) on the wrapped player instead of pausing it.
        player.release(true);
    }

    public void playVideo(String url) {
        Uri uri = Uri.parse(url);
        if (mediaController != null) {
            mediaController.showPreparing();
        }

        // Stops any running playback first, so calling this on a playing view switches to the new
        // URI.
        if (player.isPlaying()) {
            player.stopPlayback();
            player.setVideoURI(uri);
            player.start();
        } else {
            player.setVideoURI(uri);
            player.start();
        }
    }

    public  void stopIfPlaying() {
        if (player.isPlaying()) {
            player.stopPlayback();
        }
    }

    /**
     * Drops any pending full-screen task so it cannot resize this view after the owner has
     * detached it.
     */
    public void cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    public OnCloseListener getOnCloseListener() {
        return closeListener;
    }

    public long getPalyPostion() {
       return player.getCurrentPosition();
    }

    /**
     * Only one listener is kept; setting it again replaces the old one.
     */
    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Called after this view's own completion handling, with the player that finished.
     */
    public interface CompletionListener{
        void onCompletion2(IMediaPlayer player);
    }
}
