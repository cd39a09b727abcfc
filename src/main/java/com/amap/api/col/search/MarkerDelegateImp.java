/*
 * Implements one map marker: it holds a geographic or screen-pinned position, an anchor, a
 * rotation, a title, a snippet, a z-index and a list of cloned icon descriptors, and draws the
 * current icon onto a Canvas. Positions flagged as GPS go through CoordTransform into gpsPosition
 * beside the raw position, and are projected to pixels through overlay.OooO0Oo for drawing and for
 * the hit rectangle. With more than one icon, a MarkerThread advances frameIndex and requests
 * redraws until icons shrinks or is nulled. Setters that change appearance call the overlay's
 * OooOOoo and OooOOo0 when overlay.OooOo0 reports this marker, then postInvalidate, and destroy
 * recycles the icon bitmaps.
 */
package com.amap.api.col.search;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

final class MarkerDelegateImp implements OooOOO {
    /**
     * Shared by every instance; getId increments it to build ids, so the first marker to ask gets
     * "Marker1".
     */
    private static int markerCounter;
    private boolean draggable;
    private int displayLevel;
    /**
     * Index of the icon drawn next; MarkerThread advances it and drawing takes it modulo the icon
     * count.
     */
    private int frameIndex = 0;
    private boolean gps;
    private boolean visible;
    /**
     * Degrees in [0, 360), stored negated by OooOo0O.
     */
    private float rotation = 0F;
    /**
     * The anchor is a fraction of the icon width and height; the icon is drawn so this point sits
     * on the marker's screen point.
     */
    private float anchorU;
    private float anchorV;
    /**
     * Holds cloned descriptors; it is null only after destroy, which makes drawing, sizing and the
     * animation loop stop.
     */
    private CopyOnWriteArrayList<BitmapDescriptor> icons = null;
    /**
     * Frame delay in units of 250 ms; the constructor replaces it with the value from
     * MarkerOptions.
     */
    private int period = 20;
    private String markerId;
    /**
     * Pixel position used instead of the geographic one while screenPositioned is true.
     */
    private int screenX;
    private int screenY;
    private String snippet;
    private boolean screenPositioned;
    private String title;
    private Object tag;
    private MarkerThread animThread;
    private float zIndex;
    /**
     * Converted position kept beside the raw one when gps is set; OooOOoo returns it, getPosition
     * does not.
     */
    private LatLng gpsPosition;
    private LatLng position;
    private az overlay;


    // Cycles through the icon frames while more than one icon is set.
    private final class MarkerThread extends Thread {
        private MarkerThread() {

        }

        @Override
        public final void run() {
            try {
                setName("MarkerThread");
                // The loop ends once icons has one or zero entries or is nulled by destroy, so a
                // thread started for a single icon returns at once.
                while (!Thread.currentThread().isInterrupted() && icons != null && icons.size() > 1) {
                    // Wraps from the last index back to 0, e.g. with 3 icons: 0, 1, 2, 0.
                    if (frameIndex >= icons.size() - 1) {
                        frameIndex = 0;
                    } else {
                        frameIndex++;
                    }
                    overlay.OooO0Oo.postInvalidate();

                    try {
                        // A period of 20 gives 5000 ms per frame; the minimum period of 1 gives
                        // 250 ms.
                        Thread.sleep(250 * period);
                    } catch (InterruptedException e) {
                        CommonUtil.logException(e, "MarkerDelegateImp", "run");
                    }

                    // Catches a destroy that happened during the sleep.
                    if (icons == null) {
                        Thread.currentThread().interrupt();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public MarkerDelegateImp(MarkerOptions markerOptions, az overlay) {
        this.overlay = overlay;
        gps = false;
        visible = true;
        screenPositioned = false;
        gps = markerOptions.isGps();
        zIndex = markerOptions.getZIndex();
        if (markerOptions.getPosition() != null) {
            // The transform result is read as longitude at index 0 and latitude at index 1; if the
            // transform throws, the raw position is used unchanged.
            if (gps) {
                try {
                    double[] coords = CoordTransform.transform(markerOptions.getPosition().longitude, markerOptions.getPosition().latitude);
                    gpsPosition = new LatLng(coords[1], coords[0]);
                } catch (Exception e) {
                    CommonUtil.logException(e, "MarkerDelegateImp", "MarkerDelegateImp");
                    gpsPosition = markerOptions.getPosition();
                }
            }

            position = markerOptions.getPosition();
        }

        anchorU = markerOptions.getAnchorU();
        anchorV = markerOptions.getAnchorV();
        visible = markerOptions.isVisible();
        snippet = markerOptions.getSnippet();
        title = markerOptions.getTitle();
        draggable = markerOptions.isDraggable();
        period = markerOptions.getPeriod();
        // Assigns the id now, so it follows creation order rather than the first getId call.
        markerId = getId();
        loadIcons(markerOptions.getIcons());
        // When the icon list from the options yielded no entries, the single icon from the options
        // is used instead, as a clone.
        if (icons != null && icons.size() == 0) {
            BitmapDescriptor icon = markerOptions.getIcon();
            if (icon != null) {
                clearIcons();
                icons.add(icon.clone());
            }
            this.overlay.OooO0Oo.postInvalidate();
        }
    }

    // Rotates an offset by the marker's rotation angle.
    private OooOo rotatePoint(float x, float y) {
        // Example: rotation 90 turns the offset (10, 0) into (0, -10); results are truncated to
        // int.
        float rad = (float) (rotation * Math.PI / 180);
        OooOo point = new OooOo();
        point.OooO00o = (int) (x * Math.cos(rad) + y * Math.sin(rad));
        point.OooO0O0 = (int) (y * Math.cos(rad) - x * Math.sin(rad));
        return point;
    }

    /**
     * Replaces the list with clones of the non-null descriptors. The animation thread starts when
     * the given list has more than one entry, nulls included, and no thread was created yet.
     * Errors are logged, and the list keeps whatever was added before the failure.
     */
    private void loadIcons(ArrayList<BitmapDescriptor> descriptors) {
        try {
            clearIcons();
            if (descriptors != null) {
                for (BitmapDescriptor bitmapDescriptor : descriptors) {
                    if (bitmapDescriptor != null) {
                        icons.add(bitmapDescriptor.clone());
                    }
                }

                if (descriptors.size() > 1 && animThread == null) {
                    animThread = new MarkerThread();
                    animThread.start();
                }
            }

            overlay.OooO0Oo.postInvalidate();
        } catch (Throwable e) {
            CommonUtil.logException(e, "MarkerDelegateImp", "setBitmapDescriptor");
        }
    }

    private OooOo getScreenPoint() {
        OooOo point = computeScreenPoint();
        if (point == null) {
            return null;
        } else {
            return point;
        }
    }

    /**
     * Creates the list on first use and empties it afterwards, so callers can add to icons right
     * after.
     */
    private void clearIcons() {
        if (icons == null) {
            icons = new CopyOnWriteArrayList<>();
        } else {
            icons.clear();
        }

    }

    // Projects the marker position, in millionths of a degree, to screen pixels.
    private OooOo computeScreenPoint() {
        if (getPosition() == null) {
            return null;
        } else {
            OooOo screenPoint = new OooOo();
            try {
                GeoPoint2 geoPoint;
                if (gps) {
                    // Degrees are scaled to integer millionths, e.g. latitude 39.9 becomes
                    // 39900000; GPS markers project OooOOoo's converted position. If projection
                    // throws, the error is printed and the returned point is left unfilled.
                    geoPoint = new GeoPoint2((int) (OooOOoo().latitude * 1.0E6D), (int) (OooOOoo().longitude * 1.0E6D));
                } else {
                    geoPoint = new GeoPoint2((int) (getPosition().latitude * 1.0E6D), (int) (getPosition().longitude * 1.0E6D));
                }

                Point pt = new Point();
                overlay.OooO0Oo.c().OooO00o(geoPoint, pt);
                screenPoint.OooO00o = pt.x;
                screenPoint.OooO0O0 = pt.y;
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return screenPoint;
        }
    }

    /**
     * Returns null only when icons is null. An empty list gets the default marker, and a list
     * whose first entry is null is emptied and then gets the default marker on the next pass.
     */
    private BitmapDescriptor getFirstIcon() {
        do {
            if (icons == null) {
                return null;
            }

            if (icons.size() == 0) {
                clearIcons();
                icons.add(BitmapDescriptorFactory.defaultMarker());
            } else if (icons.get(0) == null) {
                icons.clear();
                continue;
            }
            break;
        } while (true);

        return icons.get(0);
    }

    @Override
    public final void OooO(String newTitle) {
        title = newTitle;
    }

    @Override
    public final void OooO00o(Canvas canvas) {
        // Draws nothing when hidden, unplaced or destroyed; getFirstIcon may add the default
        // marker as a side effect.
        if (visible && getPosition() != null && getFirstIcon() != null) {
            OooOo point;
            // Screen-pinned markers draw at screenX/screenY without projection.
            if (OooOO0()) {
                point = new OooOo(screenX, screenY);
            } else {
                point = getScreenPoint();
            }

            ArrayList<BitmapDescriptor> list = OooOoO();
            Bitmap bitmap = null;
            if (list == null) {
                return;
            }

            if (list.size() > 1) {
                // The modulo keeps frameIndex in range if the list shrank after the thread
                // advanced it.
                bitmap = list.get(frameIndex % list.size()).getBitmap();
            } else if (list.size() == 1) {
                bitmap = list.get(0).getBitmap();
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.save();
                // Rotating around the screen point turns the icon about its anchor; save and
                // restore keep the rotation off later drawing.
                canvas.rotate(rotation, point.OooO00o, point.OooO0O0);
                // Example: a 40x60 icon with anchor (0.5, 1) at point (100, 200) is drawn from
                // (80, 140), so its bottom centre sits on the point.
                canvas.drawBitmap(bitmap, point.OooO00o - anchorU * (float) bitmap.getWidth(), point.OooO0O0 - anchorV * (float) bitmap.getHeight(), null);
                canvas.restore();
            }
        }
    }

    @Override
    public final void OooO0O0(LatLng location) {
        // A null location is ignored. Otherwise the position is set and converted for GPS markers
        // as in the constructor, and any screen pinning ends, so getPosition projects from it
        // again.
        if (location == null) {
            return;
        }

        if (gps) {
            try {
                double[] coords = CoordTransform.transform(location.longitude, location.latitude);
                gpsPosition = new LatLng(coords[1], coords[0]);
            } catch (Exception e) {
                CommonUtil.logException(e, "MarkerDelegateImp", "setPosition");
                gpsPosition = location;
            }
        }

        screenPositioned = false;
        position = location;
        overlay.OooO0Oo.postInvalidate();
    }

    @Override
    public final void OooO0OO(Object obj) {
        tag = obj;
    }

    @Override
    public final Object OooO0Oo() {
        return tag;
    }

    @Override
    public final void OooO0o(boolean enabled) {
        draggable = enabled;
    }

    @Override
    public final void OooO0o0() {
        // Hidden markers skip the overlay call.
        if (!isVisible()) {
            return;
        }
        overlay.OooOOo0(this);
    }

    @Override
    public final void OooO0oO(float x, float y) {
        // Exact float comparison, so setting the same anchor again causes no overlay calls and no
        // redraw.
        if (anchorU == x && anchorV == y) {
            return;
        }
        anchorU = x;
        anchorV = y;
        if (OooOOo()) {
            overlay.OooOOoo(this);
            overlay.OooOOo0(this);
        }
        overlay.OooO0Oo.postInvalidate();
    }

    @Override
    public final void OooO0oo(ArrayList<BitmapDescriptor> descriptors) {
        // A null list leaves the icons unchanged. After loading, a thread is started whenever none
        // is alive, even for a single icon, in which case its loop exits at once.
        if (descriptors == null) {
            return;
        }

        loadIcons(descriptors);
        if (animThread == null || !animThread.isAlive()) {
            animThread = new MarkerThread();
            animThread.start();
        }

        if (OooOOo()) {
            overlay.OooOOoo(this);
            overlay.OooOOo0(this);
        }

        overlay.OooO0Oo.postInvalidate();
    }

    @Override
    public final boolean OooOO0() {
        return screenPositioned;
    }

    @Override
    public final int OooOO0O() {
        return displayLevel;
    }

    @Override
    public final boolean OooOO0o(com.amap.api.interfaces.OooO marker) {
        // Matches by identity or by equal id strings.
        return marker != null && (equals(marker) || marker.getId().equals(getId()));
    }

    @Override
    public final void OooOOO() {
        if (OooOOo()) {
            overlay.OooOOoo(this);
        }
    }

    @Override
    public final void OooOOO0(int offsetX, int offsetY) {
        // Pins the marker to this pixel. Until OooO0O0 sets a position, getPosition and OooOOoo
        // convert it back through overlay.OooO0Oo.o00O0O instead of returning the stored LatLng.
        screenX = offsetX;
        screenY = offsetY;
        screenPositioned = true;
        if (OooOOo()) {
            OooO0o0();
        }
    }

    @Override
    public final int OooOOOO() {
        return period;
    }

    @Override
    public final void OooOOOo(BitmapDescriptor descriptor) {
        try {
            if (descriptor == null || icons == null) {
                return;
            }

            icons.clear();
            // Stored as a clone, like loadIcons does. destroy later recycles its bitmap.
            icons.add(descriptor.clone());
            if (OooOOo()) {
                overlay.OooOOoo(this);
                overlay.OooOOo0(this);
            }

            overlay.OooO0Oo.postInvalidate();
        } catch (Throwable e) {
            CommonUtil.logException(e, "MarkerDelegateImp", "setIcon");
        }
    }

    @Override
    public final boolean OooOOo() {
        return overlay.OooOo0(this);
    }

    @Override
    public final boolean OooOOo0() {
        return draggable;
    }

    @Override
    public final LatLng OooOOoo() {
        // Unlike getPosition, returns gpsPosition for GPS markers when not pinned.
        if (screenPositioned) {
            x1 point = new x1();
            overlay.OooO0Oo.o00O0O(screenX, screenY, point);
            // The filled point is read with OooO0O0 as latitude and OooO00o as longitude.
            return new LatLng(point.OooO0O0, point.OooO00o);
        } else {
            return gps ? gpsPosition : position;
        }
    }

    @Override
    public final void OooOo(int level) {
        displayLevel = level;
    }

    @Override
    public final void OooOo0(LatLng point) {
        // Stores the point without CoordTransform, into gpsPosition or position depending on gps,
        // then refreshes screenX/screenY from it. screenPositioned is left as it is, so the pixels
        // only take effect for a marker that is already pinned.
        if (gps) {
            gpsPosition = point;
        } else {
            position = point;
        }

        try {
            Point pt = overlay.OooO0Oo.OooOoO().toScreenLocation(point);
            screenX = pt.x;
            screenY = pt.y;
        } catch (Throwable e) {
            CommonUtil.logException(e, "MarkerDelegateImp", "setOffSetPosition");
        }
    }

    @Override
    public final void OooOo00(String newSnippet) {
        snippet = newSnippet;
    }

    @Override
    public final void OooOo0O(float angle) {
        // Negates and folds into [0, 360): 90 becomes 270 and -450 becomes 90.
        rotation = (-angle % 360.0F + 360.0F) % 360.0F;
        if (OooOOo()) {
            overlay.OooOOoo(this);
            overlay.OooOOo0(this);
        }
        overlay.OooO0Oo.postInvalidate();
    }

    @Override
    public final void OooOo0o(int newPeriod) {
        // Clamps to at least 1, so 0 or -5 become 1, which is the 250 ms minimum frame delay.
        if (newPeriod <= 1) {
            period = 1;
        } else {
            period = newPeriod;
        }

    }

    @Override
    public final ArrayList<BitmapDescriptor> OooOoO() {
        // Returns a fresh list without null entries, or null when there are no icons, which makes
        // drawing return early.
        if (icons != null && icons.size() > 0) {
            ArrayList<BitmapDescriptor> result = new ArrayList<>();
            for (BitmapDescriptor descriptor : icons) {
                if (descriptor != null) {
                    result.add(descriptor);
                }
            }
            return result;
        }
        return null;
    }

    @Override
    public final String OooOoO0() {
        return snippet;
    }

    public final int getIconHeight() {
        // 0 after destroy, when getFirstIcon yields null.
        return getFirstIcon() != null ? getFirstIcon().getHeight() : 0;
    }

    @Override
    public final Rect a() {
        // Screen rectangle covered by the icon; an empty rect when there is no position or the
        // computation throws.
        OooOo point = getScreenPoint();
        if (point == null) {
            return new Rect(0, 0, 0, 0);
        }
        try {
            int width = getWidth();
            int height = getIconHeight();
            int top;
            int left;
            Rect rect = new Rect();
            if (rotation == 0) {
                // Example: point (100, 200), a 40x60 icon and anchor (0.5, 1) give left 80, top
                // 140, right 120, bottom 200.
                top = (int) (point.OooO0O0 - anchorV * height);
                left = (int) (point.OooO00o - anchorU * width);
                rect.top = top;
                rect.left = left;
                rect.bottom = (int) (point.OooO0O0 + height * (1 - anchorV));
                rect.right = (int) (point.OooO00o + width * (1 - anchorU));
            } else {
                // Bounding box of the four rotated icon corners.
                OooOo corner1 = rotatePoint(-anchorU * width, (anchorV - 1) * height);
                OooOo corner2 = rotatePoint(-anchorU * width, anchorV * height);
                OooOo corner3 = rotatePoint(width * (1 - anchorU), anchorV * height);
                OooOo corner4 = rotatePoint(width * (1 - anchorU), (anchorV - 1) * height);
                // Corner offsets have y growing upward, so after subtracting from the screen y the
                // largest gives the top and the smallest gives the bottom.
                top = point.OooO0O0 - Math.max(corner1.OooO0O0, Math.max(corner2.OooO0O0, Math.max(corner3.OooO0O0, corner4.OooO0O0)));
                left = point.OooO00o + Math.min(corner1.OooO00o, Math.min(corner2.OooO00o, Math.min(corner3.OooO00o, corner4.OooO00o)));
                int bottom = point.OooO0O0 - Math.min(corner1.OooO0O0, Math.min(corner2.OooO0O0, Math.min(corner3.OooO0O0, corner4.OooO0O0)));
                int right = point.OooO00o + Math.max(corner1.OooO00o, Math.max(corner2.OooO00o, Math.max(corner3.OooO00o, corner4.OooO00o)));
                rect.top = top;
                rect.left = left;
                rect.bottom = bottom;
                rect.right = right;
            }

            return rect;
        } catch (Throwable e) {
            CommonUtil.logException(e, "MarkerDelegateImp", "getRect");
            return new Rect(0, 0, 0, 0);
        }
    }

    @Override
    public final x1 b() {
        // Anchor offset in pixels from the icon's top-left, e.g. anchor 0.5 on a 40-pixel width
        // gives 20. It stays unset when there are no icons.
        x1 anchorOffset = new x1();
        if (icons == null || icons.size() == 0) {
            return anchorOffset;
        }
        anchorOffset.OooO00o = anchorU * getWidth();
        anchorOffset.OooO0O0 = anchorV * getIconHeight();
        return anchorOffset;
    }

    @Override
    public final void destroy() {
        // Recycles the bitmaps of the stored clones and nulls icons, which ends MarkerThread's
        // loop on its next check and makes later draws and getFirstIcon see no icon.
        try {
            if (icons == null) {
                position = null;
                tag = null;
                animThread = null;
                return;
            }

            for (BitmapDescriptor bitmapDescriptor : icons) {
                if (bitmapDescriptor != null) {
                    final Bitmap bitmap = bitmapDescriptor.getBitmap();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
            icons = null;
            position = null;
            tag = null;
        } catch (Exception e) {
            CommonUtil.logException(e, "MarkerDelegateImp", "destroy");
        }

        animThread = null;
        if (overlay != null && overlay.OooO0Oo != null) {
            overlay.OooO0Oo.postInvalidate();
        }
    }

    @Override
    public final String getId() {
        // Built once from the shared counter; later calls return the stored value.
        if (markerId == null) {
            ++markerCounter;
            markerId = "Marker" + markerCounter;
        }
        return markerId;
    }

    @Override
    public final LatLng getPosition() {
        // Returns the raw position, not gpsPosition; pinned markers convert screenX/screenY back
        // instead.
        if (screenPositioned) {
            x1 point = new x1();
            overlay.OooO0Oo.o00O0O(screenX, screenY, point);
            return new LatLng(point.OooO0O0, point.OooO00o);
        }
        return position;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int getWidth() {
        return getFirstIcon() != null ? getFirstIcon().getWidth() : 0;
    }

    @Override
    public final float getZIndex() {
        return zIndex;
    }

    @Override
    public final int hashCodeRemote() {
        // Uses Object's identity hash, whatever equals or hashCode do.
        return super.hashCode();
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final boolean remove() {
        return overlay.OooOOO0(this);
    }

    @Override
    public final void setVisible(boolean isVisible) {
        visible = isVisible;
        // Hiding also calls overlay.OooOOoo when overlay.OooOo0 reports this marker; showing makes
        // no overlay call besides the redraw.
        if (!isVisible && OooOOo()) {
            overlay.OooOOoo(this);
        }

        overlay.OooO0Oo.postInvalidate();
    }

    @Override
    public final void setZIndex(float newZIndex) {
        zIndex = newZIndex;
        // Stores the value and calls overlay.OooOOO without requesting a redraw itself.
        overlay.OooOOO();
    }

}
