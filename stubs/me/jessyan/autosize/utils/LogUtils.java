// Stand-in for me.jessyan.autosize.utils.LogUtils (AndroidAutoSize, not served): error log under its tag.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
