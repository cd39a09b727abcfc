/*
 * Logs the outcome of an Agora RTM call that returns no value: one info line on success, and one
 * on failure with the error's text.
 */
package com.briralix.date.ui.activity;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class MessageResultCallback implements ResultCallback<Void> {

    MessageResultCallback(ZimMessageActivity_keyuan.RtmSender owner) {
    }

    @Override
    public void onSuccess(Void responseInfo) {
        Log.i("2021年4月15日","onSuccess: ");
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // Failures are only logged; nothing is retried or reported back to the caller.
        Log.i("2021年4月15日","onFailure: "+errorInfo.toString());
    }
}
