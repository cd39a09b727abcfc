// Stand-in for AMap's renamed ground overlay interface (map2d's IGroundOverlay under another name, with other members): what the ground overlay implements.
package com.amap.api.interfaces;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public interface GroundOverlayBase extends OverlayBase {
    void setPosition(LatLng position);

    LatLng getPosition();

    void setBounds(LatLngBounds bounds);

    LatLngBounds getBounds();

    void setTransparency(float transparency);

    float getTransparency();

    void setRotation(float rotation);

    float getRotation();

    void setDimensions(float width, float height);

    void setSize(float size);

    void setImage(BitmapDescriptor image);

    float getWidth();

    float getHeight();
}
