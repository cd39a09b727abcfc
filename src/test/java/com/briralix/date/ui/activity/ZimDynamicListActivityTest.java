/*
 * Each test seeds the signed-in user and one dynamic on the server, opens the my-dynamics screen,
 * and searches the recycler's text views for the dynamic's content. The first test checks that the
 * content appears in a single day section. The second test pauses and resumes the screen right
 * after setup, then checks that the day still appears only once.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** "My dynamics" (opened from the my tab) lists the user's own dynamics from the server, grouped by day. */
@RunWith(RobolectricTestRunner.class)
public class ZimDynamicListActivityTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    /**
     * Collects, depth first and in child order, the text of every TextView under the view. This
     * lets the tests find the content without knowing the row layout. A leaf that is not a
     * TextView adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Signs the seed user in and gives the user one dynamic on the server. */
    private static ZimChatApplication_keyuan signedInWithOneDynamic() {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        // Builds the dynamic with a numeric userid, which must match the signed-in id for it to
        // count as the user's own, and an empty photoUrl for a text-only post.
        JsonObject mine = new JsonObject();
        mine.addProperty("userid", 8000001);
        mine.addProperty("content", "第一次发动态");
        mine.addProperty("photoUrl", "");
        mine.addProperty("createTime", "2026-12-10 09:00:00");
        ChatServer.state().addDynamic(mine);
        return app;
    }

    @Test
    public void listsTheUsersOwnDynamics() throws InterruptedException {
        ZimChatApplication_keyuan app = signedInWithOneDynamic();

        ZimDynamicListActivity list = Robolectric.buildActivity(ZimDynamicListActivity.class,
                new Intent(app, ZimDynamicListActivity.class)).setup().get();
        RecyclerView days = list.findViewById(R.id.dynamicRecycler2);
        long end = System.currentTimeMillis() + 15_000;
        // Waits up to 15 seconds for the content to appear, then asserts it below, printing the
        // collected texts if it is missing.
        while (!texts(days).contains("第一次发动态") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertTrue(texts(days).toString(), texts(days).contains("第一次发动态"));
        // One dynamic gives one day, so the adapter must hold exactly one section.
        assertEquals("one day, one section", 1, days.getAdapter().getItemCount());
    }

    @Test
    public void leavingAndComingBackShowsEachDayOnce() throws InterruptedException {
        ZimChatApplication_keyuan app = signedInWithOneDynamic();

        // the user opens the release screen and comes straight back, before the list has loaded
        ActivityController<ZimDynamicListActivity> controller = Robolectric.buildActivity(ZimDynamicListActivity.class,
                new Intent(app, ZimDynamicListActivity.class)).setup().pause().resume();
        RecyclerView days = controller.get().findViewById(R.id.dynamicRecycler2);
        // The loop waits for a second section, which should never appear, so it usually runs the
        // full 3 seconds. That gives a load started on resume time to land before the count is
        // checked.
        long end = System.currentTimeMillis() + 3_000;
        while (days.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertTrue(texts(days).toString(), texts(days).contains("第一次发动态"));
        // If the screen loaded twice, the same day would appear twice. The test requires exactly
        // one section.
        assertEquals("one day, one section", 1, days.getAdapter().getItemCount());
    }
}
