/*
 * Polygon overlay contract that adds canvas drawing to the polygon API.
 */
package com.amap.api.col.search;

public interface OverlayPolygon extends OverlayLayer, com.amap.api.interfaces.PolygonDelegate{
}
