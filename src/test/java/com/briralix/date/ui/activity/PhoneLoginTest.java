/*
 * Robolectric tests drive the phone-login flow against an in-process ChatServer that is started
 * before each test and stopped after it. The helper logInWithPhone goes from the first login
 * screen to the phone screen and reads the SMS code the server recorded. It submits that code and
 * returns the intent of the screen the login then starts. Each test checks that intent and the
 * values saved through SharedPrefsUtil.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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


/** Phone login from the first login screen: an SMS code, then a known phone goes home and an unknown one to registration. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    /** Opens the phone login as the first login screen does, asks for a code and submits it; returns the next screen. */
    private static Intent logInWithPhone(String phone) throws InterruptedException {
        // login_select is ticked before the click. RegistrationTest shows that on this same screen
        // iv_login starts nothing while the box is unticked.
        ZimLoginSelectActivity_first select = Robolectric.buildActivity(ZimLoginSelectActivity_first.class).setup().get();
        ((CheckBox) select.findViewById(R.id.login_select)).setChecked(true);
        select.findViewById(R.id.iv_phone).performClick();
        // The phone screen is built from the intent the first screen started, so it gets the same
        // extras a real launch would.
        Intent toPhone = shadowOf(select).getNextStartedActivity();

        Activity login = Robolectric.buildActivity(PhoneLoginActivity_keyuan.class, toPhone).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        login.findViewById(R.id.text_send).performClick();
        // The code arrives asynchronously. The test idles until the server's smsCodes map has an
        // entry for this phone, then types that stored value as the code.
        idleUntil(() -> ChatServer.state().smsCodes.containsKey(phone));
        ((EditText) login.findViewById(R.id.edit_verify)).setText(ChatServer.state().smsCodes.get(phone));
        login.findViewById(R.id.text_success).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity on the
        // next line still returns it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void seedUsersPhoneLogsInAndGoesHome() throws InterruptedException {
        // This phone belongs to the seeded user 8000001, so login must save that userid, the
        // server's token for it and its name.
        Intent next = logInWithPhone("13800000001");

        assertEquals(ZimHomeActivity_keyuan.class.getName(), next.getComponent().getClassName());
        assertEquals("8000001", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", ""));
        assertEquals(ChatServer.state().user("8000001").get("loginToken").getAsString(),
                SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "loginToken", ""));
        assertEquals("测试用户", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userName", ""));
    }

    @Test
    public void unknownPhoneGoesToRegistration() throws InterruptedException {
        // This phone has no account. Login must hand the phone and code on to registration and
        // save no userid.
        Intent next = logInWithPhone("13912345678");

        assertEquals(ZimBoyRegisterActivity_keyuan.class.getName(), next.getComponent().getClassName());
        assertEquals("13912345678", next.getStringExtra("phone"));
        assertEquals(ChatServer.state().smsCodes.get("13912345678"), next.getStringExtra("verifyCode"));
        assertEquals("", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", ""));
    }
}
