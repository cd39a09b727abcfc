/*
 * Renders a ground overlay: a bitmap stretched over a geographic rectangle, drawn on an Android
 * canvas and rotated about an anchor point. The rectangle is kept in two forms, an anchor position
 * with width and height in metres, and southwest/northeast bounds. Setters that change one form
 * recompute the other, and draw fills in whichever is still null before it projects the bounds to
 * screen points. Every setter asks the engine to refresh. The overlay manager tracks this overlay
 * by id for removal and z-order sorting.
 */
package app.geo.map.core.coords;

import geo.map.model.overlay.GroundOverlay;
import app.geo.map.core.MapLog;

import app.map.control.MapEngine;
import app.map.control.OverlayManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.GroundOverlayOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;

public class GroundOverlayDelegate implements GroundOverlay {
    private MapEngine engine;
    private OverlayManager overlayManager;
    private String id;
    private BitmapDescriptor image;
    /**
     * Last bitmap taken from the descriptor in draw.
     */
    private Bitmap drawnBitmap;
    private LatLng position;
    private LatLngBounds bounds;
    private boolean visible=true;
    /**
     * 透明度
     */
    private float transparency = 0;
    /**
     * Degrees passed straight to Canvas.rotate, so positive values turn the image clockwise on
     * screen.
     */
    private float bearing;
    private float zIndex;
    /**
     * Width and height are in metres on the ground, matching the conversions in computeBounds and
     * computePosition.
     */
    private float width;
    private float height;
    /**
     * X轴的比例
     */
    private float anchorU = 0.5f;
    /**
     * Y轴的比例
     */
    private float anchorV = 0.5f;

    /**
     * Either location or bounds may be null here; the missing form is derived later in draw. The
     * id is assigned at once through getId.
     */
    public GroundOverlayDelegate(MapEngine engine,GroundOverlayOptions groundOverlayOptions) {
        this.engine = engine;
        this.overlayManager =engine.getOverlayManager();
        this.id = getId();
        this.anchorU = groundOverlayOptions.getAnchorU();
        this.anchorV= groundOverlayOptions.getAnchorV();
        this.bearing = groundOverlayOptions.getBearing();
        this.width = groundOverlayOptions.getWidth();
        this.height = groundOverlayOptions.getHeight();
        this.image = groundOverlayOptions.getImage();
        this.position = groundOverlayOptions.getLocation();
        this.bounds = groundOverlayOptions.getBounds();
        this.transparency = groundOverlayOptions.getTransparency();
        this.visible = groundOverlayOptions.isVisible();
        this.zIndex = groundOverlayOptions.getZIndex();
    }

    /**
     * When both forms are already set this does nothing; draw never calls it when both are null.
     */
    private void syncGeometry() {
        if (position == null ) {
            computePosition();
        } else if (bounds == null ) {
            computeBounds();
        }
    }

    // 0.01745329251994329: degrees to radians; 6371000.79: earth radius in metres;
    // 111194.94043265979: metres per degree of latitude
    private void computeBounds() {
        // Converts the metre size to degrees at the position's latitude, then splits it around the
        // position by the anchors. anchorU is the share of the width west of the position, and
        // anchorV is the share of the height north of it. Example at the equator with a width of
        // 200 and anchorU 0.5: widthLon ≈ 200 / 111195 ≈ 0.0018 degrees, so the west and east
        // edges sit about 0.0009 degrees either side.
        double widthLon = width / (Math.cos(position.getLatitude() * 0.01745329251994329) * 6371000.79 * 0.01745329251994329);
        double heightLat = height / 111194.94043265979;
        LatLng southWest = new LatLng(position.getLatitude() - heightLat * (1 - anchorV), position.getLongitude() - widthLon * anchorU);
        LatLng northEast = new LatLng(position.getLatitude() + heightLat * anchorV, position.getLongitude() + widthLon * (1.0f - anchorU));
        bounds=new LatLngBounds(southWest, northEast);
    }

    private void computePosition() {
        // Inverse of computeBounds: the position lies anchorU of the span east of the west edge
        // and anchorV of the span south of the north edge. Width uses the cosine of that derived
        // latitude.
        LatLng southWest = bounds.getSouthwest();
        LatLng northEast = bounds.getNortheast();
        position= new LatLng(southWest.getLatitude() + (northEast.getLatitude() - southWest.getLatitude()) * (1.0f - anchorV), southWest.getLongitude() + (northEast.getLongitude() - southWest.getLongitude()) * anchorU);
        width = (float) (Math.cos(position.getLatitude() * 0.01745329251994329) * 6371000.79 * (northEast.getLongitude() - southWest.getLongitude()) * 0.01745329251994329);
        height = (float) ((northEast.getLatitude() - southWest.getLatitude()) * 6371000.79 * 0.01745329251994329);
    }


    // Nothing to prepare here; the bitmap is read from the descriptor when drawing.
    private void updateImage() {
    }

    @Override
    public LatLngBounds getBounds() {
        return this.bounds;
    }

    @Override
    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        engine.refresh(false,false);
    }

    @Override
    public void setBearing(float bearing) {
        this.bearing =bearing;
        engine.refresh(false,false);
    }

    @Override
    public void setBounds(LatLngBounds latLngBounds) {
        // Position is recomputed only when bounds already existed and now differ. First-time or
        // equal bounds are just stored, leaving any existing position as it is.
        if (bounds != null && !bounds.equals(latLngBounds)) {
            bounds = latLngBounds;
            computePosition();
        } else {
            bounds = latLngBounds;
        }
        engine.refresh(false,false);
    }

    @Override
    public void setPosition(LatLng latLng) {
        // Bounds are recomputed only when a position already existed and now differs. A first
        // position is just stored and its bounds are derived in draw.
        if (position != null && !position.equals(latLng)) {
            position=latLng;
            computeBounds();
        } else {
            position=latLng;
        }
        engine.refresh(false,false);
    }

    @Override
    public float getBearing() {
        return this.bearing;
    }

    @Override
    public void setImage(BitmapDescriptor bitmapDescriptor) {
        image = bitmapDescriptor;
        updateImage();
        engine.refresh(false,false);
    }

    @Override
    public void setDimensions(float width, float height) {
        // Bounds are recomputed when either width or height changes and a position is known.
        if ((this.width != width || this.height != height) && position != null) {
            this.width = width;
            this.height = height;
            computeBounds();
        } else {
            // Reached when the sizes are unchanged or no position exists; bounds are then left as
            // they are.
            this.width = width;
            this.height = height;
        }
        engine.refresh(false,false);

    }

    @Override
    public void setTransparency(float transparency) {
        this.transparency =transparency;
        engine.refresh(false,false);
    }

    @Override
    public void setSize(float size) {
        // Sets a square size; bounds are recomputed when either side differs and a position is known.
        if ((width != size || height != size) && position != null) {
            width =  size;
            height = size;
            computeBounds();
        } else {
         width =  size;
         height = size;
        }
        engine.refresh(false,false);
    }

    @Override
    public float getTransparency() {
        return transparency;
    }

    @Override
    public boolean checkInBounds() {
        // With no bounds yet the overlay counts as off screen. Bounds are known only after a
        // setter or a draw has supplied them.
        if (bounds == null) {
            return false;
        }
        LatLngBounds visibleBounds = engine.getProjection().getBounds();
        // If the projection has no visible region, the overlay counts as in view.
        if (visibleBounds == null) {
            return true;
        }
        return visibleBounds.contains(bounds) || bounds.intersects(visibleBounds);
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public void destroy() {
        try {
            // The overlay is removed from the manager before the descriptor's bitmap is recycled.
            // image is cleared only when a bitmap was present, and any exception is logged instead
            // of thrown.
            remove();
            if (image != null) {
                Bitmap bitmap = image.getBitmap();
                if (null != bitmap) {
                    bitmap.recycle();
                    image = null;
                }
            }
            position = null;
            bounds = null;
        } catch (Exception ex) {
            MapLog.logWithTag("GroundOverlayDelegateImp", "GroundOverlayDelegateImp destroy" +ex.getMessage());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (visible&&(position != null || bounds != null) && image != null) {
            syncGeometry();
            // A zero-size overlay is skipped.
            if (width == 0 && height == 0) {
                return;
            }
            drawnBitmap = image.getBitmap();
            // A recycled bitmap cannot be drawn, so it is skipped.
            if (drawnBitmap!=null&&!drawnBitmap.isRecycled()){
                // compute origin coordinate
                LatLng southWest = bounds.getSouthwest();
                LatLng northEast = bounds.getNortheast();

                PointF pSw = engine.getProjection().latLngToScreen(southWest);
                PointF pNe = engine.getProjection().latLngToScreen(northEast);

                Paint paint = new Paint();

                // (ox, oy) is the anchor's screen point inside the projected rectangle, and rectF2
                // is that rectangle relative to the anchor. After the translate, the rotation
                // therefore turns the image about the anchor. Example: pSw (100,300), pNe
                // (300,100) and both anchors 0.5 give the origin (200,200) and the rectangle
                // (-100,-100,100,100).
                float ox = pSw.x + (pNe.x - pSw.x) * anchorU;
                float oy = pNe.y + (pSw.y - pNe.y) * anchorV;
                RectF rectF2 = new RectF(pSw.x - ox, pNe.y - oy, pNe.x - ox, pSw.y - oy);

                // Transparency 0 gives alpha 255, fully opaque; 0.25 gives 255 − 63.75, truncated
                // to 191.
                paint.setAlpha((int) (255.0f - transparency * 255.0f));
                paint.setFilterBitmap(true);

                // rotate the bitmap
                canvas.save();
                // save and restore keep this translation and rotation from affecting later drawing
                // on the same canvas.
                canvas.translate(ox, oy);
                canvas.rotate(bearing);
                canvas.drawBitmap(drawnBitmap, null, rectF2, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public String getId() {
        // Created once, so the id fixed by the constructor's call stays the same for this object's
        // lifetime.
        if (id == null) {
            id = OverlayManager.generateId("GroundOverlay");
        }
        return id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public float getZIndex() {
        return this.zIndex;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public void remove() {
        overlayManager.removeOverlayById(getId());
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        engine.refresh(false,false);
    }

    @Override
    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        // Re-sorts the manager's overlays so the drawing order follows the new z-index.
        overlayManager.sortOverlays();
        engine.refresh(false,false);
    }
}
