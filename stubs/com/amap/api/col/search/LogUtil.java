// Stand-in for AMap's internal location helpers (no registry serves them): error logging, the China offset check and copying
// a fix's address fields.
package com.amap.api.col.search;

import android.util.Log;

import com.amap.api.location.AMapLocation;

public final class LogUtil {
    public static void logException(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }

    /** Whether a WGS-84 point needs the national offset. */
    public static boolean needsOffset(double latitude, double longitude) {
        return GeoBoundsChecker.isInBounds(latitude, longitude);
    }

    public static void copyAddress(AMapLocation from, AMapLocation to) {
        if (from == null || to == null) {
            return;
        }
        to.setCountry(from.getCountry());
        to.setProvince(from.getProvince());
        to.setCity(from.getCity());
        to.setCityCode(from.getCityCode());
        to.setDistrict(from.getDistrict());
        to.setAdCode(from.getAdCode());
        to.setStreet(from.getStreet());
        to.setNumber(from.getStreetNum());
        to.setAddress(from.getAddress());
        to.setPoiName(from.getPoiName());
        to.setAoiName(from.getAoiName());
    }
}
