// Stand-in for the Tencent raster map core's engine (no registry serves it): gives its callers the
// tree's map parts (settings, viewport, overlay manager, map view, touch handler); nothing in the tree
// builds one, so they keep their defaults, and what the callers set is not kept. It draws no tiles
// (they come from Tencent's servers) and has checked no key, so it is not authorised.
package app.map.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.tencentmap.mapsdk.map.MapView;

import geo.map.raster.core.coords.TileOverlay;

public class MapEngine {
    private static Context context;

    private MapView containerView;
    private MapSettings settings;
    private MapViewport viewport;
    private OverlayManager overlayManager;
    private MapView2 mapView;
    private MapTouchHandler touchHandler;
    private final UiSettings uiSettings = new UiSettings();
    private final Renderer renderer = new Renderer();
    private final TileManager tileManager = new TileManager();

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
    }

    public void setLayerEnabled(boolean enabled) {
    }

    public void updateRefreshing(boolean refreshing) {
    }

    public void onTouchStart() {
    }

    public void onTouchEnd() {
    }

    public void applyRotation(int rotation) {
    }

    public void applyTilt(int tilt) {
    }

    public void applyScaleFactor(float scaleFactor) {
    }

    public void applyTileIndices(int retryTimes, int[] tileIndices) {
    }

    public void setLogo(Bitmap logo) {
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

    /** What draws the tiles: it draws no tile (none is to be had) and keeps no animation state. */
    public static class Renderer {
        public boolean draw(Canvas canvas) {
            return false;
        }

        public void setAnimating(boolean animating) {
        }
    }

    /** Takes the tile overlays added to the map; none is kept, since nothing reads them back. */
    public static class TileManager {
        public void add(TileOverlay overlay) {
        }
    }
}
