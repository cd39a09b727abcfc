/*
 * Keeps a polygon's vertices in the map's internal point form and draws them as a filled, stroked
 * path. setPoints drops nulls and repeated points, converts each LatLng with map.addLine into a
 * ScreenPoint and records bounds for isInView. draw projects each stored point to the screen, and
 * getPoints and contains convert the points back to LatLng. setFillColor and getFillColor share
 * the field named strokeColor, and the stroke colour pair shares fillColor, so each getter returns
 * what its setter stored. The id is created on first request, and remove and equalsRemote use it
 * to identify the polygon.
 */
package com.amap.api.col.search;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

final class PolygonDelegateImp implements OverlayPolygon {
    private MapView2 map;
    private float strokeWidth;
    private float zIndex = 0.0f;
    private String id;
    private boolean visible = true;
    private int fillColor;
    private int strokeColor;
    private List<ScreenPoint> points = new ArrayList<>();
    private LatLngBounds bounds = null;

    /**
     * Assigns the id at construction; a RemoteException is logged rather than thrown.
     */
    public PolygonDelegateImp(MapView2 map) {
        this.map = map;
        try {
            // keeps the RemoteException handler valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            id = getId();
        } catch (RemoteException e) {
            LogUtil2.logException(e, "PolygonDelegateImp", "PolygonDelegateImp");
        }
    }

    /**
     * Nothing is drawn without points. Each ScreenPoint is passed as y then x to GeoPoint2,
     * projected with the map's current projection and joined into one path, which is filled and
     * then stroked with the same Paint.
     */
    @Override
    public final void draw(Canvas canvas) {
        if (points != null && points.size() != 0) {
            Path path = new Path();
            GeoPoint2 gLMapGeoPoint = new GeoPoint2(points.get(0).y, points.get(0).x);
            Point point = new Point();
            Point screenLocation = this.map.getProjection().toScreenLocation(gLMapGeoPoint, point);
            path.moveTo(screenLocation.x, screenLocation.y);
            for (int i = 1; i < points.size(); i++) {
                GeoPoint2 gLMapGeoPoint2 = new GeoPoint2(points.get(i).y, points.get(i).x);
                Point point2 = new Point();
                Point screenLocation2 = this.map.getProjection().toScreenLocation(gLMapGeoPoint2, point2);
                path.lineTo(screenLocation2.x, screenLocation2.y);
            }
            Paint paint = new Paint();
            paint.setColor(getFillColor());
            paint.setAntiAlias(true);
            // Closing the path joins the last vertex back to the first, so setPoints can drop a
            // duplicate closing point.
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getStrokeColor());
            paint.setStrokeWidth(getStrokeWidth());
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void destroy() {
    }

    /**
     * Reads the field that setFillColor writes.
     */
    @Override
    public final int getFillColor() {
        return strokeColor;
    }

    /**
     * Created once with the "Polygon" prefix and then reused.
     */
    @Override
    public final String getId() {
        if (id == null) {
            id = IdGenerator.createId("Polygon");
        }
        return id;
    }

    @Override
    public final int getStrokeColor() {
        return fillColor;
    }

    @Override
    public final float getZIndex() {
        return zIndex;
    }

    /**
     * Uses Object's identity hash rather than any polygon data.
     */
    @Override
    public final int hashCodeRemote() {
        return super.hashCode();
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final void remove() {
        map.removeOverlay(getId());
    }

    @Override
    public final void setFillColor(int i) {
        strokeColor = i;
    }

    /**
     * Example: A, null, A, B, A becomes A, B, A after skipping the null and the repeated A. The
     * last A then matches the first and is removed, leaving A, B. The bounds include every kept
     * LatLng, and a null list leaves no points.
     */
    @Override
    public final void setPoints(List<LatLng> list) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        points.clear();
        if (list != null) {
            LatLng latLng = null;
            for (LatLng latLng2 : list) {
                // latLng tracks the last kept point, so only consecutive repeats are skipped.
                if (!(latLng2 == null || latLng2.equals(latLng))) {
                    ScreenPoint screenPoint = new ScreenPoint();
                    map.addLine(latLng2.latitude, latLng2.longitude, screenPoint);
                    points.add(screenPoint);
                    builder.include(latLng2);
                    latLng = latLng2;
                }
            }
            // drop a closing point that repeats the first one
            int size = points.size();
            if (size > 1) {
                ScreenPoint screenPoint2 = points.get(0);
                List<ScreenPoint> list2 = points;
                ScreenPoint screenPoint3 = list2.get(size - 1);
                // The comparison uses the converted coordinates, so two LatLng values that convert
                // to the same point count as equal.
                if (screenPoint2.x == screenPoint3.x && screenPoint2.y == screenPoint3.y) {
                    points.remove(size - 1);
                }
            }
        }
        bounds = builder.build();
    }

    @Override
    public final void setStrokeColor(int i) {
        fillColor = i;
    }

    @Override
    public final void setStrokeWidth(float f) {
        strokeWidth = f;
    }

    @Override
    public final void setVisible(boolean z) {
        visible = z;
    }

    /**
     * Only a z-index change requests a redraw here; the other setters wait for the next redraw.
     */
    @Override
    public final void setZIndex(float f) {
        zIndex = f;
        this.map.postInvalidate();
    }

    @Override
    public final float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Matches the same object or any overlay with the same id.
     */
    @Override
    public final boolean equalsRemote(com.amap.api.interfaces.OverlayBase overlayBase) {
        if (equals(overlayBase) || overlayBase.getId().equals(getId())) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new list on each call by converting every stored point back through map.moveCamera
     * into a DoublePoint, whose y is read as latitude and x as longitude.
     */
    @Override
    public final List<LatLng> getPoints() {
        if (points != null) {
            List<LatLng> list = new ArrayList<>();
            for (ScreenPoint screenPoint : points) {
                if (screenPoint != null) {
                    DoublePoint geoPoint = new DoublePoint();
                    map.moveCamera(screenPoint.x, screenPoint.y, geoPoint);
                    list.add(new LatLng(geoPoint.y, geoPoint.x));
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Returns false before any bounds exist and true when the map cannot report its bounds.
     * Otherwise it is true when the polygon's bounds contain or intersect the visible area.
     */
    @Override
    public final boolean isInView() {
        if (bounds == null) {
            return false;
        }
        LatLngBounds mapBounds = map.getMapBounds();
        if (mapBounds == null) {
            return true;
        }
        if (bounds.contains(mapBounds) || bounds.intersects(mapBounds)) {
            return true;
        }
        return false;
    }

    /**
     * Tests against the vertices converted back from the stored points, so it sees the
     * deduplicated list.
     */
    @Override
    public final boolean contains(LatLng latLng) {
        return LogUtil2.isPointInPolygon(latLng, getPoints());
    }
}
