/*
 * Moves the camera to a CameraPosition's target, animated or not according to the shared flag. It
 * then snaps the zoom without animation when the position carries a zoom above zero.
 * supportsAnimation reports false, although apply still reads animated for the centering step.
 */
package camera.update;

import app.map.control.MapEngine;
import app.map.control.MapView2;
import app.map.control.MercatorMath;

import com.tencent.mapsdk.raster.model.CameraPosition;

public class MoveTo extends CameraUpdateBase {

    private CameraPosition position;

    public void setPosition(CameraPosition position) {
        this.position = position;
    }

    @Override
    public void apply(MapEngine engine) {
        MapView2 mapView = engine.getMapView();

        if (animated) {
            mapView.animateCenterTo(MercatorMath.toMercator(position.getTarget()), duration, callback);
        } else {
            mapView.setCenter(MercatorMath.toMercator(position.getTarget()));
        }

        if (position.getZoom() > 0) {
            mapView.zoomToCenter(position.getZoom(), false, callback);
        }
    }

    @Override
    public boolean supportsAnimation() {
        return false;
    }
}
