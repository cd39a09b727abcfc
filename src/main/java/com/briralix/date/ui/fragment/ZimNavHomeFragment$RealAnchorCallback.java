package com.briralix.date.ui.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimRealAnchorIdEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

/**
 * Resolves the real anchor id for a peer and caches the mapping in shared prefs. The call event is
 * sent whether or not an anchor is found.
 */
class ZimNavHomeFragment$RealAnchorCallback implements HttpCallback {
    final String originalId;
    final String photoUrl;
    final String anchorName;
    final String callName;
    final ZimNavHomeFragment fragment;

    ZimNavHomeFragment$RealAnchorCallback(ZimNavHomeFragment zimNavHomeFragment, String str, String str2, String str3, String str4) {
        this.fragment = zimNavHomeFragment;
        this.originalId = str;
        this.photoUrl = str2;
        this.anchorName = str3;
        this.callName = str4;
    }

    @Override
    public void onError(String str) {
        Log.e("exception", str);
    }

    @Override
    public void onSuccess(String str) {
        if (str != null && str.length() > 0 && JsonUtil.isValidJson(str)) {
            JSONObject parseObject = JSON.parseObject(str);
            String string = parseObject.getString("data");
            Gson gson = new Gson();
            // The result replaces any earlier lookup on the fragment. It is null when "data" is
            // missing or JSON null.
            this.fragment.anchorData = gson.fromJson(string, ZimRealAnchorIdEntity.DataBean.class);
            if (this.fragment.anchorData != null) {
                // This must run before currentAnchorId is overwritten below. "binding"+anchorid
                // stores the id that was current before this lookup.
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "binding" + this.fragment.anchorData.getAnchorid(), String.valueOf(this.fragment.currentAnchorId));
                // <originalId>MessageSpecialIds maps to the anchor id.
                // <anchorid>MessageSpecialIdsUrl and <anchorid>MessageSpecialIdsName hold the
                // photo and name.
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), this.originalId + "MessageSpecialIds", String.valueOf(this.fragment.anchorData.getAnchorid()));
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), this.fragment.anchorData.getAnchorid() + "MessageSpecialIdsUrl", this.photoUrl);
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), this.fragment.anchorData.getAnchorid() + "MessageSpecialIdsName", this.anchorName);
                // This is set before posting because AnchorFoundTask reads it when it runs.
                this.fragment.currentAnchorId = String.valueOf(this.fragment.anchorData.getAnchorid());
                this.fragment.getActivity().runOnUiThread(new ZimNavHomeFragment$RealAnchorCallback$AnchorFoundTask(this));
                return;
            }
            // When no anchor is found, the event is still sent, with currentAnchorId left
            // unchanged.
            this.fragment.getActivity().runOnUiThread(new ZimNavHomeFragment$RealAnchorCallback$AnchorMissingTask(this));
        }
    }
}
