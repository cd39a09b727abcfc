// Stand-in for the Tencent raster map SDK's TileOverlayOptions (no registry serves it): a tile overlay's options; nothing sets them, so each getter gives its default.
package com.tencent.mapsdk.raster.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;
    private boolean diskCacheEnabled = true;
    private float zIndex;
    private boolean visible = true;

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean getDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}
