/*
 * Handles the reply to the online-state request sent by ZimNavVideoFragment.checkOnlineState. It
 * carries the peer's name, id, photo, the call kind and the prepared event bean through to the UI
 * step. On a non-empty, valid JSON reply whose code is 0, it passes the onlineState and rtmState
 * strings to an OnlineStateRunnable posted on the activity's UI thread. Failures are only logged.
 */
package com.briralix.date.ui.fragment;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;

class OnlineStateCallback implements HttpCallback {
    final ZimNavVideoFragment fragment;
    final ZimEventBean bean;
    final String name;
    final String friendId;
    final String peerPhoto;
    final Boolean isVideo;

    OnlineStateCallback(final ZimNavVideoFragment fragment, final Boolean isVideo, final String name, final String friendId, final String peerPhoto, final ZimEventBean bean) {
        this.fragment = fragment;
        this.isVideo = isVideo;
        this.name = name;
        this.friendId = friendId;
        this.peerPhoto = peerPhoto;
        this.bean = bean;
    }

    @Override
    public void onFailure(final String errorinfo) {
        Log.e("exception", errorinfo);
    }

    @Override
    public void onSuccess(final String res) {
        Log.e("消息界面主播在线状态接口===", "res : " + res);
        // An empty or malformed body is dropped here, so the user gets neither a call screen nor a
        // notice.
        if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
            final JSONObject jsonObject = JSON.parseObject(res);
            final int code = jsonObject.getInteger("code");
            final String rtmState = jsonObject.getString("rtmState");
            final String onlineState = jsonObject.getString("onlineState");
            final Activity activity = this.fragment.getActivity();
            // A detached fragment returns a null activity, so the reply is discarded rather than
            // touching the screen after it is gone.
            if (code == 0 && activity != null) {
                activity.runOnUiThread(new OnlineStateRunnable(this, onlineState, rtmState));
            }
        }
    }
}
