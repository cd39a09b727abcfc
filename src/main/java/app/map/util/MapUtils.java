/*
 * Static helpers for the map layer: conversion between microdegree GeoPoint and decimal LatLng,
 * bitmap loading and scaling, float comparison by ULP distance, point-in-polygon testing, and
 * gathering device and app details as request parameters. Most of the parameter getters finish
 * with encodeParam, which strips &, # and ? and then URL-encodes, so their output can go straight
 * into a query string. densityDpi is shared static state; it stays at 160 until updateDensityDpi
 * overwrites it from the display metrics. getDeviceId takes its context from MapEngine without a
 * null check, so that context must be set first.
 */
package app.map.util;

import app.geo.map.core.MapLog;

import app.map.control.MapEngine;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MapUtils {

    /**
     * Last known screen density; only updateDensityDpi changes it.
     */
    public static int densityDpi = 160;

    /**
     * Puts a comma between elements but not after the last one, e.g. join("a","b","c") gives
     * "a,b,c" and no arguments give "". A null element is appended as "null".
     */
    public static String join(final String... strs) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String s : strs) {
            sb.append(s);
            if (i != strs.length - 1) {
                sb.append(",");
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * When the context or its metrics are missing, the cached value is returned unchanged.
     */
    public static int updateDensityDpi(Context context) {
        if (context == null) {
            return densityDpi;
        }
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        if (displayMetrics == null) {
            return densityDpi;
        }
        densityDpi = displayMetrics.densityDpi;
        return densityDpi;
    }

    /**
     * Order-sensitive content hash; a null array hashes to 0.
     */
    public static int arrayHash(final Object[] vals) {
        return Arrays.hashCode(vals);
    }

    public static Bitmap scaleBitmap(final Bitmap bitmap, final float scale) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The cast truncates, so a width of 101 at scale 0.5 becomes 50. A scale that yields a
        // zero size makes createScaledBitmap throw, and the catch turns that into null.
        final int newWidth = (int) (bitmap.getWidth() * scale);
        final int newHeight = (int) (bitmap.getHeight() * scale);
        try {
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (final Exception e) {
            return null;
        }
    }

    public static Bitmap loadAssetBitmap(final String imageFile) {
        InputStream input = null;
        Bitmap bitmap = null;
        try {
            // The asset is looked up as a classpath resource under /assets/. A missing file gives
            // a null stream, decodeStream returns null, and the close call then throws, so the
            // catch returns null.
            input = BitmapDescriptorFactory.class
                    .getResourceAsStream("/assets/" + imageFile);
            // 加载图片
            bitmap = BitmapFactory.decodeStream(input);
            // 关闭输入流
            input.close();
        } catch (final Exception e) {
            return null;
        }
        return bitmap;
    }

    /**
     * 地理坐标点转换为地图坐标点
     *
     * @param geoPoint 地理坐标
     * @return 地图坐标点
     */
    public static LatLng toLatLng(final GeoPoint geoPoint) {
        // E6 values are integer microdegrees; multiplying by 1.0 forces double division, e.g.
        // 39915000 becomes 39.915.
        return new LatLng(geoPoint.getLatitudeE6() * 1.0 / 1000000,
                geoPoint.getLongitudeE6() * 1.0 / 1000000);
    }

    /**
     * 地图坐标点转换为地理坐标点
     *
     * @param latLng 地图坐标
     * @return 地理坐标点
     */
    public static GeoPoint toGeoPoint(final LatLng latLng) {
        // The cast truncates toward zero, so digits below one microdegree are lost: -116.3974009
        // becomes -116397400.
        return new GeoPoint((int) (latLng.getLatitude() * 1000000),
                (int) (latLng.getLongitude() * 1000000));
    }

    public static String getDeviceId() {
        Context context = MapEngine.getContext();
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String imei = "";
        // From M onward an identifier is read only if READ_PHONE_STATE is granted. From Q, GSM
        // phones give the IMEI and CDMA phones the MEID, and other phone types leave it empty.
        // Below Q, getDeviceId is used.
        int phoneType = tm.getPhoneType();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                        try {
                            imei = tm.getImei();
                        } catch (Exception e) {
                            MapLog.log(Log.getStackTraceString(e));
                        }
                    } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                        try {
                            imei = tm.getMeid();
                        } catch (Exception e) {
                            MapLog.log(Log.getStackTraceString(e));
                        }
                    }
                } else {
                    imei = tm.getDeviceId();
                }
            }
        } else {
            try {
                imei = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Falls back first to ANDROID_ID and then to the literal "noIMEI", so the result is never
        // empty before encoding.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(imei)) {
            imei = "noIMEI";
        }
        return encodeParam(imei);
    }

    /**
     * Uses string concatenation without encoding, so a null val gives "name=null".
     */
    public static String keyValue(final String name, final Object val) {
        return name + "=" + val;
    }

    /**
     * Compares two floating point values.
     * Returns true if the float are equals (or almost equal) within 1 Unit
     * of Least Precision.
     * @see #floatEqualsWithinUlps(float, float, int)
     */
    static public boolean floatEquals(final float a, final float b) {
        return floatEqualsWithinUlps(a, b, 1);
    }

    /**
     * The raw bits of +0f are 0 and those of -0f are only the sign bit, Integer.MIN_VALUE.
     */
    private static final int POSITIVE_ZERO_BITS = Float.floatToRawIntBits(0f);
    private static final int NEGATIVE_ZERO_BITS = Float.floatToRawIntBits(-0f);

    /**
     * Compares two floating point values.
     * Returns true if the float are equals (or almost equal) within maxUlps
     * from one another.
     * <br>This is called
     * doing "snap to zero" and "snap to the grid" at the same time.
     */
    static public boolean floatEqualsWithinUlps(final float a, final float b, final int maxUlps) {
        // For floats of the same sign, the raw bit patterns are ordered like the values and
        // neighbouring floats differ by 1, so the integer difference counts ULPs. For example,
        // 1.0f and Math.nextUp(1.0f) are 1 apart.
        final int intA = Float.floatToRawIntBits(a);
        final int intB = Float.floatToRawIntBits(b);
        boolean result;

        if ((intA & 0x80000000) == (intB & 0x80000000)) {
            if (Math.abs(intA - intB) <= maxUlps) {
                result = true;
            } else {
                result = false;
            }
        } else {
            // With opposite signs, the distance is each value's ULP distance from its own zero,
            // added up. +0f against -0f gives 0 and 0, so they are equal. Float.MIN_VALUE against
            // its negation gives 1 and 1, which is 2 in total, so floatEquals is false but a
            // maxUlps of 2 is true.
            int positiveDistance;
            int negativeDistance;
            if (intA < intB) {
                positiveDistance = intB - POSITIVE_ZERO_BITS;
                negativeDistance = intA - NEGATIVE_ZERO_BITS;
            } else {
                positiveDistance = intA - POSITIVE_ZERO_BITS;
                negativeDistance = intB - NEGATIVE_ZERO_BITS;
            }
            // 分开比较以避免两段距离相加溢出
            if (positiveDistance <= maxUlps && negativeDistance <= maxUlps - positiveDistance) {
                result = true;
            } else {
                result = false;
            }
        }
        // NaN never compares equal, even to an identical bit pattern.
        return result && !Float.isNaN(a) && !Float.isNaN(b);
    }

    /**
     * 判断点在多边形内
     *
     * @param point 待判断的点
     * @param pts   多边形顶点（至少3个）
     * @return 点在多边形内返回true
     */
    public static boolean isPointInPolygon(LatLng point, List<LatLng> pts) {

        // A null or empty list, fewer than three vertices, or a null point all give false.
        if (MapUtils.isEmpty(pts) || pts.size() < 3 || null == point) {
            return false;
        }

        int N = pts.size();
        boolean inside = false; // 射线每穿过一条边取反一次
        LatLng p = point; // 当前点
        int j = N - 1; // 前一个顶点的下标
        for (int i = 0; i < N; i++) {
            LatLng p1 = pts.get(i);
            LatLng p2 = pts.get(j);
            // Latitude acts as y and longitude as x, with the ray cast toward smaller longitude.
            // The half-open test (one end strictly below, the other at or above) counts a vertex
            // on the point's latitude only once. It also rules out horizontal edges, so the
            // division never has a zero denominator. Edges with both ends east of the point are
            // skipped. Example: for square corners (0,0),(0,10),(10,10),(10,0) and the point
            // (5,5), only the edge at longitude 0 is crossed, so the point is inside.
            if ((p1.getLatitude() < p.getLatitude() && p2.getLatitude() >= p.getLatitude()
                    || p2.getLatitude() < p.getLatitude() && p1.getLatitude() >= p.getLatitude())
                    && (p1.getLongitude() <= p.getLongitude() || p2.getLongitude() <= p.getLongitude())) {
                // 边跨过该点的纬度时，判断交点是否在点的左侧
                inside ^= p1.getLongitude() + (p.getLatitude() - p1.getLatitude())
                        / (p2.getLatitude() - p1.getLatitude())
                        * (p2.getLongitude() - p1.getLongitude()) < p.getLongitude();
            }
            // j trails i, so the first pass pairs the last vertex with the first and closes the
            // polygon.
            j = i;
        }
        return inside;
    }


    public static String getEncodedAppName(Context context) {
        if (context == null) {
            return "";
        }
        String name = "";
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            MapLog.log(Log.getStackTraceString(e));
        }
        // The label is URL-encoded here and again in encodeParam, so a space becomes "+" and then
        // "%2B".
        CharSequence label = applicationInfo != null ? applicationInfo
                .loadLabel(packageManager)
                : "can't find app name";
        try {
            // If encoding throws, name stays empty and encodeParam returns "".
            name = URLEncoder.encode(label.toString(), "utf-8");
        } catch (Exception e) {
        }
        return encodeParam(name);
    }

    /**
     * A null collection counts as empty.
     */
    public static final boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() < 1;
    }

    public static String encodeParam(final String param) {

        // Null or empty input gives "". Otherwise, for example, "a&b c?" is stripped to "ab c" and
        // encoded to "ab+c".
        if (param == null || param.length() == 0) return "";
        String processingResult = "";
        processingResult = param.replace("&", "");
        processingResult = processingResult.replace("#", "");
        processingResult = processingResult.replace("?", "");

        try {
            return URLEncoder.encode(processingResult, "utf-8");
        } catch (UnsupportedEncodingException e) {
            MapLog.log(Log.getStackTraceString(e));
        }
        // Reached only if UTF-8 is unsupported, in which case the stripped but unencoded text is
        // returned.
        return processingResult;
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        String version = "";
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Name and code are joined with no separator, so "1.2.3" with code 45 gives "1.2.345".
            // Any exception leaves the result empty.
            version = pkgInfo.versionName + Integer.toString(pkgInfo.versionCode);
        } catch (Exception e) {
            MapLog.log(Log.getStackTraceString(e));
        }
        return encodeParam(version);
    }

    public static String getScreenSize(Context context) {
        if (context == null) {
            return "unknown";
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return "unknown";
        }
        // Width and height in pixels from the current display metrics, e.g. "1080*1920".
        return Integer.toString(dm.widthPixels) + "*" + Integer.toString(dm.heightPixels);
    }

    public static String getMapKey(Context context) {
        if (context == null) {
            return "";
        }
        String mapKey = "";
        try {
            PackageManager packageManager = context.getPackageManager();//获取packagemanager
            // The package manager comes from the given context, but the package name comes from
            // MapEngine's context.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(MapEngine.getContext().getPackageName(), PackageManager.GET_META_DATA);
            mapKey = applicationInfo.metaData.getString("com.tencent.map.api_key");
            if (TextUtils.isEmpty(mapKey)) {
                // The second metadata key is tried only when the first is null or empty. If
                // neither is set, null is returned. Missing metaData throws inside the try and
                // leaves "".
                mapKey = applicationInfo.metaData.getString("TencentMapSDK");
            }
        } catch (Exception e) {
            MapLog.log("error get mapkey:" + e.getMessage());
        }
        return mapKey;
    }

}
