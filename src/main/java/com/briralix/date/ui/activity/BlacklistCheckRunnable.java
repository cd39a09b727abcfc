/*
 * Applies the blacklist reply on the UI thread. It stores the data field as the activity's
 * isBlocked flag. When the check was made before sending, it then either shows a blocked toast or
 * sends the text from the input field.
 */
package com.briralix.date.ui.activity;

import android.util.Log;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;

class BlacklistCheckRunnable implements Runnable {
    final BlacklistCallback callback;
    final JSONObject result;

    BlacklistCheckRunnable(BlacklistCallback callback, JSONObject result) {
        this.callback = callback;
        this.result = result;
    }

    /**
     * Runs on the UI thread. When StringUtils.isBlank(data) is true, isBlocked keeps its previous
     * value and nothing is sent.
     */
    public void run() {
        String data = result.getString("data");
        Log.e(callback.activity.logTag, "onSuccess: " + result.getBoolean("data"));
        if (StringUtils.isBlank(data)) {
            return;
        }
        // Boolean.parseBoolean gives true only for "true", ignoring case, so any other non-blank
        // data counts as not blocked.
        callback.activity.isBlocked = Boolean.parseBoolean(data);
        // When sendIfAllowed is false, or the input field is null, the check only refreshes
        // isBlocked and sends nothing.
        if (callback.sendIfAllowed) {
            if (callback.activity.isBlocked) {
                ToastUtils.show(ZimChatApplication_keyuan.getAppContext(), "对方已将你拉黑");
            } else if (callback.inputText == null) {
            } else {
                callback.activity.sendTextMessage(callback.inputText);
            }
        }
    }
}
