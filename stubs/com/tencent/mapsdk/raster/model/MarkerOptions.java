// Stand-in for the Tencent raster map SDK's MarkerOptions (no registry serves it): a marker's options; keeps what it is given and returns it.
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

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public MarkerOptions markerView(View markerView) {
        this.markerView = markerView;
        return this;
    }

    public View getMarkerView() {
        return markerView;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public String getSnippet() {
        return snippet;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public MarkerOptions anchorU(float anchorU) {
        this.anchorU = anchorU;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public MarkerOptions anchorV(float anchorV) {
        this.anchorV = anchorV;
        return this;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public float getAlpha() {
        return alpha;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public float getRotation() {
        return rotation;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public MarkerOptions gps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public boolean isGps() {
        return gps;
    }

    public MarkerOptions showingAnination(Animation showingAnination) {
        this.showingAnination = showingAnination;
        return this;
    }

    public Animation getShowingAnination() {
        return showingAnination;
    }

    public MarkerOptions hidingAnination(Animation hidingAnination) {
        this.hidingAnination = hidingAnination;
        return this;
    }

    public Animation getHidingAnination() {
        return hidingAnination;
    }

    public MarkerOptions infoWindowShowAnimation(Animation infoWindowShowAnimation) {
        this.infoWindowShowAnimation = infoWindowShowAnimation;
        return this;
    }

    public Animation getInfoWindowShowAnimation() {
        return infoWindowShowAnimation;
    }

    public MarkerOptions infoWindowHideAnimation(Animation infoWindowHideAnimation) {
        this.infoWindowHideAnimation = infoWindowHideAnimation;
        return this;
    }

    public Animation getInfoWindowHideAnimation() {
        return infoWindowHideAnimation;
    }
}
