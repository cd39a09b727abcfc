/*
 * Follows one edit round trip. The care screen shows the default answers, and a click opens the
 * editor holding the current answer. Saving writes the answer to preferences under that question's
 * key, and resuming the care screen shows the new text. The controller is paused before the editor
 * runs and resumed afterwards, so the care screen's refresh on resume is what gets checked.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;

/** "My care": an A/B answer edited from the care screen is kept in prefs care_quest* and shown on return. */
@RunWith(RobolectricTestRunner.class)
public class MyCareTest {

    @Test
    public void editedAnswerIsSavedAndShown() {
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        ActivityController<ZimMyCareActivity_keyuan> controller = Robolectric.buildActivity(ZimMyCareActivity_keyuan.class).setup();
        ZimMyCareActivity_keyuan care = controller.get();
        // This same view is read again after resume, which shows the existing screen refreshed its
        // text.
        TextView answerA = care.findViewById(R.id.care_quest1_quest1_tv);
        assertEquals("A：是的", answerA.getText().toString());
        assertEquals("B：渣男", ((TextView) care.findViewById(R.id.care_quest2_quest2_tv)).getText().toString());

        care.findViewById(R.id.care_quest1_quest1).performClick();
        Intent toEditor = shadowOf(care).getNextStartedActivity();
        assertEquals(ZimCareQuestionActivity_keyuan.class.getName(), toEditor.getComponent().getClassName());
        controller.pause();

        ZimCareQuestionActivity_keyuan editor = Robolectric.buildActivity(ZimCareQuestionActivity_keyuan.class, toEditor).setup().get();
        EditText input = editor.findViewById(R.id.care_question_editor);
        assertEquals("是的", input.getText().toString());
        input.setText("看情况");
        editor.findViewById(R.id.commpont).performClick();
        // Runs the save's queued main-thread work before checking that the editor finished.
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());

        assertEquals("看情况", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "care_quest1_quest1", ""));
        controller.resume();
        assertEquals("A：看情况", answerA.getText().toString());
    }
}
