// Stand-in for AMap's internal fix codec and logger of the last-fix cache (no registry serves it): fills a fix from its JSON
// and logs errors.
package com.amap.api.col.search;

import android.util.Log;

import com.amap.api.location.AMapLocation;

import org.json.JSONObject;

public final class b0 {
    public static void OooO0o(AMapLocation location, JSONObject json) {
        location.setProvider(json.optString("provider", location.getProvider()));
        location.setLatitude(json.optDouble("lat", 0.0D));
        location.setLongitude(json.optDouble("lon", 0.0D));
        location.setAccuracy((float) json.optDouble("accuracy", 0.0D));
        location.setTime(json.optLong("time", 0L));
        location.setAddress(json.optString("address"));
        location.setCity(json.optString("city"));
        location.setCityCode(json.optString("citycode"));
        location.setAdCode(json.optString("adcode"));
        location.setLocationType(json.optInt("locationType", 0));
    }

    public static void OooO0oO(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }
}
