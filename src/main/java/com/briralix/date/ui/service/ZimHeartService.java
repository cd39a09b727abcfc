/*
 * Sends a user heartbeat request about once a minute on a background thread for as long as the
 * service lives. onCreate starts the thread, and each cycle posts the stored user id, sleeps sixty
 * seconds and logs a growing count. onDestroy clears the running flag, so the loop ends after its
 * current sleep. No request is sent while no user id is stored.
 */
package com.briralix.date.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.HttpManager;

import java.util.HashMap;

public class ZimHeartService extends Service {
    /**
     * The loop reads this flag on its own thread once per cycle, and onDestroy clears it.
     */
    private boolean running = true;
    private int beatCount = 0;

    public ZimHeartService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only meant to be started, so any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread comes from the field initializer, so it is started once per service instance.
        heartThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendHeartbeat() {
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
        // A missing or empty id skips only this cycle; the loop keeps running and checks again
        // after the next sleep.
        if (userId != null && userId.length() != 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userid", userId);
            HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/heart", params, new HttpCallback() {
                @Override
                public void onFailure(String message) {

                }

                @Override
                public void onSuccess(String message) {

                }
            });
        }
    }

    private Thread heartThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (running) {
                sendHeartbeat();
                try {
                    // 60000 ms between requests gives a signed-in user one heartbeat per minute.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("heart", "heart begin ~~~~~" + beatCount++);
            }
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        heartThread = null;
    }
}
