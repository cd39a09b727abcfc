/*
 * A follow from 8000001 to 10002 is seeded in the server state, then home is built and the bottom
 * navigation is switched to the my tab. Clicking the follow count there starts an intent, which is
 * built into the list activity. The test polls until the list has a row, then checks the title,
 * that there is exactly one row, and the name of that row.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.fragment.ZimNavMyFragment;
import com.briralix.date.utils.SharedPrefsUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** From the my tab, the follow count opens the list of the people the user follows on the server. */
@RunWith(RobolectricTestRunner.class)
public class ZimCommonActivity2Test {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void followCountOpensTheFollowedPeople() throws InterruptedException {
        // The seeded pair uses the "follower:followed" form, so the list should hold exactly this
        // one person.
        ChatServer.state().follows.add("8000001:10002");
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(4);
        home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavMyFragment).findFirst().get().getView().findViewById(R.id.attention_num).performClick();
        Intent toList = shadowOf(home).getNextStartedActivity();

        ZimCommonActivity2_keyuan follows = Robolectric.buildActivity(ZimCommonActivity2_keyuan.class, toList).setup().get();
        RecyclerView list = follows.findViewById(R.id.rv_list);
        // The loop polls for up to 15 seconds. Each pass advances the looper by 100 ms and sleeps
        // 20 ms of real time, so the server's answer can arrive. It ends as soon as a row appears,
        // and the assertions below report what happened if the time runs out.
        long end = System.currentTimeMillis() + 15_000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertEquals("我关注的人", ((TextView) follows.findViewById(R.id.title)).getText().toString());
        // There is exactly one row because only one follow was seeded.
        assertEquals(1, list.getChildCount());
        assertEquals("晴晴", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
