package com.briralix.date.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceIdHelper {
    /**
     * Returns "" when the lookup throws, for example when the phone permission is missing.
     */
    public static String getDeviceId(Context context) {
        String deviceId= "";
        try {

            // From Android 10 normal apps cannot read the telephony ID, so ANDROID_ID is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            } else {
                TelephonyManager tm = (TelephonyManager)context. getSystemService(Context.TELEPHONY_SERVICE);
                // Below Android 10, the telephony ID is used, falling back to ANDROID_ID when it
                // is null.
                deviceId = tm.getDeviceId() != null ? tm.getDeviceId() : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {

        }

        return deviceId;
    }
}
