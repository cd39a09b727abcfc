// Stand-in for the Tencent raster map SDK's MapView (no registry serves it): the container that holds
// the views pinned to map positions (markers, info windows); each child keeps its position and offset
// in its layout params and is laid out at that offset.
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
        private LatLng point;
        private final int x;
        private final int y;
        private final int alignment;

        public LayoutParams(int width, int height, LatLng point, int x, int y, int alignment) {
            super(width, height);
            this.point = point;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
            this.leftMargin = x;
            this.topMargin = y;
        }

        public void setPoint(LatLng point) {
            this.point = point;
        }
    }
}
