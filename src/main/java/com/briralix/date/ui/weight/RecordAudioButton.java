/*
 * Maps touches on a button to voice-recording callbacks. Press gives onStart. Moves give
 * onMoveInside or onMoveOutside, depending on the finger position. Release and cancel both give
 * onEnd. The background is swapped between gray and yellow drawables as the gesture goes on. The
 * listener is optional, and every call checks it for null first.
 */
package com.briralix.date.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.briralix.date.R;

public class RecordAudioButton extends AppCompatButton {

    public interface VoiceRecordListener {
        void onStart();

        void onMoveInside();

        void onEnd();

        void onMoveOutside();
    }

    private VoiceRecordListener callback;

    public RecordAudioButton(Context context) {
        super(context);
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordAudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Outside means left of the left edge, right of the right edge, or more than 40 px above the
     * top. Below the bottom still counts as inside. Example: with the top at y=1000, rawY 950 is
     * outside and rawY 970 is inside.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (callback != null) {
                    callback.onStart();
                }
                setBackgroundResource(R.drawable.shape_gray_15);
                // Returning true on DOWN makes the view the target for the following MOVE and UP
                // events.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (isTouchOutside(this, event)) {
                    if (callback != null) {
                        callback.onMoveOutside();
                    }
                } else {
                    if (callback != null) {
                        callback.onMoveInside();
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    callback.onEnd();
                }
                setBackgroundResource(R.drawable.shape_yellow_15);
                return true;

            // Ends the same way as UP for the listener, but leaves the gray background instead of
            // yellow.
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    callback.onEnd();
                }
                setBackgroundResource(R.drawable.shape_gray_15);
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnVoiceButtonCallBack(VoiceRecordListener listener) {
        callback = listener;
    }
}
