package com.briralix.date.ijkplayer.media;

import android.view.View;
import android.widget.MediaController;

/**
 * What an IjkVideoView asks of its on-screen controller (PlayerOverlayController implements it).
 */
public interface ControllerListener {
    boolean isControllerShown();

    void hideController();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    /**
     * IjkVideoView passes itself here, so the controller drives playback through its
     * MediaPlayerControl methods.
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void showController();

    void showControllerDelayed(int delay);
}
