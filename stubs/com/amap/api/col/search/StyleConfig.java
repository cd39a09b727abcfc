// Stand-in for AMap's internal custom map style (no registry serves it): the tile address format taken from MapConstants' custom style.
package com.amap.api.col.search;

public final class StyleConfig {
    private static String urlFormat;

    public static synchronized void load() {
        urlFormat = MapConstants.customUrlFormat;
    }

    public static synchronized String getUrlFormat() {
        return urlFormat;
    }
}
