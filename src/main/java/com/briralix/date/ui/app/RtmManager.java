/*
 * Wraps one RtmClient, created from the "agora_app_id" preference (default ChatConfig.appKey), and
 * passes its connection-state and peer-message callbacks on to a list of registered listeners.
 * Callers build it with a Context, call init once, then add or remove listeners. getRtmClient
 * returns null until init has created a client.
 */
package com.briralix.date.ui.app;

import android.content.Context;
import android.util.Log;

import com.briralix.date.config.ChatConfig;
import com.briralix.date.utils.SharedPrefsUtil;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Rtm客户端管理类 */
public class RtmManager {
  /**
   * Used only to log the stack trace when client creation fails.
   */
  private static final String logTag = "OooO00o";

  private Context context;
  private RtmClient rtmClient;

  /**
   * Only onConnectionStateChanged and onMessageReceived reach these listeners. add keeps
   * duplicates, so a listener added twice is called twice per event.
   */
  private List<RtmClientListener> listeners = new ArrayList<>();

  /** 构建一个管理类 */
  public RtmManager(Context context) {
    this.context = context;
  }

  /** 获取RTM客户端 */
  public RtmClient getRtmClient(){
    return rtmClient;
  }

  /** 初始化RTM */
  public void init() {
    // The stored preference wins over the config default. An empty value makes init return with
    // rtmClient still null and no error raised.
    final String appId = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "agora_app_id", ChatConfig.appKey);
    if(cn.trinea.android.common.util.StringUtils.isEmpty(appId)){
      return;
    }
    try {
      rtmClient = RtmClient.createInstance(context, appId, new RtmClientListener() {
        /** 连接状态改变的状态 */
        @Override
        public void onConnectionStateChanged(int state, int reason) {
          // Listeners run in the order they were added. Adding or removing one from inside this
          // loop makes the ArrayList iterator throw ConcurrentModificationException.
          for (RtmClientListener listener : listeners) {
            listener.onConnectionStateChanged(state, reason);
          }
        }

        /** 更新对等状态 */
        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        }

        /** 接受消息，转发给所有监听器 */
        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
          for (RtmClientListener listener : listeners) {
            listener.onMessageReceived(rtmMessage, peerId);
          }
        }

        /** 图片消息接受于peer */
        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

        }

        /** 文件消息来自peer */
        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

        }

        /** 多媒体下载进度 */
        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        /** 多媒体上传进度 */
        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        /** 当 Token 过期时，该回调方法通知应用程序。 */
        @Override
        public void onTokenExpired() {
            Log.i("加强版模拟通话", "onTokenExpired: ");
        }
      });
    } catch (Exception e) {
      Log.e(logTag, Log.getStackTraceString(e));
      // Any SDK creation failure becomes an unchecked exception, so it propagates out of init to
      // the caller.
      throw new RuntimeException("NEED TO check rtm sdk init fatal error\n" +
              Log.getStackTraceString(e));
    }
  }

  /** 添加RTM监听器 */
  public void addListener(RtmClientListener listener) {
    listeners.add(listener);
  }

  /** 删除RTM监听器 */
  public void removeListener(RtmClientListener listener) {
    // Removes only the first equal entry; removing a listener that was never added does nothing.
    listeners.remove(listener);
  }
}
