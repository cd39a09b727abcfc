// Stand-in for AMap's internal double point (no registry serves it): an x and a y.
package com.amap.api.col.search;

public class DoublePoint {
    public double x;
    public double y;
}
