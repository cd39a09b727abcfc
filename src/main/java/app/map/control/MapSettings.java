/*
 * Holds the map's display options and derives a screen-density level and a scale factor from the
 * device dpi when it is built. The constructor reads the dpi through MapEngine's static context,
 * so that context must be set first. The tilt, rotation, scale-factor and tile-index setters pass
 * their values on to the engine. The refreshing flag reaches the engine through a handler message.
 * The remaining flags and the map source are only stored here for other code to read.
 */
package app.map.control;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import com.tencent.mapsdk.rastercore.tile.MapTile;

public class MapSettings {

    private MapEngine engine;
    /**
     * The constructor always overwrites this default through initScaleByDensity.
     */
    protected float scaleFactor = 0.9F;
    private int tileSize = 256;
    protected int densityLevel = 0;
    private boolean labelsEnabled = true;
    private boolean buildingsEnabled = true;
    private boolean refreshing = false;
    private boolean scaleBarEnabled = true;

    private int tilt = 0;
    private int rotation = 0;

    private MapTile.MapSource mapSource = MapTile.MapSource.TENCENT;

    /**
     * The handler reads the refreshing field when the message is handled, not when it is sent. So
     * the engine gets whatever value is current at that moment.
     */
    final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            if (msg.what == 1) {
                MapSettings.this.engine.updateRefreshing(MapSettings.this.refreshing);
            }
        }
    };

    protected MapSettings(MapEngine engine) {
        this.engine = engine;
        this.initScaleByDensity();
    }

    /**
     * Bounds are inclusive and checked from low to high. For example, 240 dpi gives level 3 and
     * 0.87, 400 dpi gives level 5 and 1.5, and anything above 480 dpi gives level 6 and 1.8.
     */
    private void initScaleByDensity() {
        new DisplayMetrics();
        int densityDpi = MapEngine.getContext().getResources().getDisplayMetrics().densityDpi;
        if (densityDpi <= 120) {
            densityLevel = 1;
            scaleFactor = 0.5F;
        } else if (densityDpi <= 160) {
            densityLevel = 2;
            scaleFactor = 0.8F;
        } else if (densityDpi <= 240) {
            densityLevel = 3;
            scaleFactor = 0.87F;
        } else if (densityDpi <= 320) {
            densityLevel = 4;
            scaleFactor = 1.0F;
        } else if (densityDpi <= 480) {
            densityLevel = 5;
            scaleFactor = 1.5F;
        } else {
            densityLevel = 6;
            scaleFactor = 1.8F;
        }

    }

    public int getDensityLevel() {
        return this.densityLevel;
    }

    /**
     * The value only goes to the engine and the field is left alone, so getScaleFactor still
     * returns the density-derived factor.
     */
    public void setScaleFactor(float factor) {
        if (this.engine != null) {
            this.engine.applyScaleFactor(factor);
        }

    }

    /**
     * The stored value is what getTilt reports, while the engine applies the same value.
     */
    public void setTilt(int tilt) {
        this.tilt = tilt;
        this.engine.applyTilt(tilt);
    }

    public void setTileIndices(int retryTimes, int[] tileIndices) {
        if (this.engine != null) {
            this.engine.applyTileIndices(retryTimes, tileIndices);
        }

    }

    /**
     * Buildings and labels are switched together; call the single setters to change one alone.
     */
    public void setOverlayEnabled(boolean enable) {
        this.setBuildingsEnabled(enable);
        this.setLabelsEnabled(enable);
    }

    public void setMapSource(MapTile.MapSource mapSource) {
        this.mapSource = mapSource;
    }

    public int getTilt() {
        return this.tilt;
    }

    public void setTileSize(int size) {
        this.tileSize = size;
    }

    public void setScaleBarEnabled(boolean enable) {
        this.scaleBarEnabled = enable;
    }

    public MapTile.MapSource getMapSource() {
        return this.mapSource;
    }

    /**
     * Message code 1 is the one the handler acts on. The engine update runs later on the handler's
     * thread, not inside this call.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        this.refreshHandler.obtainMessage(1).sendToTarget();
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        this.engine.applyRotation(rotation);
    }

    public int getTileSize() {
        return this.tileSize;
    }

    public void setLabelsEnabled(boolean enable) {
        this.labelsEnabled = enable;
    }

    public void setBuildingsEnabled(boolean enable) {
        this.buildingsEnabled = enable;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public int getRotation() {
        return this.rotation;
    }

    public boolean isBuildingsEnabled() {
        return this.buildingsEnabled;
    }

    public boolean isWorldSource() {
        return this.mapSource == MapTile.MapSource.WORLD;
    }

    public boolean isScaleBarEnabled() {
        return this.scaleBarEnabled;
    }

    public boolean isRefreshing() {
        return this.refreshing;
    }

    public boolean isLabelsEnabled() {
        return this.labelsEnabled;
    }
}
