// Stand-in for AMap's internal view helpers (no registry serves them): asset bitmaps, bitmap scaling and error logging.
package com.amap.api.col.search;

import android.graphics.Bitmap;

public final class MapUtils {
    public static Bitmap loadAssetBitmap(String name) {
        return LogUtil2.loadAssetBitmap(name);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        return LogUtil2.scaleBitmap(bitmap, scale);
    }

    public static void logException(Throwable error, String className, String methodName) {
        LogUtil2.logException(error, className, methodName);
    }
}
