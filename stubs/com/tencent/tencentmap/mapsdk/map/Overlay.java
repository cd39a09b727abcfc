// Stand-in for the Tencent raster map SDK's Overlay (no registry serves it): the touch callbacks of an
// overlay the app draws itself; by default it handles none.
package com.tencent.tencentmap.mapsdk.map;

import android.view.MotionEvent;

import app.map.control.MapViewport;

import com.tencent.mapsdk.raster.model.GeoPoint;

public abstract class Overlay {
    public boolean onTouchEvent(MotionEvent event, MapViewport projection) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapViewport projection) {
        return false;
    }

    public void onEmptyTap(GeoPoint point) {
    }

    public boolean onLongPress(GeoPoint point, MotionEvent event, MapViewport projection) {
        return false;
    }
}
