/*
 * Handles the response of a coin-balance request for the voice call screen. A non-empty, valid
 * JSON body with a non-null data field is parsed into a user bean on the activity; then, on the UI
 * thread, the coin count is taken from it and a charge dialog is built with that count and shown.
 */
package com.briralix.date.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.chat.ZimChargeChattingDialog;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

class VoiceChatCoinCallback implements HttpCallback {
  final ZimVoiceChatViewActivity_keyuan activity;

  VoiceChatCoinCallback(ZimVoiceChatViewActivity_keyuan activity) {
    this.activity = activity;
  }

  @Override
  public void onError(final String s) {
    // The error string is ignored; the user gets a retry toast, posted to the main thread.
    activity.runOnUiThread(() -> Toast.makeText(activity,"请重试",Toast.LENGTH_LONG).show());
  }

  @Override
  public void onSuccess(final String s) {
    // Empty, null or invalid JSON skips parsing; the fallback branches post runnables with no
    // body.
    if (s!=null&&s.length()>0&& JsonUtil.isValidJson(s)){
      JSONObject jsonObject = JSON.parseObject(s);
      String data = jsonObject.getString("data");
      if (data!=null){
        activity.userBean = JSON.parseObject(data, ZimUserBean.class);
        if (activity.userBean != null) {
          activity.runOnUiThread(() -> {
            SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), "coin", activity.coin);
            activity.coin = activity.userBean.getCoin();
            Log.e("coin", "网络获取用金币：" + activity.coin);
            // A new charge dialog is created for each successful response, holding the fetched
            // balance and the activity.
            activity.chargeDialog = new ZimChargeChattingDialog(activity.coin,activity);
            if(!activity.chargeDialog.isShowing()){
              activity.chargeDialog.show();
            }
          });
        }else {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
          });
        }
      }else {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
          }
        });
      }
    }else {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
        }
      });
    }
  }
}
