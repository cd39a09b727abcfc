/*
 * Zooms the map smoothly from its current level to a target level around a fixed screen point. At
 * start it records the difference between the target and the current zoom. Each frame zooms by
 * that difference times the frame's progress increment, and the end sets the target zoom exactly.
 */
package app.animation;

import app.map.control.MapEngine;

import android.graphics.PointF;
import android.util.Log;

import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

public class ZoomAnimation extends MapAnimation {

    /**
     * zoomDelta is the total change, e.g. from zoom 10 to 14 it is 4, so a 0.1 increment zooms by
     * 0.4.
     */
    private double targetZoom, zoomDelta;
    private PointF anchorPoint;

    

    public ZoomAnimation(MapEngine map, double targetZoom, PointF point, long duration, CancelableCallback cb) {
        super(map, duration, cb);
        this.targetZoom = targetZoom;
        anchorPoint = point;
    }

    @Override
    protected void onAnimationStep(float progress) {

        this.mapController.zoomBy(zoomDelta * progress, anchorPoint, false, null);
    }

    @Override
    protected void onAnimationEnd() {

        // Snaps to the target so the summed increments cannot leave the zoom slightly off.
        this.mapController.zoomToPoint(targetZoom, anchorPoint, false, 0, null);
    }

    @Override
    protected void onAnimationCancel() {
    }

    @Override
    protected void onAnimationStart() {
      
        final double oldZoom = this.mapController.getZoom();
        
        zoomDelta = targetZoom - oldZoom;
        Log.v("zoomAnimation", "newZoom:"+this.targetZoom+",oldZoom="+oldZoom);
    }

    
}
