// Stand-in for the Tencent raster map SDK's Marker (no registry serves it): the public handle made
// around a marker of the map's core; nothing reads the marker back from it.
package com.tencent.mapsdk.raster.model;

import app.geo.coords.MarkerImpl;

public final class Marker {
    public Marker(MarkerImpl marker) {
    }
}
