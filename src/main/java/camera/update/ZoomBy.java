/*
 * Changes the zoom by delta around a screen point when focus is set, or around the view center
 * when focus is null, and passes animated and callback through.
 */
package camera.update;

import android.graphics.Point;
import android.graphics.PointF;

import app.map.control.MapEngine;

public class ZoomBy extends CameraUpdateBase {
    private float delta;
    private Point focus;

    public void setDelta(float delta) {
        this.delta = delta;
    }

    public void setFocus(Point focus) {
        this.focus = focus;
    }

    @Override
    public void apply(MapEngine engine) {
        if (focus != null) {
            // The map view takes a PointF, so the integer focus is copied into one.
            PointF targetScreenPoint = new PointF(focus.x, focus.y);
            engine.getMapView().zoomBy(delta, targetScreenPoint, animated, callback);
        } else {
            engine.getMapView().zoomByAtCenter(delta, animated, callback);
        }

    }
}
