/*
 * Static builders that turn each kind of camera request into a configured CameraUpdateBase
 * subclass, leaving animated, duration and callback at their defaults for the caller to change
 * before apply. Position requests go through newCameraPosition to MoveTo, bounds requests through
 * newLatLngBoundsPadded to FitBounds, and relative zooms through zoomByAt to ZoomBy.
 */
package camera.update;

import android.graphics.Point;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;

public class CameraUpdateFactory2 {

    public static CameraUpdateBase newLatLngBoundsPadded(LatLngBounds bounds,
            int width, int height, int padding) {
        FitBounds fitBound = new FitBounds();
        fitBound.setBounds(bounds);
        fitBound.setPadding(padding);
        fitBound.setWidth(width);
        fitBound.setHeight(height);
        return fitBound;
    }

    public static CameraUpdateBase zoomIn() {
        return new ZoomIn();
    }

    public static CameraUpdateBase zoomBy(float delta) {
        // A null focus makes ZoomBy zoom around the view center instead of a screen point.
        return zoomByAt(delta, null);
    }

    public static CameraUpdateBase scrollBy(float x, float y) {
        ScrollBy ret = new ScrollBy();
        ret.setX(x);
        ret.setY(y);
        return ret;
    }

    public static CameraUpdateBase zoomByAt(float delta, Point focus) {
        ZoomBy ret = new ZoomBy();
        ret.setDelta(delta);
        ret.setFocus(focus);
        return ret;
    }

    public static CameraUpdateBase newLatLng(LatLng latLng) {
        // Only the target is set, and MoveTo changes zoom only when the position's zoom is above
        // zero.
        return newCameraPosition(CameraPosition.builder()
                .target(latLng)
                .build());
    }

    public static CameraUpdateBase newCameraPosition(CameraPosition cameraPosition) {
        MoveTo moveTo = new MoveTo();
        moveTo.setPosition(cameraPosition);
        return moveTo;
    }

    public static CameraUpdateBase newLatLngZoom(LatLng latLng, float zoom) {
        return newCameraPosition(CameraPosition.builder()
                .target(latLng)
                .zoom(zoom)
                .build());
    }

    public static CameraUpdateBase newLatLngBounds(LatLngBounds bounds, int padding) {
        // Width and height of 0 make FitBounds use the map view's own size when apply runs.
        return newLatLngBoundsPadded(bounds, 0, 0, padding);
    }

    public static CameraUpdateBase zoomOut() {
        return new ZoomOut();
    }

    public static CameraUpdateBase zoomTo(float zoom) {
        ZoomTo ret = new ZoomTo();
        ret.setZoom(zoom);
        return ret;
    }
}
