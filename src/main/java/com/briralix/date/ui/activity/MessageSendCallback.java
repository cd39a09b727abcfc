/*
 * Logs the result of an Agora RTM call that returns no value: success as a plain info entry, and
 * failure with the error's text.
 */
package com.briralix.date.ui.activity;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class MessageSendCallback implements ResultCallback<Void> {
    MessageSendCallback(ZimMessageActivity_keyuan.MessageActivityListener messageActivityListener) {
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.i("2021年4月15日", "onSuccess: ");
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Log.i("2021年4月15日", "onFailure: "+errorInfo.toString());
    }
}
