// Stand-in for the Tencent raster map SDK's TileOverlayOptions (no registry serves it): a tile overlay's options; keeps what it is given and returns it.
package com.tencent.mapsdk.raster.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;
    private boolean diskCacheEnabled = true;
    private float zIndex;
    private boolean visible = true;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public TileOverlayOptions diskCacheEnabled(boolean diskCacheEnabled) {
        this.diskCacheEnabled = diskCacheEnabled;
        return this;
    }

    public boolean getDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    public TileOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }

    public TileOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }
}
