/*
 * Robolectric tests of the home screen's background work, run against ChatServer, which is started
 * before and stopped after each test with user 8000001 and a login token seeded in the
 * preferences. The first test grants location and sets up the home activity. It then drains the
 * queue of started services to find the heart and date service intents, and runs each one: the
 * heart service until the server records a heartbeat for the user, and the date service so its
 * foreground notification can be read. The second test logs the user into RTM, binds the timer
 * service and calls its private simulated-call step by reflection until a call activity starts,
 * cancelling the service's two timers afterwards.
 */
package com.briralix.date.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import chatserver.ChatServer;

import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimVideoChatViewActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/** Home starts the heartbeat and, with location granted, the foreground location service. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
        // Written after the server starts so each test runs as user 8000001; the checks below look
        // this same id up in ChatServer.state().
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void homeStartsTheHeartbeatAndTheForegroundLocationService() throws InterruptedException {
        Application app = ZimChatApplication_keyuan.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup();
        // Idling lets the work that setup posted to the main looper run before the started
        // services are read.
        ShadowLooper.idleMainLooper();

        Intent heart = null, date = null;
        // getNextStartedService removes one intent per call, so the loop empties the queue; if a
        // service was started twice, the later intent is kept.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (ZimHeartService.class.getName().equals(i.getComponent().getClassName())) heart = i;
            if (ZimMyDateService.class.getName().equals(i.getComponent().getClassName())) date = i;
        }
        assertNotNull("Home starts ZimHeartService", heart);
        assertNotNull("Home starts ZimMyDateService when location is granted", date);

        // The first beat goes out as soon as the service is created; the next follows 60 s later (its own thread).
        ServiceController<ZimHeartService> heartService = Robolectric.buildService(ZimHeartService.class, heart).create().startCommand(0, 1);
        // The beat arrives on another thread, so the loop alternates idling the main looper with
        // short sleeps for up to 15 s; on timeout the assertion below fails instead of the test
        // hanging.
        long end = System.currentTimeMillis() + 15_000;
        while (!ChatServer.state().user("8000001").has("lastHeart") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the stand-in got /api/user/heart for 8000001", ChatServer.state().user("8000001").has("lastHeart"));
        heartService.destroy();

        ZimMyDateService dateService = Robolectric.buildService(ZimMyDateService.class, date).create().startCommand(0, 1).get();
        // getLastForegroundNotification gives the notification passed to startForeground, so this
        // is null if the service never went to the foreground.
        Notification notification = shadowOf(dateService).getLastForegroundNotification();
        assertNotNull("runs in the foreground", notification);
        assertEquals("正在运行", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void aSimulatedCallRingsWithAnOnlineAnchor() throws Exception {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        // RTM as on a start after consent, the user's client logged in as Home does
        SharedPrefsUtil.putString(app, "agora_app_id", "00000000000000000000000000000000");
        app.getRtmManager().init();
        // Null token and callback; only the user id matters, and it matches the one seeded in
        // startServer.
        app.getRtmManager().getRtmClient().login(null, "8000001", null);
        // Home binds it for a vip user while the server's analog.phone is on; its timer rolls whether a call comes
        ZimMyTimerService timer = Robolectric.buildService(ZimMyTimerService.class).create().bind().get();
        // The method is private, so it is reached by reflection; each invoke is one roll of the
        // timer's decision.
        Method simulate = ZimMyTimerService.class.getDeclaredMethod("startSimulatedCall");
        simulate.setAccessible(true);
        Intent call = null;
        try {
            // 65 calls in 100 ring at once as video calls; the others go as RTM invitations, which need the anchor online there
            for (int i = 0; i < 20 && call == null; i++) {
                simulate.invoke(timer);
                for (int wait = 0; wait < 20 && call == null; wait++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                    call = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            // Both timers are cancelled in finally so their scheduled tasks stop firing whatever
            // the loop's outcome, even if invoke threw.
            for (String name : new String[]{"weightTimer", "simulationTimer"}) {
                Field field = ZimMyTimerService.class.getDeclaredField(name);
                field.setAccessible(true);
                ((Timer) field.get(timer)).cancel();
            }
        }
        assertNotNull("a simulated call comes", call);
        assertEquals(ZimVideoChatViewActivity_keyuan.class.getName(), call.getComponent().getClassName());
        // The call's friendid extra names an anchor, whose onlineState in the server's state must
        // read 在线 (online).
        assertEquals("在线", ChatServer.state().anchors.get(Long.valueOf(call.getStringExtra("friendid"))).get("onlineState").getAsString());
        // The default is true, so the check also fails when the extra is absent: the call must be
        // marked as not started by the user.
        assertFalse(call.getBooleanExtra("isSelfCall", true));
    }
}
