package com.briralix.date.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimRealAnchorIdEntity;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp calls these methods on a background thread, so UI work is posted back through
 * runOnUiThread.
 */
class ZimAnchorDetailActivity_keyuan$AnchorInfoCallback implements Callback {
    final ZimAnchorDetailActivity_keyuan activity;
    final boolean sendEvent;

    ZimAnchorDetailActivity_keyuan$AnchorInfoCallback(final ZimAnchorDetailActivity_keyuan mainActivity, boolean sendEvent) {
        this.activity = mainActivity;
        this.sendEvent = sendEvent;
    }

    /**
     * A network failure is only logged. No runnable is posted, so sendCallEvent is not called.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Log.d(ZimAnchorDetailActivity_keyuan.TAG, "http request error");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once. An empty or non-JSON body ends here with nothing posted.
        String body = response.body().string();
        if (body != null && body.length() > 0 && JsonUtil.isValidJson(body)) {
            String data = JSON.parseObject(body).getString("data");
            Gson gson = new Gson();
            activity.realAnchorData = gson.fromJson(data, ZimRealAnchorIdEntity.DataBean.class);
            if (activity.realAnchorData != null) {
                //缓存虚拟主播和真人主播的之间关系
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "binding" + activity.realAnchorData.getAnchorid(), String.valueOf(activity.anchorWrapper.getUserid()));
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), activity.anchorWrapper.getUserid() + "MessageSpecialIds", String.valueOf(activity.realAnchorData.getAnchorid()));
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), activity.realAnchorData.getAnchorid() + "MessageSpecialIdsUrl", activity.anchorWrapper.getPhoto());
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), activity.realAnchorData.getAnchorid() + "MessageSpecialIdsName", activity.anchorWrapper.getNickName());
                // Replaces the wrapper's userid with the real anchor id, so later code on the
                // activity sees the new id.
                activity.anchorWrapper.setUserid(activity.realAnchorData.getAnchorid());
                activity.runOnUiThread(new ZimAnchorDetailActivity_keyuan$AnchorInfoCallback$OnSuccessRunnable(this));
            }  else {
                activity.runOnUiThread(new ZimAnchorDetailActivity_keyuan$AnchorInfoCallback$OnFailRunnable(this));
            }
        }
    }
}
