// Stand-in for AMap's internal China bounds check (no registry serves it): whether a point lies in the box where the
// national offset applies.
package com.amap.api.col.search;

public final class GeoBoundsChecker {
    public static boolean isInBounds(double latitude, double longitude) {
        return longitude >= 72.004D && longitude <= 137.8347D && latitude >= 0.8293D && latitude <= 55.8271D;
    }
}
