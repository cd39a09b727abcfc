/*
 * HTTP callback for the image review. On failure it posts a send-failure toast. On a valid JSON
 * reply it posts ImageCheckResultRunnable with the data field and the picture URL it was built
 * with.
 */
package com.briralix.date.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;

class ImageCheckCallback implements HttpCallback {
    final ZimMessageActivity_keyuan activity;
    final String pictureUrl;

    ImageCheckCallback(ZimMessageActivity_keyuan activity, String pictureUrl) {
        this.activity = activity;
        this.pictureUrl = pictureUrl;
    }

    public void onFailure(String e) {
        Log.e(activity.logTag, e);
        activity.runOnUiThread(new ImageSendFailureRunnable(this));
    }

    public void onSuccess(String res) {
        Log.e("zml", "checkImg res : " + res);
        // An empty or invalid reply posts nothing, so the user gets no toast in that case.
        if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
            String data = JSON.parseObject(res).getString("data");
            activity.runOnUiThread(new ImageCheckResultRunnable(this, data));
        }
    }
}
