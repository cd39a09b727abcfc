/*
 * Handles the charge-warning HTTP response for the coin screen. A JSON body with code 0 has its
 * data parsed into a ChargeTipsBean, which is handed to ChargeTipsDisplay on the UI thread
 * together with this callback's activity and intent.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.model.ChargeTipsBean;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;

class ChargeWarningCallback implements HttpCallback {


    final ZimCoinActivity_keyuan activity;
    final Intent intent;

    ChargeWarningCallback(ZimCoinActivity_keyuan activity, Intent intent) {
        this.activity =activity;this.intent =intent;
    }

    @Override
    public void onError(String msg) {
        Log.e("exception",msg);
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (result != null && result.length() > 0) {
                if (JsonUtil.isValidJson(result)) {
                    Log.d("devuser","http request error");
                    JSONObject jsonObject = JSON.parseObject(result);
                    // Any nonzero code stops here silently; a missing code makes this comparison
                    // throw, and the catch below only prints the trace.
                    if(jsonObject.getInteger("code") != 0)return;
                    String oldMessageData = jsonObject.getString("data");
                    ChargeTipsBean bean = JSON.parseObject(oldMessageData,ChargeTipsBean.class);
                    activity.runOnUiThread(new ChargeTipsDisplay(this,bean));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
