/*
 * Steps the zoom out once on the map view, using animated and callback.
 */
package camera.update;

import app.map.control.MapEngine;

public class ZoomOut extends CameraUpdateBase {
    @Override
    public void apply(MapEngine engine) {
        engine.getMapView().zoomOut(animated, callback);
    }
}
