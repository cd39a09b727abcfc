/*
 * Connects fragment lifecycle calls to a lazily created MapViewImpl, a shared static application
 * context and density settings in MapConfig. Whichever of onCreateView or getMap runs first builds
 * the map view, after setting tile size, scale and zoom limit from the display density.
 * AMapOptions come from onInflate or setOptions, or are restored from the saved Bundle, and are
 * then applied to the camera, UI controls, map type and z-order. onSaveInstanceState stores the
 * current camera in the options and marshals them into the Bundle under the key that onCreateView
 * reads back.
 */
package com.amap.api.col.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.mapcore2d.m;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;

public final class MapFragmentDelegate implements com.amap.api.interfaces.FragmentDelegate {

    private AMapOptions options;
    private com.amap.api.interfaces.MapDelegate mapView;
    /**
     * Shared by every delegate in the process, set only from non-null contexts, and required
     * before a map view can be built.
     */
    public static volatile Context appContext;


    /**
     * Requires appContext to be set. Tile size is 256 up to 320 dpi, 384 up to 480 dpi and 512
     * above; for example, 480 dpi gives tile size 384 and scale 1.5.
     */
    private static void initDensity() {
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        MapConfig.densityDpi = metrics.densityDpi;
        if (MapConfig.densityDpi > 320) {
            if (MapConfig.densityDpi <= 480) {
                MapConfig.tileSize = 384;
            } else {
                MapConfig.tileSize = 512;
            }
        } else {
            MapConfig.tileSize = 256;
        }

        if (MapConfig.densityDpi <= 120) {
            MapConfig.scale = 0.5F;
        } else if (MapConfig.densityDpi <= 160) {
            MapConfig.scale = 0.6F;
            MapConfig.setMaxZoomLevel(18);
        } else if (MapConfig.densityDpi <= 240) {
            MapConfig.scale = 0.87F;
        } else if (MapConfig.densityDpi <= 320) {
            MapConfig.scale = 1.0F;
        } else if (MapConfig.densityDpi <= 480) {
            MapConfig.scale = 1.5F;
        } else {
            MapConfig.scale = 1.8F;
        }

        // Scales of 0.6 or less, which come from densities of 160 dpi or below, cap the maximum
        // zoom level at 18; at 120 dpi the 0.5 scale reaches the cap only here.
        if (MapConfig.scale <= 0.6F) {
            MapConfig.maxZoomLevel = 18;
        }

    }

    @Override
    public final void onInflate(Activity activity, AMapOptions options, Bundle savedInstanceState) {
        this.setContext(activity);
        this.options = options;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.mapView == null) {
            // Falls back to the inflater's application context when no context has been set yet.
            if (appContext == null && inflater != null) {
                this.setContext(inflater.getContext().getApplicationContext());
            }

            if (appContext == null) {
                throw new NullPointerException("Context 为 null 请在地图调用之前 使用 MapsInitializer.initialize(Context paramContext) 来设置Context");
            }

            initDensity();
            this.mapView = new MapViewImpl(appContext);
        }

        try {
            // Options from onInflate or setOptions take precedence; the saved bytes are read only
            // when none are set.
            if (this.options == null && savedInstanceState != null) {
                byte[] byteOptions = savedInstanceState.getByteArray("MapOptions");
                if (byteOptions != null) {
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(byteOptions, 0, byteOptions.length);
                    // Unmarshalling leaves the read position at the end, so it is reset before the
                    // options are read.
                    parcel.setDataPosition(0);
                    this.options = AMapOptions.CREATOR.createFromParcel(parcel);
                }
            }

            if (this.options != null && this.mapView != null) {
                CameraPosition camera = this.options.getCamera();
                if (camera != null) {
                    this.mapView.moveCamera(new CameraUpdate(m.a(camera.target, camera.zoom, camera.bearing, camera.tilt)));
                }

                UiSettings uiSettings = this.mapView.getUiSettings();
                uiSettings.setScrollGesturesEnabled(options.getScrollGesturesEnabled());
                uiSettings.setZoomControlsEnabled(options.getZoomControlsEnabled());
                uiSettings.setZoomGesturesEnabled(options.getZoomGesturesEnabled());
                uiSettings.setCompassEnabled(options.getCompassEnabled());
                uiSettings.setScaleControlsEnabled(options.getScaleControlsEnabled());
                uiSettings.setLogoPosition(options.getLogoPosition());
                this.mapView.setMapType(options.getMapType());
                this.mapView.setZOrderOnTop(options.getZOrderOnTop());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return this.mapView.getView();
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onPause() {
        if (this.mapView != null) {
            this.mapView.onPause();
        }

    }

    @Override
    public final void onResume() {
        if (this.mapView != null) {
            this.mapView.onResume();
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (this.mapView != null) {
            if (this.options == null) {
                this.options = new AMapOptions();
            }
            // The live camera position replaces the one in the options, so a restored map opens
            // where it was left.
            this.options = this.options.camera(this.getMap().getCameraPosition());
            if (bundle != null) {
                try {
                    Parcel parcel = Parcel.obtain();
                    this.options.writeToParcel(parcel, 0);
                    // Stored under the same key that onCreateView reads.
                    bundle.putByteArray("MapOptions", parcel.marshall());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onDestroy() {
        if (this.getMap() != null) {
            // The map is cleared before it is destroyed.
            this.getMap().clear();
            this.getMap().destroy();
        }

        this.setContext(null);
    }

    @Override
    public final com.amap.api.interfaces.MapDelegate getMap() {
        // Builds the map view the same way as onCreateView but without the inflater fallback, so
        // appContext must already be set.
        if (this.mapView == null) {
            if (appContext == null) {
                throw new NullPointerException("Context 为 null 请在地图调用之前 使用 MapsInitializer.initialize(Context paramContext) 来设置Context");
            }

            initDensity();
            this.mapView = new MapViewImpl(appContext);
        }

        return this.mapView;
    }

    @Override
    public final void setOptions(AMapOptions options) {
        this.options = options;
    }

    @Override
    public final void setContext(Context context) {
        // A null context is ignored, and the previous application context stays in place.
        if (context != null) {
            appContext = context.getApplicationContext();
        }

    }
}
