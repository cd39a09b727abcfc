/*
 * Turns touch, gesture and key input into map movement and listener callbacks. handleTouch is the
 * entry point. It handles pinch zoom and two-finger taps itself from raw pointer actions and
 * passes other events to a GestureDetector, whose scroll, fling, double-tap, long-press and
 * single-tap callbacks come back into this class. Every event then goes to the overlay manager. A
 * fling only starts the Scroller; updateFling must be called repeatedly to move the map. onScroll
 * takes positions from lastEvent, so setLastEvent must be called before handleTouch.
 */
package app.map.control;

import camera.ZoomLevel;

import app.animation.MapAnimation;

import app.map.util.MapUtils;

import android.graphics.Point;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Scroller;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

public class MapTouchHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnKeyListener
{
    private MapEngine mapEngine;
    private MapView2 mapView;
    private OverlayManager eventDispatcher;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    private MotionEvent lastEvent;
    private TencentMap.InfoWindowAdapter infoWindowAdapter;
    private TencentMap.OnMarkerDraggedListener markerDraggedListener;
    private TencentMap.OnInfoWindowClickListener infoWindowClickListener;
    private TencentMap.OnMapClickListener mapClickListener;
    private TencentMap.OnMapCameraChangeListener cameraChangeListener;
    private TencentMap.OnMapLongClickListener mapLongClickListener;
    private TencentMap.OnMarkerClickListener markerClickListener;
    /**
     * The last finger position used by onScroll to compute drag deltas. setLastEvent resets it on
     * a down event, and it is cleared when one of two pointers lifts.
     */
    private Point lastPoint;
    /**
     * Pinch scale ratios of the previous and the latest move step; on pointer-up their geometric
     * mean sizes the settle animation.
     */
    private float previousScale = 1.0F;
    private float currentScale = 1.0F;
    /**
     * The reference distance between two pointers; a value below 10 px means no reference has been
     * taken yet.
     */
    protected float previousDistance = 1.0F;
    private boolean isScrolling = false;
    private boolean isPinching = false;
    /**
     * Set by a non-final camera notification and cleared by a final one, so a finger-up can tell
     * whether a finish callback is still owed.
     */
    private boolean cameraMoving = false;
    /**
     * The last Scroller position read by updateFling. Only differences are applied to the map, so
     * the absolute value doesn't matter, and it is not reset between flings.
     */
    private int scrollerLastX = 0;
    private int scrollerLastY = 0;
    /**
     * A snapshot from the last two-finger pointer-down, used by handleTap.
     */
    private long downTime;
    private float downX0;
    private float downY0;
    private float downX1;
    private float downY1;
    /**
     * The time of the last up event or handled pinch step; onScroll ignores moves that come less
     * than 30 ms after it.
     */
    protected long lastUpTime = 0L;

    public MapTouchHandler(MapEngine baseMap) {
        this.mapEngine = baseMap;
        this.mapView = baseMap.getMapView();
        this.eventDispatcher = baseMap.getOverlayManager();
        this.gestureDetector = new GestureDetector(MapEngine.getContext().getApplicationContext(), this);
        this.scroller = new Scroller(MapEngine.getContext());
        DisplayMetrics displayMetric = new DisplayMetrics();
        displayMetric = MapEngine.getContext().getApplicationContext().getResources().getDisplayMetrics();
        // Seeds the Scroller coordinates at the middle of the screen; onFling starts each fling
        // from here.
        this.scrollerLastX = displayMetric.widthPixels / 2;
        this.scrollerLastY = displayMetric.heightPixels / 2;
    }

    /**
     * Needs at least two pointers. Example: pointers at (0,0) and (30,40) give a distance of 50.
     */
    private float pointerDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float dist = (float)Math.sqrt((double)(dx * dx + dy * dy));
        Log.v("action move distance", "event0.x:" + event.getX(0) + ",event0.y:" + event.getY(0) + ";  event1.x:" + event.getX(1) + ",event1.y:" + event.getY(1));
        return dist;
    }

    /**
     * Runs on the final finger-up. It counts as a two-finger tap when the up comes less than 200
     * ms after the two-finger down and pointer 0 is within 10 px, on both axes, of either down
     * position. Example: down at 1000 ms and up at 1150 ms gives 150 < 200, which qualifies. The
     * result is true even when zoom is disabled and no zoom-out happens.
     */
    private boolean handleTap(MotionEvent ev) {
        boolean detected = false;
        if(ev.getEventTime() - this.downTime < 200L) {
            if(Math.abs(ev.getX(0) - this.downX0) < 10.0F && Math.abs(ev.getY(0) - this.downY0) < 10.0F || Math.abs(ev.getX(0) - this.downX1) < 10.0F && Math.abs(ev.getY(0) - this.downY1) < 10.0F) {
                detected = true;
                ZoomLevel handler = this.mapView.getCurrentZoom();
                // A step of 1.3 is used only when the zoom style is at least 3 and the zoom scale
                // is above 1; otherwise the step is 1.
                boolean isLabZoomStyleOpen = this.mapEngine.getUiSettings().getZoomStyle() >= 3 && this.mapEngine.getUiSettings().getZoomScale() > 1.0F;
                if(isLabZoomStyleOpen) {
                    handler.setZoomStep(1.3);
                } else {
                    handler.setZoomStep(1.0);
                }

                if(this.mapEngine.getUiSettings().isZoomEnabled()) {
                    this.mapView.zoomOut(true, null);
                }
            }
        }

        // Zeroing downTime means a later up with no new two-finger down is far more than 200 ms
        // past it, so a one-finger tap never qualifies.
        this.downTime = 0L;
        this.downX1 = 0.0F;
        this.downY1 = 0.0F;
        return detected;
    }

    public void setMarkerDraggedListener(TencentMap.OnMarkerDraggedListener listener) {
        this.markerDraggedListener = listener;
    }

    public void stopFling() {
        this.scroller.abortAnimation();
    }

    /**
     * The previous event is recycled, so a caller must not use an event after passing in a newer
     * one.
     */
    public void setLastEvent(MotionEvent event) {
        if(this.lastEvent != null) {
            this.lastEvent.recycle();
        }

        this.lastEvent = event;
        // For action 0 (down), this records the start point that onScroll measures from.
        if(event.getAction() == 0) {
            if(this.lastPoint == null) {
                this.lastPoint = new Point();
            }

            this.lastPoint.x = (int)this.lastEvent.getX();
            this.lastPoint.y = (int)this.lastEvent.getY();
        }

    }

    public void setInfoWindowAdapter(TencentMap.InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setInfoWindowClickListener(TencentMap.OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setMapClickListener(TencentMap.OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setCameraChangeListener(TencentMap.OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setMapLongClickListener(TencentMap.OnMapLongClickListener listener) {
        this.mapLongClickListener = listener;
    }

    public void setMarkerClickListener(TencentMap.OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * Without a listener nothing is queried and cameraMoving stays unchanged.
     */
    public void notifyCameraChange(boolean finished) {
        if(this.cameraChangeListener != null) {
            CameraPosition position = this.mapEngine.getMapController().getCameraPosition();
            if(finished) {
                this.cameraChangeListener.onCameraChangeFinish(position);
                this.cameraMoving = false;
            } else {
                this.cameraChangeListener.onCameraChange(position);
                this.cameraMoving = true;
            }
        }

    }

    /**
     * Must be called on every frame while a fling runs. Each step scrolls by the change since the
     * last Scroller position; for example, a move from 540 to 520 gives dx = -20. When the
     * Scroller finishes, the final camera-change callback is sent.
     */
    public void updateFling() {
        if(this.scroller.computeScrollOffset()) {
            int dx = this.scroller.getCurrX() - this.scrollerLastX;
            int dy = this.scroller.getCurrY() - this.scrollerLastY;
            this.scrollerLastX = this.scroller.getCurrX();
            this.scrollerLastY = this.scroller.getCurrY();
            this.mapView.scrollBy(dx, dy);
            if(this.scroller.isFinished()) {
                if(this.cameraChangeListener != null) {
                    this.notifyCameraChange(true);
                }

                this.mapEngine.requestRender(false, false);
            } else if(Math.abs(dx) < 6 && Math.abs(dy) < 6) {
                this.mapEngine.requestRender(false, false);
            } else {
                this.mapEngine.requestRender(false, false);
            }
        }

    }

    /**
     * Masking with 255 removes the pointer index, leaving the action code: 0 down, 1 up, 2 move, 3
     * cancel, 5 pointer down, 6 pointer up. The method returns true except when a multi-finger
     * move arrives while zoom is disabled.
     */
    public boolean handleTouch(MotionEvent event) {
        boolean isHandled = false;
        switch(event.getAction() & 255) {
            case 0:
                Log.v("action down", "event0.x:" + event.getX(0) + ",event0.y:" + event.getY(0));
                // A new touch stops any running container animation before the gesture starts.
                this.mapEngine.getContainerView().stopAnimation();
                if(this.mapEngine.getUiSettings().isTouchCallbackEnabled()) {
                    this.mapEngine.onTouchStart();
                }
                break;
            case 1:
                this.lastUpTime = event.getEventTime();
                if(this.mapEngine.getUiSettings().isTouchCallbackEnabled()) {
                    this.mapEngine.onTouchEnd();
                }

                isHandled = this.handleTap(event);
                this.isScrolling = false;
                // Resetting the reference makes the next pinch take a fresh starting distance
                // instead of comparing with an old one.
                this.previousDistance = 0.0F;
                break;
            case 2:
                // One-finger moves are left to the GestureDetector.
                if(event.getPointerCount() <= 1) {
                    break;
                }

                if(!this.mapEngine.getUiSettings().isZoomEnabled()) {
                    // Returning here skips the gesture detector and the overlays for this event.
                    return false;
                }

                float distance1 = this.pointerDistance(event);
                if(!(distance1 < 10.0F)) {
                    if(this.previousDistance < 10.0F) {
                        this.previousDistance = distance1;
                    } else {
                        this.previousScale = this.currentScale;
                        // Example: with a reference of 200 px and a current distance of 220 px,
                        // the scale is 1.1. The zoom is centred on the view, not on the fingers. A
                        // change under 1% neither zooms nor moves the reference, so slow drift
                        // builds up until it crosses 1%.
                        this.currentScale = distance1 / this.previousDistance;
                        Log.d("action move", "" + this.currentScale);
                        if(!(Math.abs(this.currentScale - 1.0F) < 0.01D)) {
                            PointF pointF = new PointF(this.mapView.getWidth()/2, this.mapView.getHeight()/2);
                            this.mapView.zoomByScale(this.currentScale, pointF);
                            this.notifyCameraChange(false);
                            this.previousDistance = distance1;
                            this.mapEngine.requestRender(false, false);
                            this.isPinching = true;
                            isHandled = true;
                        }
                    }
                }
                break;
            case 5:
                if (event.getPointerCount() > 1) {
                    // 记录双指按下的时间和位置，用于判断双指轻触
                    this.downTime = event.getEventTime();
                    this.downX0 = event.getX(0);
                    this.downY0 = event.getY(0);
                    this.downX1 = event.getX(1);
                    this.downY1 = event.getY(1);

                    // This is the reference distance for the first pinch move.
                    this.previousDistance = pointerDistance(event);
                }
                break;
            case 6:
                // A count of 2 means one of two fingers is lifting.
                if(event.getPointerCount() == 2) {
                    Log.v("action pointer up", "event0.x:" + event.getX(0) + ",event0.y:" + event.getY(0) + ";  event1.x:" + event.getX(1) + ",event1.y:" + event.getY(1));
                    if (this.isPinching) {
                        // Example: scales of 1.1 and 1.05 give sqrt(1.155) ≈ 1.075, so the
                        // animation adds about 1.5 × 0.075 ≈ 0.11 zoom levels over 200 ms.
                        double relativeZoom = Math.sqrt((double)(this.currentScale * this.previousScale));
                        PointF centerPt = new PointF(this.mapView.getWidth() / 2, this.mapView.getHeight() / 2);

                        this.mapView.zoomToAnimated((double)this.mapView.getZoom() + 1.5D * (relativeZoom - 1.0D), centerPt, true, 200L, MapAnimation.InterpolatorType.DECELERATE, new CancelableCallback() {
                            @Override
                            public void onCancel() {
                                // isPinching clears only when the animation ends, so the gesture
                                // detector stays bypassed until then.
                                MapTouchHandler.this.isPinching = false;
                            }
                            @Override
                            public void onFinish() {
                                MapTouchHandler.this.isPinching = false;
                            }
                        });
                    }

                    // Clearing the point makes the next onScroll reseed its position instead of
                    // jumping by the distance the fingers moved.
                    this.lastPoint = null;
                }
                break;
            case 3:
                this.isPinching = false;
                break;
        }

        if(isHandled) {
            this.lastUpTime = event.getEventTime();
        }

        if(!isHandled && !this.isPinching) {
            // Pinch steps and two-finger taps are kept from the detector so they don't also fire
            // scroll or tap callbacks.
            this.gestureDetector.onTouchEvent(event);
        }

        // A finish is reported here only when no fling is running; a fling reports its finish from
        // updateFling.
        if(event.getAction() == 1 && !this.isPinching && this.cameraChangeListener != null && this.scroller.isFinished() && (this.isScrolling || this.cameraMoving)) {
            this.notifyCameraChange(true);
        }

        if(isHandled) {
            // This changes the event itself, so the overlay call below also gets it as a cancel.
            event.setAction(3);
            this.gestureDetector.onTouchEvent(event);
        }

        this.eventDispatcher.onTouchEvent2(event); // 调用覆盖物的onTouchEvent方法
        return true;
    }

    public MotionEvent getLastEvent() {
        return this.lastEvent;
    }

    public TencentMap.InfoWindowAdapter getInfoWindowAdapter() {
        return this.infoWindowAdapter;
    }

    public TencentMap.OnInfoWindowClickListener getInfoWindowClickListener() {
        return this.infoWindowClickListener;
    }

    public TencentMap.OnMarkerDraggedListener getMarkerDraggedListener() {
        return this.markerDraggedListener;
    }

    public void clearListeners() {
        this.mapClickListener = null;
        this.mapLongClickListener = null;
        this.cameraChangeListener = null;
        this.infoWindowClickListener = null;
        this.infoWindowAdapter = null;
        this.markerDraggedListener = null;
        this.markerClickListener = null;
    }

    public TencentMap.OnMarkerClickListener getMarkerClickListener() {
        return this.markerClickListener;
    }

    /**
     * Zooms in at the tap point only below the controller's maximum level. The event is consumed
     * even when zoom is disabled.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if(!this.mapEngine.getUiSettings().isZoomEnabled()) {
            return true;
        }
        ZoomLevel zoomLevel = this.mapView.getCurrentZoom();
        boolean isOpen = this.mapEngine.getUiSettings().getZoomStyle() >= 3 && this.mapEngine.getUiSettings().getZoomScale() > 1.0F;
        if(isOpen) {
            zoomLevel.setZoomStep(1.3);
        }else {
            zoomLevel.setZoomStep(1.0);
        }

        if(this.mapView.getCurrentZoom().getLevel() < this.mapEngine.getMapController().getMaxZoomLevel().getLevel()) {
            this.mapView.zoomInAtPoint(new PointF(e.getX(), e.getY()), true, null);
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        this.isScrolling = false;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.isScrolling = false;
        if(!this.mapEngine.getUiSettings().isScrollEnabled()) {
            return true;
        }

        // The velocity is scaled to 60% and negated, because the map moves by the change in
        // Scroller position, against the finger's direction. Example: 1000 px/s becomes -600.
        double fXVelocity = velocityX * 0.6;
        double fYVelocity = velocityY * 0.6;

        int Xstart = this.scrollerLastX;
        int Ystart = this.scrollerLastY;
        // These bounds are wide enough that a fling is never clamped in practice.
        int Xmin = -2147483647;
        int Ymin = -2147483647;
        int Xmax = 2147483647;
        int Ymax = 2147483647;
        this.scroller.fling(Xstart, Ystart, (int)(-fXVelocity), (int)(-fYVelocity),
                Xmin, Xmax,
                Ymin, Ymax);

        this.mapEngine.requestRender(false, false);
        return true;
    }

    /**
     * Key codes 19–22 are the Android D-pad up, down, left and right keys; each press scrolls 10
     * px. Any other key returns false.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        byte distance = 10;
        switch(keyCode) {
            case 19:
                handled = true;
                this.mapView.scrollBy(0, -distance);
                break;
            case 20:
                handled = true;
                this.mapView.scrollBy(0, distance);
                break;
            case 21:
                handled = true;
                this.mapView.scrollBy(-distance, 0);
                break;
            case 22:
                handled = true;
                this.mapView.scrollBy(distance, 0);
        }

        return handled;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        this.isScrolling = false;
        // Overlays and the long-click listener are both called; an overlay cannot stop the
        // listener from running.
        LatLng latlng = this.mapEngine.getMapController().screenToLatLng((int)e.getX(), (int)e.getY());
        this.eventDispatcher.onLongPress2(MapUtils.toGeoPoint(latlng), e);
        if(this.mapLongClickListener != null) {
            this.mapLongClickListener.onMapLongClick(latlng);
        }

    }

    @Override
    public boolean onScroll(MotionEvent sv, MotionEvent ev, float dx, float dy) {
        if(!this.mapEngine.getUiSettings().isScrollEnabled()) {
            this.isScrolling = false;
            return true;
        }

        if(this.isPinching) {
            return true;
        }

        // Drops moves that come right after an up or a pinch step, which keeps the map from
        // jumping when a finger lifts.
        if(ev.getEventTime() - this.lastUpTime < 30L) {
            return true;
        }

        this.isScrolling = true;
        // The detector's dx and dy are not used; the delta is recomputed from lastEvent against
        // lastPoint.
        int x = (int)this.lastEvent.getX();
        int y = (int)this.lastEvent.getY();
        if(this.lastPoint == null) {
            this.lastPoint = new Point();
            this.lastPoint.x = x;
            this.lastPoint.y = y;
            return true;
        }

        // Example: with lastPoint at (100,200) and the finger now at (90,230), the map scrolls by
        // (10,-30).
        dx = (float)(this.lastPoint.x - x);
        dy = (float)(this.lastPoint.y - y);
        this.mapView.scrollBy((int)dx, (int)dy);
        this.lastPoint.x = x;
        this.lastPoint.y = y;
        this.notifyCameraChange(false);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        this.isScrolling = false;
        try {
            LatLng latLng = this.mapEngine.getMapController().screenToLatLng((int)event.getX(), (int)event.getY());
            // If an overlay consumes the tap, the map click listener is skipped.
            boolean handled = this.eventDispatcher.onTap2(MapUtils.toGeoPoint(latLng));
            if(handled) {
                return true;
            }

            if(this.mapClickListener != null) {
                this.mapClickListener.onMapClick(latLng);
                // When a click listener is set, the container takes focus and the soft keyboard is
                // hidden if active.
                this.mapEngine.getContainerView().setFocusable(true);
                this.mapEngine.getContainerView().setFocusableInTouchMode(true);
                this.mapEngine.getContainerView().requestFocus();
                InputMethodManager imm = (InputMethodManager)MapEngine.getContext().getSystemService("input_method");
                if(imm.isActive()) {
                    imm.hideSoftInputFromWindow(this.mapEngine.getContainerView().getWindowToken(), 0);
                }
            }
        } catch (Exception ex) {
            // Exceptions are printed and ignored, and the tap still counts as handled.
            ex.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }
}
