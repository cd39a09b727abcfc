// Stand-in for the Tencent raster map core's engine (no registry serves it): builds the tree's map
// parts (settings, viewport, overlay manager, map view, touch handler) around the container view and
// keeps the state its callers set and read. It draws no tiles (they come from Tencent's servers) and
// has checked no key, so it is not authorised.
package app.map.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.tencentmap.mapsdk.map.MapView;

import geo.map.raster.core.coords.TileOverlay;

import java.util.ArrayList;
import java.util.List;

public class MapEngine {
    private static Context context;

    private final MapView containerView;
    private final MapSettings settings;
    private final MapViewport viewport;
    private final OverlayManager overlayManager;
    private final MapView2 mapView;
    private final MapTouchHandler touchHandler;
    private final UiSettings uiSettings = new UiSettings();
    private final Renderer renderer = new Renderer();
    private final TileManager tileManager = new TileManager();

    private boolean layerEnabled = true;
    private boolean refreshing;
    private boolean touching;
    private boolean lastFrameDrawn;
    private int rotation;
    private int tilt;
    private float scaleFactor = 1.0f;
    private int tileRetryTimes;
    private int[] tileIndices;
    private Bitmap logo;

    public MapEngine(MapView containerView) {
        context = containerView.getContext().getApplicationContext();
        this.containerView = containerView;
        this.settings = new MapSettings(this);
        this.viewport = new MapViewport(this);
        this.overlayManager = new OverlayManager(this);
        this.mapView = new MapView2(this);
        this.viewport.initState();
        this.touchHandler = new MapTouchHandler(this);
        containerView.addView(mapView);
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isAuthorized() {
        return false;
    }

    public MapView getContainerView() {
        return containerView;
    }

    public MapView2 getMapView() {
        return mapView;
    }

    public MapSettings getConfig() {
        return settings;
    }

    public MapSettings getSettings() {
        return settings;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapViewport getMapViewport() {
        return viewport;
    }

    public MapViewport getProjection() {
        return viewport;
    }

    public MapViewport getMapProjection() {
        return viewport;
    }

    public MapViewport getMapController() {
        return viewport;
    }

    public MapViewport getZoomCalculator() {
        return viewport;
    }

    public OverlayManager getOverlayManager() {
        return overlayManager;
    }

    public OverlayManager getOverlays() {
        return overlayManager;
    }

    public OverlayManager getMarkerRegistry() {
        return overlayManager;
    }

    public MapTouchHandler getTouchHandler() {
        return touchHandler;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public TileManager getTileManager() {
        return tileManager;
    }

    /** Asks the map view to draw again. */
    public void requestRender(boolean force, boolean clear) {
        if (mapView != null) {
            mapView.postInvalidate();
        }
    }

    public void refresh(boolean force, boolean clear) {
        requestRender(force, clear);
    }

    public void refreshFrame() {
        requestRender(false, false);
    }

    /** The camera moved: the map is drawn again. */
    public void updateCamera(boolean force, boolean clear) {
        requestRender(force, clear);
    }

    public void onFrameDrawn(boolean drawn) {
        this.lastFrameDrawn = drawn;
    }

    public void setLayerEnabled(boolean enabled) {
        this.layerEnabled = enabled;
    }

    public void updateRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void onTouchStart() {
        this.touching = true;
    }

    public void onTouchEnd() {
        this.touching = false;
    }

    public void applyRotation(int rotation) {
        this.rotation = rotation;
    }

    public void applyTilt(int tilt) {
        this.tilt = tilt;
    }

    public void applyScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void applyTileIndices(int retryTimes, int[] tileIndices) {
        this.tileRetryTimes = retryTimes;
        this.tileIndices = tileIndices;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
        requestRender(false, false);
    }

    public void updateLogo(Bitmap logo) {
        setLogo(logo);
    }

    /** Which gestures the map takes, and the dense-screen zoom style read from the settings. */
    public class UiSettings {
        private final boolean zoomEnabled = true;
        private final boolean scrollEnabled = true;
        private final boolean touchCallbackEnabled = true;

        public int getZoomStyle() {
            return settings.getDensityLevel();
        }

        public float getZoomScale() {
            return settings.getScaleFactor();
        }

        public boolean isZoomEnabled() {
            return zoomEnabled;
        }

        public boolean isScrollEnabled() {
            return scrollEnabled;
        }

        public boolean isTouchCallbackEnabled() {
            return touchCallbackEnabled;
        }
    }

    /** What draws the tiles: it keeps whether an animation runs and draws no tile (none is to be had). */
    public static class Renderer {
        private boolean animating;

        public boolean draw(Canvas canvas) {
            return false;
        }

        public void setAnimating(boolean animating) {
            this.animating = animating;
        }
    }

    /** Keeps the tile overlays added to the map. */
    public static class TileManager {
        private final List<TileOverlay> overlays = new ArrayList<TileOverlay>();

        public void add(TileOverlay overlay) {
            overlays.add(overlay);
        }
    }
}
