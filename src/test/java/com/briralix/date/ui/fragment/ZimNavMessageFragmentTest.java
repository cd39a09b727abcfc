/*
 * Checks the message tab against conversations stored on the device, with no server started. One
 * conversation is inserted through ConversationManager before the home screen is built. The test
 * then reads the visible texts of row 0, the customer-service row, and of row 1, the stored
 * conversation. Last, it taps row 1 and checks the chat Intent's extras.
 */
package com.briralix.date.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briralix.date.R;
import com.briralix.date.message.Conversation;
import com.briralix.date.message.ConversationManager;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimMessageActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The message tab lists the stored conversations under the customer-service row. */
@RunWith(RobolectricTestRunner.class)
public class ZimNavMessageFragmentTest {

    /**
     * Collects, depth first, the text of every visible, non-empty TextView in a view tree. Hidden
     * or empty labels are skipped, so only what is on the row is compared.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // View.VISIBLE checks only the view's own flag, not those of its parents.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void messageTabShowsStoredConversationsAndCustomerService() {
        // The user id is stored before the manager is fetched and the conversation inserted.
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        ConversationManager conversations = ConversationManager.getInstance(ZimChatApplication_keyuan.getInstance());
        // 1000002 must come back as the chat's friendId, the name and text must appear in the row,
        // and the 2 passed here is expected back as text in the row.
        conversations.insert(new Conversation(null, 1000002, "晴晴", "", "周末一起去唱歌吗", String.valueOf(System.currentTimeMillis()), 2, 0, "0"));

        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZimNavMessageFragment).findFirst().get().getView().findViewById(R.id.rv_msg);

        List<String> kefu = texts(list.findViewHolderForAdapterPosition(0).itemView);
        // Row 0 must show exactly one text, compared through the list's string form.
        assertEquals("[有问题请联系客服]", kefu.toString());
        // Scrolling and idling 100 ms binds row 1 before its holder is read.
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> row = texts(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(row.toString(), row.contains("晴晴") && row.contains("周末一起去唱歌吗") && row.contains("2"));

        // Clicking row 1 must start the chat screen for that conversation. friendId is its numeric
        // id as a string, and targetName is its name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ZimMessageActivity_keyuan.class.getName(), chat.getComponent().getClassName());
        assertEquals("1000002", chat.getStringExtra("friendId"));
        assertEquals("晴晴", chat.getStringExtra("targetName"));
    }
}
