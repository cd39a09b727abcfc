package com.briralix.date.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The home tab, as the home screen hosts it, lists the anchors that the server serves. */
@RunWith(RobolectricTestRunner.class)
public class ZimNavHomeFragmentTest {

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
    public void homeListShowsTheServersAnchors() throws InterruptedException {
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        RecyclerView list = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavHomeFragment).findFirst().get().getView().findViewById(R.id.rv_msg);

        long end = System.currentTimeMillis() + 15_000;
        while (list.getChildCount() < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        Set<String> served = new HashSet<>();
        for (JsonObject anchor : ChatServer.state().anchors.values()) {
            served.add(anchor.get("nickName").getAsString());
        }
        assertTrue("a full row of cards: " + shown, shown.size() >= 3);
        assertTrue(shown + " are anchors of the server", served.containsAll(shown));
    }
}
