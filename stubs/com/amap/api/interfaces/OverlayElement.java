// Stand-in for AMap's renamed tile overlay element interface (no registry serves it under this name): what the tile overlays implement.
package com.amap.api.interfaces;

public interface OverlayElement extends TileOverlayBase {
    String getId();

    void setZIndex(float zIndex);

    float getZIndex();

    void setVisible(boolean visible);

    int hashCodeRemote();

    boolean isSameOverlay(OverlayBase overlay);

    void destroy();
}
