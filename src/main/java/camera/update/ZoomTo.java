/*
 * Sets an absolute zoom level around the view center, animated or not according to the shared
 * flag.
 */
package camera.update;

import app.map.control.MapEngine;

public class ZoomTo extends CameraUpdateBase {
    private float zoom;

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public void apply(MapEngine engine) {
        engine.getMapView().zoomToCenter(zoom, animated, callback);
    }
}
