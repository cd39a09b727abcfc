package com.briralix.date.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The two checks below differ: one enabled provider is enough, but permission needs both coarse
 * and fine.
 */
public class LocationUtils {
    /**
     * 判断定位服务是否开启
     *
     * @param context 上下文对象
     * @return 如果开启返回 true，否则返回 false
     */
    public static boolean isLocationEnabled(Context context) {
        // 获取 LocationManager 实例，它是用于管理定位服务的系统服务
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 判断 GPS 和网络定位服务是否开启
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // 如果 GPS 或者网络定位服务任一开启则返回 true
        return isGpsEnabled || isNetworkEnabled;
    }

    /**
     * 检查应用是否具备定位权限
     *
     * @param context 上下文对象
     * @return 如果拥有定位权限返回 true，否则返回 false
     */
    public boolean hasLocationPermission(Context context) {
        // 检查是否拥有 ACCESS_COARSE_LOCATION 和 ACCESS_FINE_LOCATION 权限
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
