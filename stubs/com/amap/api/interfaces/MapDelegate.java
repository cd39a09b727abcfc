// Stand-in for AMap's renamed map interface (map2d's IAMap under another name, with other members): what the map's callers use.
package com.amap.api.interfaces;

import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public interface MapDelegate {
    float getZoomLevel();

    float getMaxZoomLevel();

    float getMinZoomLevel();

    void moveCamera(CameraUpdate update);

    void animateCamera(CameraUpdate update) throws RemoteException;

    void changeCamera(CameraUpdate update);

    CameraPosition getCameraPosition();

    LatLngBounds getMapBounds();

    Circle addCircle(CircleOptions options);

    Marker addMarker(MarkerOptions options);

    boolean removeOverlay(String id);

    void clear();

    void destroy();

    UiSettings getUiSettings();

    void setMapType(int type);

    void setZOrderOnTop(boolean onTop);

    View getView();

    void onPause();

    void onResume();

    void setMyLocationEnabled(boolean enabled);

    Location getMyLocation();

    void showMyLocation(Location location);

    void setRotateEnabled(boolean enabled);

    void setScrollEnabled(boolean enabled);

    void setZoomEnabled(boolean enabled);

    void setZoomPosition(int position);

    void setLogoPosition(int position);

    void setLogoMargin(int x, int y);
}
