package com.amap.api.col.search;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;

public final class CompassHelper implements SensorEventListener {
    private Context context;

    private Marker marker;

    private long lastUpdateTime = 0;
    private Sensor sensor;
    private boolean rotateMap = true;
    private float lastAngle;
    private MapView2 mapController;
    private SensorManager sensorManager;

    public final void start() {// Start listening
        if (this.sensorManager != null && this.sensor != null) {
            this.sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void setMarker(Marker marker) {
        this.marker = marker;
    }

    public final void setRotateMap(boolean b) {
        // Update rotation mode
        this.rotateMap = b;

    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // No action needed
    }

    public final void stop() {
        // Stop listening for compass updates
        if (this.sensorManager != null && this.sensor != null) {
            this.sensorManager.unregisterListener(this, this.sensor);
        }
    }

    public CompassHelper(Context context, MapView2 mapController) {
        this.context = context.getApplicationContext();
        this.mapController = mapController;
        // If this lookup fails or no orientation sensor exists, sensorManager or sensor stays null
        // and start and stop do nothing.
        try {
            this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        // Updates are throttled to one every 100 ms; the marker (and optionally the map)
        // is rotated according to the orientation sensor's azimuth.

        try {
            long now = System.currentTimeMillis();
            // lastUpdateTime is only set after an angle is applied, so events rejected by the
            // 3-degree check do not restart the 100 ms window.
            if (now - lastUpdateTime < 100) {
                return;
            }

            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                // For the orientation sensor, values[0] is the azimuth in degrees.
                float angle = event.values[0];

                // Get the current screen orientation
                WindowManager windowManager =

                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

                Display display = windowManager.getDefaultDisplay();

                // If the screen is rotated, adjust the angle so that the north direction remains correct

                int screenRotation = 0;

                switch (

                        display.getRotation()) {

                    case Surface.ROTATION_0:

                        screenRotation = 0;

                        break;

                    case Surface.ROTATION_90:

                        screenRotation = 90;

                        break;

                    case Surface.ROTATION_180:

                        screenRotation = 180;

                        break;

                    case Surface.ROTATION_270:

                        // -90 is 270 within one turn; the normalization below brings either into
                        // range.
                        screenRotation = -90;

                        break;

                    default:

                        break;

                }

                // Adjust the angle so that north remains correct when the screen rotates

                angle = (angle + screenRotation) % 360;

                // Normalize the angle to the range -180..180

                if (angle > 180) {

                    // The Java remainder keeps the sign of the sum, so the angle lies between -360
                    // and 360 before this step. With an azimuth of 350 and a rotation of 90 the
                    // sum is 440, the remainder is 80, and no change follows. With an azimuth of
                    // 200 and no rotation, the result is -160.
                    angle -= 360;

                } else if (angle < -180) {

                    angle += 360;

                }


                // If the angle change is less than a certain threshold, it is ignored.

                if (Math.abs(lastAngle - angle) < 3) return;

                // Ensure the angle is a valid number

                if (Float.isNaN(angle)) angle = 0;

                // Remember the applied angle

                lastAngle = angle;

                // A NaN angle fails the 3-degree comparison, so it reaches here as 0. lastAngle is
                // recorded even when no marker is set, which also stops the map from rotating.
                if (marker != null) {

                    try {

                        if (rotateMap) { // Rotate the map screen
                            // Get the current camera position
                            CameraPosition current = mapController.getCameraPosition();

                            // Create new camera position object
                            CameraPosition newPosition = new CameraPosition(

                                    current.target, // Center Point

                                    current.zoom, // zoom level

                                    current.tilt, // tilting angle

                                    lastAngle // rotation angle

                            );

                            // Apply new camera position to map control

                            mapController.moveCamera(CameraUpdateFactory.newCameraPosition(newPosition));

                            // The map turns by the azimuth, so the marker turns back by the same
                            // amount.
                            marker.setRotateAngle(-lastAngle); // Counter-rotate the marker

                        } else {
                            // Rotate the marker directly, keeping the map unrotated.
                            float markerAngle = 360 - angle;
                            // The map stays still and the marker shows the heading. An angle of 30
                            // gives 330 and an angle of -30 gives 390, which is a full turn plus
                            // 30.
                            marker.setRotateAngle(markerAngle);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                lastUpdateTime = System.currentTimeMillis();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
