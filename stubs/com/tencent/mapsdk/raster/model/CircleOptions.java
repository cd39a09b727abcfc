// Stand-in for the Tencent raster map SDK's CircleOptions (no registry serves it): a circle's options; keeps what it is given and returns it.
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

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public double getRadius() {
        return radius;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public CircleOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public CircleOptions strokeDash(boolean strokeDash) {
        this.strokeDash = strokeDash;
        return this;
    }

    public boolean getStrokeDash() {
        return strokeDash;
    }

    public CircleOptions strokeDashPathEffect(DashPathEffect strokeDashPathEffect) {
        this.strokeDashPathEffect = strokeDashPathEffect;
        return this;
    }

    public DashPathEffect getStrokeDashPathEffect() {
        return strokeDashPathEffect;
    }

    public CircleOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }
}
