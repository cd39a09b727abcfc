// Stand-in for the Tencent raster map core's polyline interface (no registry serves it; the tree also
// names it geo.map.raster.core.Polyline): the members its overlay implements.
package geo.map.model.overlay;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.List;

public interface Polyline extends Overlay2 {
    List<LatLng> getPoints();

    void setPoints(List<LatLng> points);

    int getColor();

    void setColor(int color);

    float getWidth();

    void setWidth(float width);

    boolean isDotted();

    void setDotted(boolean dotted);

    boolean isGeodesic();

    void setGeodesic(boolean geodesic);

    boolean equalsRemote(Overlay2 overlay);

    int hashCodeRemote();
}
