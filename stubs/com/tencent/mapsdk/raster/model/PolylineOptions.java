// Stand-in for the Tencent raster map SDK's PolylineOptions (no registry serves it): a polyline's options; nothing sets them, so each getter gives its default.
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

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public BitmapDescriptor getArrowTexture() {
        return arrowTexture;
    }

    public float getArrowGap() {
        return arrowGap;
    }

    public float getEdgeWidth() {
        return edgeWidth;
    }

    public int getEdgeColor() {
        return edgeColor;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}
