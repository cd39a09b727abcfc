/*
 * Converts between screen pixels, spherical Mercator meters and latitude/longitude, using the map
 * view's center, screen center and current zoom. It also enforces zoom limits and pan limits.
 * initState must run first, because it creates the min and max zoom levels and fetches the map
 * view that almost every method reads. setLimitBounds turns geographic bounds into a minimum zoom
 * scale and then calls constrainCenter, which shifts the center so the visible corners stay inside
 * the limits. zoomToSpan rescales the current zoom to fit a span, or stores that span as pending
 * when the visible area has no extent.
 */
package app.map.control;

import geokit.model.base.types.MapTypes.MercatorBounds;
import camera.MercatorPoint;
import camera.ZoomLevel;

import android.graphics.PointF;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;

public class MapViewport {

    /**
     * The full spherical Mercator world, ±20037508.34 meters on each axis; used whenever no
     * narrower limit is set.
     */
    private static final MercatorBounds WORLD_BOUNDS = new MercatorBounds(new MercatorPoint(-20037508.34, -20037508.34), new MercatorPoint(20037508.34, 20037508.34));

    private MapEngine engine;
    private MapView2 mapView;
    private MercatorBounds limitBounds;
    private ZoomLevel minZoomLevel;
    private ZoomLevel maxZoomLevel;
    /**
     * Set only after setLimitBounds accepts non-null bounds; it changes how setMinZoom clamps.
     */
    private boolean boundsApplied = false;
    private double pendingWidth = 0.0D;
    private double pendingHeight = 0.0D;

    public MapViewport(MapEngine mapEngine) {
        this.engine = mapEngine;
    }

    /**
     * Absolute difference in degrees between the northeast and southwest corners of the visible
     * area.
     */
    private double getBoundsSpan(boolean isLon) {
        LatLngBounds b = this.getBounds();
        if (isLon) {
            return Math.abs(b.getNortheast().getLongitude() - b.getSouthwest().getLongitude());
        }
        return Math.abs(b.getNortheast().getLatitude() - b.getSouthwest().getLatitude());
    }

    /**
     * Clamps the request into the range from the minimum base zoom up to 19; a request of 25
     * becomes 19. If the view is at or past the new maximum, it zooms back to that maximum.
     */
    public void setMaxZoom(int maxZoom) {
        if (maxZoom <= this.minZoomLevel.getBaseZoom()) {
            maxZoom = this.minZoomLevel.getBaseZoom();
        }
        if (maxZoom >= 19) {
            maxZoom = 19;
        }
        this.maxZoomLevel.setZoom(maxZoom);
        if (this.mapView.getCurrentZoom().getZoom() >= this.maxZoomLevel.getZoom()) {
            this.mapView.zoomToCenter(this.maxZoomLevel.getZoom(), true, null);
        }
    }

    public double getResolutionAtLat(double lat) {
        // 0.017453292519943295 is π/180, converting degrees to radians. At latitude 60° the cosine
        // is 0.5, so the resolution halves.
        return mapView.getCurrentZoom().getResolution() * Math.cos(lat * 0.017453292519943295D);
    }

    public float metersToPixels(double lat, double meters) {
        // With a current resolution of 2, latitude 60° gives 1, so 100 meters map to 100 pixels.
        return (float)(meters / this.getResolutionAtLat(lat));
    }

    public float pixelsToMeters(float pixels) {
        // Latitude 0 gives a cosine of 1, so this is just pixels times the current zoom's
        // resolution.
        return (float)((double)pixels * this.getResolutionAtLat(0.0D));
    }

    public PointF latLngToScreen(LatLng latlng) {
        return MercatorMath.latLngToScreen(latlng, mapView.getMapCenter(), mapView.getScreenCenter(), mapView.getCurrentZoom());
    }

    public ZoomLevel clampZoom(ZoomLevel level) {
        // Only a density level of at least 3 together with a scale factor above 1 counts; with the
        // density table in MapSettings that means levels 5 and 6.
        boolean highDensity = engine.getSettings().getDensityLevel() >= 3 && engine.getSettings().getScaleFactor() > 1.0F;
        // On dense screens the limits leave room for the extra 1.3x scale
        double margin = highDensity ? Math.log(1.3D) / Math.log(2.0D) : 0.0D;
        // The caller must use the returned value. An in-range level comes back as the same object,
        // while an out-of-range one is a new ZoomLevel. If both checks fail, the maximum wins
        // because it is tested last.
        ZoomLevel result = level;
        double zoom = level.getZoom();
        if (zoom < (double)this.minZoomLevel.getBaseZoom() + margin) {
            result = new ZoomLevel(this.minZoomLevel.getZoom());
            if (highDensity) {
                result.setScale(1.3D);
            }
        }

        if (level.getZoom() > this.maxZoomLevel.getZoom() + margin) {
            result = new ZoomLevel(this.maxZoomLevel.getZoom());
            if (highDensity) {
                result.setScale(1.3D);
            }
        }
        return result;
    }

    public CameraPosition getCameraPosition() {
        MercatorPoint center = mapView.getMapCenter();
        LatLng target = MercatorMath.mercatorToLatLng(center);
        // Only the integer base zoom is reported, so any fractional scale is dropped.
        float zoom = (float)mapView.getCurrentZoom().getBaseZoom();
        return CameraPosition.builder().target(target).zoom(zoom).build();
    }

    public LatLng screenToLatLng(int x, int y) {
        PointF screenPoint = new PointF((float)x, (float)y);
        return MercatorMath.screenToLatLng(screenPoint, mapView.getMapCenter(), mapView.getScreenCenter(), mapView.getCurrentZoom());
    }

    /**
     * corners[0] is the bottom-left (southwest) screen point and corners[1] is the top-right. If
     * the screen's southwest x is -50 and the bound's is 0, offsetX becomes 50 and the center
     * moves 50 meters east. When the view is wider than the bounds on an axis, the northeast check
     * runs last and its offset wins. The point is changed in place.
     */
    public void constrainCenter(MercatorPoint point) {
        if (limitBounds != null) {
            MercatorPoint[] corners = getScreenCorners();
            MercatorPoint[] boundArr = new MercatorPoint[]{limitBounds.getSouthwest(), limitBounds.getNortheast()};
            double offsetY = 0.0D;
            double offsetX = 0.0D;
            if (boundArr[0].getY() > corners[0].getY()) {
                offsetY = boundArr[0].getY() - corners[0].getY();
            }
            if (boundArr[0].getX() > corners[0].getX()) {
                offsetX = boundArr[0].getX() - corners[0].getX();
            }
            if (boundArr[1].getY() < corners[1].getY()) {
                offsetY = boundArr[1].getY() - corners[1].getY();
            }
            if (boundArr[1].getX() < corners[1].getX()) {
                offsetX = boundArr[1].getX() - corners[1].getX();
            }
            point.setY(offsetY + point.getY());
            point.setX(offsetX + point.getX());
        }
    }

    /**
     * Null restores the world limits and the lowest minimum zoom and always returns true.
     * Otherwise the view must already have a non-zero size, or the call returns false and changes
     * nothing.
     */
    public boolean setLimitBounds(LatLngBounds bounds) {
        if (bounds == null) {
            limitBounds = WORLD_BOUNDS;
            minZoomLevel.setZoom(ZoomLevel.MIN_ZOOM);
            boundsApplied = false;
            return true;
        }
        int viewHeight = mapView.getHeight();
        int viewWidth = mapView.getWidth();
        if (viewHeight != 0 && viewWidth != 0) {
            LatLng ne = bounds.getNortheast();
            LatLng sw = bounds.getSouthwest();
            MercatorPoint nePoint = MercatorMath.toMercator(ne);
            MercatorPoint swPoint = MercatorMath.toMercator(sw);
            double spanY = nePoint.getY() - swPoint.getY();
            double spanX = nePoint.getX() - swPoint.getX();
            // The height-based scale is used when the view's height/width exceeds the bounds'
            // spanY/spanX. For a 1000×500 view (ratio 0.5) and square bounds (ratio 1.0), the
            // width is used: 1000 times the zoom-19 resolution divided by spanX.
            float minScale = (float) (viewHeight * 1.0F / viewWidth > (float) (spanY / spanX)
                    ? viewHeight * ZoomLevel.resolutionForZoom(19) / spanY
                    : viewWidth * ZoomLevel.resolutionForZoom(19) / spanX);

            // Bounds needing a scale above 2 are rejected and the previous limits stay.
            if (minScale > 2.0f)
                return false;

            this.minZoomLevel.setBaseZoom(19);
            this.minZoomLevel.setScale(minScale);
            // The current zoom jumps straight to the new minimum before the center is constrained,
            // so the constraint uses the new scale.
            this.mapView.getCurrentZoom().setZoom(this.minZoomLevel.getZoom());
            this.limitBounds = new MercatorBounds(swPoint, nePoint);
            this.constrainCenter(this.mapView.getMapCenter());
            this.boundsApplied = true;
            this.engine.requestRender(false, false);
            return true;
        }
        return false;
    }

    // From zoom 7 on, the resolution shrinks toward the poles, but not below a tenth
    public double getAdjustedResolution() {
        double mercatorY;
        double ratio;
        if (mapView.getCurrentZoom().getBaseZoom() >= 7) {
            mercatorY = mapView.getMapCenter().getY();
            // A center at half the world extent, |y|/20037508.34 = 0.5, gives a ratio of 0.5.
            // Anything beyond 0.9 of the extent is floored to 0.1.
            mercatorY = Math.abs(mercatorY / 20037508.34);
            if ((ratio = 1.0D - mercatorY) < 0.1D) ratio = 0.1D;
        } else ratio = 1.0D;

        return mapView.getCurrentZoom().getResolution() * ratio;
    }

    public void setMinZoom(int minZoom) {
        // After setLimitBounds, the minimum has base 19, so any request at or below the current
        // minimum is replaced by 19 and then capped by the maximum's base.
        if (this.boundsApplied && minZoom <= this.minZoomLevel.getZoom()) {
            minZoom = this.minZoomLevel.getBaseZoom();
        }
        int lowestZoom = ZoomLevel.MIN_ZOOM;
        if (minZoom <= lowestZoom) {
            minZoom = lowestZoom;
        }
        if (minZoom >= this.maxZoomLevel.getZoom()) {
            minZoom = this.maxZoomLevel.getBaseZoom();
        }
        this.minZoomLevel.setZoom(minZoom);
        // If the view is at or below the new minimum, it zooms in to it.
        if (this.mapView.getCurrentZoom().getZoom() <= this.minZoomLevel.getZoom()) {
            this.mapView.zoomToCenter(this.minZoomLevel.getZoom(), true, null);
        }
    }

    protected void zoomToSpan(double spanX, double spanY) {
        // Non-positive spans are ignored.
        if (!(spanX <= 0.0D) && !(spanY <= 0.0D)) {
            double lonSpan = this.getLonSpan();
            double latSpan = this.getLatSpan();
            // A visible lon span of 10° with spanX 20 gives an xExtent of 2. With a yExtent of
            // 1.5, the current scale is multiplied by 2 in place. When both visible spans are
            // zero, the request is kept as pending width and height instead.
            if (lonSpan != 0.0D || latSpan != 0.0D) {
                double xExtent = spanX / lonSpan;
                double yExtent = spanY / latSpan;
                double scale = Math.max(xExtent, yExtent);

                ZoomLevel currentZoom = mapView.getCurrentZoom();
                currentZoom.setScale(currentZoom.getScale() * scale);
                this.clampZoom(currentZoom);
                this.engine.requestRender(false, false);
            } else {
                this.pendingWidth = spanX;
                this.pendingHeight = spanY;
            }
        }
    }

    protected double getLatSpan() {
        return this.getBoundsSpan(false);
    }

    protected void setPendingWidth(int width) {
        this.pendingWidth = (double)width;
    }

    protected void setPendingHeight(int height) {
        this.pendingHeight = (double)height;
    }

    protected double getLonSpan() {
        return this.getBoundsSpan(true);
    }

    public LatLngBounds getBounds() {
        MercatorPoint[] bounds = this.getScreenCorners();
        // The bottom-left screen corner becomes the southwest point and the top-right becomes the
        // northeast.
        LatLngBounds latLngBounds = new LatLngBounds(MercatorMath.mercatorToLatLng(bounds[0]), MercatorMath.mercatorToLatLng(bounds[1]));
        return latLngBounds;
    }

    public float getScaleMetersPerPixel() {
        int width = mapView.getWidth();
        LatLng left = this.screenToLatLng(0, 0);
        LatLng right = this.screenToLatLng(width, 0);
        // Meters per pixel measured along the top screen edge, from x = 0 to the full width.
        return (float)(MercatorMath.calculateDistance(left, right) / width);
    }

    public ZoomLevel getMinZoomLevel() {
        return this.minZoomLevel;
    }

    public ZoomLevel getMaxZoomLevel() {
        return this.maxZoomLevel;
    }

    protected double getPendingWidth() {
        return this.pendingWidth;
    }

    protected double getPendingHeight() {
        return this.pendingHeight;
    }

    /**
     * Order matters: index 0 is bottom-left and index 1 is top-right, as constrainCenter and
     * getBounds expect.
     */
    protected MercatorPoint[] getScreenCorners() {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        PointF[] screenPoints = new PointF[]{new PointF(0.0F, (float)height), new PointF((float)width, 0.0F)};
        MercatorPoint[] corners = new MercatorPoint[screenPoints.length];

        for(int i = 0; i < screenPoints.length; ++i) {
            MercatorPoint mapCenter = mapView.getMapCenter();
            PointF screenCenter = mapView.getScreenCenter();
            ZoomLevel zoom = mapView.getCurrentZoom();
            MercatorPoint corner = MercatorMath.screenToMercator(screenPoints[i], mapCenter, screenCenter, zoom);
            corners[i] = corner;
        }
        return corners;
    }

    public MercatorPoint[] getEdgePoints() {
        // Eight points clockwise from top-left: each corner and each edge midpoint.
        MercatorPoint[] edgePoints = new MercatorPoint[8];
        PointF[] screenPoints = new PointF[8];
        float width = (float) mapView.getWidth();
        float height = (float) mapView.getHeight();
        screenPoints[0] = new PointF(0.0F, 0.0F);
        screenPoints[1] = new PointF(width / 2.0F, 0.0F);
        screenPoints[2] = new PointF(width, 0.0F);
        screenPoints[3] = new PointF(width, height / 2.0F);
        screenPoints[4] = new PointF(width, height);
        screenPoints[5] = new PointF(width / 2.0F, height);
        screenPoints[6] = new PointF(0.0F, height);
        screenPoints[7] = new PointF(0.0F, height / 2.0F);
        for(int i = 0; i < screenPoints.length; ++i) {
            MercatorPoint mapCenter = mapView.getMapCenter();
            PointF screenCenter = mapView.getScreenCenter();
            ZoomLevel zoom = mapView.getCurrentZoom();
            MercatorPoint edgePoint = MercatorMath.screenToMercator(screenPoints[i], mapCenter, screenCenter, zoom);
            edgePoints[i] = edgePoint;
        }
        return edgePoints;
    }

    /**
     * The constructor leaves these unset, so this must be called before any zoom, bounds or
     * conversion method.
     */
    public void initState() {
        limitBounds = WORLD_BOUNDS;
        maxZoomLevel = new ZoomLevel(19.0D);
        minZoomLevel = new ZoomLevel(ZoomLevel.MIN_ZOOM);
        mapView = engine.getMapView();
    }
}
