// Stand-in for the Tencent raster map SDK's MapView (no registry serves it): the container that holds
// the views pinned to map positions (markers, info windows); each child is laid out at the offset its
// layout params are given (their map position is not kept).
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.LatLng;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    /** Lays the child out again from its layout params. */
    public void layout(View child) {
        child.requestLayout();
    }

    public void stopAnimation() {
        clearAnimation();
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height, LatLng point, int x, int y, int alignment) {
            super(width, height);
            this.leftMargin = x;
            this.topMargin = y;
        }

        public void setPoint(LatLng point) {
        }
    }
}
