/*
 * Opens the my tab with a local ChatServer and checks the account fields it shows against the
 * server's user 8000001. A follow is added to the server state first, so the follow count should
 * read 1. The test polls until the nickname arrives before reading the other fields.
 */
package com.briralix.date.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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

/** The my tab shows the user's account as the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class ZimNavMyFragmentTest {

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
    public void myTabShowsTheUsersAccount() throws InterruptedException {
        // Pairs user 8000001 with 10001 in the server's follows. It is added before the home
        // screen is built, so the tab's fetch already sees it.
        ChatServer.state().follows.add("8000001:10001");
        // Item id 4 selects the my tab, whose fragment is then found by type.
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(4);
        View myTab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavMyFragment).findFirst().get().getView();
        TextView nickName = myTab.findViewById(R.id.nickName);

        // Polls for up to 15 seconds until the nickname matches. The other fields are read only
        // afterwards, on the assumption that they arrive with it.
        long end = System.currentTimeMillis() + 15_000;
        while (!"测试用户".contentEquals(nickName.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertEquals("测试用户", nickName.getText().toString());
        assertEquals("ID:8000001", ((TextView) myTab.findViewById(R.id.userid)).getText().toString());
        // The balance shown is the one the server holds for this user, since nothing in this test
        // sets coins.
        assertEquals("金币余额:120", ((TextView) myTab.findViewById(R.id.corn_num)).getText().toString());
        assertEquals("1", ((TextView) myTab.findViewById(R.id.attention_num)).getText().toString());
    }
}
