package com.briralix.date.ui.fragment;

/**
 * Sends the same event as AnchorFoundTask. Here currentAnchorId still holds the value from before
 * the lookup.
 */
class ZimNavHomeFragment$RealAnchorCallback$AnchorMissingTask implements Runnable {
    final ZimNavHomeFragment$RealAnchorCallback callback;

    ZimNavHomeFragment$RealAnchorCallback$AnchorMissingTask(ZimNavHomeFragment$RealAnchorCallback realAnchorCallback) {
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
