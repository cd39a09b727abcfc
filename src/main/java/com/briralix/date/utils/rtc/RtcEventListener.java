package com.briralix.date.utils.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * RTC engine events forwarded by {@link EventBus2}, on the engine's thread. Every method has an empty body, so a
 * listener overrides only the events it handles.
 */
public interface RtcEventListener {

    /**
     * Because these methods run on the engine's thread and not the main thread, a listener that
     * updates views must post that work to the main thread. The engine's values are passed through
     * unchanged.
     */
    default void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    default void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onUserJoined(int uid, int elapsed) {
    }

    default void onUserOffline(int uid, int reason) {
    }

    default void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    default void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    default void onConnectionLost() {
    }

    default void onError(int err) {
    }

    default void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    default void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    default void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    default void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }
}
