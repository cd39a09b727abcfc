/*
 * Represents one map tile layer: its tiles, bitmap cache, loader and the projection that places
 * tiles on screen. drawTiles turns each tile's x/y index into projected coordinates, converts them
 * to a screen point, and draws the cached bitmap as a square tileWidth wide there. setVisible
 * resumes or pauses the inherited client, recycling bitmaps when hidden, and releaseResources
 * shuts the client down and empties the cache and tile list. Two layers are equal when their
 * layerIds match, while hashCode returns the separately assigned hash field.
 */
package com.amap.api.col.search;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.amap.api.maps2d.model.TileProvider;

final class TileLayer extends ServiceBase {
    private String logTag = "LayerPropertys";
    public String layerId = "";
    public int maxZoom = 19;
    public int minZoom = 3;
    public boolean enabled = true;
    private boolean visible = false;
    public boolean needsRefresh = false;
    public boolean updated = false;
    public boolean useCache = true;
    public long lastUpdateTime = 0L;
    public KeyBuilder style = null;
    TileProvider tileProvider = null;
    /**
     * Starts at -1, and hashCode returns it unchanged.
     */
    public int hash = -1;
    public String layerName = "";
    BitmapCache bitmapCache = null;
    TileLoader tileLoader = null;
    TileCollection<ListItem> tiles = null;
    String diskCacheDir = null;
    MapProjection projection;

    public TileLayer(MapProjection proj) {
        this.projection = proj;
    }

    /**
     * Any error while drawing is logged under the drawLayer tag and the remaining tiles are
     * skipped.
     */
    protected final void drawTiles(Canvas canvas) {
        try {
            if (this.tiles == null) {
                return;
            }

            for (ListItem item : this.tiles) {
                if (item != null) {
                    // A tile with a negative bitmapIndex draws nothing.
                    if (item.bitmapIndex < 0) {
                        boolean enabledFlag = this.enabled;
                    } else {
                        Bitmap bitmap = this.bitmapCache.getBitmap(item.bitmapIndex);
                        MapProjection proj = this.projection;

                        double worldY = 0.0D;
                        // Example: x=2, tileWidth 256, resolution r and minMercator m give worldX
                        // = 512*r + m, the tile's left edge.
                        double worldX = (double)(item.x * proj.tileWidth) * proj.resolution + proj.minMercator;

                        // yDirection 0 counts rows down from maxMercator; yDirection 1 counts up
                        // from zero using the row's far edge, so y=3 with tileWidth 256 gives
                        // 1024*r. Any other value leaves worldY at 0.
                        if (proj.yDirection == 0) {
                            worldY = proj.maxMercator - (double)(item.y * proj.tileWidth) * proj.resolution;
                        } else if (proj.yDirection == 1) {
                            worldY = (double)((item.y + 1) * proj.tileWidth) * proj.resolution;
                        }

                        // GeoPoint2 takes the y value before the x value here.
                        GeoPoint2 geoPoint = new GeoPoint2(worldY, worldX, false);
                        PointF screenPoint = MapProjection.convertProjectionToScreen(geoPoint, proj.mapCenter, proj.screenCenter, proj.resolution);
                        PointF pixelPoint = screenPoint;
                        // A bitmap missing from the cache or a failed screen conversion skips only
                        // this tile.
                        if (bitmap != null && screenPoint != null) {
                            float left = screenPoint.x;
                            float top = pixelPoint.y;
                            // The bitmap is scaled into a square tileWidth wide whose top-left
                            // corner is the converted screen point.
                            float right = pixelPoint.x + (float)this.projection.tileWidth;
                            float bottom = pixelPoint.y + (float)this.projection.tileWidth;
                            RectF destRect = new RectF(left, top, right, bottom);
                            canvas.drawBitmap(bitmap, null, destRect, null);
                        }
                    }
                }
            }

        } catch (Throwable e) {
            LogUtil2.logError(e, this.logTag, "drawLayer");
        }
    }

    /**
     * Hiding recycles the cached bitmaps before pausing the client, while showing only resumes the
     * client.
     */
    final void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            this.client.resume();
        } else {
            this.bitmapCache.recycle();
            this.client.pause();
        }
    }

    final boolean isVisible() {
        return this.visible;
    }

    /**
     * Shuts down the client, clears the loader's tile, recycles the bitmaps and empties the tile
     * list, so client, loader, cache and tiles must all be set.
     */
    protected final void releaseResources() {
        this.client.shutdown();
        this.tileLoader.setTile(null);
        this.bitmapCache.recycle();
        this.tiles.clear();
    }

    /**
     * Equality depends only on layerId.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TileLayer)) {
            return false;
        } else {
            TileLayer layer = (TileLayer)other;
            return this.layerId.equals(layer.layerId);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return this.layerId;
    }
}
