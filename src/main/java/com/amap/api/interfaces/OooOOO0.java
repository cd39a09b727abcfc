/*
 * Extends OooOO0 with a LatLng point list, boolean flags, and int and float values, including a
 * float width.
 */
package com.amap.api.interfaces;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface OooOOO0 extends OooOO0 {
    void OooO(List<LatLng> points);
    List<LatLng> OooO0oo();
    void OooOOO(boolean flag);
    void OooOOo(int value);
    void OooOOo0(boolean flag);
    void OooOo(float value);
    boolean OooOo0o();
    boolean OooOoOO();
    int OooOooo();
    float getWidth();
}
