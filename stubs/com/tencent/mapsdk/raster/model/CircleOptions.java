// Stand-in for the Tencent raster map SDK's CircleOptions (no registry serves it): a circle's options; nothing sets them, so each getter gives its default.
package com.tencent.mapsdk.raster.model;

import android.graphics.DashPathEffect;

public final class CircleOptions {
    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private boolean strokeDash;
    private DashPathEffect strokeDashPathEffect;
    private float zIndex;
    private boolean visible = true;

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean getStrokeDash() {
        return strokeDash;
    }

    public DashPathEffect getStrokeDashPathEffect() {
        return strokeDashPathEffect;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}
