// Stand-in for AMap's internal 2D map view core (no registry serves it): a plain view that keeps the centre, zoom, camera
// message and scale flag that it is given and returns them; it draws nothing.
package com.amap.api.col.sl2;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.amap.api.col.search.GeoPoint2;
import com.amap.api.interfaces.MapCameraMessage;

public class i extends View {
    /** Keeps the centre and zoom that camera updates set. */
    public static final class Controller {
        public GeoPoint2 center;
        public float zoom;
        public int scrolledX;
        public int scrolledY;

        public final void OooOOo(int dx, int dy) {
            this.scrolledX += dx;
            this.scrolledY += dy;
        }

        public final void OooOO0O(boolean zoomIn) {
            this.zoom += zoomIn ? 1.0F : -1.0F;
        }

        public final void OooO0O0(float zoom) {
            this.zoom = zoom;
        }

        public final void OooO(GeoPoint2 center, float zoom) {
            this.center = center;
            this.zoom = zoom;
        }

        public final void OooO0oo(GeoPoint2 center) {
            this.center = center;
        }
    }

    /** Keeps whether the scale bar is shown. */
    public static final class Settings {
        public boolean scaleEnabled;

        public final boolean OooO0Oo() {
            return this.scaleEnabled;
        }
    }

    public Controller OooO0o = new Controller();
    private final Settings settings = new Settings();
    private float minZoom = 3.0F;
    private float maxZoom = 19.0F;
    private MapCameraMessage boundsMessage;
    private int scaleRedraws;

    public i(Context context) {
        super(context);
    }

    /** Current zoom. */
    public final float OooooOO() {
        return this.OooO0o.zoom;
    }

    /** The zoom kept within the view's zoom range. */
    public final float o00oO0O(float zoom) {
        return Math.max(this.minZoom, Math.min(this.maxZoom, zoom));
    }

    /** Zooms by delta around focus. */
    public final void o0ooOoO(float delta, Point focus, boolean animate, long duration) {
        this.OooO0o.OooO0O0(o00oO0O(this.OooO0o.zoom + delta));
    }

    /** Keeps a bounds camera message. */
    public final void o0OO00O(MapCameraMessage message, boolean animate, long duration) {
        this.boundsMessage = message;
    }

    public final Settings o000000o() {
        return this.settings;
    }

    /** Marks the scale bar for redrawing. */
    public final void o0000OOo() {
        this.scaleRedraws++;
        postInvalidate();
    }
}
