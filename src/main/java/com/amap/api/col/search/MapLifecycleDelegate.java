/*
 * Combines LayerOrder and TextDelegate, adding no members of its own.
 */
package com.amap.api.col.search;

public interface MapLifecycleDelegate extends LayerOrder, com.amap.api.interfaces.TextDelegate {
}
