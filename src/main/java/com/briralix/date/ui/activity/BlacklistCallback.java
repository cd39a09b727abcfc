/*
 * HTTP callback for the blacklist check. A reply whose code is 0 is handed, with its parsed JSON,
 * to BlacklistCheckRunnable on the UI thread, along with the flag and input field given at
 * construction. Failures and other codes are only logged.
 */
package com.briralix.date.ui.activity;

import android.util.Log;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.utils.HttpCallback;

class BlacklistCallback implements HttpCallback {
    final ZimMessageActivity_keyuan activity;
    final boolean sendIfAllowed;
    final EditText inputText;

    BlacklistCallback(ZimMessageActivity_keyuan activity, boolean sendIfAllowed, EditText inputText) {
        this.activity = activity;
        this.sendIfAllowed = sendIfAllowed;
        this.inputText = inputText;
    }

    @Override
    public void onFailure(String e) {
        Log.e("exception", e);
    }

    @Override
    public void onSuccess(String res) {
        Log.e("ZimMessageActivity", "res : " + res);
        try {
            JSONObject json = JSON.parseObject(res);
            // Comparing through Integer.valueOf(0).equals avoids unboxing a missing code, which
            // getInteger returns as null.
            if (json != null && Integer.valueOf(0).equals(json.getInteger("code"))) {
                activity.runOnUiThread(new BlacklistCheckRunnable(this, json));
            }
        } catch (RuntimeException e) {
            Log.e("exception", "unreadable reply", e);
        }
    }
}
