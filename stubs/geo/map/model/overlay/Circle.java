// Stand-in for the Tencent raster map core's circle interface (no registry serves it; the tree also
// names it app.geo.map.core.CircleOverlay): the members its delegate implements.
package geo.map.model.overlay;

import android.graphics.DashPathEffect;

import com.tencent.mapsdk.raster.model.LatLng;

public interface Circle extends Overlay2 {
    boolean contains(LatLng latLng);

    LatLng getCenter();

    void setCenter(LatLng center);

    double getRadius();

    void setRadius(double radius);

    float getStrokeWidth();

    void setStrokeWidth(float width);

    int getStrokeColor();

    void setStrokeColor(int color);

    int getFillColor();

    void setFillColor(int color);

    boolean isStrokeDash();

    void setStrokeDash(boolean strokeDash);

    DashPathEffect getDashPathEffect();

    void setDashPathEffect(DashPathEffect effect);

    boolean equalsRemote(Overlay2 overlay);

    int hashCodeRemote();
}
