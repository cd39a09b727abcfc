// Stand-in for the Tencent raster map SDK's GroundOverlayOptions (no registry serves it): a ground overlay's options; keeps what it is given and returns it.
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

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public GroundOverlayOptions location(LatLng location) {
        this.location = location;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public GroundOverlayOptions bounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public GroundOverlayOptions width(float width) {
        this.width = width;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public GroundOverlayOptions height(float height) {
        this.height = height;
        return this;
    }

    public float getHeight() {
        return height;
    }

    public GroundOverlayOptions anchorU(float anchorU) {
        this.anchorU = anchorU;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public GroundOverlayOptions anchorV(float anchorV) {
        this.anchorV = anchorV;
        return this;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public GroundOverlayOptions bearing(float bearing) {
        this.bearing = bearing;
        return this;
    }

    public float getBearing() {
        return bearing;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public float getTransparency() {
        return transparency;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }

    public GroundOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }
}
