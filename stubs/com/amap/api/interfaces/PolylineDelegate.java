// Stand-in for AMap's renamed polyline interface (map2d's IPolyline under another name, with other members): what the polyline implements.
package com.amap.api.interfaces;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface PolylineDelegate extends OverlayBase {
    void setPoints(List<LatLng> points);

    List<LatLng> getPoints();

    void setDottedLine(boolean dotted);

    boolean isDottedLine();

    void setColor(int color);

    int getColor();

    void setGeodesic(boolean geodesic);

    boolean isGeodesic();

    void setWidth(float width);

    float getWidth();
}
