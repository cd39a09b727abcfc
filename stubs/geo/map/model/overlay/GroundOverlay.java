// Stand-in for the Tencent raster map core's ground overlay interface (no registry serves it; the tree
// also names it app.geo.map.core.GroundOverlay): the members its delegate implements.
package geo.map.model.overlay;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;

public interface GroundOverlay extends Overlay2 {
    LatLngBounds getBounds();

    void setBounds(LatLngBounds latLngBounds);

    void setAnchor(float u, float v);

    float getBearing();

    void setBearing(float bearing);

    LatLng getPosition();

    void setPosition(LatLng latLng);

    void setImage(BitmapDescriptor bitmapDescriptor);

    void setDimensions(float width, float height);

    float getWidth();

    float getHeight();

    float getTransparency();

    void setTransparency(float transparency);

    void setSize(float size);
}
