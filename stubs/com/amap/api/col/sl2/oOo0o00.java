// Stand-in for AMap's internal location fix (no registry serves it): a position with its accuracy, and the distance to another fix.
package com.amap.api.col.sl2;

public final class oOo0o00 {
    public double latitude;
    public double longitude;
    /** Accuracy in metres. */
    public float OooO0o;

    /** Great-circle distance in metres to the other fix. */
    public final double OooO00o(oOo0o00 other) {
        double lat1 = Math.toRadians(this.latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(other.longitude - this.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0D * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
