// Stand-in for the Tencent raster map core's log helper (no registry serves it; MapUtils named it
// app.map.MapLogger): writes to Android's log.
package app.geo.map.core;

import android.util.Log;

public class MapLog {
    public static void log(String message) {
        Log.d("TencentMap", message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }
}
