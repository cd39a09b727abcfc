/*
 * Ground overlay contract: the base ground-overlay API plus canvas drawing and a visibility check.
 */
package com.amap.api.col.search;

public interface OverlayDelegate extends OverlayLayer, com.amap.api.interfaces.GroundOverlayBase {

}
