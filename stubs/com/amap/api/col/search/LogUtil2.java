// Stand-in for AMap's internal map helpers (no registry serves them): error logging to the log, asset bitmaps, bitmap scaling
// and a point-in-polygon test.
package com.amap.api.col.search;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.amap.api.maps2d.model.LatLng;

import java.io.InputStream;
import java.util.List;

public final class LogUtil2 {
    public static void logException(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }

    public static void logError(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }

    /** The bitmap of a resource packed with the classes, or null when it is not there. */
    public static Bitmap loadAssetBitmap(String name) {
        InputStream in = LogUtil2.class.getClassLoader().getResourceAsStream("assets/" + name);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /** Ray casting over the polygon's edges. */
    public static boolean isPointInPolygon(LatLng point, List<LatLng> polygon) {
        if (point == null || polygon == null || polygon.size() < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
