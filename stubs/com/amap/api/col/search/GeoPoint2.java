// Stand-in for AMap's internal map point (no registry serves it): a point in micro-degrees, or in Mercator metres (x, y).
package com.amap.api.col.search;

public class GeoPoint2 {
    private int latE6;
    private int lngE6;
    private double x = Double.NaN;
    private double y = Double.NaN;

    public GeoPoint2(int latE6, int lngE6) {
        this.latE6 = latE6;
        this.lngE6 = lngE6;
    }

    /** With e6, y and x are micro-degrees of latitude and longitude; else Mercator metres. */
    public GeoPoint2(double y, double x, boolean e6) {
        if (e6) {
            this.latE6 = (int) y;
            this.lngE6 = (int) x;
        } else {
            this.y = y;
            this.x = x;
        }
    }

    public GeoPoint2 copy() {
        GeoPoint2 copy = new GeoPoint2(this.latE6, this.lngE6);
        copy.x = this.x;
        copy.y = this.y;
        return copy;
    }

    public int getLatitudeE6() {
        return this.latE6;
    }

    public int getLongitudeE6() {
        return this.lngE6;
    }

    public int getLatE6() {
        return this.latE6;
    }

    public int getLngE6() {
        return this.lngE6;
    }

    public double getLatitude() {
        return this.latE6 / 1000000.0D;
    }

    public double getLongitude() {
        return this.lngE6 / 1000000.0D;
    }

    public int getX() {
        return (int) Math.round(this.x);
    }

    public int getY() {
        return (int) Math.round(this.y);
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    /** Mercator x, or Long.MIN_VALUE while the point has none. */
    public long getPixelX() {
        return Double.isNaN(this.x) ? Long.MIN_VALUE : (long) this.x;
    }

    public long getPixelY() {
        return Double.isNaN(this.y) ? Long.MIN_VALUE : (long) this.y;
    }
}
