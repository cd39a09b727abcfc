// Stand-in for AMap's internal location helpers (no registry serves them): fix checks, distances, clocks, list comparison,
// and the last fix it keeps.
package com.amap.api.col.search;

import android.location.Location;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.Arrays;

public final class LocationUtil {
    private static AMapLocation lastLocation;
    private static long lastTime;

    public static synchronized void setLastLocation(AMapLocation location) {
        lastLocation = location;
        lastTime = System.currentTimeMillis();
    }

    public static synchronized AMapLocation getLastLocation() {
        return lastLocation;
    }

    public static synchronized long getLastTime() {
        return lastTime;
    }

    public static long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    public static long wallClockTime() {
        return System.currentTimeMillis();
    }

    /** A fix with no error whose coordinates are not both zero. */
    public static boolean isLocationValid(AMapLocation location) {
        return location != null && location.getErrorCode() == 0
                && !(location.getLatitude() == 0.0D && location.getLongitude() == 0.0D);
    }

    /** A fix the system marks as mock, or a GPS fix with no satellites. */
    public static boolean isMockLocation(Location location, int satellites) {
        return location != null && (location.isFromMockProvider() || satellites <= 0);
    }

    public static float distance(AMapLocation first, AMapLocation second) {
        float[] result = new float[1];
        Location.distanceBetween(first.getLatitude(), first.getLongitude(), second.getLatitude(), second.getLongitude(), result);
        return result[0];
    }

    public static ArrayList<String> splitToList(String text) {
        ArrayList<String> list = new ArrayList<String>();
        if (text != null && text.length() > 0) {
            list.addAll(Arrays.asList(text.split("#")));
        }
        return list;
    }

    /** True when at least half of the shorter list is in the other one. */
    public static boolean isSimilarList(String first, String second) {
        ArrayList<String> a = splitToList(first);
        ArrayList<String> b = splitToList(second);
        if (a.isEmpty() || b.isEmpty()) {
            return false;
        }
        int common = 0;
        for (String item : a) {
            if (b.contains(item)) {
                common++;
            }
        }
        return common * 2 >= Math.min(a.size(), b.size());
    }
}
