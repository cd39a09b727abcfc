// Stand-in for io.agora.rtm.RtmClient (Agora RTM SDK 1.x, not served): peer messaging inside this process.
// login puts the client in a registry by user id; sendMessageToPeer hands a copy of the message to the
// peer's listener (onMessageReceived) when the peer is logged in here, and reports the outcome to the callback.
package io.agora.rtm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;

    static final int ERR_INVALID_ARGUMENT = 2;
    static final int ERR_PEER_UNREACHABLE = 3;
    static final int ERR_NOT_LOGGED_IN = 102;

    private static final Map<String, RtmClient> online = new HashMap<>();

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (TextUtils.isEmpty(userId)) {
            fail(callback, ERR_INVALID_ARGUMENT, "invalid user id");
            return;
        }
        synchronized (online) {
            if (this.userId != null) {
                online.remove(this.userId);
            }
            this.userId = userId;
            online.put(userId, this);
        }
        // The listener and the callback run on the calling thread before login returns; the RTM
        // SDK reports them later from its own thread.
        listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        boolean wasOnline;
        synchronized (online) {
            wasOnline = userId != null && online.get(userId) == this;
            if (wasOnline) {
                online.remove(userId);
            }
            userId = null;
        }
        if (wasOnline) {
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmMessage createMessage(String text) {
        RtmMessage message = new RtmMessage();
        message.setText(text);
        return message;
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        RtmClient peer;
        String senderId;
        synchronized (online) {
            senderId = userId;
            peer = peerId == null ? null : online.get(peerId);
        }
        if (senderId == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peer == null) {
            fail(callback, ERR_PEER_UNREACHABLE, "peer unreachable");
            return;
        }
        // The peer's listener runs on the sender's thread, before the sender's onSuccess, whereas
        // the RTM SDK delivers over the network and reports from its own threads.
        peer.listener.onMessageReceived(createMessage(message.getText()), senderId);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    private static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }
}
