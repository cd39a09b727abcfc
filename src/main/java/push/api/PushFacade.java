/*
 * Static entry points that forward push enabling, status queries and message sends to the shared
 * PushManager instance, passing the caller's Context through unchanged.
 */
package push.api;

import push.sdk.core.PushManager;
import push.callback.SendCallback;

import android.content.Context;

import org.json.JSONObject;

public class PushFacade {

    public static void setPushEnabled(Context context, boolean enabled) {
        PushManager.getInstance().setPushEnabled(context, enabled);
    }

    public static boolean isPushEnabled(Context context) {
        return PushManager.getInstance().isPushEnabled(context);
    }

    public static void sendMessage(Context context, String messageId, String content, SendCallback callback) {
        // Delegates with null extras, so both send methods end in the same PushManager.sendMessage
        // call.
        sendMessageWithExtras(context, messageId, content, null, callback);
    }

    public static void sendMessageWithExtras(Context context, String messageId, String content, JSONObject extras, SendCallback callback) {
        PushManager.getInstance().sendMessage(context, messageId, content, extras, callback);
    }
}
