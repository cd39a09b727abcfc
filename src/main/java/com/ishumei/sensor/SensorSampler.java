/*
 * Samples the accelerometer, magnetic field and gyroscope into a shared static map of per-sensor
 * x, y and z values. start gets the system sensor service, seeds each sensor's entry with zeros,
 * and registers one listener for whichever of the three sensors exist. The listener then
 * overwrites those entries as events arrive. stop unregisters the listener, and getReadings
 * returns a copy of the outer map. All state is static, so the whole process shares one sampler.
 */
package com.ishumei.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SensorSampler {

    private static final String accKey = "acc";
    private static final String magKey = "mag";
    private static final String gyrKey = "gyr";

    /**
     * Maps "acc", "mag" and "gyr" to their axis maps. It stays empty until start runs, so
     * getReadings returns an empty map before then.
     */
    private static final Map<String, Map<String, Float>> readings = new HashMap<>(5);
    /**
     * Holds only the sensors the device reports, so stop unregisters the same sensors start
     * registered.
     */
    private static final List<Sensor> registeredSensors = new ArrayList<>(3);
    private static SensorManager sensorManager;

    public static void stop() {
        try {
            // Returns quietly if start never obtained a manager.
            if (sensorManager == null) {
                return;
            }
            for (Sensor sensor : registeredSensors) {
                sensorManager.unregisterListener(listener, sensor);
            }
        } catch (Exception e) {}
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            // Entries are created before any listener is registered, so onSensorChanged never
            // looks up a missing key.
            readings.put(accKey, createAxisValues());
            readings.put(magKey, createAxisValues());
            readings.put(gyrKey, createAxisValues());
            Sensor accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            Sensor gyrSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);;
            if (accSensor != null) {
                registeredSensors.add(accSensor);
            }
            if (magSensor != null) {
                registeredSensors.add(magSensor);
            }
            if (gyrSensor != null) {
                registeredSensors.add(gyrSensor);
            }

            // sampling period of 10 microseconds
            for (Sensor sensor : registeredSensors) {
                // Android reads a rate above 3 as a period in microseconds. It is only a hint, and
                // the system may deliver events at a different rate.
                sensorManager.registerListener(listener, sensor, 10);
            }
        } catch (Exception e) {}

        return;
    }


    //accelerometer meter per square second
    //gyro radian per second
    private static SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            Sensor sensor = event.sensor;
            try {
                switch (sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        // Each of these sensor types reports at least three values, with indices 0
                        // to 2 holding the x, y and z axes.
                        readings.get(accKey).put("x", event.values[0]);
                        readings.get(accKey).put("y", event.values[1]);
                        readings.get(accKey).put("z", event.values[2]);
                        break;//x,y,z （m/s*s）
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        readings.get(magKey).put("x", event.values[0]);
                        readings.get(magKey).put("y", event.values[1]);
                        readings.get(magKey).put("z", event.values[2]);
                        break;//x,y,z
                    case Sensor.TYPE_GYROSCOPE:
                        readings.get(gyrKey).put("x", event.values[0]);
                        readings.get(gyrKey).put("y", event.values[1]);
                        readings.get(gyrKey).put("z", event.values[2]);
                        break;//x,y,z (rad/s)
                    default:
                        break;
                }

            } catch (Exception e) {}
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Builds a fresh axis map with x, y and z at 0.0, so each sensor reads zero until its first
     * event.
     */
    private static Map<String, Float> createAxisValues() {
            Map<String, Float> newAxisData = new HashMap<>(5);
            newAxisData.put("x", 0.0f);
            newAxisData.put("y", 0.0f);
            newAxisData.put("z", 0.0f);
            return newAxisData;

    }
    public static Map<String, Map<String, Float>> getReadings() {
        // Copies only the outer map. The inner axis maps are shared, so values read from them can
        // change as new events arrive.
        return new HashMap<>(readings);
    }
}
