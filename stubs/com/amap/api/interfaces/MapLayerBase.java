// Stand-in for AMap's renamed overlay interface MapLayerBase (no registry serves it under this name): a parent interface of the tree's overlays; no member is called on it.
package com.amap.api.interfaces;

public interface MapLayerBase {
}
