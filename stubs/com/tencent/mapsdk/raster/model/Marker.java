// Stand-in for the Tencent raster map SDK's Marker (no registry serves it): the public handle that
// wraps a marker of the map's core.
package com.tencent.mapsdk.raster.model;

import app.geo.coords.MarkerImpl;

public final class Marker {
    private final MarkerImpl marker;

    public Marker(MarkerImpl marker) {
        this.marker = marker;
    }
}
