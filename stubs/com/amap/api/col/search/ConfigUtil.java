// Stand-in for AMap's internal location switches (no registry serves them): whether the service, GPS time correction and
// navigation fixes are on, and the allowed clock gap.
package com.amap.api.col.search;

public final class ConfigUtil {
    public static boolean enabled = true;
    public static boolean timeCorrectionEnabled = false;
    public static boolean naviLocationEnabled = false;
    /** Largest gap, in milliseconds, between the GPS and device clocks that is left alone. */
    public static long timeCorrectionGap = 24L * 60L * 60L * 1000L;

    public static boolean isTimeCorrectionEnabled() {
        return timeCorrectionEnabled;
    }

    public static long getTimeCorrectionConfig() {
        return timeCorrectionGap;
    }

    public static boolean isNaviLocationEnabled() {
        return naviLocationEnabled;
    }
}
