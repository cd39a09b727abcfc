/*
 * Draws a polyline overlay on an Android canvas as a stroked path, optionally dashed, surrounded
 * by an edge colour and decorated with repeated arrow bitmaps. updatePoints turns the input points
 * into the drawn vertex list and bounding box: plain lines keep distinct consecutive points, while
 * geodesic lines replace each segment with eleven samples of a weighted quadratic curve through a
 * control point that computeArcPoint pushes off the chord. draw projects those vertices to screen
 * pixels, strokes edge and line, then passes the pixel list to drawArrows. originalPoints keeps
 * the caller's list for getPoints.
 */
package geo.map.raster.core.coords;

import geo.map.model.overlay.Overlay2;
import geo.map.model.overlay.Polyline;

import app.map.control.MapEngine;
import app.map.control.OverlayManager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.mapsdk.raster.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class PolylineOverlay implements Polyline {
    /**
     * Spacing between arrows in screen pixels, the same units as the projected points that
     * drawArrows measures.
     */
    private float arrowGap = 90;
    private List<LatLng> originalPoints = new ArrayList<>();
    /**
     * Vertices actually drawn; for geodesic lines these are the sampled curve points rather than
     * the input.
     */
    private List<LatLng> points = new ArrayList<>();
    private boolean dotted = false;
    private LatLngBounds bounds = null;
    private boolean geodesic = false;
    private boolean isVisible = true;
    private int color = Color.BLACK;
    private float width = 10;
    private float zIndex = 0;

    private String id;
    private OverlayManager overlayManager;
    private MapEngine mapEngine;
    private BitmapDescriptor arrowTexture = null;
    /**
     * Extra width on each side of the line: the edge pass strokes width + 2 * edgeWidth.
     */
    private float edgeWidth = 0;
    private int edgeColor = 0xfff0ffff;

    public PolylineOverlay(MapEngine mapEngine, PolylineOptions options) {
        this.mapEngine = mapEngine;
        overlayManager = mapEngine.getOverlayManager();
        this.id = getId();
        this.color = options.getColor();
        this.dotted = options.isDottedLine();
        this.geodesic = options.isGeodesic();
        // Stores the caller's list reference so getPoints returns the input rather than the
        // densified list. It is refreshed only here and in setPoints.
        this.originalPoints = options.getPoints();
        // geodesic must already be read from the options, because updatePoints chooses between
        // straight and curved segments by that flag.
        updatePoints(options.getPoints());
        this.isVisible = options.isVisible();
        this.width = options.getWidth();
        this.zIndex = options.getZIndex();
        this.arrowTexture = options.getArrowTexture();
        this.edgeWidth = options.getEdgeWidth();
        this.edgeColor = options.getEdgeColor();
        this.arrowGap = options.getArrowGap();
    }

    /**
     * Straight-line pixel distance; either point being null gives 0.
     */
    private double distance(PointF p1, PointF p2) {
        if (p1 == null || p2 == null) {
            return 0;
        }
        return Math.sqrt(Math.pow((p1.x - p2.x), 2) + Math.pow((p1.y - p2.y), 2));
    }

    // Repeats the arrow texture along the screen path, spaced by arrowGap and carrying the remainder over segments.
    private void drawArrows(Canvas canvas, List<PointF> point) {
        if (point == null || point.size() == 0) {
            return;
        }
        if (arrowTexture == null || arrowTexture.getBitmap() == null || arrowTexture.getBitmap().isRecycled()) {
            return;
        }
        int arrowWidth  = arrowTexture.getWidth() ;
        int arrowHeight = arrowTexture.getHeight();
        // Scales the bitmap so its height equals the line width; width 10 and a 20-pixel-tall
        // texture give 0.5.
        double SCALE   = getWidth() / (float) arrowHeight;
        // Scaled arrow width as a fraction of arrowGap, in the same units as index; for a 20x20
        // texture, width 10 and gap 90 it is 200 / 1800 = 0.111. It is used only to stop the last
        // arrow running past the line end.
        double gap     = arrowWidth * width / (arrowHeight * arrowGap);
        // offset counts pixels travelled since the last arrow; starting at minus half the scaled
        // arrow width puts the first arrow arrowGap plus that half-width from the start (95 pixels
        // for the numbers above).
        double offset  = -(SCALE * arrowWidth / 2);
        for (int i = 0; i < point.size() - 1; i++) {
            PointF start = point.get(i);
            PointF end = point.get(i + 1);
            double distance = distance(start, end);
            // No arrow fits in this segment, so its length is carried into the next one: offset 30
            // and distance 40 give 70 < 90, and offset becomes 70.
            if((distance + offset) < arrowGap) {
                offset += distance;
                continue;
            }
            // count is the segment length in arrowGap units and index the next arrow's position in
            // those units, so index / count is the fraction along the segment. Distance 270 with
            // offset 0 gives count 3 and index 1, which places arrows at 90, 180 and 270 pixels.
            double count = (distance / arrowGap);
            double index = (arrowGap - offset) / arrowGap;
            double step = 1;
            // acos yields 0 to 180 degrees; both branches below give 360 minus that whenever the
            // end lies at or below the start on screen, where y grows downward. Rotating by the
            // negated angle then turns the bitmap's x axis onto the segment direction.
            double cos = (end.x - start.x) / distance;
            double angle = (Math.acos(cos) * 180 / Math.PI);
            if ((end.x <= start.x) && (end.y >= start.y)) {
                angle = 180 - angle + 180;
            }
            else if ((end.x >= start.x) && (end.y >= start.y)) {
                angle = 360 - angle;
            }
            while (index <= count) {
                // On the last segment an arrow whose scaled width would pass count is not drawn,
                // and drawing stops.
                if (i == point.size() - 2 && (index + gap > count)) {
                    return;
                }
                canvas.save();
                float arrowX = (float) (start.x + (end.x - start.x) * index / count);
                float arrowY = (float) (start.y + (end.y - start.y) * index / count);
                canvas.translate(arrowX, arrowY);
                canvas.scale((float)SCALE, (float)SCALE);
                canvas.rotate((float) -angle);
                // The bitmap is centred on the translated origin; restore undoes the translate,
                // scale and rotate so they do not pile up across arrows.
                canvas.drawBitmap(arrowTexture.getBitmap(), -arrowWidth / 2, -arrowHeight / 2, null);
                canvas.restore();
                index += step;
                if(index > count) {
                    // Once past the segment end, offset becomes the pixels left after the last
                    // drawn arrow: count 2.5 with the last arrow at index 2 leaves 0.5 * 90 = 45
                    // carried forward.
                    offset = (count - (index - step)) * arrowGap;
                }
            }
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * arc is the longitude difference in radians, radio how far (in degrees) the control point
     * moves off the chord midpoint, and cos(arc / 2) the curve weight. Example: start (10, 0), end
     * (10, 60) give arc pi/3, midpoint (10, 30), radio 30 * tan(pi/6) = 17.32, weight 0.866, and
     * control point (27.32, 30). The curve bends toward higher latitude when the midpoint latitude
     * is positive and toward lower latitude otherwise. Only the endpoints and midpoint enter the
     * bounds, not the sampled curve.
     */
    private void addGeodesicSegment(LatLng start, LatLng end, List<LatLng> contain, LatLngBounds.Builder builder) {
        double arc = Math.abs(start.getLongitude() - end.getLongitude()) * Math.PI / 180;
        LatLng centerPoint = new LatLng((end.getLatitude() + start.getLatitude()) / 2, (end.getLongitude() + start.getLongitude()) / 2);
        builder.include(start).include(centerPoint).include(end);
        double distance = Math.hypot(start.getLongitude() - end.getLongitude(), start.getLatitude() - end.getLatitude());
        double radio = distance * 0.5 * Math.tan(arc / 2);
        int direction = (centerPoint.getLatitude() > 0) ? 1 : -1;
        double bzrPointLngOffset = (Math.cos(arc / 2));
        LatLng bzrPoint = computeArcPoint(start, end, centerPoint, radio, direction);
        List<LatLng> test = new ArrayList<>();
        test.add(start);
        test.add(bzrPoint);
        test.add(end);
        addQuadraticCurve(test, contain, bzrPointLngOffset);
    }

    // Samples a weighted quadratic Bezier curve through the three control points at 11 steps.
    private void addQuadraticCurve(List<LatLng> c, List<LatLng> points, double lngOffset) {
        if (c.size() != 3) {
            return;
        }
        for (int i=0; i<=10; i++) {
            float s = i / 10f;
            double lat = (1.0 - s) * (1.0 - s) * c.get(0).getLatitude() + 2 * s * (1.0 - s) * lngOffset * c.get(1).getLatitude() + s * s * c.get(2).getLatitude();
            double lng = (1.0 - s) * (1.0 - s) * c.get(0).getLongitude() + 2 * s * (1.0 - s) * lngOffset * c.get(1).getLongitude() + s * s * c.get(2).getLongitude();
            // Dividing by the summed weights makes this a rational Bezier. In the example at s =
            // 0.5 the weights are 0.25, 0.433 and 0.25, giving latitude (2.5 + 11.83 + 2.5) /
            // 0.933 = 18.04 at the curve's middle.
            double z   = (1.0 - s) * (1.0 - s) + 2 * s * (1.0 - s) * lngOffset + s * s ;
            LatLng point = new LatLng(lat / z, lng / z);
            points.add(point);
        }
    }

    /**
     * Null or empty input returns before points is cleared, so the previous vertices and bounds
     * stay in place. Null entries and adjacent repeats are skipped. In geodesic mode a point adds
     * nothing on its own: each later point adds a segment from the previous one, so a single
     * distinct point gives no vertices. Every added segment appends both its endpoints, so a
     * shared vertex appears twice in a row.
     */
    private void updatePoints(List<LatLng> line) {
        if (line == null || line.size() == 0) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        points.clear();
        if (line != null) {
            LatLng lastPoint = null;
            for (LatLng point : line) {
                if (point == null || point.equals(lastPoint)) {
                    continue;
                }
                if (!geodesic) {
                    points.add(point);
                    boundsBuilder.include(point);
                } else {
                    if (lastPoint != null) {
                        // Segments with a longitude difference under 0.01 degrees stay straight;
                        // this also keeps dx in computeArcPoint away from zero.
                        if (Math.abs(point.getLongitude() - lastPoint.getLongitude()) < 0.01) {
                            points.add(lastPoint);
                            boundsBuilder.include(lastPoint);
                            points.add(point);
                            boundsBuilder.include(point);
                        } else {
                            addGeodesicSegment(lastPoint, point, points, boundsBuilder);
                        }
                    }
                }
                lastPoint = point;
            }
        }
        bounds = boundsBuilder.build();
    }

    @Override
    public void setGeodesic(boolean geodesic) {
        // Only the flag changes; points is rebuilt from it on the next setPoints call.
        this.geodesic = geodesic;
        mapEngine.requestRender(false, false);
    }

    @Override
    public boolean isGeodesic() {
        return geodesic;
    }

    /**
     * Moves from the midpoint perpendicular to the chord: the latitude shift k1 is radio * |dx| /
     * chord length, and the longitude shift -k1 * dy / dx makes the offset's dot product with (dx,
     * dy) zero. For a chord along a parallel (dy = 0) the point only moves in latitude by radio.
     * dx must be nonzero.
     */
    LatLng computeArcPoint(LatLng start, LatLng end, LatLng center, double radio, int direction) {
        double dx  = end.getLongitude() - start.getLongitude();
        double dy = end.getLatitude() - start.getLatitude();
        double k1  = (direction) * radio / Math.sqrt(dy * dy / (dx * dx) + 1);
        double k2  =  dy / dx;
        double lat = center.getLatitude() + k1;
        double lng = (center.getLatitude() - lat) * k2 + center.getLongitude();
        return new LatLng(lat, lng);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setWidth(float width) {
        this.width = width;
        mapEngine.requestRender(false, false);
    }

    @Override
    public boolean isDotted() {
        return dotted;
    }

    @Override
    public void setPoints(List<LatLng> points) {
        this.originalPoints = points;
        updatePoints(points);
        mapEngine.requestRender(false, false);
    }

    /**
     * For geodesic or dotted lines this returns the caller's list, including any repeats or nulls;
     * otherwise it returns the deduplicated drawn vertices.
     */
    @Override
    public List<LatLng> getPoints() {
        if (this.geodesic || this.dotted) {
            return this.originalPoints;
        } else {
            return this.points;
        }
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

        return projectBounds.contains(bounds) || bounds.intersects(projectBounds);
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public void draw(Canvas canvas) {
        List<PointF> points = new ArrayList<>();
        if (this.points == null || this.points.size() == 0 || width <= 0) {
            return;
        }
        Path path = new Path();
        LatLng start = this.points.get(0);
        PointF startPoint = mapEngine.getProjection().latLngToScreen(start);
        points.add(startPoint);
        path.moveTo(startPoint.x, startPoint.y);
        for (int i = 1; i < this.points.size(); i++) {
            LatLng point = this.points.get(i);
            PointF pixel = mapEngine.getProjection().latLngToScreen(point);
            points.add(pixel);
            path.lineTo((float)pixel.x, (float)pixel.y);
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        if (dotted) {
            int dotWidth = (int)getWidth();
            // Dashes are three widths on and one width off: width 10 gives 30 on, 10 off.
            float[] intervals = {dotWidth * 3, dotWidth, dotWidth * 3, dotWidth};
            DashPathEffect effects = new DashPathEffect(intervals, 1);
            paint.setPathEffect(effects);
        } else {
            // Round joins and caps are set only for solid lines; dashed lines keep the paint's
            // defaults.
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        paint.setAntiAlias(true);
        // The wider edge stroke goes first so the line colour covers its middle: width 10 and edge
        // 2 give a 14-pixel edge showing 2 pixels on each side.
        if (edgeWidth > 0) {
            paint.setColor(edgeColor);
            paint.setStrokeWidth(getWidth() + 2 * edgeWidth);
            canvas.drawPath(path, paint);
        }
        paint.setColor(getColor());
        paint.setStrokeWidth(getWidth());
        canvas.drawPath(path, paint);
        //draw arrows
        if (arrowTexture != null) {
            drawArrows(canvas, points);
        }
        points.clear();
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
    public String getId() {
        if (id == null) {
            id = OverlayManager.generateId("Polyline");
        }
        return id;
    }

    @Override
    public float getZIndex() {
        return zIndex;
    }

    @Override
    public int hashCodeRemote() {
        // Identity-based Object hash code, not derived from the id.
        return super.hashCode();
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void remove() {
        overlayManager.removeOverlayById(getId());
    }

    @Override
    public void setVisible(boolean visible) {
        this.isVisible = visible;
        // Visibility changes also re-sort the overlay manager's list before the render request.
        overlayManager.sortOverlays();
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        overlayManager.sortOverlays();
        mapEngine.requestRender(false, false);
    }

    @Override
    public void setDotted(boolean dotted) {
        this.dotted = dotted;
        mapEngine.requestRender(false, false);
    }
}
