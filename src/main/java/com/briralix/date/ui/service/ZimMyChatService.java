/*
 * A bound service that, on each bind, gets the chat socket listener for a URL built from the
 * current user id, asks it to connect, and registers itself for the listener's record and state
 * callbacks. The socket reports state changes, and the service reposts them to the default
 * EventBus so other components can react. The returned binder is a plain Binder with no methods of
 * its own.
 */
package com.briralix.date.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimisVibrateEntity;
import com.briralix.date.ui.entity.message.ZimMsgStateEntity;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZimMyChatService extends Service implements ZimChatSocketListener.RecordCallback, ZimChatSocketListener.StateCallback{
    private ZimChatSocketListener socketClient;
    private final IBinder binder=new Binder();
    public ZimMyChatService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The user id is appended to the socket path, so the connection belongs to whichever user
        // is stored when the bind happens.
        socketClient= ZimChatSocketListener.getInstance("ws://chat.example/chatserver/robot/chat/"+ AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        // Both callbacks are registered after the connect request, so a state change reported very
        // early may arrive before this service is listening.
        socketClient.setConnecting();
        socketClient.setRecordCallback(this);
        socketClient.setStateCallback(this);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(ZimisVibrateEntity isvibrate){
    }

    @Override
    public void onStateChanged(ZimMsgStateEntity entity) {
        // Posting hands the entity to subscribers, and each subscriber's own thread mode decides
        // where it runs, whatever thread the socket called back on.
        EventBus.getDefault().post(entity);
    }
}
