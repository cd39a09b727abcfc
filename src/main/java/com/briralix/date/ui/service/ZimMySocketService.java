/*
 * Keeps a socket listener alive by calling sendPing every three seconds from a background thread
 * started in the constructor. Binding sets the socket from a chat URL built with the current user
 * id, and until then each loop pass does nothing. Unbinding clears the running flag, and the loop
 * ends after its current sleep.
 */
package com.briralix.date.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.AppUtils;

public class ZimMySocketService extends Service {

    private ZimChatSocketListener socket ;

    private boolean running = true ;

    public ZimMySocketService() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The socket is pinged only once it has been set; before onBind runs, each pass is
                // skipped.
                while (running){
                    pingSocket();
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }).start() ;
    }

    private void pingSocket(){
        if(socket!=null){
            socket.sendPing();
        }
    }

    private final IBinder binder = new Binder();

    //绑定成功返回对象IBinder
    @Override
    public IBinder onBind(Intent intent) {
        String uuserId = AppUtils.getUserId(ZimChatApplication_keyuan.getInstance());
        String uid = "ws://api.example/chatserver/robot/chat/" + uuserId;
        // The listener is obtained through getInstance with the URL for this user.
        socket = ZimChatSocketListener.getInstance(uid);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    //解除绑定之后执行的方法
    @Override
    public boolean onUnbind(Intent intent) {
        running = false ;
        return super.onUnbind(intent);
    }
}
