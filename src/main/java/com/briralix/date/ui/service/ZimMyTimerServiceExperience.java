/*
 * When bound, reads the stored user id and requests an anchor record from the server. If the
 * record has a nickname and a photo, it opens the video chat activity as an incoming call
 * (isSelfCall false, isFromPush true) and stores the peer id in ChatConfig.district. When the
 * screen is off or locked, it also wakes the screen and posts a notification carrying the same
 * intent. The network callback hands its work to mHandler with post(). A message with what 333
 * runs the same steps through jumpToVideoChat. AppSettings.enabled is set true on each attempt and
 * false when the record lacks a name or photo.
 */
package com.briralix.date.ui.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.briralix.date.config.AppSettings;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.ui.activity.ZimVideoChatViewActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimAnchorUser;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.NotificationUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.HttpManager;

import java.util.HashMap;

public class ZimMyTimerServiceExperience extends Service {

    /**
     * Plain Binder with no methods of its own; binding only triggers the work in onBind.
     */
    private final IBinder binder = new Binder();

    /**
     * Set in onBind; used as the request parameter and as the video channel name.
     */
    private String userId;

    /**
     * Created lazily in the fetchAnchor path and reused across calls; onDestroy releases it if it
     * is still held.
     */
    private PowerManager.WakeLock mWakelock;


    @Override
    public IBinder onBind(Intent intent) {
        // Defaults to an empty string when no id is stored, and that value is still sent as the
        // userid parameter.
        userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        fetchAnchor();
        return binder;
    }

    @Override
    public void onDestroy() {
        // Only this field's lock is covered here; isHeld() keeps release from running on a lock
        // that is not held.
        if (mWakelock != null && mWakelock.isHeld()) {
            mWakelock.release();
        }
        super.onDestroy();
    }
    private void fetchAnchor() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        // On success, validation runs in the callback, but parsing and starting the activity run
        // on mHandler's thread through post().
        HttpManager.getInstance().doGet("http://service.example/chatserver//api/anchor/fetch/get", params, new HttpCallback() {
            @Override
            public void onSuccess(final String json) {
                // Set before the body is checked, so an empty or invalid response still leaves
                // enabled true.
                AppSettings.enabled = true;
                // A null, empty or non-JSON body skips everything below, and no activity starts.
                if (json != null && json.length() > 0 && JsonUtil.isValidJson(json)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ZimAnchorUser notifyMsg = JSON.parseObject(json, ZimAnchorUser.class);
                            ZimAnchorUser.DataBean dataBean = notifyMsg.getData();
                            Log.i("加强版模拟通话","进行跳转了 "+dataBean);
                            // Both nickname and photo must be non-empty; otherwise only enabled is
                            // reset and a log line written.
                            if(dataBean!=null&&!TextUtils.isEmpty(dataBean.getNickName())&&!TextUtils.isEmpty(dataBean.getPhoto())) {
                                Intent intent = new Intent(ZimMyTimerServiceExperience.this, ZimVideoChatViewActivity_keyuan.class);
                                intent.putExtra("channelName", userId + "");
                                intent.putExtra("isSelfCall", false);
                                intent.putExtra("name", dataBean.getNickName());
                                intent.putExtra("peerPhoto", dataBean.getPhoto());
                                intent.putExtra("friendid", dataBean.getUserid() + "");
                                intent.putExtra("state", dataBean.getState());
                                intent.putExtra("isFromPush", true);
                                // Shared static is set to the peer id before the activity starts,
                                // so the activity can read it.
                                ChatConfig.district = dataBean.getUserid() + "";
                                // NEW_TASK is required when a Service, not an Activity, starts an
                                // activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                                boolean locked = km.inKeyguardRestrictedInputMode();//状态就是表示手机锁屏了
                                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                                boolean screenOn = pm.isScreenOn();
                                //判断锁屏和屏幕亮屏的状态，如果锁屏了或者屏幕暗的则弹出
                                boolean ss = (!screenOn || (screenOn && locked));
                                if (ss) {
                                    //屏幕重新亮起，并保持
                                    if (mWakelock == null) {
                                        // ACQUIRE_CAUSES_WAKEUP turns the screen on as soon as the
                                        // lock is acquired. Non-reference-counted, so a single
                                        // release frees it no matter how many acquires came
                                        // before.
                                        mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                                                PowerManager.ACQUIRE_CAUSES_WAKEUP, "ZimMyTimerService");
                                        mWakelock.setReferenceCounted(false);
                                    }
                                    // Held only around posting the notification, which carries the
                                    // same intent as the activity.
                                    mWakelock.acquire();
                                    NotificationUtil.showNotification(ZimChatApplication_keyuan.getInstance(), String.valueOf(dataBean.getUserid()), dataBean.getNickName(), "邀请您视频通话", intent);
                                    mWakelock.release();
                                }
                            }else{
                                AppSettings.enabled =false;
                                Log.i("加强版模拟通话","为空了 ");
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Created with no Looper argument, so it runs on the Looper of the thread that builds the
     * service, the main thread for a Service.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 333 is handled. msg.obj must be a JSON String of a DataBean, not the
            // wrapper object; any other what is ignored.
            if ((msg.what == 333)) {
                Log.i("加强版模拟通话","接受到了");
                ZimAnchorUser.DataBean notifyMsg = JSON.parseObject((String) msg.obj, ZimAnchorUser.DataBean.class);
                jumpToVideoChat(notifyMsg);
            }
        }
    };
    /**
     * Same steps as the fetchAnchor success path, but it takes the DataBean directly and sets
     * enabled true itself.
     */
    private void jumpToVideoChat(ZimAnchorUser.DataBean dataBean){
        AppSettings.enabled = true;
        Log.i("加强版模拟通话","进行跳转了 "+dataBean);
        if(dataBean!=null&&!TextUtils.isEmpty(dataBean.getNickName())&&!TextUtils.isEmpty(dataBean.getPhoto())) {
            Intent intent = new Intent(ZimMyTimerServiceExperience.this, ZimVideoChatViewActivity_keyuan.class);
            intent.putExtra("channelName", userId + "");
            intent.putExtra("isSelfCall", false);
            intent.putExtra("name", dataBean.getNickName());
            intent.putExtra("peerPhoto", dataBean.getPhoto());
            intent.putExtra("friendid", dataBean.getUserid() + "");
            intent.putExtra("state", dataBean.getState());
            intent.putExtra("isFromPush", true);
            ChatConfig.district = dataBean.getUserid() + "";
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            boolean locked = km.inKeyguardRestrictedInputMode();//状态就是表示手机锁屏了
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean screenOn = pm.isScreenOn();
            //判断锁屏和屏幕亮屏的状态，如果锁屏了或者屏幕暗的则弹出
            boolean ss = (!screenOn || (screenOn && locked));
            if (ss) {
                //屏幕重新亮起，并保持
                PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "ZimMyTimerService");
                // This is a new local lock on each call, separate from the mWakelock field, so
                // onDestroy does not release it.
                mWakelock.acquire();
                NotificationUtil.showNotification(ZimChatApplication_keyuan.getInstance(), String.valueOf(dataBean.getUserid()), dataBean.getNickName(), "邀请您视频通话", intent);
            }
        }else{
            AppSettings.enabled =false;
            Log.i("加强版模拟通话","为空了 ");
        }
    }
}
