/*
 * Joins the overlay drawing contract with the base map-layer interface.
 */
package com.amap.api.col.search;

public interface MapLayer extends OverlayLayer, com.amap.api.interfaces.MapLayerBase {

}
