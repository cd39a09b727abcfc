/*
 * Moves and zooms the map so that a LatLngBounds fits the view, or a given width and height, after
 * padding is removed. apply projects both corners to Mercator and picks the axis that limits the
 * fit. It turns that axis's span into a meters-per-pixel value, which the engine's zoom calculator
 * clamps, then centers on the box midpoint and zooms to the clamped level.
 */
package camera.update;

import camera.MercatorPoint;
import camera.ZoomLevel;

import app.map.control.MapEngine;
import app.map.control.MapView2;
import app.map.control.MercatorMath;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;

public class FitBounds extends CameraUpdateBase {

    private LatLngBounds bounds;
    private int padding;
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void apply(MapEngine engine) {
        MapView2 mapView = engine.getMapView();

        // Padding is taken from both sides, so an 800-pixel-high view with padding 20 leaves 760.
        int height = (this.height == 0 ? mapView.getHeight() : this.height) - 2 * padding;
        int width = (this.width == 0 ? mapView.getWidth() : this.width) - 2 * padding;

        // A zero usable size would divide by zero below, so the camera is left unchanged.
        if (height == 0 || width == 0) {
            return;
        }

        LatLng northeast = bounds.getNortheast();
        LatLng southwest = bounds.getSouthwest();

        MercatorPoint pNortheast = MercatorMath.toMercator(northeast);
        MercatorPoint pSouthwest = MercatorMath.toMercator(southwest);

        double mapLatSpan = pNortheast.getY() - pSouthwest.getY();
        double mapLonSpan = pNortheast.getX() - pSouthwest.getX();

        float h2w = height * 1.0f / width;
        float latToLon = (float) (mapLatSpan / mapLonSpan);

        float metersPerPixel;
        // The tighter axis decides: for a 400x800 area h2w is 0.5, so bounds whose Mercator spans
        // have a ratio of 1.0 take the height branch.
        if (h2w < latToLon) {
            metersPerPixel = (float) (height * 156543.0339 / mapLatSpan);
        } else {
            metersPerPixel = (float) (width * 156543.0339 / mapLonSpan);
        }

        ZoomLevel zoomLevel = engine.getZoomCalculator().clampZoom(new ZoomLevel(0, metersPerPixel));

        // The center is the midpoint of the two projected corners, not of the raw latitudes.
        MercatorPoint mapCenter = new MercatorPoint(pSouthwest.getX() + mapLonSpan / 2, pSouthwest.getY() + mapLatSpan / 2);

        // move map center
        if (animated) {
            mapView.animateCenterTo(mapCenter, duration, callback);
        } else {
            mapView.setCenter(mapCenter);
        }

        // resize map
        mapView.zoomToCenter(zoomLevel.getZoom(), animated, callback);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
