/*
 * Describes a tile layer on the map. The constructor gives each instance a sequential id shared
 * across the process, derives a disk cache path from the app package name and that id, and copies
 * the tile provider, z-order and visibility from the options. addToMap registers the layer with
 * the engine's tile manager, and equality is decided by id alone.
 */
package geo.map.raster.core.coords;

import app.map.control.MapEngine;

import com.tencent.mapsdk.raster.model.TileOverlayOptions;
import com.tencent.mapsdk.raster.model.TileProvider;

import java.io.File;

public class TileOverlay {
    /**
     * Static, so ids keep counting across every instance in the process; the first is
     * "TileOverlay_0".
     */
    private static int idCounter = 0;
    private MapEngine mapEngine;
    private boolean visible = true;
    private float zIndex = Float.NEGATIVE_INFINITY;
    private String diskCachePath;
    private boolean diskCacheEnabled = true;
    private final String id;
    private TileProvider tileProvider;

    public TileOverlay(MapEngine mapEngine, TileOverlayOptions options) {
        // id must be set before buildCachePath, which appends it; the result has the form package
        // name, separator, "TileOverlay_3".
        this.id = generateId();
        this.mapEngine = mapEngine;
        this.diskCachePath = buildCachePath();
        this.diskCacheEnabled = options.getDiskCacheEnabled();
        // With disk caching off the path is cleared, so getDiskCachePath returns null.
        if (!diskCacheEnabled) {
            diskCachePath = null;
        }
        this.tileProvider = options.getTileProvider();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
    }

    private static String generateId() {
        String id = "TileOverlay_" + idCounter++;
        return id;
    }

    private String buildCachePath() {
        String appPackageName = MapEngine.getContext().getPackageName();
        return appPackageName + File.separator + id;
    }

    public void addToMap() {
        mapEngine.getTileManager().add(this);
    }

    public void destroy() {};

    public void setVisible(boolean visible) {
        this.visible = visible;
        mapEngine.requestRender(false, false);
    }

    public String getDiskCachePath() {
        return diskCachePath;
    }

    public String getId() {
        return id;
    }

    public float getZIndex() {
        return zIndex;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof TileOverlay) {
            TileOverlay tile = (TileOverlay) obj;
            return id.equals(tile.id);
        }
        return false;
    }
}
