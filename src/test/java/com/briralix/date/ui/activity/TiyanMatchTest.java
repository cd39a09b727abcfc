/*
 * Robolectric tests of the free trial from the home screen, run against ChatServer with user
 * 8000001 logged in and vip.show and free.show on. The first test waits for home to store its
 * anchor list under firstList and clicks the trial bar in ZimNavHomeFragment. It then goes through
 * TiyanActivity1 and TiyanActivity2 to the trial video call and checks the partner came from that
 * list. Finally it lets the call run on a joined RTC channel until it ends, once, in the recharge
 * screen. The second test clicks the trial button beside the view pager, binds
 * ZimMyTimerServiceExperience and waits for a video call to the first online anchor.
 * AppSettings.enabled is saved before each test and restored after it.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.config.AppSettings;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.fragment.ZimNavHomeFragment;
import com.briralix.date.ui.service.ZimMyTimerServiceExperience;
import com.briralix.date.utils.SharedPrefsUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The free-trial match picks one of the anchors Home loaded and opens the trial video call with her. */
@RunWith(RobolectricTestRunner.class)
public class TiyanMatchTest {
    /**
     * The value of the static AppSettings.enabled before the test, so stopServer can put it back.
     */
    private boolean simulatedCallUnderWay;

    @Before
    public void startServer() throws Exception {
        simulatedCallUnderWay = AppSettings.enabled;
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
        // as the start stores /api/sys/setting/list
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "vip.show", "on");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "free.show", "on");
    }

    @After
    public void stopServer() {
        AppSettings.enabled = simulatedCallUnderWay; // the trial service sets it; the next test starts as a new process would
        ChatServer.stop();
    }

    @Test
    public void trialMatchCallsAnAnchorFromHomesList() throws Exception {
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        long end = System.currentTimeMillis() + 15_000;
        // The test polls for up to 15 seconds until home has stored firstList. It idles the main
        // looper in 100 ms steps and sleeps 20 ms so network threads can answer.
        while (SharedPrefsUtil.getString3(home, "firstList", "").isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        String firstList = SharedPrefsUtil.getString3(home, "firstList", "");
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ZimNavHomeFragment)) continue;
            View bar = f.getView().findViewById(R.id.tiyan);
            // The bar must be both shown and laid out with a height before it is clicked.
            idleUntil(() -> bar.isShown() && bar.getHeight() > 0); // the free-call query answers true for a new user
            assertTrue("the trial bar can be seen", bar.isShown() && bar.getHeight() > 0);
            bar.performClick();
        }
        // Intents home started for other screens are discarded until the head of the queue is
        // TiyanActivity1 or the queue is empty.
        while (shadowOf(home).peekNextStartedActivity() != null
                && !TiyanActivity1_keyuan.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(home).getNextStartedActivity();
        }
        Intent trial = shadowOf(home).getNextStartedActivity();
        TiyanActivity1_keyuan first = Robolectric.buildActivity(TiyanActivity1_keyuan.class, trial).setup().get();
        first.findViewById(R.id.match).performClick();
        ShadowLooper.idleMainLooper();

        TiyanActivity2_keyuan matching = Robolectric.buildActivity(TiyanActivity2_keyuan.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        // Ten seconds of main-looper time let the matching screen's delayed work run and start the
        // call.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        Intent call = shadowOf(matching).getNextStartedActivity();
        assertEquals(ZimVideoChatViewActivityTiyan_keyuan.class.getName(), call.getComponent().getClassName());
        // firstList is JSON with numeric userids, so the partner is found as "userid": followed
        // directly by the friendid.
        assertTrue("the partner comes from Home's list", firstList.contains("\"userid\":" + call.getStringExtra("friendid")));
        // The channel is named after the caller's own userid.
        assertEquals("8000001", call.getStringExtra("channelName"));

        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        SharedPrefsUtil.putString(app, "agora_app_id", "00000000000000000000000000000000"); // a server setting the start keeps
        app.initRtcEngine();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ZimVideoChatViewActivityTiyan_keyuan screen = Robolectric.buildActivity(ZimVideoChatViewActivityTiyan_keyuan.class, call).setup().get();
        // An anchor engine joining the same channel makes the call connect, which shows
        // call_time_calc.
        RtcEngine.create(app, "anchor", new IRtcEngineEventHandler() { }).joinChannel(null, call.getStringExtra("channelName"), "", 0);
        idleUntil(() -> screen.findViewById(R.id.call_time_calc).isShown());
        // 65 seconds of main-looper time pass so the trial call's timer runs out.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        int recharges = 0;
        // Every started intent is drained and recharge screens counted; exactly one must appear.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (ZimCoinActivity_keyuan.class.getName().equals(started.getComponent().getClassName())) recharges++;
        }
        assertEquals("the trial ends once, into the recharge screen", 1, recharges);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeTrialButtonRingsWithAnOnlineAnchor() throws InterruptedException {
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        // The trial button is a sibling of view_pager. If no child has the id tiyan, trial stays
        // null and the next line throws.
        ViewGroup screen = (ViewGroup) home.findViewById(R.id.view_pager).getParent();
        View trial = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.tiyan) trial = screen.getChildAt(i);
        }
        assertEquals(View.VISIBLE, trial.getVisibility());
        // The number of bound connections is read before the click, so the click must add exactly
        // one.
        int bound = shadowOf(home.getApplication()).getBoundServiceConnections().size();
        trial.performClick();
        assertEquals("the button binds the trial service", bound + 1, shadowOf(home.getApplication()).getBoundServiceConnections().size());
        // In Robolectric the click only records the binding, so the service is created and bound
        // here for its work to run.
        Robolectric.buildService(ZimMyTimerServiceExperience.class, new Intent(home, ZimMyTimerServiceExperience.class)).create().bind();

        Intent call = null;
        long end = System.currentTimeMillis() + 15_000;
        while (call == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // Intents started from the application context are read from the application's shadow.
            // Any that are not ZimVideoChatViewActivity_keyuan are skipped.
            call = shadowOf(home.getApplication()).getNextStartedActivity();
            if (call != null && !ZimVideoChatViewActivity_keyuan.class.getName().equals(call.getComponent().getClassName())) call = null;
        }
        // /api/anchor/fetch/get hands out the online anchors in turn: 小雨 (10001) first.
        assertEquals("10001", call.getStringExtra("friendid"));
        assertEquals("小雨", call.getStringExtra("name"));
        assertEquals("8000001", call.getStringExtra("channelName"));
    }
}
