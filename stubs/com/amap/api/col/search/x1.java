// Stand-in for AMap's internal double point (no registry serves it): a longitude (OooO00o) and a latitude (OooO0O0).
package com.amap.api.col.search;

public class x1 {
    public double OooO00o;
    public double OooO0O0;
}
