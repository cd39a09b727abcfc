/*
 * Spinner dialog that logs the video URL and closes itself once its window loses focus and later
 * regains it. It does not open the video itself.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner shown while the video at videoUrl opens in its own screen; it goes away when the user
 * comes back to this one.
 */
public class MediaDialog extends Dialog {
    /**
     * Set on the first loss of focus; only after that does a regained focus dismiss.
     */
    private boolean leftForVideo;

    public MediaDialog(Activity activity, String videoUrl) {
        super(activity);
        Log.d("MediaDialog", "opening " + videoUrl);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 dp converted to pixels.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("视频加载中...");
        layout.addView(text);
        setContentView(layout);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus gained when the dialog first appears is ignored because the flag is still
        // false; any later loss of focus, not only to a video screen, arms it.
        if (!hasFocus) {
            leftForVideo = true;
        } else if (leftForVideo) {
            dismiss();
        }
    }
}
