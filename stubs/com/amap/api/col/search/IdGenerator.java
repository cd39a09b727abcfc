// Stand-in for AMap's internal overlay drawer and id source (no registry serves it): draws the map view's overlays and hands out ids "Name1", "Name2", ...
package com.amap.api.col.search;

import android.graphics.Canvas;

public final class IdGenerator {
    private static int count;
    private final MapViewImpl mapView;

    public IdGenerator(MapViewImpl mapView) {
        this.mapView = mapView;
    }

    public void draw(Canvas canvas) {
        if (this.mapView != null) {
            this.mapView.overlayRenderer.render(canvas);
        }
    }

    public static synchronized String createId(String name) {
        count++;
        return name + count;
    }

    public static String generateId(String name) {
        return createId(name);
    }
}
