// Stand-in for the Tencent raster map core's overlay interface (no registry serves it; the tree also
// names it app.geo.map.core.Overlay2 and geo.map.raster.core.Overlay2): what the overlay manager
// draws, sorts and removes.
package geo.map.model.overlay;

import android.graphics.Canvas;

public interface Overlay2 {
    boolean checkInBounds();

    void destroy();

    void draw(Canvas canvas);

    String getId();

    float getZIndex();

    boolean isVisible();

    void remove();

    void setVisible(boolean visible);

    void setZIndex(float zIndex);
}
