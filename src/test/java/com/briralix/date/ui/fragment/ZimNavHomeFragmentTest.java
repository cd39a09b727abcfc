/*
 * Exercises the home tab against a local ChatServer whose state the tests read directly to pick
 * anchors and check results. Shared helpers find a tab's root view or list by fragment type, find
 * an anchor's card by name among the laid-out rows, and scroll through the list until an online
 * anchor linked to real anchor 1000001 has a card on screen. The tests check that shown names
 * belong to server anchors, and that saying hi from a card stores a greeting, shows it in the
 * message tab and turns the card into a chat opener. They also check that a VIP call without
 * enough coins prompts a recharge while one with enough coins opens a voice call, and that pulling
 * to refresh fetches the page anew without duplicates.
 */
package com.briralix.date.ui.fragment;

import static com.briralix.date.StartScreen.idleUntil;
import static com.briralix.date.StartScreen.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.model.entity.ZimMessageBean;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.ui.activity.ZimCoinActivity_keyuan;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimMessageActivity_keyuan;
import com.briralix.date.ui.activity.ZimVoiceChatViewActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;
import com.briralix.date.utils.SharedPrefsUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
    /**
     * Taken once per test object. Permission grants, the location shadow and preferences all go
     * through this instance.
     */
    private final ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();

    @Before
    public void startServer() throws Exception {
        // Each test starts the server and stores user id 8000001 with its token before any
        // activity is built.
        ChatServer.start();
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "seed-token-8000001");
    }

    /**
     * Stopping the server after each test keeps state set by one test, such as VIP or coins, from
     * carrying into the next.
     */
    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void homeListShowsTheServersAnchors() throws InterruptedException {
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        RecyclerView list = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavHomeFragment).findFirst().get().getView().findViewById(R.id.rv_msg);

        // Polls for up to 15 seconds until at least three rows are laid out, idling the looper 100
        // ms and sleeping 20 ms each round.
        long end = System.currentTimeMillis() + 15_000;
        while (list.getChildCount() < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        // Only laid-out children are read, so shown holds the names on visible cards, not the
        // whole adapter's content.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        Set<String> served = new HashSet<>();
        for (JsonObject anchor : ChatServer.state().anchors.values()) {
            served.add(anchor.get("nickName").getAsString());
        }
        // Containment only: every shown name must be some server anchor's nickname, while order
        // and unshown anchors are ignored.
        assertTrue("a full row of cards: " + shown, shown.size() >= 3);
        assertTrue(shown + " are anchors of the server", served.containsAll(shown));
    }

    /**
     * Returns the root view of the first attached fragment of the given class. get() throws if no
     * such fragment is attached.
     */
    private static View tab(ZimHomeActivity_keyuan home, Class<?> tab) {
        return home.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView();
    }

    /**
     * The home and message tabs both use the id rv_msg for their list, so one lookup serves both.
     */
    private static RecyclerView list(ZimHomeActivity_keyuan home, Class<?> tab) {
        return tab(home, tab).findViewById(R.id.rv_msg);
    }

    /** The card of the named anchor, once the list shows it (or null). */
    private static View card(RecyclerView list, String name) {
        // Matches with contentEquals on the name view's text, so styled text compares too. Rows
        // scrolled off screen are not children, so their names give null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** An online anchor whose real anchor is 1000001, online too, once the list has one; her card is scrolled into view. */
    private static JsonObject onlineAnchor(RecyclerView list) throws InterruptedException {
        // Waits until the list has any items, then scrolls to each position in turn and idles so
        // the rows bind. After each scroll it scans all server anchors for one with a user id
        // below 1000000, the online state text, real anchor 1000001 and a card currently laid out.
        // The first match is returned.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (JsonObject anchor : ChatServer.state().anchors.values()) {
                if (anchor.get("userid").getAsLong() < 1000000 && "在线".equals(anchor.get("onlineState").getAsString())
                        && anchor.get("realAnchorId").getAsLong() == 1000001 && card(list, anchor.get("nickName").getAsString()) != null) {
                    return anchor;
                }
            }
        }
        return null;
    }

    private ZimHomeActivity_keyuan locatedHome() {
        // Grants both location permissions and enables the GPS provider on the location manager
        // shadow before the home screen is built, so the screen starts with location available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
    }

    @Test
    public void hiFromACardIsKeptInTheMessageTabAndTheCardThenOpensTheChat() throws InterruptedException {
        MessageTemplates.fillTemplates(25, "朝阳区", "上午"); // as ZimMyDateService does once the user is located
        ZimHomeActivity_keyuan home = locatedHome();
        RecyclerView cards = list(home, ZimNavHomeFragment.class);
        JsonObject anchor = onlineAnchor(cards);
        String name = anchor.get("nickName").getAsString();
        String id = anchor.get("userid").getAsString();

        // The first tap on the card's button sends the greeting. The test waits until the
        // fragment's static popupShowing flag clears, then expects the button to read 私聊.
        card(cards, name).findViewById(R.id.btn_layout).performClick();
        idleUntil(() -> !ZimNavHomeFragment.popupShowing);
        assertEquals("私聊", ((TextView) card(cards, name).findViewById(R.id.btn_layout_txt)).getText().toString());
        // The greeting is read back from preferences under the anchor id followed by messageList.
        // The first stored message's body is itself JSON, which is parsed as a rule record to get
        // the greeting text.
        List<ZimMessageBean> history = JSON.parseArray(SharedPrefsUtil.getString(app, id + "messageList", ""), ZimMessageBean.class);
        String greeting = JSON.parseObject(history.get(0).getMessage(), ZimMsgRuleRecord.class).getContent();

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        // Item id 3 selects the message tab, and idling lets that tab attach and bind its list.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list(home, ZimNavMessageFragment.class);
        // Position 0 holds another row, so the new conversation is expected at position 1.
        // Scrolling there and idling 100 ms binds its holder.
        rows.scrollToPosition(1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Expected preview: a greeting longer than 14 characters is cut to its first 14 plus
        // "...", so a 20-character greeting shows 14 characters and three dots. A greeting of 14
        // or fewer characters shows whole.
        assertEquals(greeting.length() > 14 ? greeting.substring(0, 14) + "..." : greeting,
                ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());

        // The second tap on the same card must now open the chat instead. The captured Intent
        // carries the anchor's id as friendId.
        card(cards, name).findViewById(R.id.btn_layout).performClick();
        Intent chat = nextStarted(home);
        assertEquals(ZimMessageActivity_keyuan.class.getName(), chat.getComponent().getClassName());
        assertEquals(id, chat.getStringExtra("friendId"));
        ZimMessageActivity_keyuan screen = Robolectric.buildActivity(ZimMessageActivity_keyuan.class, chat).setup().get();
        // The chat screen built from that Intent lists exactly one message, the stored greeting.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void vipCardCallAsksForCoinsThenOpensTheVoiceCall() throws InterruptedException {
        // VIP and coins are set both in the server's user record and in local preferences, so the
        // value read locally and the one the server holds agree.
        JsonObject user = ChatServer.state().user("8000001");
        user.addProperty("vip", 1);
        user.addProperty("coin", 120);
        SharedPrefsUtil.putInt(app, "vip", 1);
        SharedPrefsUtil.putInt(app, "coin", 120);
        ZimHomeActivity_keyuan home = locatedHome();
        RecyclerView cards = list(home, ZimNavHomeFragment.class);
        View card = card(cards, onlineAnchor(cards).get("nickName").getAsString());
        // For a VIP, the card's button reads 语音通话 before any tap.
        assertEquals("语音通话", ((TextView) card.findViewById(R.id.btn_layout_txt)).getText().toString());

        // With 120 coins the tap must show the recharge overlay, layout_bg with non-empty tv_1 and
        // tv_2, instead of starting a call.
        card.findViewById(R.id.btn_layout).performClick();
        ShadowLooper.idleMainLooper();
        View tab = tab(home, ZimNavHomeFragment.class);
        TextView recharge = tab.findViewById(R.id.tv_2);
        assertTrue("the recharge prompt shows", tab.findViewById(R.id.layout_bg).isShown() && recharge.isShown());
        assertTrue(recharge.length() > 0 && ((TextView) tab.findViewById(R.id.tv_1)).length() > 0);
        // Tapping the recharge text must start the coin activity and hide the overlay.
        recharge.performClick();
        assertEquals(ZimCoinActivity_keyuan.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_bg).getVisibility());

        // With the coins raised to 300 in both places, the same kind of tap must start the voice
        // call. The card is found again through onlineAnchor so that it is on screen.
        user.addProperty("coin", 300);
        SharedPrefsUtil.putInt(app, "coin", 300);
        JsonObject anchor = onlineAnchor(cards);
        card(cards, anchor.get("nickName").getAsString()).findViewById(R.id.btn_layout).performClick();
        Intent call = nextStarted(home);
        assertEquals(ZimVoiceChatViewActivity_keyuan.class.getName(), call.getComponent().getClassName());
        // friendid carries the real anchor id 1000001, while zid carries the card's own anchor id.
        assertEquals("1000001", call.getStringExtra("friendid"));
        assertEquals(anchor.get("userid").getAsString(), call.getStringExtra("zid"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pullToRefreshShowsTheServersPageOnce() throws InterruptedException {
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        ZimNavHomeFragment fragment = (ZimNavHomeFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavHomeFragment).findFirst().get();
        // Counts server anchors with a user id below 1000000, the ones the list is expected to
        // show. The test waits until the fragment's girlList reaches that size.
        long served = ChatServer.state().anchors.values().stream().filter(a -> a.get("userid").getAsLong() < 1000000).count();
        idleUntil(() -> fragment.girlList.size() >= served);

        // A copy of the entries before the pull. Identity, not equality, later tells freshly
        // parsed entries from old ones.
        List<ZimGirlBean> before = new ArrayList<>(fragment.girlList);
        View pull = fragment.getView().findViewById(R.id.refresh_layout);
        // A synthetic down, 300 px move and up sequence spread over 100 ms plays a pull-down
        // gesture on the refresh layout.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // Waits until some entry is a new object, meaning the page was fetched and parsed again,
        // then idles once more so the adapter catches up.
        idleUntil(() -> fragment.girlList.stream().anyMatch(g -> before.stream().noneMatch(b -> b == g)));
        ShadowLooper.idleMainLooper();
        assertTrue("the pull fetched the page again", fragment.girlList.stream().anyMatch(g -> before.stream().noneMatch(b -> b == g)));

        // If the refresh appended to the old entries, both counts would be twice served. Equal
        // counts of adapter items and distinct ids show the page replaced the old one.
        Set<Long> ids = new HashSet<>();
        for (ZimGirlBean girl : fragment.girlList) ids.add(girl.getUserid());
        assertEquals("one card per anchor of the page", served, list(home, ZimNavHomeFragment.class).getAdapter().getItemCount());
        assertEquals("no anchor twice", served, ids.size());
    }
}
