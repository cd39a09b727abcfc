/*
 * Draws a logo bitmap loaded and scaled from two asset files, swapping between a normal and a
 * highlighted image. Its top-left point comes from computePosition in one of three modes:
 * alignment along the bottom edge, an explicit left edge and bottom margin, or fractions of the
 * view size. Setters recompute at once only when the view has a size; otherwise the first onDraw
 * does it. After recycleBitmaps, onDraw draws nothing.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import java.io.InputStream;

final class WaterMarkerView extends View {
    private Paint paint = new Paint();
    private boolean highlighted = false;
    private Bitmap normalRawBitmap;
    private Bitmap normalBitmap;
    private Bitmap highlightRawBitmap;
    private Bitmap highlightBitmap;
    private int bitmapHeight = 0;
    private int bitmapWidth = 0;
    /**
     * Mode 0 only: 1 centres, 2 right-aligns 10 px from the edge, any other value left-aligns at
     * 10 px.
     */
    private int alignment = 0;
    private int drawX = 10;
    private int drawY = 0;
    /**
     * 0 uses alignment, 1 uses targetX and bottomMargin from moveCenterTo, 2 uses ratioX and
     * ratioY.
     */
    private int positionMode = 0;
    private int targetX = 10;
    /**
     * Distance from the view's bottom edge to the bitmap's bottom edge.
     */
    private int bottomMargin = 8;
    /**
     * Set by the first onDraw; later draws reuse drawX and drawY until a setter recomputes them.
     */
    private boolean layoutDone = false;
    private float ratioX = 0.0F;
    private float ratioY = 0.0F;
    /**
     * Mode 2: true puts the bitmap's left edge at ratioX of the width, false puts its right edge
     * there.
     */
    private boolean anchorLeft = true;

    public WaterMarkerView(Context context) {
        super(context);
        AssetManager assets = context.getResources().getAssets();
        InputStream stream = null;

        try {
            stream = assets.open("ap2d.data");
            this.normalRawBitmap = BitmapFactory.decodeStream(stream);
            this.normalBitmap = MapUtils.scaleBitmap(this.normalRawBitmap, MapConfig.bitmapScale);
            stream.close();
            stream = assets.open("ap12d.data");
            this.highlightRawBitmap = BitmapFactory.decodeStream(stream);
            this.highlightBitmap = MapUtils.scaleBitmap(this.highlightRawBitmap, MapConfig.bitmapScale);
            stream.close();
            // Cleared after the second close so the finally block does not close it again; after a
            // failure the finally closes the stream still open.
            stream = null;
            // Both images are placed using the highlighted bitmap's size.
            this.bitmapWidth = this.highlightBitmap.getWidth();
            this.bitmapHeight = this.highlightBitmap.getHeight();
            this.paint.setAntiAlias(true);
            this.paint.setColor(-16777216);
            this.paint.setStyle(Paint.Style.STROKE);
        } catch (Throwable e) {
            SdkLogger.logError(e, "WaterMarkerView", "create");
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    private void updateAndInvalidate() {
        // Before layout the size is zero, so only the fields change and the first onDraw computes
        // the position; postInvalidate may be called off the UI thread.
        if (this.getWidth() != 0 && this.getHeight() != 0) {
            this.computePosition();
            this.postInvalidate();
        }
    }

    private void computePosition() {
        switch (this.positionMode) {
            case 0:
                if (this.alignment == 1) {
                    // E.g. width 1080 and bitmap width 100 give targetX 490.
                    this.targetX = (this.getWidth() - this.bitmapWidth) / 2;
                } else if (this.alignment == 2) {
                    this.targetX = this.getWidth() - this.bitmapWidth - 10;
                } else {
                    this.targetX = 10;
                }

                this.bottomMargin = 8;
                break;
            case 1: // nothing to do
                break;
            case 2:
                if (this.anchorLeft) {
                    this.targetX = (int) ((float) this.getWidth() * this.ratioX);
                } else {
                    this.targetX = (int) ((float) this.getWidth() * this.ratioX - (float) this.bitmapWidth);
                }

                this.bottomMargin = (int) ((float) this.getHeight() * this.ratioY);
        }

        this.drawX = this.targetX;
        // E.g. height 1920, bottomMargin 8 and bitmap height 40 give drawY 1872; negative results
        // are clamped to 0 so the bitmap starts inside the view.
        this.drawY = this.getHeight() - this.bottomMargin - this.bitmapHeight;
        if (this.drawX < 0) {
            this.drawX = 0;
        }

        if (this.drawY < 0) {
            this.drawY = 0;
        }

    }

    public final void setAlignment(int alignment) {
        this.positionMode = 0;
        this.alignment = alignment;
        this.updateAndInvalidate();
    }

    /**
     * Clamps the centre so the whole bitmap fits in viewWidth by viewHeight, then stores it as a
     * mode 1 left edge and bottom margin. E.g. bitmap 100x40, view 1080x1920, centre (20, 1915)
     * becomes (50, 1900), giving targetX 0 and bottomMargin 0.
     */
    public final void moveCenterTo(int centerX, int centerY, int viewWidth, int viewHeight) {
        int halfWidth = this.bitmapWidth / 2;
        int halfHeight = this.bitmapHeight / 2;
        int maxX = viewWidth - halfWidth;
        int limited = centerX;
        if (centerX > maxX) {
            limited = maxX;
        }

        int clampedX = limited;
        if (limited < halfWidth) {
            clampedX = halfWidth;
        }

        limited = centerY;
        if (centerY < halfHeight) {
            limited = halfHeight;
        }

        int clampedY = limited;
        if (limited > viewHeight - halfHeight) {
            clampedY = viewHeight - halfHeight;
        }

        int left = clampedX - halfWidth;
        this.positionMode = 1;
        this.targetX = left;
        // This first update pairs the new x with the old bottomMargin; the second applies both.
        // drawY matches the clamped centre only when viewHeight equals the view's own height.
        this.updateAndInvalidate();
        this.positionMode = 1;
        this.bottomMargin = viewHeight - clampedY - halfHeight;
        this.updateAndInvalidate();
    }

    public final void setHighlighted(boolean highlighted) {
        try {
            this.highlighted = highlighted;
            if (this.highlighted) {
                this.paint.setColor(-1);
            } else {
                this.paint.setColor(-16777216);
            }

            // Uses invalidate rather than postInvalidate, so this expects the UI thread.
            this.invalidate();
        } catch (Throwable e) {
            SdkLogger.logError(e, "WaterMarkerView", "changeBitmap");
            e.printStackTrace();
        }

    }

    public final void recycleBitmaps() {
        try {
            if (this.normalBitmap != null) {
                this.normalBitmap.recycle();
            }

            if (this.highlightBitmap != null) {
                this.highlightBitmap.recycle();
            }

            this.normalBitmap = null;
            this.highlightBitmap = null;
            if (this.normalRawBitmap != null) {
                this.normalRawBitmap.recycle();
                this.normalRawBitmap = null;
            }

            if (this.highlightRawBitmap != null) {
                this.highlightRawBitmap.recycle();
                this.highlightRawBitmap = null;
            }

            this.paint = null;
        } catch (Throwable e) {
            SdkLogger.logError(e, "WaterMarkerView", "destory");
            e.printStackTrace();
        }

    }

    public final Point getDrawPoint() {
        return new Point(this.drawX, this.drawY - 2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // Nothing is drawn until the view is sized, nor while the bitmaps are missing or
            // released.
            if (this.getWidth() == 0 || this.getHeight() == 0) {
                return;
            }

            if (this.highlightBitmap == null) {
                return;
            }

            if (!this.layoutDone) {
                this.computePosition();
                this.layoutDone = true;
            }

            canvas.drawBitmap(this.highlighted ? this.highlightBitmap : this.normalBitmap, (float) this.drawX, (float) this.drawY, this.paint);
        } catch (Throwable e) {
            SdkLogger.logError(e, "WaterMarkerView", "onDraw");
            e.printStackTrace();
        }

    }
}
