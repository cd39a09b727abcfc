/*
 * Shows the device's position on a 2D map as a marker plus a circle sized by the fix accuracy, and
 * pans the camera to it depending on the location type. onLocationChanged stores each fix, builds
 * the overlays on first use through updateLocationStyle, turns the marker by the bearing and then
 * glides marker and circle from the old to the new position with a ValueAnimator. The animator's
 * update listener moves both overlays each frame, and its end listener calls moveMapToLocation.
 * The flags followLocation, showLocationIcon, rotateIcon and moved are reset together by
 * setLocationType and read by the camera and rotation steps, while a CompassHelper is given the
 * marker and started or stopped. clear removes both overlays and drops the helper.
 */
package com.amap.api.col.search;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

final class MyLocationOverlay {

    /**
     * Interpolates between two LatLng values for the ValueAnimator, moving latitude and longitude
     * linearly by the animation fraction; it is marked for API 11, where the animator classes
     * first appear.
     */
    @TargetApi(11)
    public final class LatLngEvaluator implements TypeEvaluator {
        @Override
        public final Object evaluate(float f, Object obj, Object obj2) {
            LatLng latLng = (LatLng) obj;
            // Each axis is start plus fraction times difference, e.g. from (30, 120) to (32, 124)
            // at f = 0.5 gives (31, 122).
            return new LatLng(latLng.latitude + ((((LatLng) obj2).latitude - latLng.latitude) * f), latLng.longitude + (f * (((LatLng) obj2).longitude - latLng.longitude)));
        }
    }

    /**
     * Circle centred on the fix, with the reported accuracy as its radius; it is created lazily
     * and nulled by clear.
     */
    private Circle accuracyCircle;
    /**
     * Accuracy of the latest fix, taken from Location.getAccuracy.
     */
    private double accuracy;
    /**
     * Built on the first move and reused for later moves with new endpoints.
     */
    ValueAnimator animator = null;
    private boolean animating = false;
    private Context context;
    private CompassHelper helper;
    /**
     * When true, moveMapToLocation may pan the camera to the fix.
     */
    private boolean followLocation = false;
    LatLngEvaluator evaluator = null;
    /**
     * When true, the camera pans only once per type reset (see moved); when false it pans on every
     * call.
     */
    private boolean showLocationIcon = false;
    private Marker locationMarker;
    private MyLocationStyle myLocationStyle;
    private LatLng location;
    /**
     * When true, each fix's bearing rotates the marker.
     */
    private boolean rotateIcon = false;
    /**
     * Fires after a glide finishes, so the camera catches up with the final position rather than
     * the start.
     */
    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            MyLocationOverlay.this.moveMapToLocation();
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Type 1 follows, shows the icon and rotates it; type 2 follows and rotates without the icon
     * flag; any other value turns following off and leaves the icon and rotation flags as they
     * were.
     */
    private int locationType = 1;
    private MapView2 map;
    /**
     * Set after the first camera pan and cleared by setLocationType, so the next fix pans again.
     */
    private boolean moved = false;
    private boolean locationTypeChanged = false;

    /**
     * Keeps the application context so the overlay does not hold on to an Activity. It starts in
     * type 1 with the initial-setup flag set, which skips the zoom step.
     */
    public MyLocationOverlay(MapView2 map, Context context) {
        this.context = context.getApplicationContext();
        this.map = map;
        this.helper = new CompassHelper(this.context, map);
        setLocationType(1, true);
    }

    /**
     * Clears all per-mode state before applying the flags for the new type, so nothing from the
     * previous type carries over; z is true only for the constructor's call.
     */
    private void setLocationType(int i, boolean z) {
        this.locationType = i;
        this.moved = false;
        this.followLocation = false;
        this.animating = false;
        this.locationTypeChanged = false;
        switch (i) {
            case 1:
                this.followLocation = true;
                this.showLocationIcon = true;
                this.rotateIcon = true;
                break;
            case 2:
                this.followLocation = true;
                this.showLocationIcon = false;
                this.rotateIcon = true;
                break;
        }
        // With either flag set the helper is started, rotating the map only on a type change;
        // otherwise it is stopped.
        if (this.helper != null) {
            if (this.locationTypeChanged || this.animating) {
                if (this.locationTypeChanged) {
                    this.helper.setRotateMap(true);
                    // Only a later change of type, not the initial setup, zooms the camera to
                    // level 17. A failing camera call is printed, and the helper still starts.
                    if (!z) {
                        try {
                            this.map.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else {
                    this.helper.setRotateMap(false);
                }
                this.helper.start();
                return;
            }
            this.helper.stop();
        }
    }

    /**
     * Applies visibility to the circle and marker, skipping one that is absent or already in the
     * wanted state.
     */
    private void setMarkerVisible(boolean z) {
        if (!(this.accuracyCircle == null || this.accuracyCircle.isVisible() == z)) {
            this.accuracyCircle.setVisible(z);
        }
        if (this.locationMarker != null && this.locationMarker.isVisible() != z) {
            this.locationMarker.setVisible(z);
        }
    }

    /**
     * Example: with the icon shown, the first fix after a type reset pans and sets moved, and
     * later fixes leave the camera alone; with the icon hidden, every call pans. Errors from the
     * camera are reported and swallowed.
     */
    private void moveMapToLocation() {
        if (this.followLocation) {
            if (!this.showLocationIcon || !this.moved) {
                this.moved = true;
                try {
                    this.map.changeCamera(CameraUpdateFactory.changeLatLng(this.location));
                } catch (Throwable th) {
                    ErrorReporter2.reportThrowable(th, "MyLocationOverlay", "moveMapToLocation");
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Ensures a style with an icon exists, creates the circle and marker if missing, copies the
     * style onto them, then pans and hands the marker to the helper. Any failure is reported
     * rather than thrown.
     */
    private void updateLocationStyle() {
        if (this.myLocationStyle == null) {
            this.myLocationStyle = new MyLocationStyle();
            this.myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromAsset("location_map_gps_locked.png"));
        } else if (this.myLocationStyle.getMyLocationIcon() == null || this.myLocationStyle.getMyLocationIcon().getBitmap() == null) {
            this.myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromAsset("location_map_gps_locked.png"));
        }
        try {
            if (this.accuracyCircle == null) {
                // The circle starts with z-index 1; its other properties are copied from the style
                // below.
                this.accuracyCircle = this.map.addCircle(new CircleOptions().zIndex(1.0f));
            }
            if (this.accuracyCircle != null) {
                // Each property is written only when it differs from the style's value.
                if (this.accuracyCircle.getStrokeWidth() != this.myLocationStyle.getStrokeWidth()) {
                    this.accuracyCircle.setStrokeWidth(this.myLocationStyle.getStrokeWidth());
                }
                if (this.accuracyCircle.getFillColor() != this.myLocationStyle.getRadiusFillColor()) {
                    this.accuracyCircle.setFillColor(this.myLocationStyle.getRadiusFillColor());
                }
                if (this.accuracyCircle.getStrokeColor() != this.myLocationStyle.getStrokeColor()) {
                    this.accuracyCircle.setStrokeColor(this.myLocationStyle.getStrokeColor());
                }
                // Without a fix the circle keeps its centre, but it still gets the radius and
                // becomes visible.
                if (this.location != null) {
                    this.accuracyCircle.setCenter(this.location);
                }
                this.accuracyCircle.setRadius(this.accuracy);
                this.accuracyCircle.setVisible(true);
            }
            if (this.locationMarker == null) {
                // The marker starts hidden and is shown only once a position is known.
                this.locationMarker = this.map.addMarker(new MarkerOptions().visible(false));
            }
            if (this.locationMarker != null) {
                this.locationMarker.setAnchor(this.myLocationStyle.getAnchorU(), this.myLocationStyle.getAnchorV());
                // A marker without icons takes the style's icon. Otherwise the icon is replaced
                // only when the style has one that differs from the marker's first icon.
                if (this.locationMarker.getIcons() == null || this.locationMarker.getIcons().size() == 0) {
                    this.locationMarker.setIcon(this.myLocationStyle.getMyLocationIcon());
                } else if (!(this.myLocationStyle.getMyLocationIcon() == null || ((BitmapDescriptor) this.locationMarker.getIcons().get(0)).equals(this.myLocationStyle.getMyLocationIcon()))) {
                    this.locationMarker.setIcon(this.myLocationStyle.getMyLocationIcon());
                }
                if (this.location != null) {
                    this.locationMarker.setPosition(this.location);
                    this.locationMarker.setVisible(true);
                }
            }
            moveMapToLocation();
            if (this.helper != null) {
                this.helper.setMarker(this.locationMarker);
            }
        } catch (Throwable th) {
            ErrorReporter2.reportThrowable(th, "MyLocationOverlay", "myLocStyle");
            th.printStackTrace();
        }
    }

    /**
     * Removes the circle by id through the map, and removes and destroys the marker, then stops
     * and drops the helper. Because both overlay fields end up null, the next accepted fix
     * rebuilds them.
     */
    public final void clear() {
        if (this.accuracyCircle != null) {
            try {
                // A failed removal is reported, and the reference is dropped regardless.
                this.map.removeOverlay(this.accuracyCircle.getId());
            } catch (Throwable th) {
                ErrorReporter2.reportThrowable(th, "MyLocationOverlay", "locationIconRemove");
                th.printStackTrace();
            }
            this.accuracyCircle = null;
        }
        if (this.locationMarker != null) {
            this.locationMarker.remove();
            this.locationMarker.destroy();
            this.locationMarker = null;
            if (this.helper != null) {
                this.helper.setMarker(null);
            }
        }
        if (this.helper != null) {
            this.helper.stop();
            this.helper = null;
        }
    }

    /**
     * Turns the marker directly; does nothing before the marker exists.
     */
    public final void setRotateAngle(float f) {
        if (this.locationMarker != null) {
            this.locationMarker.setRotateAngle(f);
        }
    }

    /**
     * Passes false, so a type change from outside may zoom the camera.
     */
    public final void setLocationTypeValue(int i) {
        setLocationType(i, false);
    }

    /**
     * Ignores a null fix. When a style is set and hides the location, the overlays are hidden and
     * the fix is dropped before it is stored.
     */
    public final void onLocationChanged(Location location) {
        if (location != null) {
            if (this.myLocationStyle != null) {
                setMarkerVisible(this.myLocationStyle.isMyLocationShowing());
                if (!this.myLocationStyle.isMyLocationShowing()) {
                    return;
                }
            }
            this.location = new LatLng(location.getLatitude(), location.getLongitude());
            this.accuracy = location.getAccuracy();
            // The first fix, or the first fix after clear, builds the overlays.
            if (this.locationMarker == null && this.accuracyCircle == null) {
                updateLocationStyle();
            }
            if (this.accuracyCircle != null) {
                try {
                    // A value of -1 leaves the radius as it was.
                    if (this.accuracy != -1.0d) {
                        this.accuracyCircle.setRadius(this.accuracy);
                    }
                } catch (Throwable th) {
                    ErrorReporter2.reportThrowable(th, "MyLocationOverlay", "setCentAndRadius");
                    th.printStackTrace();
                }
            }
            float bearing = location.getBearing();
            // Example: bearing 350 gives 350 % 360 = 350, which is over 180, so f = -10 and the
            // marker angle is set to 10; bearing 90 sets -90.
            if (this.rotateIcon) {
                // normalize the bearing into -180..180
                float f = bearing % 360.0f;
                if (f > 180.0f) {
                    f -= 360.0f;
                } else if (f < -180.0f) {
                    f += 360.0f;
                }
                if (this.locationMarker != null) {
                    this.locationMarker.setRotateAngle(-f);
                }
            }
            // When the marker already sits on the fix there is nothing to animate, so only the
            // camera step runs.
            if (this.location.equals(this.locationMarker.getPosition())) {
                moveMapToLocation();
                return;
            }
            LatLng latLng = this.location;
            LatLng position = this.locationMarker.getPosition();
            // A marker without a position is treated as sitting at (0, 0), which the duration
            // check below turns into an immediate jump.
            if (position == null) {
                position = new LatLng(0.0d, 0.0d);
            }
            // Cached evaluator, set on the reused animator each time its endpoints change.
            if (this.evaluator == null) {
                this.evaluator = new LatLngEvaluator();
            }
            // The first move builds the animator with both listeners; later moves only replace its
            // start and end values.
            if (this.animator == null) {
                this.animator = ValueAnimator.ofObject(new LatLngEvaluator(), position, latLng);
                this.animator.addListener(this.animatorListener);
                this.animator.addUpdateListener(this.animatorUpdateListener);
                this.animator.setDuration(1000);
            } else {
                this.animator.setObjectValues(position, latLng);
                this.animator.setEvaluator(this.evaluator);
            }
            // jump straight to the first fix instead of animating from 0,0
            if (position.latitude == 0.0d && position.longitude == 0.0d) {
                this.animator.setDuration(1);
            } else {
                // Any other start glides over one second, after which the end listener pans the
                // camera.
                this.animator.setDuration(1000);
            }
            this.animator.start();
        }
    }

    /**
     * Stores the style and syncs overlay visibility. If the location is shown but no overlays
     * exist yet, it stops there and the next fix builds them with this style; otherwise it
     * restyles them and applies the style's type. If the location is hidden, map rotation is
     * turned off and only the type number is recorded, leaving the follow flags unchanged. A null
     * style throws inside the try and is reported.
     */
    public final void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        try {
            this.myLocationStyle = myLocationStyle;
            setMarkerVisible(this.myLocationStyle.isMyLocationShowing());
            if (this.myLocationStyle.isMyLocationShowing()) {
                if (this.locationMarker == null && this.accuracyCircle == null) {
                    return;
                }
                if (this.helper != null) {
                    this.helper.setMarker(this.locationMarker);
                }
                updateLocationStyle();
                setLocationType(this.myLocationStyle.getMyLocationType(), false);
                return;
            }
            if (this.helper != null) {
                this.helper.setRotateMap(false);
            }
            this.locationType = this.myLocationStyle.getMyLocationType();
        } catch (Throwable th) {
            ErrorReporter2.reportThrowable(th, "MyLocationOverlay", "setMyLocationStyle");
            th.printStackTrace();
        }
    }

    /**
     * Each animation frame moves both the circle centre and the marker to the interpolated LatLng.
     * Field initialisers run before the constructor body, so this listener is set before any fix
     * arrives.
     */
    ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        @TargetApi(11)
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            try {
                if (MyLocationOverlay.this.accuracyCircle != null) {
                    LatLng latLng = (LatLng) valueAnimator.getAnimatedValue();
                    MyLocationOverlay.this.accuracyCircle.setCenter(latLng);
                    MyLocationOverlay.this.locationMarker.setPosition(latLng);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };
}
