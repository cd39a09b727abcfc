/*
 * A mutable location point with position, motion and time fields and a distance method; the
 * constructor ignores its provider argument.
 */
package com.amap.api.col.search;

public class GeoPoint3 {
    public long lastUpdate = 0;
    public double latitude = 0.0D;
    public double longitude = 0.0D;
    public double altitude = 0.0D;
    public float accuracy = 0.0F;
    public float speed = 0.0F;
    public float bearing = 0.0F;
    public long time;

    public GeoPoint3(String locationProvider) {
    }


    // planar approximation with an earth radius that depends on this point's latitude
    public final double distanceTo(GeoPoint3 otherLocation) {
        // A null point yields 0. The radius runs from 6356725 at latitude 90 to 21412 + 6356725 =
        // 6378137 at latitude 0, and the longitude difference is scaled by the cosine of this
        // point's latitude.
        if (otherLocation != null) {
            double d1 = this.longitude * 0.01745329238474369D;
            double d2 = otherLocation.longitude * 0.01745329238474369D;
            double d3 = this.latitude * 0.01745329238474369D;
            double d4 = otherLocation.latitude * 0.01745329238474369D;
            double radius = (90.0D - this.latitude) * 21412.0D / 90.0D + 6356725.0D;
            double x = (d2 - d1) * (Math.cos(3.1415927410125732D * this.latitude / 180.0D) * radius);
            double x1 = (d4 - d3) * radius;
            return Math.pow(x * x + x1 * x1, 0.5D);
        }
        return 0.0D;
    }
}
