// Stand-in for AMap's internal GPS time correction (no registry serves it): a GPS time further than the allowed gap from the
// device clock is moved by whole weeks toward it (the GPS week roll-over).
package com.amap.api.col.search;

public final class TimeUtil {
    private static final long WEEK = 7L * 24L * 60L * 60L * 1000L;

    public static long correctTime(long gpsTime, long deviceTime, long allowedGap) {
        long corrected = gpsTime;
        if (Math.abs(deviceTime - corrected) <= allowedGap) {
            return corrected;
        }
        long weeks = Math.round((deviceTime - corrected) / (double) WEEK);
        corrected += weeks * WEEK;
        return corrected;
    }
}
