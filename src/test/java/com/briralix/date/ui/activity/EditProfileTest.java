/*
 * Covers the profile edit screen, started with the extras the My tab sends. A rename through the
 * name dialog must reach the local server, the screen and the stored userName. A user with an
 * empty label extra must still see weight, career and hobby values. The server runs per test, with
 * a logged-in user seeded in prefs.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Editing the profile: a new name from the name dialog goes to the server and shows on the screen. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void logIn() throws Exception {
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null. It is needed
     * because the dialog's input has no id the test knows. A view that is neither an EditText nor
     * a ViewGroup gives null.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void renamingUpdatesTheServerAndTheScreen() throws InterruptedException {
        // as ZimNavMyFragment starts it, from the user's /api/user/info
        Intent fromMy = new Intent(ZimChatApplication_keyuan.getInstance(), ZimEditInfoActivity_keyuan.class)
                .putExtra("photo", "http://cdn.example/initAvatar_20201028183014461.jpg").putExtra("name", "测试用户")
                .putExtra("userid", "8000001").putExtra("height", "175").putExtra("address", "北京市-朝阳区")
                .putExtra("label", "运动,电影").putExtra("emotionState", "单身");
        ZimEditInfoActivity_keyuan edit = Robolectric.buildActivity(ZimEditInfoActivity_keyuan.class, fromMy).setup().get();
        TextView name = edit.findViewById(R.id.name);
        assertEquals("测试用户", name.getText().toString());
        // The bare height extra 175 is shown with a cm suffix.
        assertEquals("175cm", ((TextView) edit.findViewById(R.id.tall)).getText().toString());

        // Tapping the name row opens an AlertDialog that already holds the current name.
        edit.findViewById(R.id.ll_name).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = editTextIn(dialog.getWindow().getDecorView());
        assertEquals("测试用户", input.getText().toString());
        input.setText("新名字");
        // Confirming sends the rename, and the server is then polled until it stores it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        long end = System.currentTimeMillis() + 15_000;
        // Polls for up to 15 s, letting the main looper run 100 ms per round so the response
        // callback reaches the screen.
        while (!"新名字".equals(ChatServer.state().user("8000001").get("nickName").getAsString()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("新名字", ChatServer.state().user("8000001").get("nickName").getAsString());
        assertEquals("新名字", name.getText().toString());
        // The new name is also kept in prefs under userName.
        assertEquals("新名字", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userName", ""));
    }

    @Test
    public void aUserWithoutLabelsStillSeesTheSavedWeightCareerAndHobby() {
        // Weight comes from prefs under mWeight, not from the extras.
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "mWeight", "52kg");
        Intent fromMy = new Intent(ZimChatApplication_keyuan.getInstance(), ZimEditInfoActivity_keyuan.class)
                .putExtra("name", "测试用户").putExtra("userid", "8000001").putExtra("height", "175").putExtra("label", "");
        ZimEditInfoActivity_keyuan edit = Robolectric.buildActivity(ZimEditInfoActivity_keyuan.class, fromMy).setup().get();
        assertEquals("52kg", ((TextView) edit.findViewById(R.id.weight)).getText().toString());
        // Career and hobby show these fixed values even though no extra carries them.
        assertEquals("大唐经理", ((TextView) edit.findViewById(R.id.career)).getText().toString());
        assertEquals("健身", ((TextView) edit.findViewById(R.id.hobby)).getText().toString());
    }
}
