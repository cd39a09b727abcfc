package com.briralix.date.ui.activity;

/**
 * Posted when the response holds no anchor data. It still calls sendCallEvent with the same flag.
 */
class ZimAnchorDetailActivity_keyuan$AnchorInfoCallback$OnFailRunnable implements Runnable {
    final ZimAnchorDetailActivity_keyuan$AnchorInfoCallback callback;

    ZimAnchorDetailActivity_keyuan$AnchorInfoCallback$OnFailRunnable(ZimAnchorDetailActivity_keyuan$AnchorInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.sendCallEvent(callback.sendEvent);
    }
}
