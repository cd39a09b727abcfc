// Stand-in for AMap's internal map view settings (no registry serves them): the screen, tile and zoom values the map view is set up with.
package com.amap.api.col.search;

public final class MapConfig {
    public static float bitmapScale = 1.0F;
    public static int mapWidth;
    public static int mapHeight;
    public static int densityDpi;
    public static int tileSize = 256;
    public static float scale = 1.0F;
    public static int maxZoomLevel = 19;

    public static void setMaxZoomLevel(int level) {
        maxZoomLevel = level;
    }
}
