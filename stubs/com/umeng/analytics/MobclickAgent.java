// Stand-in for com.umeng.analytics.MobclickAgent (Umeng common 9.4.4, not loadable on a JVM): page and event
// reports are written to the log only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        // Logged only; Umeng uploads the event.
        Log.d(TAG, "onEvent " + eventId + " " + map);
    }
}
