// Stand-in for the Tencent raster map core's MapTile (no registry serves it): the tile sources a map
// can draw from.
package com.tencent.mapsdk.rastercore.tile;

public final class MapTile {
    public enum MapSource {
        TENCENT, WORLD
    }
}
