/*
 * Runs one chat screen. It works out which peer id to talk to, loads the stored history into a
 * list adapter and listens for RTM messages from that peer. Outgoing text first passes a blacklist
 * check. For a virtual anchor, the text may first go through a lookup of her real anchor. Pictures
 * are copied, uploaded and checked before they are sent. Every sent or received message goes
 * through store, which updates the list, the saved history under the virtual id, the record table
 * and the conversation under the mapped peer id. The static currentPeerId names the open chat
 * until onDestroy clears it.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.message.ChatListEntity;
import com.briralix.date.message.Conversation;
import com.briralix.date.message.ConversationManager;
import com.briralix.date.message.RecordManager;
import com.briralix.date.model.entity.ZimMessageBean;
import com.briralix.date.model.send.ZimSendMessageBean;
import com.briralix.date.ui.adapter.ZimMessageAdapter;
import com.briralix.date.ui.app.RtmManager;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.RefreshMessageListEntity;
import com.briralix.date.ui.entity.ZimRealAnchorIdEntity;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 聊天: text and pictures with one peer over RTM. Extras: friendId (the peer), targetName, photoUrl,
 * userId, chatMode. The history is kept under peerId + "messageList" (ZimChatSocketListener) and
 * in the record and conversation tables. A virtual anchor (id below 1000000) is first mapped to its
 * real anchor (AnchorIdCallback, BindAnchorRunnable), and her scripted replies are asked for with a
 * keyword.
 */
public class ZimMessageActivity_keyuan extends AppCompatActivity implements RtmClientListener {

    /** Passed to MessageSendCallback, which keeps nothing of it. */
    interface MessageActivityListener {
    }

    /** Passed to MessageResultCallback, which keeps nothing of it. */
    interface RtmSender {
    }

    /** The peer of the chat on screen; null when no chat is open. */
    static String currentPeerId;

    final String logTag = "ZimMessageActivity";
    /**
     * The id that messages are sent to and that incoming messages are filtered by. It equals
     * virtualId unless a mapping was stored under virtualId + "MessageSpecialIds".
     */
    String peerId;
    String peerName;
    String peerPhoto;
    /**
     * Own user id from prefs. It is empty when none is stored, and store then turns it into 0.
     */
    String selfId;
    /**
     * Read before a picture upload; while it is true, the picture is refused with a toast.
     */
    boolean isBlocked;
    EditText barEdit;
    RecordManager chatDao;
    ConversationManager recordDao;
    ZimRealAnchorIdEntity.DataBean anchorData;

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 300;
    /**
     * Backing list shared with the adapter. store appends to it and then notifies the adapter of
     * the new last row.
     */
    private final List<ZimMessageBean> messages = new ArrayList<>();
    private ZimMessageAdapter adapter;
    private RecyclerView messageList;
    private RtmManager rtmManager;
    /** The id the chat was opened with; stays the virtual id after the peer is mapped. */
    private String virtualId;

    private final MessageActivityListener sendListener = new MessageActivityListener() {
    };
    private final RtmSender rtmSender = new RtmSender() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_message_keyuan);

        Intent intent = getIntent();
        // peerId starts as the id from the extras and is swapped for a stored mapping when one
        // exists. virtualId keeps the original, so the history key stays the same after mapping.
        // Example: opened with 10001 and a stored mapping 2000005, messages go to 2000005 while
        // the history stays under 10001messageList.
        virtualId = intent.getStringExtra("friendId");
        peerId = virtualId;
        peerName = intent.getStringExtra("targetName");
        peerPhoto = intent.getStringExtra("photoUrl");
        selfId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
        String mapped = SharedPrefsUtil.getString3(getApplicationContext(), virtualId + "MessageSpecialIds", "");
        if (!TextUtils.isEmpty(mapped)) {
            peerId = mapped;
        }
        // Set only after peerId is final, so it names the peer actually messaged.
        currentPeerId = peerId;
        chatDao = RecordManager.getInstance(getApplicationContext());
        recordDao = ConversationManager.getInstance(getApplicationContext());

        ((TextView) findViewById(R.id.title)).setText(peerName);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        barEdit = findViewById(R.id.bar_edit_text);
        // Send goes through the blacklist check first; the text is sent from its callback.
        findViewById(R.id.bar_btn_send).setOnClickListener(v -> checkBlacklist(true, barEdit));
        findViewById(R.id.bar_pic).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICTURE);
        });

        // History is read with the virtual id, the same key that store writes with through
        // appendChatMessage.
        String history = SharedPrefsUtil.getString3(getApplicationContext(), virtualId + "messageList", "");
        if (!TextUtils.isEmpty(history)) {
            messages.addAll(JSON.parseArray(history, ZimMessageBean.class));
        }
        messageList = findViewById(R.id.rv_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // The boolean after false is true when the peer was mapped or is itself a real id above
        // 1000000.
        adapter = new ZimMessageAdapter(this, messages, peerPhoto, peerName, virtualId,
                SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", ""), false,
                !peerId.equals(virtualId) || isRealId(peerId), peerId);
        messageList.setAdapter(adapter);
        scrollToEnd();

        markRead();
        rtmManager = ZimChatApplication_keyuan.getInstance().getRtmManager();
        // Registered here and removed in onDestroy. Until then, onMessageReceived is called for
        // incoming RTM messages.
        rtmManager.addListener(this);
        // Passes no input. With sendIfAllowed false the input is never read, so null is allowed.
        checkBlacklist(false, null);
    }

    /**
     * Real ids are numbers strictly above 1000000. "2000005" gives true, while "10001" and
     * "1000000" give false. A non-numeric or empty id gives false instead of throwing.
     */
    private static boolean isRealId(String id) {
        try {
            return Long.parseLong(id) > 1000000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void markRead() {
        // peerId must parse as a long here, or Long.valueOf throws out of onCreate.
        for (Conversation conversation : recordDao.queryByFriendId(Long.valueOf(peerId))) {
            conversation.setUnReadNum(0);
            recordDao.update(conversation);
        }
    }

    /**
     * Asks whether the peer has blocked me; with sendIfAllowed the text in inputText is sent when
     * not (BlacklistCallback, BlacklistCheckRunnable).
     */
    private void checkBlacklist(boolean sendIfAllowed, EditText inputText) {
        // With sendIfAllowed, a blank or whitespace-only input stops here, so no request is made
        // when there is nothing to send.
        if (sendIfAllowed && inputText.getText().toString().trim().length() == 0) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", selfId);
        params.put("anchorid", peerId);
        // BlacklistCallback gets the same flag and input, so any sending happens later, after the
        // reply.
        HttpManager.getInstance().doPost("https://chat.example/chatserver//api/blacklist/check", params, new BlacklistCallback(this, sendIfAllowed, inputText));
    }

    /**
     * Sends the text of input. A virtual anchor not yet looked up is first mapped to her real
     * anchor, and the text is sent from BindAnchorRunnable.
     */
    void sendTextMessage(EditText input) {
        String text = input.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        // virtual is true when the chat was opened with an id at or below 1000000, or with a
        // non-numeric one.
        boolean virtual = !isRealId(virtualId);
        // The lookup runs only while no mapping is in use and this peer's newcapture flag, true by
        // default, is still set. Otherwise the text goes straight to peerId.
        if (virtual && peerId.equals(virtualId) && SharedPrefsUtil.getBoolean2(this, "newcapture" + peerId, true)) {
            FormBody body = new FormBody.Builder()
                    .add("userid", selfId)
                    .add("virtualAnchorid", virtualId)
                    .build();
            Request request = new Request.Builder()
                    .header("UTOKEN", SharedPrefsUtil.getString3(getApplicationContext(), "loginToken", ""))
                    .url("https://server.example/chatserver//api/video/real/anchor").post(body).build();
            // Returns before the input is cleared. The text goes to AnchorIdCallback together with
            // the virtual id.
            new OkHttpClient().newCall(request).enqueue(new AnchorIdCallback(this, virtualId, text, virtual));
            return;
        }
        // A virtual anchor that is already mapped still gets askScript true, so her scripted reply
        // is asked for with each text.
        sendWordMessage(text, peerId, virtual);
        input.setText("");
    }

    /**
     * Sends a text to toPeer over RTM and keeps it in the history. askScript also asks the robot
     * script of the virtual anchor for its reply.
     */
    void sendWordMessage(String text, String toPeer, boolean askScript) {
        send(text, "word", toPeer);
        if (askScript) {
            try {
                // The keyword is sent for the virtual id. A non-numeric virtualId only logs, and
                // by then the text has already been sent and stored.
                ZimChatSocketListener.getInstance("ws://chat.example/chatserver/robot/chat/" + selfId)
                        .sendKeyword(Long.valueOf(virtualId), text);
            } catch (NumberFormatException e) {
                Log.e(logTag, "keyword for " + virtualId);
            }
        }
    }

    void sendPictureMessage(String url, String toPeer) {
        send(url, "pic", toPeer);
    }

    private void send(String content, String type, String toPeer) {
        RtmClient rtmClient = rtmManager.getRtmClient();
        // With no RTM client nothing goes over the network, yet store still runs, so the message
        // is shown and saved as sent.
        if (rtmClient != null) {
            ZimSendMessageBean bean = new ZimSendMessageBean();
            bean.setContent(content);
            bean.setSenderid(selfId);
            bean.setSenderName(SharedPrefsUtil.getString3(getApplicationContext(), "userName", ""));
            bean.setSenderPhoto(SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", ""));
            bean.setType(type);
            RtmMessage message = rtmClient.createMessage();
            // The peer receives a JSON object with content, type and sender fields, the form that
            // onMessageReceived parses.
            message.setText(JSON.toJSONString(bean));
            // Pictures and texts report their result to different callback classes.
            rtmClient.sendMessageToPeer(toPeer, message, "pic".equals(type)
                    ? new MessageResultCallback(rtmSender) : new MessageSendCallback(sendListener));
        }
        store(content, type, true);
    }

    /**
     * Adds a message to the screen, the stored history, the record table and the conversation.
     */
    private void store(String content, String type, boolean beSelf) {
        // Content and type are wrapped in one JSON record, which goes both to the stored history
        // and into the list row.
        String record = JSON.toJSONString(new ZimMsgRuleRecord(content, type));
        ZimChatSocketListener.appendChatMessage(record, virtualId, beSelf);
        ZimMessageBean bean = new ZimMessageBean();
        bean.setBeSelf(beSelf);
        bean.setMessage(record);
        bean.setSendTime(String.valueOf(System.currentTimeMillis()));
        // Rows carry the virtual id, matching the history key.
        bean.setAccount(virtualId);
        messages.add(bean);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToEnd();

        long now = System.currentTimeMillis();
        // peerId must be numeric. Prefixing "0" lets an empty selfId parse as 0 instead of
        // throwing; "8000001" becomes "08000001", which is still 8000001.
        long peer = Long.parseLong(peerId);
        long self = Long.parseLong("0" + selfId);
        ChatListEntity entity = new ChatListEntity();
        entity.setChatId(peer);
        // The chat id is always the peer. Sender and receiver swap on beSelf, so a received
        // message has the peer as sender and self as receiver.
        entity.setSenderId(beSelf ? self : peer);
        entity.setReceiverId(beSelf ? peer : self);
        entity.setContent(content);
        entity.setType(type);
        entity.setSendTime(now);
        chatDao.insert(entity);

        // The conversation preview shows [图片] for pictures and the text itself otherwise.
        recordDao.keep(peer, peerName, peerPhoto, "pic".equals(type) ? "[图片]" : content, now);
        // Posted after every stored message, so subscribers to RefreshMessageListEntity can
        // reload.
        EventBus.getDefault().post(new RefreshMessageListEntity());
    }

    private void scrollToEnd() {
        // With no rows, the last position would be -1.
        if (!messages.isEmpty()) {
            messageList.scrollToPosition(messages.size() - 1);
        }
    }

    void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's picture request when a content uri came back, so a cancelled
        // pick does nothing.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (isBlocked) {
                showToast("对方已将你拉黑");
                return;
            }
            uploadPicture(data.getData());
        }
    }

    /**
     * Uploads the picture, then has it checked (ImageCheckCallback) before it is sent.
     */
    private void uploadPicture(Uri uri) {
        // The picked content is copied to a new cache file named by the current time, because the
        // upload body is built from a File.
        File file = new File(getCacheDir(), "chat_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // A null stream skips the loop and leaves the file empty. read returns -1 at the end,
            // which stops the copy.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A copy failure ends here with a toast, and no request is made.
            showToast("图片发送失败");
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(getApplicationContext(), "loginToken", ""))
                .url("https://chat.example/chatserver//api/image/upload").post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on its own thread, so toasts and further work are posted to
                // the UI thread.
                runOnUiThread(() -> showToast("图片发送失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // url stays null when the body is not valid JSON, and getString gives null when
                // the key is missing. Both cases lead to the failure toast.
                String url = res != null && JsonUtil.isValidJson(res) ? JSON.parseObject(res).getString("url") : null;
                runOnUiThread(() -> {
                    if (url == null) {
                        showToast("图片发送失败");
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", url);
                    // The uploaded url is checked next, and ImageCheckCallback gets the url and
                    // this activity.
                    HttpManager.getInstance().doPost("http://chat.example/chatserver//api/image/check", params,
                            new ImageCheckCallback(ZimMessageActivity_keyuan.this, url));
                });
            }
        });
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String fromPeer) {
        // Messages from any other peer are ignored, so only the open chat is updated.
        if (!fromPeer.equals(peerId)) {
            return;
        }
        String text = rtmMessage.getText();
        // RTM calls back off the UI thread, and store touches the adapter, so it runs on the UI
        // thread.
        runOnUiThread(() -> {
            String content = text;
            String type = "word";
            // Plain non-JSON text is kept as a word message. JSON text uses its content field, and
            // any type other than pic becomes word. Example: {"content":"hi","type":"voice"} is
            // stored as the word "hi".
            if (text != null && JsonUtil.isValidJson(text)) {
                JSONObject json = JSON.parseObject(text);
                content = json.getString("content");
                type = "pic".equals(json.getString("type")) ? "pic" : "word";
            }
            store(content, type, false);
        });
    }

    /**
     * The remaining listener callbacks are empty; this screen reacts only to peer text messages.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
    }

    @Override
    public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {
    }

    @Override
    public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {
    }

    @Override
    public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
    }

    @Override
    public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
    }

    @Override
    public void onTokenExpired() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters, so RTM stops calling this destroyed screen.
        rtmManager.removeListener(this);
        // Cleared only if it still names this chat. If a chat with another peer B was opened
        // since, currentPeerId is B and stays B.
        if (peerId.equals(currentPeerId)) {
            currentPeerId = null;
        }
    }
}
