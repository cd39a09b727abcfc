/*
 * The test signs in the seed user and opens the release screen. It first taps publish with empty
 * text and expects the say_random toast. It then fills in text, taps again, and polls until the
 * screen finishes. Finally it checks that the server holds one more dynamic, with the user's id
 * and the typed content at the front of the list.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Posting a dynamic (text only) from the release screen the dynamics tab opens: the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ZimReleaseDynamicActivityTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void publishingTextStoresTheDynamicOnTheServerAndCloses() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        // Records the size before posting, so the check below works whatever dynamics the server
        // already holds.
        int before = ChatServer.state().dynamics.size();

        ZimReleaseDynamicActivity_keyuan release = Robolectric.buildActivity(ZimReleaseDynamicActivity_keyuan.class,
                new Intent(app, ZimReleaseDynamicActivity_keyuan.class)).setup().get();
        // With the text still empty, publishing only shows the toast and nothing is sent.
        release.findViewById(R.id.tvPublishDynamic).performClick();
        assertEquals(release.getString(R.string.say_random), ShadowToast.getTextOfLatestToast());
        // Runs what the first click posted before the second click.
        ShadowLooper.idleMainLooper();

        ((EditText) release.findViewById(R.id.edtTextInfo)).setText("周末一起去爬山吧");
        release.findViewById(R.id.tvPublishDynamic).performClick();

        // Polls for up to 15 seconds. The screen finishes only after the server has accepted the
        // post, so finishing is the signal to stop.
        long end = System.currentTimeMillis() + 15_000;
        while (!release.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the screen closes once the server took the post", release.isFinishing());
        assertEquals(before + 1, ChatServer.state().dynamics.size());
        // The newest dynamic is expected at index 0, so get(0) is this post even when others
        // exist.
        JsonObject posted = ChatServer.state().dynamics.get(0);
        assertEquals(8000001L, posted.get("userid").getAsLong());
        assertEquals("周末一起去爬山吧", posted.get("content").getAsString());
    }
}
