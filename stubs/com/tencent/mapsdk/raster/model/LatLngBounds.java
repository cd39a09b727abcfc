// Stand-in for the Tencent raster map SDK's LatLngBounds (no registry serves it): holds and compares
// a southwest and a northeast corner, tells containment and overlap, and builds the bounds of points.
package com.tencent.mapsdk.raster.model;

public final class LatLngBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }

    public boolean contains(LatLngBounds other) {
        return other != null
                && other.southwest.getLatitude() >= southwest.getLatitude()
                && other.northeast.getLatitude() <= northeast.getLatitude()
                && other.southwest.getLongitude() >= southwest.getLongitude()
                && other.northeast.getLongitude() <= northeast.getLongitude();
    }

    public boolean intersects(LatLngBounds other) {
        return other != null
                && other.southwest.getLatitude() <= northeast.getLatitude()
                && other.northeast.getLatitude() >= southwest.getLatitude()
                && other.southwest.getLongitude() <= northeast.getLongitude()
                && other.northeast.getLongitude() >= southwest.getLongitude();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLngBounds)) {
            return false;
        }
        LatLngBounds other = (LatLngBounds) o;
        return southwest.equals(other.southwest) && northeast.equals(other.northeast);
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.getLatitude());
            north = Math.max(north, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
