// Stand-in for the push SDK's PushManager (no registry serves it): keeps the enabled flag per
// package; messages are neither kept nor sent anywhere.
package push.sdk.core;

import push.callback.SendCallback;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Map<String, Boolean> enabled = new HashMap<String, Boolean>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setPushEnabled(Context context, boolean enable) {
        enabled.put(context.getPackageName(), enable);
    }

    public synchronized boolean isPushEnabled(Context context) {
        Boolean value = enabled.get(context.getPackageName());
        return value != null && value;
    }

    public synchronized void sendMessage(Context context, String messageId, String content, JSONObject extras, SendCallback callback) {
    }
}
