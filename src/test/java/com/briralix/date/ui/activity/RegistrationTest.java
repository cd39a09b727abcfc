/*
 * A Robolectric test registers a new account from the first login screen, with ChatServer started
 * and stopped around each test. A click on iv_login must start nothing until the terms box is
 * ticked. After ticking, the registration screen is built from the intent the click started and
 * submitted with ok. The userid, userName and loginToken saved locally are then compared with the
 * account the server created.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import chatserver.ChatServer;

import com.briralix.date.R;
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


/** From the first login screen, registration makes an account on the server and leads home. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void registeringFromTheFirstLoginScreenLeadsHome() throws InterruptedException {
        ZimLoginSelectActivity_first login = Robolectric.buildActivity(ZimLoginSelectActivity_first.class).setup().get();
        login.findViewById(R.id.iv_login).performClick();
        assertNull("registration waits for the terms to be ticked", shadowOf(login).getNextStartedActivity());
        // Main-thread work posted by the refused click runs before the box is ticked, so it cannot
        // interfere with the second click.
        ShadowLooper.idleMainLooper();

        ((CheckBox) login.findViewById(R.id.login_select)).setChecked(true);
        login.findViewById(R.id.iv_login).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(ZimBoyRegisterActivity_keyuan.class.getName(), toRegister.getComponent().getClassName());

        ZimBoyRegisterActivity_keyuan register = Robolectric.buildActivity(ZimBoyRegisterActivity_keyuan.class, toRegister).setup().get();
        // ok is clicked without filling any field, so registration must succeed with what the
        // screen starts with.
        register.findViewById(R.id.ok).performClick();

        assertEquals(ZimHomeActivity_keyuan.class.getName(), nextStarted(register).getComponent().getClassName());
        String userid = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "");
        // The server account is looked up by the locally saved userid, so the two sides must agree
        // on the same user.
        JsonObject account = ChatServer.state().user(userid);
        assertEquals(account.get("nickName").getAsString(), SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userName", ""));
        assertEquals(account.get("loginToken").getAsString(), SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "loginToken", ""));
    }
}
