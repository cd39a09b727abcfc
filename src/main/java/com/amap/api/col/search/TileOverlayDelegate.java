/*
 * Overlay contract that joins canvas drawing with the polyline delegate API.
 */
package com.amap.api.col.search;

public interface TileOverlayDelegate extends OverlayLayer, com.amap.api.interfaces.PolylineDelegate{
}
