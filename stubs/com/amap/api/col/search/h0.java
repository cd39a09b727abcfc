// Stand-in for AMap's internal location checks (no registry serves them): the clock, fix validity, distance and environment
// comparison used by the last-fix cache.
package com.amap.api.col.search;

import android.os.SystemClock;

import com.amap.api.location.AMapLocation;

public final class h0 {
    public static long OooOoO() {
        return SystemClock.elapsedRealtime();
    }

    /** A usable fix. */
    public static boolean OooOOOo(AMapLocation location) {
        return LocationUtil.isLocationValid(location);
    }

    /** A decoded fix with coordinates in range. */
    public static boolean Oooo000(AMapLocation location) {
        return location != null && Math.abs(location.getLatitude()) <= 90.0D && Math.abs(location.getLongitude()) <= 180.0D
                && !(location.getLatitude() == 0.0D && location.getLongitude() == 0.0D);
    }

    /** Whether two environment texts (Wi-Fi and cell lists) mostly agree. */
    public static boolean OooOOo(String first, String second) {
        return LocationUtil.isSimilarList(first, second);
    }

    public static float OooO0OO(AMapLocation first, AMapLocation second) {
        return LocationUtil.distance(first, second);
    }
}
