/*
 * Converts a LatLng in integer units of 1e-5 degree, applies the two-pass sine and cosine
 * correction below, then rounds back to degrees and hands the result to
 * CoordinateConverter2.correctLatLng.
 */
package com.amap.api.col.search;

import com.amap.api.maps2d.model.LatLng;

public final class CoordinateConverter {
    /**
     * Both helpers take and return the scaled 1e-5-degree units.
     */
    private static double calcLngOffset(double lon, double lat) {
        return Math.cos(lat / 100000.0) * (lon / 18000.0) + Math.sin(lon / 100000.0) * (lat / 9000.0);
    }

    private static double calcLatOffset(double lon, double lat) {
        return Math.sin(lat / 100000.0) * (lon / 18000.0) + Math.cos(lon / 100000.0) * (lat / 9000.0);
    }

    // Removes the offset by subtracting it twice, the second time estimated at the first result.
    public static LatLng transformLatLng(LatLng point) {
        LatLng result = null;
        if (point != null) {
            double lng = point.longitude;
            double lat = point.latitude;
            // E.g. 116.5 becomes 11650000; % 36000000 wraps values past 360° and keeps the input's
            // sign. Null input returns null.
            double scaledLng = (long) (lng * 100000.0) % 36000000L;
            double scaledLat = (long) (lat * 100000.0) % 36000000L;

            int firstLng = (int) (scaledLng - calcLngOffset(scaledLng, scaledLat));
            double firstLat = (int) (scaledLat - calcLatOffset(scaledLng, scaledLat));
            // One unit toward the input's sign is added before truncation, so e.g. 11649999.7 + 1
            // becomes 11650000.
            double newLng = (int) (scaledLng - calcLngOffset(firstLng, firstLat) + (scaledLng > 0.0 ? 1 : -1));
            double newLat = scaledLat - calcLatOffset(newLng, firstLat);
            int latSign = scaledLat > 0.0 ? 1 : -1;
            result = CoordinateConverter2.correctLatLng(new LatLng((int) (newLat + latSign) / 100000.0, newLng / 100000.0));
        }

        return result;

    }
}
