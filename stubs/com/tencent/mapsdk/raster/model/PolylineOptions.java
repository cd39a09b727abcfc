// Stand-in for the Tencent raster map SDK's PolylineOptions (no registry serves it): a polyline's options; keeps what it is given and returns it.
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private List<LatLng> points = new ArrayList<LatLng>();
    private int color = 0xff000000;
    private float width = 10;
    private boolean dottedLine;
    private boolean geodesic;
    private BitmapDescriptor arrowTexture;
    private float arrowGap = 90;
    private float edgeWidth;
    private int edgeColor = 0xfff0ffff;
    private float zIndex;
    private boolean visible = true;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public PolylineOptions arrowTexture(BitmapDescriptor arrowTexture) {
        this.arrowTexture = arrowTexture;
        return this;
    }

    public BitmapDescriptor getArrowTexture() {
        return arrowTexture;
    }

    public PolylineOptions arrowGap(float arrowGap) {
        this.arrowGap = arrowGap;
        return this;
    }

    public float getArrowGap() {
        return arrowGap;
    }

    public PolylineOptions edgeWidth(float edgeWidth) {
        this.edgeWidth = edgeWidth;
        return this;
    }

    public float getEdgeWidth() {
        return edgeWidth;
    }

    public PolylineOptions edgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
        return this;
    }

    public int getEdgeColor() {
        return edgeColor;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }
}
