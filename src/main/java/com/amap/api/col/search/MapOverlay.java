/*
 * Overlay element drawn on a Canvas, with attach, detach and tile-removal calls.
 */
package com.amap.api.col.search;

import android.graphics.Canvas;

import com.amap.api.interfaces.OverlayElement;

public interface MapOverlay extends OverlayElement {
    void draw(Canvas canvas);

    void onAttach();

    void onDetach();

    void removeTiles();
}
