// Stand-in for AMap's renamed polygon interface (map2d's IPolygon under another name, with other members): what the polygon implements.
package com.amap.api.interfaces;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface PolygonDelegate extends OverlayBase {
    void setPoints(List<LatLng> points);

    List<LatLng> getPoints();

    void setFillColor(int color);

    int getFillColor();

    void setStrokeColor(int color);

    int getStrokeColor();

    void setStrokeWidth(float width);

    float getStrokeWidth();

    boolean contains(LatLng point);
}
