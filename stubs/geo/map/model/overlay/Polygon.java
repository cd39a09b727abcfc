// Stand-in for the Tencent raster map core's polygon interface (no registry serves it; the tree also
// names it geo.map.raster.core.Polygon): the members its overlay implements.
package geo.map.model.overlay;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.List;

public interface Polygon extends Overlay2 {
    boolean contains(LatLng latLng);

    List<LatLng> getPoints();

    void setPoints(List<LatLng> points);

    float getStrokeWidth();

    void setStrokeWidth(float width);

    int getStrokeColor();

    void setStrokeColor(int color);

    int getFillColor();

    void setFillColor(int color);

    boolean equalsRemote(Overlay2 overlay);

    int hashCodeRemote();
}
