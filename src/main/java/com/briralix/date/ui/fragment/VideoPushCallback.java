/*
 * Handles the reply to the push-message request sent when the anchor's rtm state is not Y. A
 * successful reply, whatever its body, posts a VideoPushRunnable on the UI thread so the call
 * attempt goes ahead. Failures are only logged.
 */
package com.briralix.date.ui.fragment;

import android.app.Activity;
import android.util.Log;

import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.utils.HttpCallback;

class VideoPushCallback implements HttpCallback {
    final ZimNavVideoFragment fragment;
    final ZimEventBean bean;

    VideoPushCallback(final ZimNavVideoFragment fragment, final ZimEventBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onFailure(final String errorinfo) {
        Log.e("exception", errorinfo);
    }

    @Override
    public void onSuccess(final String res) {
        final Activity activity = this.fragment.getActivity();
        // A null activity means the fragment is detached, and the call attempt is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new VideoPushRunnable(this));
    }
}
