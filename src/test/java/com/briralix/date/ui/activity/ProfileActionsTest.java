/*
 * Robolectric tests open an anchor profile the way a home card does and exercise its actions
 * against the in-process ChatServer. setUp stores a logged-in user 8000001 with its seed token,
 * grants location permissions and enables the GPS provider. Each test opens the profile through
 * openFromHomeCard, which waits until the anchor's name is shown. The tests then check the
 * greeting history kept under "10001messageList", the binding saved after a video-chat click, the
 * coin gate before a voice call, and the block flag that leads home.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static com.briralix.date.StartScreen.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import chatserver.ChatServer;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.model.entity.ZimMessageBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A profile opened from a home card: say hi, a voice call gated by coins, and blocking the anchor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActionsTest {
    /**
     * The application instance every test writes its preferences to and reads them back from.
     */
    private final ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();

    @Before
    public void setUp() throws Exception {
        ChatServer.start();
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        // Location permissions are granted and a provider enabled, so location calls made by the
        // code under test are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    /** Opens the profile of virtual anchor 10001 as ZimHomeAdapter does and waits for her details. */
    private ZimAnchorDetailActivity_keyuan openFromHomeCard() throws InterruptedException {
        Intent intent = new Intent(app, ZimAnchorDetailActivity_keyuan.class);
        intent.putExtra("userid", "10001");
        intent.putExtra("name", "小雨");
        intent.putExtra("anchorType", "voice");
        ZimAnchorDetailActivity_keyuan profile = Robolectric.buildActivity(ZimAnchorDetailActivity_keyuan.class, intent).setup().get();
        // The profile details load asynchronously, so the test idles until the name view shows 小雨
        // before using the screen.
        idleUntil(() -> "小雨".contentEquals(((TextView) profile.findViewById(R.id.name)).getText()));
        assertEquals("小雨", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        return profile;
    }

    @Test
    public void sayHiStoresTheGreetingOnce() throws InterruptedException {
        // The greeting templates are filled first; the last assertion needs the stored greeting
        // text to be non-empty.
        MessageTemplates.fillTemplates(25, "朝阳区", "上午"); // as ZimMyDateService does once the user is located
        ZimAnchorDetailActivity_keyuan profile = openFromHomeCard();

        profile.findViewById(R.id.hiFl).performClick();
        // The main looper is idled so the toast and the hiding of hiFl have run before they are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.findViewById(R.id.hiFl).getVisibility());
        // A second click on the now-hidden button must not add a message; the history below must
        // still hold exactly one entry.
        profile.findViewById(R.id.hiFl).performClick();
        ShadowLooper.idleMainLooper();

        // The conversation is stored as a JSON array under the anchor id plus "messageList". The
        // only entry is the user's own message.
        List<ZimMessageBean> history = JSON.parseArray(SharedPrefsUtil.getString(app, "10001messageList", ""), ZimMessageBean.class);
        assertEquals(1, history.size());
        assertTrue(history.get(0).isBeSelf());
        assertFalse(history.get(0).getMessage().isEmpty());
    }

    @Test
    public void videoChatWithAVirtualAnchorLooksUpHerRealAnchor() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on background threads, such as an OkHttp callback, are collected here
        // instead of being lost. The previous handler is restored in finally so later tests are
        // unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ZimAnchorDetailActivity_keyuan profile = openFromHomeCard();
            profile.findViewById(R.id.video_chat).performClick();
            // The key named after 1000001 must end up holding the virtual anchor's id 10001. The
            // test waits until it is non-empty.
            idleUntil(() -> !SharedPrefsUtil.getString(app, "binding1000001", "").isEmpty());
            Thread.sleep(200); // the answer's callback runs to its end on OkHttp's thread
            assertEquals("10001", SharedPrefsUtil.getString(app, "binding1000001", ""));
            // An empty list prints as "[]", so this asserts that no background thread threw.
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void voiceCallNeedsCoinsThenJoinsTheChannel() throws Exception {
        // With 120 coins the click shows layout_bg and starts nothing. With 300 it starts the
        // call, so the price checked is above 120 and at most 300.
        SharedPrefsUtil.putInt(app, "coin", 120);
        // initRtcEngine reads this stored app id, so the id is stored before the call.
        SharedPrefsUtil.putString(app, "agora_app_id", "00000000000000000000000000000000"); // a server setting the start keeps
        app.initRtcEngine(); // as on a start after consent
        ZimAnchorDetailActivity_keyuan profile = openFromHomeCard();

        profile.findViewById(R.id.btn_vip_after_chat_v).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_bg).getVisibility());
        assertEquals(null, shadowOf(profile).getNextStartedActivity());

        SharedPrefsUtil.putInt(app, "coin", 300);
        // Pending main-thread work from the refused click is run before the second attempt.
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.btn_vip_after_chat_v).performClick();
        Intent call = nextStarted(profile);
        assertEquals(ZimVoiceChatViewActivity_keyuan.class.getName(), call.getComponent().getClassName());
        // The call goes to 1000001, not to the 10001 shown on the profile.
        assertEquals("1000001", call.getStringExtra("friendid"));

        // RECORD_AUDIO is granted before the call screen is built, which is the point where it is
        // checked.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ZimVoiceChatViewActivity_keyuan screen = Robolectric.buildActivity(ZimVoiceChatViewActivity_keyuan.class, call).setup().get();
        TextView tips = screen.findViewById(R.id.tips);
        assertEquals("正在等待对方接受邀请...", tips.getText().toString());
        // the anchor answers: a second engine in this process joins the caller's channel
        RtcEngine.create(app, "anchor", new IRtcEngineEventHandler() { }).joinChannel(null, call.getStringExtra("channelName"), "", 0);
        idleUntil(() -> "通话中".contentEquals(tips.getText()));
        assertEquals("通话中", tips.getText().toString());
    }

    @Test
    public void blockFromTheMenuIsKeptAndLeadsHome() throws InterruptedException {
        ZimAnchorDetailActivity_keyuan profile = openFromHomeCard();

        profile.findViewById(R.id.show_menu).performClick();
        ShadowLooper.idleMainLooper();
        // The menu is a PopupWindow, so it is fetched from the application's shadow rather than
        // the activity's.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.menu_block).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.menu_sure).performClick();

        // Blocking stores a flag under "block_" plus the anchor id, and the profile then starts
        // the home screen.
        assertTrue(SharedPrefsUtil.getBoolean(app, "block_10001", false));
        assertEquals(ZimHomeActivity_keyuan.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

}
