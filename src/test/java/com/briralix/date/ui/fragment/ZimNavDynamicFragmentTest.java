/*
 * Opens the home screen against a local ChatServer, switches to the dynamics tab, and waits until
 * its list holds as many items as the server holds dynamics. It then checks that the first card's
 * topic contains the first server dynamic's content. Finally it taps that card's like area and
 * expects the like count to read 1 at once and the server to record user 8000001's like for that
 * dynamic.
 */
package com.briralix.date.ui.fragment;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;

/** The dynamics tab of home: the feed comes from the server, and a like is stored there. */
@RunWith(RobolectricTestRunner.class)
public class ZimNavDynamicFragmentTest {

    /**
     * The server is started before each test and stopped after it, so the feed and likes state
     * begin from the server's start state.
     */
    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void feedListsTheServersDynamicsAndALikeReachesTheServer() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");

        // Item id 2 selects the dynamics tab for this non-VIP setup. The fragment is found by type
        // among the attached fragments.
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(2);
        ZimNavDynamicFragment feed = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZimNavDynamicFragment) feed = (ZimNavDynamicFragment) f;
        }
        RecyclerView list = feed.getView().findViewById(R.id.rv_msg);
        // idleUntil keeps idling until the adapter count equals the server's dynamic count. The
        // assertion repeats the comparison so that a mismatch reports both values.
        idleUntil(() -> list.getAdapter().getItemCount() == ChatServer.state().dynamics.size());
        assertEquals(ChatServer.state().dynamics.size(), list.getAdapter().getItemCount());
        // One more idle pass lays out the rows, so a view holder exists for position 0.
        ShadowLooper.idleMainLooper();

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The first server dynamic is the one shown at position 0. Its id is the key into the
        // server's likes map.
        long newest = ChatServer.state().dynamics.get(0).get("dynamicid").getAsLong();
        assertTrue(((TextView) first.itemView.findViewById(R.id.topic)).getText().toString()
                .contains(ChatServer.state().dynamics.get(0).get("content").getAsString()));

        first.itemView.findViewById(R.id.ll_liked).performClick();

        // The count is read straight after the click, before any server reply is awaited, so it
        // reflects the card's own update.
        assertEquals("1", ((TextView) first.itemView.findViewById(R.id.like_num)).getText().toString());
        // getOrDefault with an empty set keeps the condition false, instead of throwing, until the
        // server has an entry for this dynamic.
        idleUntil(() -> ChatServer.state().likes.getOrDefault(newest, Set.of()).contains(8000001L));
        assertTrue(ChatServer.state().likes.get(newest).contains(8000001L));
    }
}
