/*
 * Each test starts the local chat server before it runs and stops it afterwards. It launches the
 * start activity with a launcher intent and uses the StartScreen helpers, which run the main
 * looper until a condition holds or 15 s pass. The first two tests begin with empty preferences,
 * so the consent dialog appears. The last two set the first-start flag and a stored userid, so the
 * login check goes to the server.
 */
package com.briralix.date;

import static com.briralix.date.StartScreen.idleUntil;
import static com.briralix.date.StartScreen.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import chatserver.ChatServer;

import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimLoginSelectActivity_first;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the consent dialog on a first start, and the login check against the chat server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZimStartActivityTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void firstStartAgreeLeadsToTheFirstLoginScreen() throws InterruptedException {
        ZimStartActivity activity = StartScreen.launch();
        // Waits for the dialog, which may appear only after queued main-thread work. The assert
        // then fails plainly if it never showed.
        idleUntil(() -> StartScreen.isShown(activity, R.id.dialog_permission));
        assertTrue(StartScreen.isShown(activity, R.id.dialog_permission));

        activity.findViewById(R.id.dialog_yes).performClick();

        assertFalse(StartScreen.isShown(activity, R.id.dialog_permission));
        // nextStarted waits until the activity has started something, so the intent is not read
        // too early.
        assertEquals(ZimLoginSelectActivity_first.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartDisagreeClosesTheApp() throws InterruptedException {
        ZimStartActivity activity = StartScreen.launch();
        idleUntil(() -> StartScreen.isShown(activity, R.id.dialog_permission));

        activity.findViewById(R.id.dialog_no).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedUserLogsInToHome() throws InterruptedException {
        // Setting isChangeFirsStart skips the consent dialog. 8000001 is a user the server answers
        // for with the name 测试用户, as checked below.
        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isChangeFirsStart", true);
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");

        ZimStartActivity activity = StartScreen.launch();

        assertEquals(ZimHomeActivity_keyuan.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("测试用户", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userName", ""));

        // and only once: no second login starts the home screen again
        long later = SystemClock.uptimeMillis() + 5_000;
        // Allows up to 5 s of looper time for a second start. The peek must then be empty, because
        // getNextStartedActivity above already consumed the first intent.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || SystemClock.uptimeMillis() > later);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void unknownUserIsSentToTheFirstLoginScreen() throws InterruptedException {
        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isChangeFirsStart", true);
        // The server knows no user 424242, so the login check sends the app to the first login
        // screen.
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "424242");

        ZimStartActivity activity = StartScreen.launch();

        assertEquals(ZimLoginSelectActivity_first.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
