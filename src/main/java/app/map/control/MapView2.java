/*
 * Draws the map and holds its camera state, which is a Mercator center point, the screen pixel it
 * is drawn at and a zoom level, and every zoom, pan and centering call changes that state.
 * Immediate changes go through zoomAroundPoint or setMapCenter, which constrain the center with
 * the viewport and then ask the engine to update the camera. Animated changes are handed to a zoom
 * or center animation built on the engine, and starting one cancels the running one of the same
 * kind. The first draw posts a message whose handler runs the camera updates queued by
 * runWhenReady and then notifies the map-loaded listener. onSizeChanged resets the screen center
 * and raises the global minimum zoom level so the world covers the view.
 */
package app.map.control;

import camera.MercatorPoint;
import camera.ZoomLevel;

import camera.update.CameraUpdateBase;

import app.animation.CenterAnimation;
import app.animation.MapAnimation;
import app.animation.ZoomAnimation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.List;
import java.util.Vector;

public class MapView2 extends View {
    private ZoomAnimation animation;
    private CenterAnimation centerAnimation;
    private ZoomLevel currentZoom;
    private final Handler handler;
    private TencentMap.OnMapLoadedListener mapLoadedListener;
    private MapEngine mapController;
    /**
     * Current center in Mercator units. zoomAroundPoint changes this object in place, setMapCenter
     * replaces it, and getMapCenter returns the same object rather than a copy.
     */
    private MercatorPoint mapCenter;
    private boolean needScreenShot;
    /**
     * Camera updates queued by runWhenReady before the first draw; the handler runs them in order
     * and clears the list on message 11.
     */
    private List<Runnable> pendingTasks;
    /**
     * Set by the first draw; volatile, so that write is visible to runWhenReady on any thread.
     */
    private volatile boolean rendered;
    private MapViewport renderState;
    private PointF screenCenter;

    public MapView2(MapEngine controller) {
        super(MapEngine.getContext());
        this.needScreenShot = false;
        this.rendered = false;
        this.pendingTasks = new Vector();
        this.mapCenter = null;
        this.screenCenter = null;
        // The no-argument Handler binds to the constructing thread's Looper. Message 11 runs all
        // queued updates, empties the queue, then calls the map-loaded listener if one is set;
        // message 16 asks the engine to refresh the frame; other codes are ignored.
        this.handler = new Handler() {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 11:
                        for (Runnable task : MapView2.this.pendingTasks) {
                            task.run();
                        }
                        MapView2.this.pendingTasks.clear();
                        if (MapView2.this.mapLoadedListener != null) {
                            MapView2.this.mapLoadedListener.onMapLoaded();
                            return;
                        }
                        return;
                    case 16:
                        MapView2.this.mapController.refreshFrame();
                        return;
                    default:
                        return;
                }
            }
        };
        this.mapController = controller;
        this.renderState = controller.getMapViewport();
        this.currentZoom = new ZoomLevel(10.0d);
        // Only when both the density level is at least 3 and the config scale factor is above 1
        // does the starting zoom get a scale factor of 1.3.
        if (controller.getConfig().getDensityLevel() >= 3 && controller.getConfig().getScaleFactor() > 1.0f) {
            this.currentZoom.setScaleFactor(1.3d);
        }
        this.mapCenter = MercatorMath.toMercator(new LatLng(39.91669d, 116.39716d));
        // The view normally has no size yet at construction, so onSizeChanged recomputes this
        // point.
        this.screenCenter = new PointF(getWidth() / 2, getHeight() / 2);
        if (Build.VERSION.SDK_INT > 11 && controller.getMapView() != null) {
            controller.getMapView().setLayerType(2, null);
        }
    }

    /**
     * Keeps the map point under screenPoint fixed while switching to targetZoom: the center moves
     * by that point's pixel offset from the view middle times (old scale − new scale). Example:
     * width 1000, x 700, old scale 2, new scale 1: offset 200, so center x grows by 200; the point
     * sat at cx+400 before and at (cx+200)+200 after. Y is subtracted because screen y grows
     * downward.
     */
    private void zoomAroundPoint(ZoomLevel targetZoom, PointF screenPoint) {
        double wHalf = getWidth() / 2.0d;
        double hHalf = getHeight() / 2.0d;
        double newMapCenterX = this.mapCenter.getX() + (((screenPoint.x - wHalf) * this.currentZoom.getScale()) + ((wHalf - screenPoint.x) * targetZoom.getScale()));
        double newMapCenterY = this.mapCenter.getY() - (((screenPoint.y - hHalf) * this.currentZoom.getScale()) + ((hHalf - ((double) screenPoint.y)) * targetZoom.getScale()));
        this.mapCenter.setX(newMapCenterX);
        this.mapCenter.setY(newMapCenterY);
        // The offsets above are measured from the view middle, so the screen center is reset to
        // that middle to match.
        this.screenCenter.x = (int) wHalf;
        this.screenCenter.y = (int) hHalf;
        this.currentZoom.setZoom(targetZoom.getZoom());
        // The center is constrained only after both it and the zoom hold their new values, then
        // the engine is told to update the camera.
        this.renderState.constrainCenter(this.mapCenter);
        this.mapController.updateCamera(false, false);
    }

    /**
     * If the engine reports it is not authorized, draws two lines in 50 px text, each centered
     * horizontally: the first has its baseline one text height above the vertical middle, the
     * second has its baseline two pixels below it.
     */
    private void drawAuthWarning(Canvas canvas) {
        if (!MapEngine.isAuthorized()) {
            Paint paint = new Paint();
            paint.setColor(-65536);
            paint.setTextSize(50.0f);
            Rect rect = new Rect();
            int width = getWidth();
            int height = getHeight();
            String warningMsg = "鉴权失败，请到腾讯";
            String warningMsg2 = "地图官网申请密钥";
            paint.getTextBounds(warningMsg, 0, warningMsg.length(), rect);
            canvas.drawText(warningMsg, (width / 2) - (rect.width() / 2), (height / 2) - rect.height(), paint);
            paint.getTextBounds(warningMsg2, 0, warningMsg2.length(), rect);
            canvas.drawText(warningMsg2, (width / 2) - (rect.width() / 2), (height / 2) + 2, paint);
        }
    }

    private PointF getDefaultFocusPoint() {
        return new PointF(getWidth() / 2, getHeight() / 2);
    }

    /**
     * Converts a pixel offset from the current center into a Mercator point; dy is subtracted
     * because Mercator y points up. Example: scale 2 with (10, 10) gives (cx+20, cy−20).
     */
    protected MercatorPoint screenOffsetToMercator(int dx, int dy) {
        return new MercatorPoint(this.mapCenter.getX() + (this.currentZoom.getScale() * dx), this.mapCenter.getY() - (this.currentZoom.getScale() * dy));
    }

    /**
     * Keeps the current level, multiplies the scale ratio by scaleFactor and clamps the result to
     * the viewport's zoom range, then applies it at once around focusPoint, with no animation or
     * callback.
     */
    public void zoomByScale(double scaleFactor, PointF focusPoint) {
        ZoomLevel newZoom = new ZoomLevel(this.currentZoom.getLevel(), this.currentZoom.getScaleRatio() * scaleFactor);
        zoomAroundPoint(this.renderState.clampZoom(newZoom), focusPoint);
    }

    /**
     * Without animation, clamps targetZoom, applies it at once and calls the callback before
     * returning. With animation, cancels any running zoom animation and starts a new one with the
     * given interpolator, passing targetZoom as given.
     */
    public void zoomToAnimated(double targetZoom, PointF focusPoint, boolean animate, long duration, MapAnimation.InterpolatorType interpolator, CancelableCallback callback) {
        if (!animate) {
            zoomAroundPoint(this.renderState.clampZoom(new ZoomLevel(targetZoom)), focusPoint);
            if (callback != null) {
                callback.onFinish();
                return;
            }
            return;
        }
        if (this.animation != null) {
            this.animation.cancel();
        }
        this.animation = new ZoomAnimation(this.mapController, targetZoom, focusPoint, duration, callback);
        this.animation.setInterpolator(interpolator);
        this.animation.start();
    }

    /**
     * The target is the zoom read at call time plus zoomValue, with the fixed duration 500.
     */
    public void zoomBy(double zoomValue, PointF focusPoint, boolean animated, CancelableCallback callback) {
        zoomTo(this.currentZoom.getZoom() + zoomValue, focusPoint, animated, 500L, callback);
    }

    public void zoomTo(double targetZoom, PointF focusPoint, boolean animate, long duration, CancelableCallback callback) {
        zoomToAnimated(targetZoom, focusPoint, animate, duration, MapAnimation.InterpolatorType.ACCELERATE_DECELERATE, callback);
    }

    public void zoomByAtCenter(double zoomValue, boolean animate, CancelableCallback callback) {
        zoomTo(this.currentZoom.getZoom() + zoomValue, getDefaultFocusPoint(), animate, 500L, callback);
    }

    /**
     * Animates the center to the map point that lies offsetX, offsetY pixels from the current
     * center.
     */
    public void panByPixels(int offsetX, int offsetY, long duration, CancelableCallback callback) {
        animateCenterTo(screenOffsetToMercator(offsetX, offsetY), duration, callback);
    }

    public void setCenter(MercatorPoint mercatorCenter) {
        setMapCenter(mercatorCenter);
    }

    public void animateCenterTo(MercatorPoint target, long duration, CancelableCallback callback) {
        if (this.centerAnimation != null) {
            this.centerAnimation.cancel();
        }
        this.centerAnimation = new CenterAnimation(this.mapController, target, duration, callback);
        this.centerAnimation.start();
    }

    /**
     * Before the first draw, updates that support animation are queued until message 11. All other
     * updates, and every update after the first draw, apply at once, so an immediate update can
     * take effect before earlier queued ones.
     */
    public void runWhenReady(final CameraUpdateBase update) {
        if (!this.rendered && update.supportsAnimation()) {
            this.pendingTasks.add(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    update.apply(MapView2.this.mapController);
                }
            });
        } else {
            update.apply(this.mapController);
        }
    }

    public void zoomInAtPoint(PointF focusPoint, boolean animate, CancelableCallback callback) {
        zoomTo(this.currentZoom.getZoom() + 1.0d, focusPoint, animate, 500L, callback);
    }

    public void zoomIn(boolean animate, CancelableCallback callback) {
        zoomTo(this.currentZoom.getZoom() + 1.0d, getDefaultFocusPoint(), animate, 500L, callback);
    }

    public void zoomToCenter(double targetZoom, boolean animate, CancelableCallback callback) {
        zoomTo(targetZoom, getDefaultFocusPoint(), animate, 500L, callback);
    }

    public void zoomToPoint(double targetZoom, PointF focusPoint, boolean animate, long duration, CancelableCallback callback) {
        zoomTo(targetZoom, focusPoint, animate, duration, callback);
    }

    public void zoomOut(boolean animate, CancelableCallback callback) {
        zoomTo(this.currentZoom.getZoom() - 1.0d, getDefaultFocusPoint(), animate, 500L, callback);
    }

    /**
     * Besides the View's own animation, cancels this view's center and zoom animations.
     */
    @Override // android.view.View
    public void clearAnimation() {
        super.clearAnimation();
        if (this.centerAnimation != null) {
            this.centerAnimation.cancel();
        }
        if (this.animation != null) {
            this.animation.cancel();
        }
    }

    @Override // android.view.View
    public void draw(Canvas canvas) {
        // Only the first draw posts message 11, because the flag is set right after.
        if (!this.rendered) {
            this.handler.sendEmptyMessage(11);
            this.rendered = true;
        }
        // The renderer's result goes to the engine and gates the screenshot request, while
        // overlays and the authorization warning are drawn on top either way.
        boolean res = this.mapController.getRenderer().draw(canvas);
        this.mapController.getOverlays().draw(canvas);
        drawAuthWarning(canvas);
        this.mapController.onFrameDrawn(res);
        // A screenshot request stays set until a frame renders successfully, and then message 16
        // is posted once.
        if (this.needScreenShot && res) {
            this.needScreenShot = false;
            this.handler.sendEmptyMessage(16);
        }
    }

    public ZoomLevel getCurrentZoom() {
        return this.currentZoom;
    }

    public MercatorPoint getMapCenter() {
        return this.mapCenter;
    }

    public PointF getScreenCenter() {
        return this.screenCenter;
    }

    public double getZoom() {
        return this.currentZoom.getZoom();
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A span stored before the view had a size is applied through zoomToSpan only when both
        // dimensions are nonzero, then cleared so it runs once.
        if (this.renderState.getPendingWidth() != 0.0d && this.renderState.getPendingHeight() != 0.0d) {
            this.renderState.zoomToSpan(this.renderState.getPendingWidth(), this.renderState.getPendingHeight());
            this.renderState.setPendingWidth(0);
            this.renderState.setPendingHeight(0);
        }
        this.screenCenter = new PointF(getWidth() / 2, getHeight() / 2);
        // Starts from the current global minimum, so the level can only rise. Example: a 1080×720
        // view starting at level 2 gives 4×256 = 1024 < 1080, so the level becomes 3 (2048 px).
        int level = ZoomLevel.minLevel;
        int maxSide = Math.max(getWidth(), getHeight());
        // raise the minimum level until the world width in pixels covers the larger view side
        while (Math.pow(2.0d, level) * 256.0d < maxSide) {
            level++;
        }
        // minLevel is static, so the new minimum holds for every ZoomLevel user, and the
        // viewport's own minimum is raised only if it falls below it.
        ZoomLevel.minLevel = level;
        if (this.renderState.getMinZoomLevel().getLevel() < ZoomLevel.minLevel) {
            this.renderState.setMinZoom(ZoomLevel.minLevel);
        }
        this.mapController.updateCamera(false, false);
    }

    @Override // android.view.View
    public void scrollBy(int dx, int dy) {
        setCenter(screenOffsetToMercator(dx, dy));
    }

    public void setCenterOnScreen(PointF screenCenter) {
        this.screenCenter = screenCenter;
    }

    public void setMapCenter(MercatorPoint mapCenter) {
        // Stores the caller's object itself, so later zoomAroundPoint calls change that point.
        this.mapCenter = mapCenter;
        this.renderState.constrainCenter(mapCenter);
        this.mapController.updateCamera(false, false);
    }

    public void setNeedScreenShot(boolean need) {
        this.needScreenShot = need;
    }

    public void setOnMapLoadedListener(TencentMap.OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }
}
