/*
 * Holds a filled polygon overlay drawn on an Android canvas from geographic points. The
 * constructor copies fill, stroke, visibility and z-order from the options and runs updatePoints,
 * which drops consecutive duplicates and a closing point equal to the first, then rebuilds the
 * bounding box that checkInBounds tests against the visible area. draw projects every stored
 * vertex to screen pixels through the engine's projection, fills the closed path and outlines it
 * when the stroke width is nonzero. Each setter stores its value and asks the engine to re-render,
 * and setZIndex also has the overlay manager re-sort its overlays.
 */
package geo.map.raster.core.coords;

import geo.map.model.overlay.Overlay2;
import geo.map.model.overlay.Polygon;
import app.map.util.MapUtils;

import app.map.control.MapEngine;
import app.map.control.OverlayManager;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.mapsdk.raster.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 几何多边形.
 */
public class PolygonOverlay implements Polygon {
    /**
     * Created lazily by getId from the overlay manager's generator and then reused, so remove and
     * equalsRemote always see the same value for this object.
     */
    private String id;
    private int color;
    private float strokeWidth;
    private boolean isVisible;
    //一个开放多边形
    private List<LatLng> points;
    private float zIndex;
    /**
     * Rebuilt on every updatePoints call, so it always matches the current vertex list.
     */
    private LatLngBounds bounds;
    private OverlayManager overlayManager;
    private MapEngine mapEngine;
    private int strokeColor;

    public PolygonOverlay(MapEngine mapEngine, PolygonOptions options) {
        points = new ArrayList<>();
        bounds = null;
        isVisible = true;
        strokeWidth = 0;
        zIndex = 0;
        this.mapEngine = mapEngine;
        overlayManager = mapEngine.getOverlayManager();
        // id is still null here, so getId generates a fresh "Polygon" id and stores it; the
        // assignment writes back the same value.
        this.id = getId();
        this.color = options.getFillColor();
        updatePoints(options.getPoints());
        this.isVisible = options.isVisible();
        this.strokeWidth = options.getStrokeWidth();
        this.zIndex = options.getZIndex();
        this.strokeColor = options.getStrokeColor();
    }

    /**
     * Copies the input element by element, so later changes to the caller's list do not reach
     * points. Example: [A, A, B, C, A] keeps A, skips the second A as a repeat of lastPoint, adds
     * B and C, adds the final A and then removes it because it equals the first, leaving [A, B,
     * C].
     */
    private void updatePoints(List<LatLng> polygon) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        points.clear();
        // A null list leaves points empty, so draw returns without drawing.
        if (polygon != null) {
            LatLng lastPoint = null;
            for (LatLng point : polygon) {
                // Only adjacent repeats are skipped; a point that recurs later in the list, apart
                // from the closing one, is kept.
                if (point.equals(lastPoint)) {
                    continue;
                }
                points.add(point);
                boundsBuilder.include(point);
                lastPoint = point;
            }
            //去掉一闭合起重复
            int size = points.size();
            // The closing vertex can be dropped because draw closes the path itself with
            // path.close.
            if (size > 1) {
                if (points.get(0).equals(points.get(size - 1))) {
                    points.remove(size - 1);
                }
            }
        }
        bounds = boundsBuilder.build();
    }

    @Override
    public boolean checkInBounds() {
        if (bounds == null) {
            return false;
        }
        LatLngBounds projectBounds = mapEngine.getProjection().getBounds();
        if (projectBounds == null) {
            return true;
        }
        return bounds.contains(projectBounds) || bounds.intersects(projectBounds);
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean contains(LatLng latLng) {
        boolean isInPolygon = MapUtils.isPointInPolygon(latLng, this.getPoints());
        return isInPolygon;
    }

    @Override
    public void draw(Canvas canvas) {
        if (points == null || points.size() == 0) {
            return;
        }
        Path path = new Path();
        LatLng start = points.get(0);
        PointF startPoint = new PointF();
        startPoint = mapEngine.getProjection().latLngToScreen(start);
        path.moveTo(startPoint.x, startPoint.y);

        for (int i = 1; i < points.size(); i++) {
            LatLng point = points.get(i);
            PointF pixel = new PointF();
            pixel = mapEngine.getProjection().latLngToScreen(point);
            path.lineTo((float) pixel.x, (float) pixel.y);
        }
        Paint paint = new Paint();
        paint.setColor(getFillColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path.close();
        canvas.drawPath(path, paint);

        // MapUtils.floatEquals decides whether the width counts as zero; a width of 0 gives a fill
        // with no outline.
        if (!MapUtils.floatEquals(getStrokeWidth(), 0)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getStrokeColor());
            paint.setStrokeWidth(getStrokeWidth());
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean equalsRemote(Overlay2 overlay) {
        if (equals(overlay)) {
            return true;
        } else {
            return overlay.getId().equals(getId());
        }
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public int getFillColor() {
        return color;
    }

    @Override
    public String getId() {
        if (id == null) {
            id = OverlayManager.generateId("Polygon");
        }
        return id;
    }

    @Override
    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public float getZIndex() {
        return zIndex;
    }

    @Override
    public int hashCodeRemote() {
        return super.hashCode();
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void remove() {
        overlayManager.removeOverlayById(getId());
    }

    @Override
    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setFillColor(int color) {
        this.color = color;
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setPoints(List<LatLng> points) {
        updatePoints(points);
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setVisible(boolean visible) {
        this.isVisible = visible;
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        overlayManager.sortOverlays();
        mapEngine.requestRender(false, false);
    }
}
