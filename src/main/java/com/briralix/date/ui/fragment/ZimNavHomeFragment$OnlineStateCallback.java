package com.briralix.date.ui.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;

/**
 * Handles the presence lookup made before a call. It carries the video-or-voice choice and the
 * peer details through to StartCallTask.
 */
class ZimNavHomeFragment$OnlineStateCallback implements HttpCallback {
    final ZimNavHomeFragment fragment;
    final Boolean isVideo;
    final long numericId;
    final ZimEventBean eventBean;
    final String name;
    final String friendId;
    final String peerPhoto;
    final String zid;

    ZimNavHomeFragment$OnlineStateCallback(ZimNavHomeFragment zimNavHomeFragment, Boolean bool, long j, ZimEventBean zimEventBean, String str, String str2, String str3, String str4) {
        this.fragment = zimNavHomeFragment;
        this.isVideo = bool;
        this.numericId = j;
        this.eventBean = zimEventBean;
        this.name = str;
        this.friendId = str2;
        this.peerPhoto = str3;
        this.zid = str4;
    }

    @Override
    public void onError(String str) {
        Log.e("exception", str);
    }

    @Override
    public void onSuccess(String str) {
        Log.e("消息界面主播在线状态接口===", "res : " + str);

        // A null, empty or invalid JSON body is dropped silently, so no call starts and nothing is
        // shown.
        if (str != null && str.length() > 0 && JsonUtil.isValidJson(str)) {
            JSONObject parseObject = JSON.parseObject(str);
            int intValue = parseObject.getInteger("code");
            String string = parseObject.getString("rtmState");
            String string2 = parseObject.getString("onlineState");
            // Only code 0 continues. The arguments follow StartCallTask's order: onlineState
            // first, then rtmState.
            if (intValue == 0) {
                this.fragment.getActivity().runOnUiThread(new ZimNavHomeFragment$OnlineStateCallback$StartCallTask(this, string2, string));

            }
        }

    }
}
