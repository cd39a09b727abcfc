/*
 * Receives a loaded tile's GeoPoint2, or notice that loading was cancelled.
 */
package com.amap.api.col.search;

interface TileCallback {
    void onTileLoaded(GeoPoint2 point);

    void onCancelled();
}
