/*
 * Draws a bitmap stretched over a geographic rectangle on a 2D map canvas, rotated about an anchor
 * point. Geometry is held in two forms: an anchor position plus a size in metres, or a lat/lng
 * bounds. The missing form is derived from the other. setPosition and setBounds recompute the
 * counterpart only when they replace an existing, different value, and draw fills in one that is
 * still missing. draw then maps the corners to screen pixels through the map's projection and
 * paints with the stored transparency and rotation.
 */
package com.amap.api.col.search;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

/**
 * 添加在地图上的图片<br>
 * <p/>
 */
final class GroundOverlayDelegate implements OverlayDelegate {
    /**
     * Set in the constructor through getId, so the id exists from creation on.
     */
    private String overlayId;
    private LatLng position;
    private BitmapDescriptor icon;
    /**
     * Holds the bitmap fetched from icon on the latest draw.
     */
    private Bitmap bitmap;
    private float zIndex;

    /**
     * Size in metres; computeSize derives it, or it is set directly, and updateBounds reads it.
     */
    private float width;
    private float height;
    /**
     * Stored already negated and wrapped into [0, 360) by setRotation.
     */
    private float rotation;
    private boolean visible = true;
    /**
     * Anchor fractions: u runs west to east and v runs north to south, so the 0.5 defaults put the
     * position at the centre of the bounds.
     */
    private float anchorV = 0.5f;
    private float anchorU = 0.5f;
    private MapView2 map;
    private LatLngBounds bounds;
    /**
     * 0 is fully opaque; draw turns it into a paint alpha of 255 - transparency * 255.
     */
    private float transparency = 0;

    GroundOverlayDelegate(final MapView2 map) {
        this.map = map;
        overlayId = getId();
    }

    // Derives the anchor position and the size in metres from the bounds.
    private void computeSize() {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;

        double minX = sw.longitude;
        double maxX = ne.longitude;
        double minY = sw.latitude;
        double maxY = ne.latitude;

        // Example: bounds of 30..31 N and 120..122 E with the default anchors give position (30.5,
        // 121).
        double y = minY + (1 - anchorV) * (maxY - minY);
        double x = minX + anchorU * (maxX - minX);

        position = new LatLng(y, x);

        // East-west metres shrink with cos(latitude) on a sphere of radius 6371000.79 m. For the
        // example, width is about cos(30.5°) × 111195 × 2 ≈ 191,600 m and height is about 111,195
        // m.
        width = (float) (Math.cos(position.latitude * 0.01745329251994329) * 6371000.79
                * (maxX - minX) * 0.01745329251994329);
        height = (float) ((maxY - minY) * 6371000.79 * 0.01745329251994329);
    }

    // Derives the bounds from the anchor position and the size in metres.
    private void updateBounds() {
        // Inverse of computeSize: turns metres back into degree spans, using the anchor position's
        // latitude for the longitude scale.
        double lngSpan = width / (Math.cos(position.latitude * 0.01745329251994329) * 6371000.79
                * 0.01745329251994329);
        // metres per degree of latitude
        double latSpan = height / 111194.94043265979;
        // If LatLngBounds construction throws, the trace is printed and bounds keeps its previous
        // value.
        try {
            bounds = new LatLngBounds(
                    new LatLng(position.latitude - (1 - anchorV) * latSpan,
                            position.longitude - anchorU * lngSpan),
                    new LatLng(position.latitude + anchorV * latSpan,
                            position.longitude + (1 - anchorU) * lngSpan));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn while hidden, without an icon, or before a position or a bounds has
        // been set.
        if (!visible || (position == null && bounds == null) || icon == null) {
            return;
        }
        // Fills in whichever geometry is still missing; when both are set, neither is recomputed
        // here.
        if (position == null) {
            computeSize();
        } else if (bounds == null) {
            updateBounds();
        }
        // Skips drawing only when both dimensions are zero.
        if (width == 0 && height == 0) {
            return;
        }

        Bitmap bitmap1 = icon.getBitmap();
        bitmap = bitmap1;
        // A recycled bitmap, such as one released by destroy, cannot be drawn.
        if (bitmap1 == null || bitmap1.isRecycled()) {
            return;
        }

        LatLngBounds vis = bounds;
        final LatLng southwest = vis.southwest;
        final LatLng northeast = vis.northeast;
        final LatLng leftLower = position;

        // Corners and anchor become integer micro-degree points before the projection maps them to
        // pixels.
        GeoPoint2 leftLowerPoint = toIntPoint(southwest);
        GeoPoint2 rightUpperPoint = toIntPoint(northeast);
        GeoPoint2 leftLower1 = toIntPoint(leftLower);

        Point p1 = new Point();
        Point p2 = new Point();
        Point lowerp = new Point();

        map.getProjection().toScreenLocation(leftLowerPoint, p1);
        map.getProjection().toScreenLocation(rightUpperPoint, p2);
        map.getProjection().toScreenLocation(leftLower1, lowerp);

        Paint pa = new Paint();
        // Screen y grows downward, so the northeast corner gives the top edge and the southwest
        // corner gives the bottom edge.
        RectF Rect = new RectF(p1.x, p2.y, p2.x, p1.y);
        // Example: a transparency of 0.25 gives alpha 191.
        pa.setAlpha((int) (255 - transparency * 255));
        pa.setFilterBitmap(true);
        // save/restore keeps the rotation about the anchor's screen point from affecting later
        // drawing on the same canvas.
        canvas.save();
        canvas.rotate(rotation, lowerp.x, lowerp.y);
        canvas.drawBitmap(bitmap, null, Rect, pa);
        canvas.restore();

    }

    @Override
    public void setPosition(LatLng position) {

        // Bounds are recomputed only when an existing position changes. A first position is just
        // stored, and draw derives the bounds from it later.
        if (this.position != null && !this.position.equals(position)) {
            this.position = position;
            updateBounds();
            return;
        }
        this.position = position;
    }

    private static GeoPoint2 toIntPoint(LatLng latLng) {
        if (latLng == null)
            return null;
        // Multiplies by 1e6 and truncates toward zero, so 30.1234567 becomes 30123456.
        int lat = (int) (latLng.latitude * (1E6));
        int lng = (int) (latLng.longitude * (1E6));
        GeoPoint2 geoPoint = new GeoPoint2(lat, lng);
        return geoPoint;
    }

    @Override
    public LatLngBounds getBounds() {
        return bounds;
    }

    @Override
    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    @Override
    public boolean equalsRemote(com.amap.api.interfaces.OverlayBase other) {
        // Matches the same object, or any overlay that reports the same id.
        return equals(other)
                || other.getId().equals(
                getId());
    }

    @Override
    public void setRotation(float rotation) {
        // Negates and wraps into [0, 360): 30 becomes 330, and -450 becomes 90.
        rotation = (-rotation % 360 + 360) % 360;
        this.rotation = rotation;
    }

    @Override
    public void setDimensions(float width, float height) {
        // Size changes leave existing bounds untouched and take effect only when bounds are next
        // derived.
        this.width = width;
        this.height = height;
    }

    @Override
    public void setSize(float size) {
        width = size;
        height = size;
    }

    @Override
    public boolean isInView() {
        // With no bounds the overlay counts as out of view. If the map cannot report its bounds,
        // the overlay counts as in view.
        if (bounds == null) {
            return false;
        }
        LatLngBounds curBounds = map.getMapBounds();
        if (curBounds == null) {
            return true;
        }
        boolean contain = curBounds.contains(bounds);
        boolean intersects = bounds.intersects(curBounds);
        return contain || intersects;
    }

    @Override
    public float getTransparency() {
        return transparency;
    }

    @Override
    public void setBounds(LatLngBounds bounds) {
        // As in setPosition, only replacing existing, different bounds recomputes the position and
        // size.
        if (this.bounds != null && !this.bounds.equals(bounds)) {
            this.bounds = bounds;
            computeSize();
            return;
        }
        this.bounds = bounds;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public void setImage(BitmapDescriptor image) {
        this.icon = image;
    }

    public void setAnchor(float u, float v) {
        // Anchors are read only when geometry is derived, so the current position and bounds stay
        // as they are.
        anchorU = u;
        anchorV = v;
    }

    @Override
    public void destroy() {
        try {
            // Removes the overlay from the map first. It then recycles the descriptor's bitmap and
            // clears position and bounds, so any later draw returns early.
            remove();
            if (icon != null) {
                Bitmap bitmap1 = icon.getBitmap();
                if (bitmap1 != null) {
                    bitmap1.recycle();
                    // icon is cleared only when it had a bitmap to recycle.
                    icon = null;
                }
            }
            position = null;
            bounds = null;

        } catch (Exception e) {
            LogUtil2.logException(e, "GroundOverlayDelegateImp",
                    "destroy");
        }
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public String getId() {
        // The id is generated on first use with the GroundOverlay prefix and reused after that.
        if (null == overlayId) {
            overlayId = IdGenerator.generateId("GroundOverlay");
        }
        return overlayId;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getZIndex() {
        return zIndex;
    }

    @Override
    public int hashCodeRemote() {
        // Uses Object's identity hash.
        return super.hashCode();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void remove() {
        map.removeOverlay(getId());
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        // Requests a map redraw so the change shows; setTransparency and setRotation do not
        // request one.
        map.postInvalidate();
    }

    @Override
    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        map.postInvalidate();
    }

}
