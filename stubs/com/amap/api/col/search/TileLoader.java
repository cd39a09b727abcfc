// Stand-in for AMap's internal tile loader (no registry serves it): a plain stand-in that keeps its layer, bitmap cache and current tile; it loads nothing.
package com.amap.api.col.search;

import android.content.Context;

public final class TileLoader {
    private final Context context;
    private final boolean fromSource;
    private final TileLayer layer;
    private BitmapCache bitmapCache;
    private ListItem tile;

    public TileLoader(Context context, boolean fromSource, TileLayer layer) {
        this.context = context;
        this.fromSource = fromSource;
        this.layer = layer;
    }

    public void setBitmapCache(BitmapCache cache) {
        this.bitmapCache = cache;
    }

    public void setTile(ListItem tile) {
        this.tile = tile;
    }
}
