/*
 * After the push succeeds, restarts the call flow as a video call, using the peer's id, photo and
 * name stored in the event bean.
 */
package com.briralix.date.ui.fragment;

class VideoPushRunnable implements Runnable {
    final VideoPushCallback callback;

    VideoPushRunnable(final VideoPushCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // friendid was set with String.valueOf(userId), so Long.valueOf recovers the same id.
        this.callback.fragment.checkBalanceAndCall(true, Long.valueOf(this.callback.bean.getFriendid()), this.callback.bean.getSenderPhoto(), this.callback.bean.getSenderName());
    }
}
