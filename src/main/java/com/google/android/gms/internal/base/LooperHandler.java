/*
 * Handler that runs its messages on the given Looper, optionally passing them through a Callback
 * first.
 */
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

}
