/*
 * OkHttp callback for the real anchor id request. It parses the reply's data field into a data
 * bean and stores it on the activity. It then posts BindAnchorRunnable to the UI thread, passing
 * along the bind value, message text and flag it was built with so the pending message can be sent
 * afterwards.
 */
package com.briralix.date.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.briralix.date.ui.entity.ZimRealAnchorIdEntity;
import com.briralix.date.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AnchorIdCallback implements Callback {
    final ZimMessageActivity_keyuan activity;
    final String bindValue;
    final String messageText;
    final boolean flag;

    AnchorIdCallback(ZimMessageActivity_keyuan activity, String bindValue, String messageText, boolean flag) {
        this.activity = activity;
        this.bindValue = bindValue;
        this.messageText = messageText;
        this.flag = flag;
    }

    public void onFailure(Call call, IOException e) {
        Log.d(activity.logTag, "http request error");
    }

    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once. If the reply is empty or not valid JSON, nothing is
        // posted, so the pending message is not sent.
        String res = response.body().string();
        Log.i("2021年4月15日", "进来了" + res);
        Log.e("329test", "getRealAnchorId res = " + res);
        if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
            String data = JSON.parseObject(res).getString("data");
            Gson gson = new Gson();
            // anchorData is written here on the OkHttp worker thread and read by
            // BindAnchorRunnable. Gson returns null for a null data string, which sends the
            // runnable down its fallback branch.
            activity.anchorData = gson.fromJson(data, ZimRealAnchorIdEntity.DataBean.class);
            activity.runOnUiThread(new BindAnchorRunnable(this));
        }
    }
}
