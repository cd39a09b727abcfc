/*
 * Callback that is handed a received DataMessage together with the Android Context.
 */
package push.callback;

import push.message.DataMessage;

import android.content.Context;

public interface PushCallback {
    void onMessageReceived(Context context, DataMessage message);
}
