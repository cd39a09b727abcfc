/*
 * A Robolectric test of the daily sign-in against ChatServer with the seeded user 8000001. Opening
 * the sign-in screen signs in for today. The test waits for the streak text, then checks the month
 * count, the streak, today's calendar cell and the user's coins on the server. It then opens the
 * phone-bill screen, which must show a 1/20 streak and refuse the reward.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

/** Daily sign-in: opening the screen signs in for today; the phone-bill reward is refused before 20 days. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void logIn() throws Exception {
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    private static String text(Activity activity, int id) {
        // Reads the text of the view with the given id, which must be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInShowsTheDayAndTheRewardWaitsFor20Days() throws InterruptedException {
        ZimSignInActivity_keyuan signIn = Robolectric.buildActivity(ZimSignInActivity_keyuan.class).setup().get();
        // The sign-in result comes from the server, so the test idles until the streak text has
        // its 您已经 form.
        idleUntil(() -> text(signIn, R.id.signInNum).startsWith("您已经"));

        assertEquals("本月签到天数1天", text(signIn, R.id.signInCurMon));
        assertEquals("您已经连续签到1天", text(signIn, R.id.signInNum));
        int today = LocalDate.now().getDayOfMonth();
        // The day cells are named sign_d1, sign_d2 and so on, and are resolved by name with the
        // real date. On the 7th this looks up sign_d7.
        int signToday = signIn.getResources().getIdentifier("sign_d" + today, "id", signIn.getPackageName());
        assertEquals("已签到", text(signIn, signToday));
        assertEquals("a sign-in earns the sign coin", 125, ChatServer.state().user("8000001").get("coin").getAsInt());

        ZimTelFeeActivity_keyuan telFee = Robolectric.buildActivity(ZimTelFeeActivity_keyuan.class).setup().get();
        idleUntil(() -> text(telFee, R.id.sign_level).startsWith("您已连续"));
        assertEquals("您已连续签到（1/20）", text(telFee, R.id.sign_level));

        ((EditText) telFee.findViewById(R.id.phone)).setText("13800000001");
        telFee.findViewById(R.id.tel_obtain).performClick();
        // The main looper is idled for 500 ms of virtual time so the claim click's work runs
        // before the result is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // With 1 of 20 days the claim is refused: the button never reads 已领取 and the phone is not
        // saved under UserPhoneNumber.
        assertNotEquals("已领取", text(telFee, R.id.tel_obtain));
        assertEquals("", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "UserPhoneNumber", ""));
    }
}
