package com.briralix.date.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

        dialog.wheelView.setSeletion(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("看电影"), heard);
    }

    @Test
    public void emotionPickerStartsAtTheCurrentState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        EmotionPickerDialog dialog = new EmotionPickerDialog(activity, heard::add, "已婚");
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("已婚"), heard);
    }
}
