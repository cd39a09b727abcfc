// Stand-in for the Tencent raster map SDK's MarkerOptions (no registry serves it): a marker's options; nothing sets them, so each getter gives its default.
package com.tencent.mapsdk.raster.model;

import android.view.View;
import android.view.animation.Animation;

public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private View markerView;
    private String title;
    private String snippet;
    private Object tag;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float alpha = 1f;
    private float rotation;
    private boolean visible = true;
    private boolean draggable;
    private boolean gps;
    private Animation showingAnination;
    private Animation hidingAnination;
    private Animation infoWindowShowAnimation;
    private Animation infoWindowHideAnimation;

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public View getMarkerView() {
        return markerView;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isGps() {
        return gps;
    }

    public Animation getShowingAnination() {
        return showingAnination;
    }

    public Animation getHidingAnination() {
        return hidingAnination;
    }

    public Animation getInfoWindowShowAnimation() {
        return infoWindowShowAnimation;
    }

    public Animation getInfoWindowHideAnimation() {
        return infoWindowHideAnimation;
    }
}
