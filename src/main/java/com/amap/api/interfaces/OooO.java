/*
 * Declares the contract for a map item with an id, a LatLng position, a title, text fields, a list
 * of BitmapDescriptor icons, a z-index and visibility. It holds no state and sets no call order,
 * so each implementation decides how these values relate.
 */
package com.amap.api.interfaces;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public interface OooO {
    void OooO(String text);
    void OooO0O0(LatLng latLng);
    void OooO0OO(Object object);
    Object OooO0Oo();
    void OooO0o(boolean flag);
    void OooO0o0();
    void OooO0oO(float x, float y);
    /**
     * Icons are passed in and returned as an ArrayList of BitmapDescriptor, while OooOOOo takes a
     * single icon.
     */
    void OooO0oo(ArrayList<BitmapDescriptor> icons);
    boolean OooOO0();
    /**
     * Takes another item of this same interface and returns a boolean.
     */
    boolean OooOO0o(OooO other);
    void OooOOO();
    void OooOOO0(int x, int y);
    int OooOOOO();
    void OooOOOo(BitmapDescriptor icon);
    boolean OooOOo();
    boolean OooOOo0();
    LatLng OooOOoo();
    void OooOo00(String text);
    void OooOo0O(float value);
    void OooOo0o(int value);
    ArrayList<BitmapDescriptor> OooOoO();
    String OooOoO0();
    void destroy();
    String getId();
    LatLng getPosition();
    String getTitle();
    int getWidth();
    float getZIndex();
    int hashCodeRemote();
    boolean isVisible();
    boolean remove();
    void setVisible(boolean visible);
    void setZIndex(float zIndex);
}
