// Stand-in for AMap's internal marker screen point (no registry serves it): an x (OooO00o) and a y (OooO0O0) in pixels.
package com.amap.api.col.search;

public class OooOo {
    public int OooO00o;
    public int OooO0O0;

    public OooOo() {
    }

    public OooOo(int x, int y) {
        this.OooO00o = x;
        this.OooO0O0 = y;
    }
}
