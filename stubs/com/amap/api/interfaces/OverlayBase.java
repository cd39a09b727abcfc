// Stand-in for AMap's renamed overlay interface (map2d's IOverlay under another name, with other members): what the overlays implement.
package com.amap.api.interfaces;

public interface OverlayBase {
    void remove();

    String getId();

    void setZIndex(float zIndex);

    float getZIndex();

    void setVisible(boolean visible);

    boolean isVisible();

    boolean equalsRemote(OverlayBase other);

    int hashCodeRemote();

    void destroy();
}
