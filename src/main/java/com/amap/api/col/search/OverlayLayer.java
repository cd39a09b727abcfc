/*
 * Base for drawable overlays: draw onto a canvas and report whether the overlay is in view.
 */
package com.amap.api.col.search;

import android.graphics.Canvas;

interface OverlayLayer extends com.amap.api.interfaces.OverlayBase {

    void draw(Canvas canvas);
    boolean isInView();
}
