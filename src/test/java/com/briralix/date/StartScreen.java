package com.briralix.date;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Launches the app under Robolectric as Android would (the application, then the launcher activity from a
 * MAIN/LAUNCHER intent) and prints what the screen shows. Run by {@link StartRunner}, not by Surefire.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void show() throws InterruptedException {
        Activity activity = launch();
        // Stops at either outcome: the consent dialog, or an activity already started; peek leaves
        // that intent queued.
        idleUntil(() -> isShown(activity, R.id.dialog_permission) || shadowOf(activity).peekNextStartedActivity() != null);
        System.out.println("In front: " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    static ZimStartActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start, resume and visible, so it is in front.
        return Robolectric.buildActivity(ZimStartActivity.class, intent).setup().get();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (the app's server answers on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The 15-second limit is in wall time; on timeout this returns quietly and the caller's
        // assertions decide the result.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock by 100 ms so delayed posts run; the sleep gives
            // background threads time to answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The next activity that the given one starts, once it has started one (or null). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Unlike peek, get removes the intent from the queue; this is null when the wait timed
        // out.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean isShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown is false when any ancestor is hidden or the view is detached.
        return view != null && view.isShown();
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return texts;
        }
        // Buttons and edit fields are TextViews too, so their text is listed; empty text is left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
