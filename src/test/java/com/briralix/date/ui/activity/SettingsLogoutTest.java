/*
 * Robolectric tests of the settings screen for a logged-in user 8000001. logIn starts ChatServer,
 * stores the userid and seed token, marks consent as given, stores the app id, and only then
 * initialises the RTM manager. The logout test confirms the dialog and waits for the login screen.
 * It then checks that the screen finishes, the dialog closes, and the token is cleared both in
 * local preferences and on the server. The agreement test checks that the protocol item opens the
 * terms page titled 用户协议.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Settings: the cache size shows; logging out clears the login on the server and here, and leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

    @Before
    public void logIn() throws Exception {
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
        // a logged-in user has agreed at the start, which stored the server's settings (the RTM app id among them)
        // and set up the SDKs, RTM among them
        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isChangeFirsStart", true);
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "agora_app_id", "00000000000000000000000000000000");
        // The RTM manager is set up only after the app id is stored, matching the order on a real
        // start.
        ZimChatApplication_keyuan.getInstance().getRtmManager().init();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void logoutLeadsToTheLoginScreen() throws InterruptedException {
        // as ZimNavMyFragment starts it, with the phone and imei from /api/user/info
        Intent fromMy = new Intent(ZimChatApplication_keyuan.getInstance(), ZimSettingActivity_keyuan.class)
                .putExtra("phone", "13800000001").putExtra("imei", "seed-imei-1");
        ZimSettingActivity_keyuan settings = Robolectric.buildActivity(ZimSettingActivity_keyuan.class, fromMy).setup().get();
        // A fresh Robolectric environment has nothing cached, so the size reads "0K".
        assertEquals("0K", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
        // The account line is built from the phone extra passed in the intent.
        assertEquals("当前账号：13800000001", ((TextView) settings.findViewById(R.id.text_account_number)).getText().toString());

        settings.findViewById(R.id.switch_user_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出当前账号", ((TextView) dialog.findViewById(R.id.dialog_top)).getText().toString());
        dialog.findViewById(R.id.dialog_sure).performClick();

        // Logout goes through the server on a background thread. The test idles the main looper in
        // 100 ms steps and sleeps 20 ms between them, for up to 15 seconds, until an activity
        // starts. If none starts, next is null and the assertion below throws.
        long end = System.currentTimeMillis() + 15_000;
        while (shadowOf(settings).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ZimLoginSelectActivity_first.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(dialog.isShowing());
        // The default "x" differs from the expected "", so the check passes only when an empty
        // string is returned, not the default.
        assertEquals("", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "x"));
        assertEquals("", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "loginToken", "x"));
        // The server's copy of the token must be cleared as well, not just the local one.
        assertEquals("", ChatServer.state().user("8000001").get("loginToken").getAsString());
    }

    @Test
    public void agreementItemOpensTheAgreementPage() {
        Intent fromMy = new Intent(ZimChatApplication_keyuan.getInstance(), ZimSettingActivity_keyuan.class)
                .putExtra("phone", "13800000001").putExtra("imei", "seed-imei-1");
        ZimSettingActivity_keyuan settings = Robolectric.buildActivity(ZimSettingActivity_keyuan.class, fromMy).setup().get();

        settings.findViewById(R.id.protocol).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        // The terms screen is built from the intent the click started, as the system would launch
        // it.
        ZimTermsActivity_keyuan terms = Robolectric.buildActivity(ZimTermsActivity_keyuan.class, next).setup().get();
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.title)).getText().toString());
    }
}
