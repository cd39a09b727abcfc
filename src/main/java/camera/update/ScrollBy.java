/*
 * Pans the map by a pixel offset. apply negates x and y and casts them to int, so x = 10.7 becomes
 * -10, then either pans over duration or scrolls at once.
 */
package camera.update;

import app.map.control.MapEngine;
import app.map.control.MapView2;

public class ScrollBy extends CameraUpdateBase {
    private float x;
    private float y;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public void apply(MapEngine engine) {
        MapView2 mapView = engine.getMapView();

        if (animated) {
            mapView.panByPixels((int) -x, (int) -y, duration, callback);
        } else {
            mapView.scrollBy((int) -x, (int) -y);
        }
    }
}
