/*
 * Declares the contract for a map item drawn onto an Android Canvas, with a LatLng position, a
 * text string, a Typeface, int and float values, a z-index and visibility.
 */
package com.amap.api.interfaces;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.amap.api.maps2d.model.LatLng;

public interface OooOOOO{
    int OooO();
    void OooO0O0(LatLng latLng);
    void OooO0OO(Object object);
    Object OooO0Oo();
    String OooO0o();
    void OooO0o0(int value);
    void OooO0oO(int value);
    Typeface OooO0oo();
    void OooOO0(int x, int y);
    int OooOO0o();
    void OooOOO(int value);
    int OooOOO0();
    void OooOOOO(float value);
    int OooOOOo();
    void OooOOo(String text);
    void OooOOo0(Typeface typeface);
    float OooOOoo();
    int OooOo00();
    /**
     * This is the only method here that takes a Canvas, so all drawing goes through it.
     */
    void draw(Canvas canvas);
    LatLng getPosition();
    float getZIndex();
    boolean isVisible();
    void remove();
    void setVisible(boolean visible);
    void setZIndex(float zIndex);
}
