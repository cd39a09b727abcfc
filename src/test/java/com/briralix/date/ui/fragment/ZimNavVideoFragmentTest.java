/*
 * Tests the third bottom-navigation item against a local ChatServer. With VIP set on the server
 * and in preferences, the item is titled 视频, and its video list is polled until rows appear; it
 * must then hold ten anchors with the seeded first name at the top. With VIP 0 in preferences, the
 * item is titled 动态 and no video fragment is attached.
 */
package com.briralix.date.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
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

/** The third tab is the video feed for VIP users and the dynamics feed for everyone else. */
@RunWith(RobolectricTestRunner.class)
public class ZimNavVideoFragmentTest {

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
    public void vipVideoTabListsTheVideoAnchors() throws InterruptedException {
        ChatServer.state().user("8000001").addProperty("vip", 1); // the app re-checks the level with the server
        // The local flag is set as well, so preferences and server report the same level.
        SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), "vip", 1);
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // getItem(2) is the third item by menu position, while setSelectedItemId(2) selects by id.
        // The test relies on both naming the same tab.
        assertEquals("视频", nav.getMenu().getItem(2).getTitle().toString());
        nav.setSelectedItemId(2);
        RecyclerView list = null;
        // Uses the list of the last attached video fragment. list stays null if none is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZimNavVideoFragment) list = f.getView().findViewById(R.id.videoRecycler);
        }

        // Polls for up to 15 seconds until the list lays out any row. The count is then taken from
        // the adapter, which may hold more items than are laid out.
        long end = System.currentTimeMillis() + 15_000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        // The seed holds ten video anchors; 晴晴 (10002) is the first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("晴晴", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void nonVipSeesTheDynamicsTabInstead() {
        // Only the local flag is set to 0, and the menu and fragments are checked after a single
        // idle pass, without waiting on the network.
        SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(2);
        ShadowLooper.idleMainLooper();

        assertEquals("动态", nav.getMenu().getItem(2).getTitle().toString());
        // Every attached fragment is checked, so a video fragment anywhere fails the test.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            assertFalse("no video feed for a non-VIP", f instanceof ZimNavVideoFragment);
        }
    }
}
