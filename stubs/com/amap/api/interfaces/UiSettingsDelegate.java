// Stand-in for AMap's renamed UI settings interface (map2d's IUiSettings under another name, with other members): what the UI settings implement.
package com.amap.api.interfaces;

public interface UiSettingsDelegate {
    boolean isCompassEnabled();

    boolean isScaleEnabled();

    boolean isZoomEnabled();

    boolean isScrollEnabled();

    boolean isRotateEnabled();

    boolean isMyLocationEnabled();

    boolean isTiltEnabled();

    void setCompassEnabled(boolean enabled);

    void setMyLocationEnabled(boolean enabled);

    void setScaleEnabled(boolean enabled);

    void setScrollEnabled(boolean enabled);

    void setZoomEnabled(boolean enabled);

    void setRotateEnabled(boolean enabled);

    void setTiltEnabled(boolean enabled);

    void setGestureScaleByMapCenter(boolean enabled);

    void setZoomPosition(int position);

    int getZoomPosition();

    void setLogoPosition(int position);

    int getLogoPosition();

    void setLogoMargin(int x, int y);
}
