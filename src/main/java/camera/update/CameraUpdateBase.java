/*
 * Holds the settings shared by every camera change: animated (default true), duration (default
 * 1000) and an optional callback. They are set before apply carries out the change on a
 * MapEngine's map view, and each subclass reads these fields in apply.
 */
package camera.update;

import app.map.control.MapEngine;

import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

public abstract class CameraUpdateBase {

    protected boolean animated = true;

    protected long duration = 1000;

    protected CancelableCallback callback = null;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCallback(CancelableCallback callback) {
        this.callback = callback;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public abstract void apply(MapEngine engine);

    public boolean supportsAnimation() {
        return true;
    }
}
