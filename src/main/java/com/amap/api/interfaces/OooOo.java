/*
 * Declares paired boolean setters and getters, several int values and an x, y setter, without any
 * state or required call order.
 */
package com.amap.api.interfaces;

public interface OooOo {
    boolean OooO();
    void OooO00o(boolean flag);
    void OooO0O0(boolean flag);
    void OooO0OO(int value);
    boolean OooO0Oo();
    int OooO0o();
    void OooO0o0(int value);
    boolean OooO0oO();
    void OooO0oo(boolean flag);
    boolean OooOO0();
    void OooOO0O(boolean flag);
    void OooOO0o(int x, int y);
    int OooOOO();
    void OooOOO0(boolean flag);
    void OooOOOO(boolean flag);
    void OooOOOo(boolean flag);
    void OooOOo(boolean flag);
    boolean OooOOo0();
    boolean OooOOoo();
    boolean OooOo00();
}
