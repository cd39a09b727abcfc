package com.briralix.date.ui.activity;

/**
 * Posted with runOnUiThread after the real anchor data is stored, so sendCallEvent runs on the
 * main thread.
 */
class ZimAnchorDetailActivity_keyuan$AnchorInfoCallback$OnSuccessRunnable implements Runnable {
    final ZimAnchorDetailActivity_keyuan$AnchorInfoCallback callback;

    ZimAnchorDetailActivity_keyuan$AnchorInfoCallback$OnSuccessRunnable(ZimAnchorDetailActivity_keyuan$AnchorInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.sendCallEvent(callback.sendEvent);
    }
}
