// Stand-in for AMap's internal map core settings (no registry serves them): zoom range, screen size, density, gestures and the custom style it is given.
package com.amap.api.col.search;

public final class MapConstants {
    public static int maxZoomLevel = 19;
    public static int minZoomLevel = 3;
    public static int maxZoomDefault = 19;
    public static int minZoomDefault = 3;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenLevel;
    public static float density = 1.0F;
    public static float scale = 1.0F;
    public static boolean scrollGesturesEnabled = true;
    public static boolean normalizeEnabled = true;
    public static int defaultPeriodDays = 30;
    public static String customStyle;
    public static String customUrlFormat;

    public static boolean hasCustomStyle() {
        return customStyle != null && customStyle.length() > 0;
    }

    public static void setMaxZoomLevel(int level) {
        maxZoomLevel = level;
    }

    public static void setMinZoomLevel(int level) {
        minZoomLevel = level;
    }
}
