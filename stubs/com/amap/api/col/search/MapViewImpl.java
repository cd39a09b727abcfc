// Stand-in for AMap's internal 2D map view core (no registry serves it): a plain view that keeps the camera, settings, overlays
// and flags it is given and returns them, and converts points with a plain Web-Mercator projection around the kept camera.
// It draws no map.
package com.amap.api.col.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.location.Location;
import android.view.View;

import com.amap.api.interfaces.IUiSettings;
import com.amap.api.interfaces.MapCameraMessage;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapViewImpl extends View implements MapView2 {
    /** The zoom level the overlays are told of. */
    public static final class ZoomLayer {
        public float zoomLevel;

        public void setZoomLevel(float level) {
            this.zoomLevel = level;
        }
    }

    /** Draws the overlays it is given. */
    public static final class OverlayRenderer {
        public final List<OverlayLayer> overlays = new ArrayList<OverlayLayer>();

        public void render(Canvas canvas) {
            for (OverlayLayer overlay : this.overlays) {
                overlay.draw(canvas);
            }
        }
    }

    public static final class ViewState {
        public Point screenCenter = new Point();
    }

    public static final class Renderer {
        public ViewState viewState = new ViewState();
        public boolean zooming;

        public void beginZoom() {
            this.zooming = true;
        }
    }

    public static final class InteractionState {
        public boolean interacting;

        public boolean isInteracting() throws android.os.RemoteException {
            return this.interacting;
        }
    }

    public static final class MapState {
        public boolean dirty;

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }
    }

    /** The projection, renderer and state that the zoom animation works on. */
    public static final class Mediator {
        public MapProjection projection;
        public Renderer renderer = new Renderer();
        public MapState mapState = new MapState();
        public boolean autoRefresh = true;

        public void setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
        }
    }

    public static final class ZoomController {
        public float zoom;

        public void setZoom(float zoom) {
            this.zoom = zoom;
        }
    }

    public static final class Settings {
        public boolean scaleVisible = true;

        public boolean isScaleVisible() {
            return this.scaleVisible;
        }
    }

    /** The UI flags behind getUiSettings(). */
    static final class UiFlags implements IUiSettings {
        boolean scale;
        boolean zoomControls = true;
        boolean compass;
        boolean myLocationButton;
        boolean scrollGestures = true;
        boolean zoomGestures = true;
        boolean zoomInByScreenCenter;
        int logoPosition;
        int zoomPosition;

        @Override public void setScaleControlsEnabled(boolean enabled) { this.scale = enabled; }
        @Override public void setZoomControlsEnabled(boolean enabled) { this.zoomControls = enabled; }
        @Override public void setCompassEnabled(boolean enabled) { this.compass = enabled; }
        @Override public void setMyLocationButtonEnabled(boolean enabled) { this.myLocationButton = enabled; }
        @Override public void setScrollGesturesEnabled(boolean enabled) { this.scrollGestures = enabled; }
        @Override public void setZoomGesturesEnabled(boolean enabled) { this.zoomGestures = enabled; }
        @Override public void setAllGesturesEnabled(boolean enabled) { this.scrollGestures = enabled; this.zoomGestures = enabled; }
        @Override public void setLogoPosition(int position) { this.logoPosition = position; }
        @Override public void setZoomPosition(int position) { this.zoomPosition = position; }
        @Override public boolean isScaleControlsEnabled() { return this.scale; }
        @Override public boolean isZoomControlsEnabled() { return this.zoomControls; }
        @Override public boolean isCompassEnabled() { return this.compass; }
        @Override public boolean isMyLocationButtonEnabled() { return this.myLocationButton; }
        @Override public boolean isScrollGesturesEnabled() { return this.scrollGestures; }
        @Override public boolean isZoomGesturesEnabled() { return this.zoomGestures; }
        @Override public int getLogoPosition() { return this.logoPosition; }
        @Override public int getZoomPosition() { return this.zoomPosition; }
        @Override public void setZoomInByScreenCenter(boolean enabled) { this.zoomInByScreenCenter = enabled; }
        @Override public boolean isZoomInByScreenCenter() { return this.zoomInByScreenCenter; }
        @Override public void setLogoCenter(int x, int y) { }
    }

    public TileOverlayView overlayView;
    public float[] zoomLevels = new float[2];
    public float[] zoomHistory = new float[2];
    public ZoomLayer overlayLayer = new ZoomLayer();
    public boolean tileSource;
    public OverlayRenderer overlayRenderer = new OverlayRenderer();
    public Renderer renderer = new Renderer();
    public InteractionState interactionState = new InteractionState();
    public Mediator mediator = new Mediator();
    public ZoomController zoomController = new ZoomController();
    private final Settings settings = new Settings();
    private final UiFlags uiFlags = new UiFlags();
    private final UiSettings uiSettings = new UiSettings(this.uiFlags);
    private MapMediator camera;
    private MultiTouchDetector multiTouchDetector;
    private CameraPosition position = new CameraPosition(new LatLng(39.90923D, 116.397428D), 10.0F, 0.0F, 0.0F);
    private float minZoom = 3.0F;
    private float maxZoom = 19.0F;
    private float scale = 1.0F;
    private Matrix mapMatrix = new Matrix();
    private int mapType = 1;
    private boolean zOrderOnTop;
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean rotateEnabled = true;
    private boolean scrollEnabled = true;
    private boolean zoomEnabled = true;
    private int logoMarginX;
    private int logoMarginY;
    private final Point scalePosition = new Point();
    private final List<Object> overlays = new ArrayList<Object>();
    private int refreshCount;

    public MapViewImpl(Context context) {
        super(context);
    }

    // --- the camera ---

    private double metresPerPixel() {
        return 156543.0339D / Math.pow(2.0D, this.position.zoom);
    }

    private static double mercatorX(double longitude) {
        return longitude * 20037508.34D / 180.0D;
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan((90.0D + latitude) * Math.PI / 360.0D)) / (Math.PI / 180.0D) * 20037508.34D / 180.0D;
    }

    private LatLng toLatLng(double screenX, double screenY) {
        double x = mercatorX(this.position.target.longitude) + (screenX - getWidth() / 2.0D) * metresPerPixel();
        double y = mercatorY(this.position.target.latitude) - (screenY - getHeight() / 2.0D) * metresPerPixel();
        double longitude = x / 20037508.34D * 180.0D;
        double latitude = 180.0D / Math.PI * (2.0D * Math.atan(Math.exp(y / 20037508.34D * Math.PI)) - Math.PI / 2.0D);
        return new LatLng(latitude, longitude);
    }

    private Point toScreen(double latitude, double longitude) {
        double dx = (mercatorX(longitude) - mercatorX(this.position.target.longitude)) / metresPerPixel();
        double dy = (mercatorY(this.position.target.latitude) - mercatorY(latitude)) / metresPerPixel();
        return new Point((int) (getWidth() / 2.0D + dx), (int) (getHeight() / 2.0D + dy));
    }

    /** Applies what the camera message asks for to the kept camera. */
    private void apply(CameraUpdate update) {
        MapCameraMessage message = update.getCameraUpdateFactoryDelegate();
        if (message == null || message.nowType == null) {
            return;
        }
        LatLng target = this.position.target;
        float zoom = this.position.zoom;
        switch (message.nowType) {
            case zoomIn:
                zoom += 1.0F;
                break;
            case zoomOut:
                zoom -= 1.0F;
                break;
            case zoomTo:
                zoom = message.zoom;
                break;
            case zoomBy:
                zoom += message.amount;
                break;
            case scrollBy:
                target = toLatLng(getWidth() / 2.0D + message.xPixel, getHeight() / 2.0D + message.yPixel);
                break;
            case newCameraPosition:
            case changeCenter:
            case changeGeoCenterZoom:
                if (message.cameraPosition != null) {
                    target = message.cameraPosition.target;
                    if (message.nowType != MapCameraMessage.Type.changeCenter) {
                        zoom = message.cameraPosition.zoom;
                    }
                }
                break;
            case newLatLngBounds:
            case newLatLngBoundsWithSize:
                if (message.bounds != null) {
                    target = new LatLng((message.bounds.northeast.latitude + message.bounds.southwest.latitude) / 2.0D,
                            (message.bounds.northeast.longitude + message.bounds.southwest.longitude) / 2.0D);
                }
                break;
            default:
                break;
        }
        this.position = new CameraPosition(target, clampZoomLevel(zoom), this.position.tilt, this.position.bearing);
        message.isChangeFinished = true;
    }

    @Override
    public float getZoomLevel() {
        return this.position.zoom;
    }

    @Override
    public float getMaxZoomLevel() {
        return this.maxZoom;
    }

    @Override
    public float getMinZoomLevel() {
        return this.minZoom;
    }

    public float clampZoomLevel(float zoom) {
        return Math.max(this.minZoom, Math.min(this.maxZoom, zoom));
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        apply(update);
        postInvalidate();
    }

    @Override
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    @Override
    public void changeCamera(CameraUpdate update) {
        moveCamera(update);
    }

    @Override
    public CameraPosition getCameraPosition() {
        return this.position;
    }

    @Override
    public LatLngBounds getMapBounds() {
        try {
            return new LatLngBounds(toLatLng(0, getHeight()), toLatLng(getWidth(), 0));
        } catch (com.amap.api.maps2d.AMapException e) {
            return null;
        }
    }

    /** Screen pixel to geo point, written to out as x = longitude, y = latitude. */
    @Override
    public void moveCamera(double x, double y, DoublePoint out) {
        LatLng point = toLatLng(x, y);
        out.x = point.longitude;
        out.y = point.latitude;
    }

    @Override
    public void addPoint(double latitude, double longitude, ScreenPoint out) {
        Point point = toScreen(latitude, longitude);
        out.x = point.x;
        out.y = point.y;
    }

    @Override
    public void addLine(double latitude, double longitude, ScreenPoint out) {
        addPoint(latitude, longitude, out);
    }

    @Override
    public void scrollBy(int dx, int dy) {
        LatLng target = toLatLng(getWidth() / 2.0D + dx, getHeight() / 2.0D + dy);
        this.position = new CameraPosition(target, this.position.zoom, this.position.tilt, this.position.bearing);
    }

    @Override
    public void zoomAt(int zoomIn, int zoomOut, DoublePoint focus) {
        this.position = new CameraPosition(this.position.target, clampZoomLevel(this.position.zoom + zoomIn - zoomOut),
                this.position.tilt, this.position.bearing);
    }

    @Override
    public void rotateAt(int rotation, int pitch, DoublePoint focus) {
        this.position = new CameraPosition(this.position.target, this.position.zoom, pitch, rotation);
    }

    @Override
    public Projection getProjection() {
        return new Projection() {
            @Override
            public GeoPoint2 fromScreenLocation(int x, int y) {
                LatLng point = toLatLng(x, y);
                return new GeoPoint2((int) (point.latitude * 1000000.0D), (int) (point.longitude * 1000000.0D));
            }

            @Override
            public Point toScreenLocation(GeoPoint2 point, Point result) {
                Point screen = toScreen(point.getLatitude(), point.getLongitude());
                if (result == null) {
                    return screen;
                }
                result.set(screen.x, screen.y);
                return result;
            }
        };
    }

    @Override
    public MapMediator getCamera() {
        return this.camera;
    }

    public void setCamera(MapMediator camera) {
        this.camera = camera;
    }

    // --- overlays ---

    @Override
    public Circle addCircle(CircleOptions options) {
        // Only the options are kept, and null is returned, unlike AMap's addCircle, which returns
        // the Circle it adds to the map.
        this.overlays.add(options);
        return null;
    }

    @Override
    public Marker addMarker(MarkerOptions options) {
        // Only the options are kept, and null is returned, unlike AMap's addMarker, which returns
        // the Marker it adds to the map.
        this.overlays.add(options);
        return null;
    }

    @Override
    public boolean removeOverlay(String id) {
        return this.overlays.remove(id);
    }

    @Override
    public void clear() {
        this.overlays.clear();
        this.overlayRenderer.overlays.clear();
    }

    @Override
    public void destroy() {
        clear();
    }

    // --- settings and state ---

    @Override
    public UiSettings getUiSettings() {
        return this.uiSettings;
    }

    public Settings getSettings() {
        return this.settings;
    }

    @Override
    public void setMapType(int type) {
        this.mapType = type;
    }

    @Override
    public void setZOrderOnTop(boolean onTop) {
        this.zOrderOnTop = onTop;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPause() {
        this.interactionState.interacting = false;
    }

    @Override
    public void onResume() {
        postInvalidate();
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    @Override
    public Location getMyLocation() {
        return this.myLocation;
    }

    @Override
    public void showMyLocation(Location location) {
        this.myLocation = location;
    }

    @Override
    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    @Override
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
        this.uiFlags.scrollGestures = enabled;
    }

    @Override
    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
        this.uiFlags.zoomControls = enabled;
    }

    @Override
    public void setZoomPosition(int position) {
        this.uiFlags.zoomPosition = position;
    }

    @Override
    public void setLogoPosition(int position) {
        this.uiFlags.logoPosition = position;
    }

    @Override
    public void setLogoMargin(int x, int y) {
        this.logoMarginX = x;
        this.logoMarginY = y;
    }

    public void updateZoomControls() {
        postInvalidate();
    }

    public void prepareCameraChange() {
        this.interactionState.interacting = true;
    }

    public void setMapMatrix(Matrix matrix) {
        this.mapMatrix = matrix;
    }

    public void applyMatrix(Matrix matrix) {
        this.mapMatrix = matrix;
        postInvalidate();
    }

    public void setMapScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return this.scale;
    }

    public void onScaleChanged(float scale) {
        this.scale = scale;
    }

    public void refreshView() {
        this.refreshCount++;
        postInvalidate();
    }

    public boolean isAutoRefresh() {
        return this.mediator.autoRefresh;
    }

    public MultiTouchDetector getMultiTouchDetector() {
        return this.multiTouchDetector;
    }

    public void setMultiTouchDetector(MultiTouchDetector detector) {
        this.multiTouchDetector = detector;
    }

    public Point getScalePosition() {
        return this.scalePosition;
    }
}
