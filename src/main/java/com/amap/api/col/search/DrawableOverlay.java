/*
 * Contract for an overlay that reports its screen rectangle, draws onto a canvas, and exposes a
 * position and a projected point.
 */
package com.amap.api.col.search;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.amap.api.maps2d.model.LatLng;

public interface DrawableOverlay extends LayerOrder, com.amap.api.interfaces.MarkerDelegate {
    Rect getRect();
    void draw(Canvas canvas);
    void setPosition2(LatLng position);
    DoublePoint getProjection();
}
