// Stand-in for AMap's renamed tile overlay interface (map2d's ITileOverlay under another name, with other members): what the tile overlay view calls.
package com.amap.api.interfaces;

public interface TileOverlayBase {
    boolean isVisible();

    void remove();
}
