// Stand-in for the Tencent raster map SDK's GroundOverlayOptions (no registry serves it): a ground overlay's options; nothing sets them, so each getter gives its default.
package com.tencent.mapsdk.raster.model;

public final class GroundOverlayOptions {
    private BitmapDescriptor image;
    private LatLng location;
    private LatLngBounds bounds;
    private float width;
    private float height;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private float bearing;
    private float transparency;
    private float zIndex;
    private boolean visible = true;

    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLng getLocation() {
        return location;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getBearing() {
        return bearing;
    }

    public float getTransparency() {
        return transparency;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}
