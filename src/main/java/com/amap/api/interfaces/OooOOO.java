package com.amap.api.interfaces;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

public interface OooOOO {
    /**
     * 坐标点信息转换成经纬度信息
     * @param point 坐标点信息
     * @return 返回经纬度信息
     */
    LatLng OooO0Oo(Point point);
    /**
     * 经纬度信息转换成坐标点信息
     * @param latLng 待转换的经纬度对象
     * @return 返回坐标点信息
     */
    Point OooO00o(LatLng latLng);

    /**
     * Takes the same LatLng input as OooO00o but returns a floating-point PointF instead of an
     * integer Point.
     */
    PointF OooO0OO(LatLng latLng);
    VisibleRegion OooO0O0();
}
