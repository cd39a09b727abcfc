package com.briralix.date.ui.fragment;

/**
 * Runs on the UI thread after the anchor lookup succeeds. It reads currentAnchorId at run time, so
 * it sends the id stored just before posting.
 */
class ZimNavHomeFragment$RealAnchorCallback$AnchorFoundTask implements Runnable {
    final ZimNavHomeFragment$RealAnchorCallback callback;

    ZimNavHomeFragment$RealAnchorCallback$AnchorFoundTask(ZimNavHomeFragment$RealAnchorCallback realAnchorCallback) {
        this.callback = realAnchorCallback;
    }

    @Override
    public void run() {
        ZimNavHomeFragment zimNavHomeFragment = this.callback.fragment;
        Boolean bool = Boolean.FALSE;
        String str = this.callback.callName;
        String str2 = zimNavHomeFragment.currentAnchorId;
        ZimNavHomeFragment$RealAnchorCallback realAnchorCallback = this.callback;
        zimNavHomeFragment.sendCallEvent(bool, str, str2, realAnchorCallback.photoUrl, realAnchorCallback.originalId);
    }
}
