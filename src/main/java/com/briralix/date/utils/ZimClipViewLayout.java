/*
 * Stacks an ImageView, drawn through one shared Matrix, under a full-size ZimClipView mask. After
 * layout, setImageSrc has fitImage reset the matrix so the picture covers the hole. Touch events
 * then keep adding translations and pinch scales to that same matrix. clip() renders the image
 * view alone into a view-sized bitmap and cuts out the hole's rectangle, so the result holds the
 * pixels under the hole at that moment.
 */
package com.briralix.date.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Picture under a ZimClipView mask: the picture can be dragged and pinched, and clip() returns
 * the part inside the mask's hole. The picture is first scaled to cover the hole.
 */
public class ZimClipViewLayout extends RelativeLayout {
    private final ImageView imageView;
    private final ZimClipView clipView;
    private final Matrix matrix = new Matrix();
    private final PointF lastPoint = new PointF();
    /**
     * Finger spacing at the previous pinch step, in pixels; it is the divisor for the next step's
     * scale.
     */
    private float lastDistance;
    private float horizontalPadding;

    public ZimClipViewLayout(Context context) {
        this(context, null);
    }

    public ZimClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZimClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        clipView = new ZimClipView(context);
        // 30 dp in pixels, e.g. 90 px at density 3; the border width is the density truncated,
        // e.g. 2 px at 2.75.
        horizontalPadding = 30 * context.getResources().getDisplayMetrics().density;
        clipView.setmHorizontalPadding(horizontalPadding);
        clipView.setClipBorderWidth((int) context.getResources().getDisplayMetrics().density);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so the mask is drawn over the picture.
        addView(clipView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setClipType(ZimClipView.ClipType clipType) {
        clipView.setClipType(clipType);
        clipView.invalidate();
    }

    /**
     * Shows the picture at uri, scaled to cover the hole and centred on it.
     */
    public void setImageSrc(final Uri uri) {
        imageView.setImageURI(uri);
        // The view may not be laid out yet, with a width of 0, so fitting is posted to run after
        // pending layout; fitImage still gives up if the width is 0 then.
        post(this::fitImage);
    }

    private void fitImage() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || getWidth() == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        Rect hole = clipView.getClipRect();
        // The larger ratio makes the picture cover the hole on both axes, e.g. a 900 × 900 hole
        // and a 3000 × 2000 image give max(0.3, 0.45) = 0.45, so 1350 × 900.
        float scale = Math.max(hole.width() * 1f / dw, hole.height() * 1f / dh);
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centres the scaled picture in this view, not on the hole's own position.
        matrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float d = distance(event);
                    // Scaling only when both spacings exceed 10 px keeps a near-zero divisor from
                    // causing jumps; each step scales about the fingers' midpoint by the spacing
                    // ratio, e.g. 200 to 220 px gives 1.1.
                    if (lastDistance > 10f && d > 10f) {
                        float scale = d / lastDistance;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastDistance = d;
                } else {
                    matrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                    lastPoint.set(event.getX(), event.getY());
                }
                imageView.setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the drag continues from the other of the first two
                // pointers, so the next one-finger move does not jump by the lifted finger's
                // offset.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastPoint.set(event.getX(remaining), event.getY(remaining));
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the following move and up events
        // coming to this view.
        return true;
    }

    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The part of the picture inside the hole, as a new bitmap; null before a picture is shown.
     */
    public Bitmap clip() {
        if (imageView.getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // Only the image view is drawn, so the mask's shading and border stay out of the result.
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(whole));
        Rect hole = clipView.getClipRect();
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // Trims the hole to the view's bounds when it sticks out, since createBitmap throws for a
        // region outside the source bitmap.
        if (!bounds.contains(new RectF(hole))) {
            hole.intersect(0, 0, getWidth(), getHeight());
        }
        return Bitmap.createBitmap(whole, hole.left, hole.top, hole.width(), hole.height());
    }
}
