/*
 * Handler bound to the given looper; every message it handles is passed unchanged to the
 * dispatcher's onMessage.
 */
package com.google.firebase.iid;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.base.LooperHandler;

final class MessageHandler extends LooperHandler {
    private final MessageDispatcher dispatcher;

    MessageHandler(MessageDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    public final void handleMessage(Message message) {
        this.dispatcher.onMessage(message);
    }
}
