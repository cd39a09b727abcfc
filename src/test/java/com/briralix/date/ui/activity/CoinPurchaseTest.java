/*
 * Stores a user id and token and runs the local chat server. It then drives the coin and
 * membership screens as a user would, checking both their text and the state the server records
 * through ChatServer.state(). One test follows a coin pack to the payment screen and pays by both
 * methods. The other reads the prices served for the membership tiers. Waits use idleUntil because
 * server replies arrive on other threads.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Buying coins: the packs come from the server, paying makes an order there, and an unpaid order adds nothing. */
@RunWith(RobolectricTestRunner.class)
public class CoinPurchaseTest {

    @Before
    public void logIn() throws Exception {
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        // Both values are set before any activity is built, so the screens see a logged-in user
        // from their first request.
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAPackAndPayingLeavesAnUnpaidOrder() throws InterruptedException {
        // The balance of 120 is passed in as from the "my" screen. The screen must show it, and
        // the server's balance must still be 120 at the end.
        Intent fromMy = new Intent(ZimChatApplication_keyuan.getInstance(), ZimCoinActivity_keyuan.class).putExtra("coin", 120);
        ZimCoinActivity_keyuan coins = Robolectric.buildActivity(ZimCoinActivity_keyuan.class, fromMy).setup().get();
        // Waits for the fourth pack text, which depends on the server's pack list, and for the
        // balance label.
        idleUntil(() -> text(coins, R.id.text_gold_four).equals("1980金币") && text(coins, R.id.coin_num).equals("120"));
        assertEquals("60金币", text(coins, R.id.text_gold_one));
        assertEquals("¥6", text(coins, R.id.text_price_one));
        assertEquals("¥198(赠30%)", text(coins, R.id.text_price_four));
        assertEquals("120", text(coins, R.id.coin_num));

        // This pack leads to a payment of 30.00 for 300 coins, as the payment screen and both
        // orders show.
        coins.findViewById(R.id.select_9000).performClick();
        idleUntil(() -> shadowOf(coins).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(coins).getNextStartedActivity();
        assertEquals(ZimEnsurePayActivity_keyuan.class.getName(), toPay.getComponent().getClassName());

        ZimEnsurePayActivity_keyuan pay = Robolectric.buildActivity(ZimEnsurePayActivity_keyuan.class, toPay).setup().get();
        assertEquals("￥30.00", text(pay, R.id.rmb_amount));
        // Each payment method click creates one order on the server. The looper is idled between
        // the clicks so the first one's main-thread work finishes before the second starts.
        pay.findViewById(R.id.ll_weixin).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.ll_zhifubao).performClick();
        List<JsonObject> orders = new ArrayList<>();
        idleUntil(() -> ChatServer.state().orders.size() == 2);
        // Extra looper time lets the reply handling run, so any effect on the screen or the user
        // is in place before the checks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        orders.addAll(ChatServer.state().orders.values());
        assertEquals(2, orders.size());
        Set<String> kinds = new HashSet<>();
        orders.forEach(order -> kinds.add(order.get("kind").getAsString()));
        // Exactly one order per method, WX and ALI. Each is for this user and 300 coins, and
        // neither is paid.
        assertEquals(Set.of("WX", "ALI"), kinds);
        for (JsonObject order : orders) {
            assertEquals("8000001", order.get("userid").getAsString());
            assertEquals("300", order.get("coinAmount").getAsString());
            assertFalse(order.get("paid").getAsBoolean());
        }
        JsonObject user = ChatServer.state().user("8000001");
        // The unpaid orders add no coins and no membership. The payment screen neither finishes
        // nor starts another activity.
        assertEquals(120, user.get("coin").getAsInt());
        assertEquals(0, user.get("vip").getAsInt());
        assertFalse("no success without payment", pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void eachMembershipIsOfferedAtItsOwnTiersPrice() throws InterruptedException {
        ZimVIPActivity_keyuan vip = Robolectric.buildActivity(ZimVIPActivity_keyuan.class).setup().get();
        // the prices come from /api/coin/control/get: tiers 1 (gold) and 3 (diamond) are served
        idleUntil(() -> {
            vip.findViewById(R.id.diamond_vip).performClick();
            return shadowOf(vip).peekNextStartedActivity() != null;
        });
        Intent diamond = shadowOf(vip).getNextStartedActivity();
        assertEquals("钻石会员", diamond.getStringExtra("type"));
        assertEquals("88", diamond.getStringExtra("money"));
        assertEquals(400, diamond.getIntExtra("amount", 0));

        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.platinum_vip).performClick();
        // No price is served for platinum, so its click starts nothing and shows the waiting toast
        // instead.
        assertNull("no price is served for platinum", shadowOf(vip).getNextStartedActivity());
        assertEquals("正在获取价格，请稍后", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
    }
}
