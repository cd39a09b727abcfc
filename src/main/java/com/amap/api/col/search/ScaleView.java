/*
 * Draws the map's scale bar: a label centred over a horizontal line with short end ticks. setText
 * supplies the label and setMaxWidth the bar length in pixels. onDraw caps that length at a fifth
 * of the map width and places the bar at the map's scale position, shifting it left to keep it 10
 * pixels inside the right edge. recycle releases the paints and text.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.RemoteException;
import android.view.View;

final class ScaleView extends View {
    private MapViewImpl mapView;
    private Paint textPaint;
    private Rect textBounds;
    private String text = "";
    private int maxWidth = 0;
    private Paint linePaint;

    public ScaleView(Context context, MapViewImpl mapViewImpl) {
        super(context);
        this.mapView = mapViewImpl;
        this.linePaint = new Paint();
        this.textBounds = new Rect();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(Color.BLACK);
        // Line width and text size scale with screen density, so 2 and 20 are pixel values at
        // density 1 and double at density 2.
        this.linePaint.setStrokeWidth(MapConstants.density * 2.0f);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setTextSize(20.0f * MapConstants.density);
    }

    public final void recycle() {
        this.linePaint = null;
        this.textPaint = null;
        this.textBounds = null;
        this.text = null;
    }

    public final void setMaxWidth(int i) {
        this.maxWidth = i;
    }

    public final void setText(String str) {
        this.text = str;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        try {
            // keeps the RemoteException handler valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            if (!this.mapView.getSettings().isScaleVisible()) {
                return;
            }
        } catch (RemoteException e2) {
            e2.printStackTrace();
        }
        // An empty label or a zero width draws nothing.
        if (!this.text.equals("")) {
            int i = this.maxWidth;
            if (i != 0) {
                try {
                    // Example: on a 1000 px map, a width of 300 is capped to 200.
                    if (i > this.mapView.getWidth() / 5) {
                        i = this.mapView.getWidth() / 5;
                    }
                } catch (Exception e) {
                    LogUtil2.logException(e, "ScaleView", "onDraw");
                }
                Point position = this.mapView.getScalePosition();
                Paint paint = this.textPaint;
                String str = this.text;
                paint.getTextBounds(str, 0, str.length(), this.textBounds);
                int textX;
                // Example: with map width 1000, position.x 850, bar 200 and text 60 wide, 1050
                // exceeds 990, so textX = 990 - 130 = 860 and the bar runs from 790 to 990.
                if (position.x + i > this.mapView.getWidth() - 10) {
                    textX = (this.mapView.getWidth() - 10) - ((this.textBounds.width() + i) / 2);
                } else {
                    // Otherwise the label is centred over a bar that starts at position.x.
                    textX = position.x + ((i - this.textBounds.width()) / 2);
                }
                // The baseline is the label's height above position.y, plus 5 px.
                int height = (position.y - this.textBounds.height()) + 5;
                canvas.drawText(this.text, textX, height, this.textPaint);
                // Undoes the centring offset to recover the bar's left end.
                int lineX = textX - (i - this.textBounds.width()) / 2;
                // Works out to position.y, so the bar lies on the scale position, with ticks 2 px
                // above and below each end.
                int lineY = height + (this.textBounds.height() - 5);
                float f = lineX;
                float f2 = lineY - 2;
                float f3 = lineY + 2;
                canvas.drawLine(f, f2, f, f3, this.linePaint);
                float y = lineY;
                float end = lineX + i;
                canvas.drawLine(f, y, end, y, this.linePaint);
                canvas.drawLine(end, f2, end, f3, this.linePaint);
            }
        }
    }
}
