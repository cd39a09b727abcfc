/*
 * Map view contract for scrolling, camera moves, and zoom and rotation about a focus point. It
 * also covers calls that write results into DoublePoint or ScreenPoint objects the caller
 * supplies, redraw requests and projection access.
 */
package com.amap.api.col.search;

public interface MapView2 extends com.amap.api.interfaces.MapDelegate {
    void scrollBy(int dx, int dy);
    void moveCamera(double x, double y, DoublePoint out);
    MapMediator getCamera();
    void zoomAt(int zoomIn, int zoomOut, DoublePoint focus);
    void addPoint(double x, double y, ScreenPoint out);
    void addLine(double x1, double y1, ScreenPoint out);
    void rotateAt(int rotation, int pitch, DoublePoint focus);
    void postInvalidate();
    Projection getProjection();
}
