/*
 * Each test drives the anchor profile screen against an in-process chat server. Home is built, the
 * home fragment's list is waited on, and the first card's photo is clicked. The intent that click
 * starts is then used to build the detail activity by hand. The first test checks that the profile
 * shows the card's name and that the follow button adds a "follower:followed" pair to the server's
 * follows. The second test holds the server state's monitor while the screen is built and tapped,
 * then checks that the hi flag is set only after the profile has loaded. The setup must run before
 * any activity is built, because home loads its cards from the server.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.fragment.ZimNavHomeFragment;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** A card on the home list opens the anchor's profile; following her is stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class ZimAnchorDetailActivityTest {

    @Before
    public void startServer() throws Exception {
        // Starts the server that both tests talk to. The user id 8000001 stored below is the same
        // id the follow pair in the first test begins with.
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
    }

    @After
    public void stopServer() {
        // Stops the server after each test, so the next test starts it again in its own setup.
        ChatServer.stop();
    }

    @Test
    public void cardOpensTheProfileAndFollowReachesTheServer() throws InterruptedException {
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        // Finds the home fragment by type among the attached fragments. If none is attached,
        // findFirst().get() throws and the test fails here.
        RecyclerView list = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavHomeFragment).findFirst().get().getView().findViewById(R.id.rv_msg);
        // The cards arrive from the server asynchronously, so the test waits until at least one
        // card has been laid out before reading it.
        idleUntil(() -> list.getChildCount() > 0);
        // Reads the first card's name before the click, so it can be compared with the name the
        // detail screen loads on its own.
        String cardName = ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
        list.getChildAt(0).findViewById(R.id.photo).performClick();
        // Robolectric only records started activities and does not launch them, so the intent is
        // taken from the shadow. Checking its class proves that the card targets the detail
        // screen.
        Intent toDetail = shadowOf(home).getNextStartedActivity();
        assertEquals(ZimAnchorDetailActivity_keyuan.class.getName(), toDetail.getComponent().getClassName());

        ZimAnchorDetailActivity_keyuan detail = Robolectric.buildActivity(ZimAnchorDetailActivity_keyuan.class, toDetail).setup().get();
        TextView name = detail.findViewById(R.id.name);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals(cardName, name.getText().toString());

        // The expected pair is the signed-in id, a colon, then the anchor id from the intent. For
        // example, an extra userid of 10002 gives "8000001:10002".
        String follow = "8000001:" + toDetail.getStringExtra("userid");
        detail.findViewById(R.id.attention).performClick();
        // The follow request is asynchronous, so the test waits until the server state holds the
        // pair before asserting it.
        idleUntil(() -> ChatServer.state().follows.contains(follow));
        assertTrue(ChatServer.state().follows.contains(follow));
    }

    @Test
    public void hiTappedBeforeTheProfileLoadsIsHarmlessAndWorksOnceLoaded() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        // This test builds home with location permissions granted and a GPS provider enabled,
        // which the first test does not set up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        RecyclerView list = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavHomeFragment).findFirst().get().getView().findViewById(R.id.rv_msg);
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.photo).performClick();
        Intent toDetail = shadowOf(home).getNextStartedActivity();
        // The hi flag is kept in prefs under "hi_" plus the anchor's id from the intent, for
        // example "hi_10002".
        String hi = "hi_" + toDetail.getStringExtra("userid");

        ZimAnchorDetailActivity_keyuan detail;
        synchronized (ChatServer.state()) { // the server answers the profile only after the tap
            detail = Robolectric.buildActivity(ZimAnchorDetailActivity_keyuan.class, toDetail).setup().get();
            // This tap runs inside the synchronized block, before the profile answer can be
            // delivered.
            detail.findViewById(R.id.hiFl).performClick();
        }
        // The early tap must leave the flag at its default of false.
        assertFalse(SharedPrefsUtil.getBoolean2(app, hi, false));

        TextView name = detail.findViewById(R.id.name);
        idleUntil(() -> name.getText().length() > 0);
        // The name is now filled, so this second tap runs against a loaded profile.
        detail.findViewById(R.id.hiFl).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again
        assertTrue("hi is sent", SharedPrefsUtil.getBoolean2(app, hi, false));
        // After a successful hi, the button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.hiFl).getVisibility());
    }
}
