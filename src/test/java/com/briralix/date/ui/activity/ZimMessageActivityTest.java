/*
 * The setup signs in 8000001 and initialises the app's RTM manager with an app id from prefs. It
 * logs the user's client in, and a second client logs in as peer 1000001 with a listener that
 * records every text it receives. Two tests open the chat with the extras a home card passes. One
 * checks that a sent text reaches peer 1000001 as JSON, clears the input, is shown, and is stored
 * as both a record and a conversation. The other seeds a block and checks that a toast appears and
 * nothing is sent or stored. A third test puts a call-duration message in the records before the
 * chat opens and checks how it is rendered.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import chatserver.ChatServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.message.ChatListEntity;
import com.briralix.date.message.ConversationManager;
import com.briralix.date.message.RecordManager;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.SharedPrefsUtil;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Chat opened from a home card: the text passes the blacklist check, goes to the real anchor over RTM and is kept. */
@RunWith(RobolectricTestRunner.class)
public class ZimMessageActivityTest {
    /**
     * The peer listener may run on another thread, so received uses a copy-on-write list that the
     * test thread can read while it is being filled.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server must be running before the activity opens, because the blacklist check and
        // the profile calls reach it.
        ChatServer.start();
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        SharedPrefsUtil.putString(app, "userName", "测试用户");
        // RTM as on a start after consent (the start keeps the server's settings as prefs), the user's client logged in
        // as ZimHomeActivity_keyuan does; the real anchor 1000001 is logged in in this process.
        SharedPrefsUtil.putString(app, "agora_app_id", "00000000000000000000000000000000");
        // Initialisation comes after the app id is stored in prefs, and the user's client logs in
        // as 8000001 only after initialisation.
        app.getRtmManager().init();
        app.getRtmManager().getRtmClient().login(null, "8000001", null);
        // The second client logs in as 1000001 in the same process. Any message addressed to that
        // peer lands in received through PeerListener.
        RtmClient.createInstance(app, "peer", new PeerListener()).login(null, "1000001", null);
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    /**
     * The extras name 10001, yet the first test expects delivery to peer 1000001 and storage under
     * chat id 1000001. The blocked test looks up the block pair and the records under 10001.
     */
    private static ZimMessageActivity_keyuan openFromHomeCard() {
        Intent intent = new Intent(ZimChatApplication_keyuan.getInstance(), ZimMessageActivity_keyuan.class);
        intent.putExtra("friendId", "10001");
        intent.putExtra("chatMode", true);
        intent.putExtra("targetName", "小雨");
        intent.putExtra("userId", "10001");
        intent.putExtra("photoUrl", "http://files.example/user/fileUp/photo/20180123/484511626478457000.jpg");
        return Robolectric.buildActivity(ZimMessageActivity_keyuan.class, intent).setup().get();
    }

    @Test
    public void textGoesToTheRealAnchorAndIsShownAndStored() throws InterruptedException {
        ZimMessageActivity_keyuan chat = openFromHomeCard();
        EditText input = chat.findViewById(R.id.bar_edit_text);
        input.setText("你好");
        chat.findViewById(R.id.bar_btn_send).performClick();

        // Sending is asynchronous, so the test waits until the peer has received something.
        idleUntil(() -> !received.isEmpty());
        // The message travels as JSON text carrying at least content and senderid.
        JSONObject sent = JSON.parseObject(received.get(0));
        assertEquals("你好", sent.getString("content"));
        assertEquals("8000001", sent.getString("senderid"));
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());
        assertTrue(texts(chat.findViewById(R.id.rv_list)).contains("你好"));
        Context app = ZimChatApplication_keyuan.getInstance();
        // Exactly one record must exist under chat id 1000001, with the signed-in user as sender.
        List<ChatListEntity> rows = RecordManager.getInstance(app).queryByChatId(1000001L);
        assertEquals(1, rows.size());
        assertEquals("你好", rows.get(0).getContent());
        assertEquals(Long.valueOf(8000001L), rows.get(0).getSenderId());
        // The conversation list for 1000001 shows the last text.
        assertEquals("你好", ConversationManager.getInstance(app).queryByFriendId(1000001L).get(0).getContent());
    }

    @Test
    public void blockedUserIsToldAndNothingIsSent() throws InterruptedException {
        // The pair reads "blocker:blocked": 10001 has blocked 8000001.
        ChatServer.state().blocks.add("10001:8000001");
        ZimMessageActivity_keyuan chat = openFromHomeCard();
        ((EditText) chat.findViewById(R.id.bar_edit_text)).setText("你好");
        chat.findViewById(R.id.bar_btn_send).performClick();

        // The blacklist check answers asynchronously, so the test waits for the toast.
        // String.valueOf turns a missing toast into "null" instead of throwing.
        idleUntil(() -> "对方已将你拉黑".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
        assertTrue(received.isEmpty());
        // Nothing may reach the peer or the local records for 10001.
        assertTrue(RecordManager.getInstance(chat).queryByChatId(10001L).isEmpty());
    }

    @Test
    public void callDurationFromTheAnchorShowsTheWholeDuration() {
        // Stores an incoming call-duration message from 1000001 before the screen opens. Its
        // "#通话时长#" marker form must be shown as the label, a space, and the full 05:12 duration.
        ZimChatSocketListener.appendChatMessage("#通话时长#05:12", "1000001", false);
        Intent intent = new Intent(ZimChatApplication_keyuan.getInstance(), ZimMessageActivity_keyuan.class);
        intent.putExtra("friendId", "1000001");
        intent.putExtra("targetName", "小雨");
        ZimMessageActivity_keyuan chat = Robolectric.buildActivity(ZimMessageActivity_keyuan.class, intent).setup().get();
        // The rows are already in the records, so no waiting is needed before reading the list.
        String shown = texts(chat.findViewById(R.id.rv_list));
        assertTrue(shown, shown.contains("通话时长 05:12"));
    }

    /**
     * Joins the text of every TextView depth first, each followed by a newline. contains then
     * matches within a single row's text.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Only onMessageReceived does anything, adding the message text to received. Every other
     * callback is empty.
     */
    private class PeerListener implements RtmClientListener {
        @Override public void onMessageReceived(RtmMessage message, String fromPeer) { received.add(message.getText()); }
        @Override public void onConnectionStateChanged(int state, int reason) { }
        @Override public void onPeersOnlineStatusChanged(Map<String, Integer> map) { }
        @Override public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peer) { }
        @Override public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peer) { }
        @Override public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long id) { }
        @Override public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long id) { }
        @Override public void onTokenExpired() { }
    }
}
