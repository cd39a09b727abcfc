/*
 * Builds three picker dialogs on a bare Activity, then presses the positive button and idles the
 * main looper. Each test checks exactly what the listener received: the wheel option set by index,
 * the emotion state the dialog was opened with, and the height left after a simulated drag on the
 * ruler.
 */
package com.briralix.date.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briralix.date.widget.ruler.ZimRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uses the plain Application, so the app's own application class is not created. These dialogs
 * need neither the server nor signed-in prefs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerDialogTest {

    @Test
    public void confirmHandsTheOptionOnTheWheelToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        PickerDialog.Builder builder = new PickerDialog.Builder(activity);
        builder.setOptions(Arrays.asList("吃饭", "看电影", "运动"), 800);
        builder.setOnOptionSelectedListener(heard::add);
        PickerDialog dialog = builder.create();
        dialog.show();

        // Moves the wheel to index 1 of the three options, so confirming should deliver the second
        // option.
        dialog.wheelView.setSeletion(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the click posted, so the listener has been called before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("看电影"), heard);
    }

    @Test
    public void emotionPickerStartsAtTheCurrentState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // Passes "已婚" as the current state, and confirming without moving must return it
        // unchanged.
        EmotionPickerDialog dialog = new EmotionPickerDialog(activity, heard::add, "已婚");
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("已婚"), heard);
    }

    @Test
    public void heightRulerKeepsTheDraggedValueWhenTheFingerLifts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> heard = new ArrayList<>();
        HeightPickerDialog dialog = new HeightPickerDialog(activity, heard::add, 170);
        dialog.show();
        View ruler = find(dialog.getWindow().getDecorView(), ZimRulerView.class);

        // 25 px a centimetre: dragging 100 px to the left moves the ruler from 170 to 174
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 50, 0));
        // Moves from x=500 to x=400, a drag of 100 px to the left, at event times 0 ms and 500 ms.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 400, 50, 0));
        // Lifts the finger at the same x, so the value reached by the move must survive the up
        // event.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 400, 50, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(174), heard);
    }

    /**
     * Depth-first search that returns the first view of the given type, or null when there is
     * none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
