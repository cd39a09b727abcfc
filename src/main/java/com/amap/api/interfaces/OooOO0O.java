/*
 * Extends OooOO0 with a settable LatLng point list, a per-point boolean test, and int and float
 * values.
 */
package com.amap.api.interfaces;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface OooOO0O extends OooOO0 {
    void OooO(List<LatLng> points);
    int OooO0OO();
    int OooO0Oo();
    void OooO0o0(int value);
    List<LatLng> OooO0oo();
    boolean OooOO0(LatLng latLng);
    void OooOO0O(int value);
    void OooOO0o(float value);
    float OooOOO0();
}
