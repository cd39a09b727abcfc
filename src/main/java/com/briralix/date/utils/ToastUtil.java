/*
 * Both methods pass the activity and text unchanged to AppUtils.showToast, so they behave the
 * same.
 */
package com.briralix.date.utils;

import android.app.Activity;

/**
 * Toasts; the same as {@link AppUtils#showToast}.
 */
public class ToastUtil {

    public static void showToast(Activity activity, String text) {
        AppUtils.showToast(activity, text);
    }

    public static void makeToast(Activity activity, String text) {
        AppUtils.showToast(activity, text);
    }
}
