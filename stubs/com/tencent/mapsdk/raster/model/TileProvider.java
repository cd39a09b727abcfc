// Stand-in for the Tencent raster map SDK's TileProvider (no registry serves it): what a tile overlay
// takes its tiles from; the callers call none of its members.
package com.tencent.mapsdk.raster.model;

public interface TileProvider {
}
