// Stand-in for com.umeng.commonsdk.statistics.common.DeviceConfig (Umeng common 9.4.4, not loadable on a JVM):
// the general device id is the Android id ("" when there is none).
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
