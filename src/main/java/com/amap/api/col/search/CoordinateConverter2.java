/*
 * Passes a LatLng through CoordTransform only when GeoBoundsChecker accepts its latitude and
 * longitude, otherwise returns the input itself; null gives null.
 */
package com.amap.api.col.search;

import com.amap.api.maps2d.model.LatLng;

public final class CoordinateConverter2 {
    public static LatLng correctLatLng(LatLng latLng) {
        if (latLng == null) {
            return null;
        }

        double lat = latLng.latitude;
        double lon = latLng.longitude;

        if (GeoBoundsChecker.isInBounds(lat, lon)) {
            // transform takes longitude first and its result is read as [longitude, latitude], so
            // the indices are swapped back for LatLng.
            double[] coords = CoordTransform.transform(lon, lat);
            LatLng correctedLatLng = new LatLng(coords[1], coords[0]);
            return correctedLatLng;
        }else{
            return latLng;
        }
    }
}
