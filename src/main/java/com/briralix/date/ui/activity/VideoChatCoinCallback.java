/*
 * Handles the response of a coin-balance request for the video call screen. On a non-empty, valid
 * JSON body with a non-null data field it parses a user bean into the activity, then on the UI
 * thread takes the coin count from it and opens the gift dialog with that count.
 */
package com.briralix.date.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

class VideoChatCoinCallback implements HttpCallback {
  final ZimVideoChatViewActivity_keyuan activity;

  VideoChatCoinCallback(ZimVideoChatViewActivity_keyuan activity) {
    this.activity = activity;
  }

  @Override
  public void onError(final String s) {
    // The error text s is not used; any failure just shows a retry toast, posted to the main
    // thread so it can be shown whatever thread calls back.
    activity.runOnUiThread(() -> Toast.makeText(activity,"请重试",Toast.LENGTH_LONG).show());
  }

  @Override
  public void onSuccess(final String s) {
    // Only a non-empty, valid JSON body reaches parsing; every other branch below posts an empty
    // runnable.
    if (s != null && s.length() > 0 && JsonUtil.isValidJson(s)) {
      JSONObject jsonObject = JSON.parseObject(s);
      String data = jsonObject.getString("data");
      if (data != null) {
        // The parsed bean is stored on the activity before the UI post, so the runnable reads it
        // from the activity field.
        activity.userInfo = JSON.parseObject(data, ZimUserBean.class);
        if (activity.userInfo != null) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), "coin", activity.coin);
              activity.coin = activity.userInfo.getCoin();
              Log.e("coin", "网络获取用金币：" + activity.coin);
              // The dialog receives the balance just read from the bean, not the earlier activity
              // value.
              activity.showGiftDialog(activity.coin);
            }
          });
        } else {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
          });
        }
      } else {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
          }
        });
      }
    } else {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
        }
      });
    }
  }
}
