// Stand-in for AMap's internal double point (no registry serves it): an x (longitude) and a y (latitude).
package com.amap.api.col.sl2;

public final class o00O00OO {
    public double OooO00o;
    public double OooO0O0;
}
