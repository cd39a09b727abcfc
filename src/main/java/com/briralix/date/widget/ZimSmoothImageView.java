/*
 * Plays a one-time enter animation. setOriginalInfo stores a source rectangle in screen pixels and
 * arms a flag. The next layout with a nonzero size places and scales the view over that rectangle,
 * then animates scale and translation back to identity over 300 ms. setOriginalInfo must be called
 * before the layout pass that should animate, and a later call arms it again.
 */
package com.briralix.date.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that, once laid out, grows smoothly from the place and size the picture had on the
 * page before (setOriginalInfo, screen pixels) to its own bounds.
 */
public class ZimSmoothImageView extends AppCompatImageView {
    private int originalLeft;
    private int originalTop;
    private int originalWidth;
    private int originalHeight;
    private boolean transformPending;

    public ZimSmoothImageView(Context context) {
        this(context, null);
    }

    public ZimSmoothImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZimSmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOriginalInfo(int left, int top, int width, int height) {
        originalLeft = left;
        originalTop = top;
        originalWidth = width;
        originalHeight = height;
        // Only a positive source width and height arm the transform; any other call disarms a
        // pending one.
        transformPending = width > 0 && height > 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (transformPending && getWidth() > 0 && getHeight() > 0) {
            // Cleared first so later layout passes do not restart the animation.
            transformPending = false;
            int[] location = new int[2];
            getLocationOnScreen(location);
            setPivotX(0);
            setPivotY(0);
            // With the pivot at the top-left corner, scale and translation map the view's corner
            // onto the source corner, e.g. source width 200 over view width 800 gives scaleX 0.25.
            setScaleX(originalWidth * 1f / getWidth());
            setScaleY(originalHeight * 1f / getHeight());
            setTranslationX(originalLeft - location[0]);
            setTranslationY(originalTop - location[1]);
            animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(300).start();
        }
    }
}
