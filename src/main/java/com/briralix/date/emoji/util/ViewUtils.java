/*
 * Converts dp to pixels, reads the screen width and hides the soft keyboard when a touch lands
 * outside the focused EditText. hideKeyboardIfOutside uses isTouchInView both for its list of
 * excluded views and, through isOutsideEditText, for the focused view.
 */
package com.briralix.date.emoji.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class ViewUtils {
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    public static final void hideKeyboardIfOutside(final Activity activity, MotionEvent ev, List<View> views) {

        // Only ACTION_DOWN is handled; a touch inside any listed view returns before the focus
        // check, so those views keep the keyboard open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (views != null && !views.isEmpty()) {
                for (int i = 0; i < views.size(); i++) {
                    if (isTouchInView(views.get(i), ev))
                        return;

                }
            }

            View currentFocus = activity.getCurrentFocus();
            if (isOutsideEditText(currentFocus, ev)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    public static final boolean isOutsideEditText(View view, MotionEvent ev) {
        // True only when the view is an EditText and the touch falls outside its bounds; a null or
        // non-EditText focus yields false.
        if (view == null || !(view instanceof EditText)) return false;
        if (isTouchInView(view, ev)) return false;

        return true;
    }


    public static final boolean isTouchInView(View view, MotionEvent ev) {
        if (view == null || ev == null) return false;

        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0], top = location[1];
        int bottom = top + view.getHeight(), right = left + view.getWidth();
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        if (ev.getRawX() > left && ev.getRawX() < right &&
                ev.getRawY() > top && ev.getRawY() < bottom)
            return true;

        return false;
    }
}
