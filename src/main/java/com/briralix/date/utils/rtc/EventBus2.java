/*
 * Serves as the RTC engine's event handler and forwards each callback it overrides, with its
 * arguments unchanged, to every RtcEventListener in the order they were added. Events not
 * overridden here reach no listener. Listeners run on whatever thread the engine calls back on.
 */
package com.briralix.date.utils.rtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The RTC engine's event handler: passes each event on to every listener added, in the order they were added.
 */
public class EventBus2 extends IRtcEngineEventHandler {

    /**
     * Copy-on-write, so each dispatch loop walks a snapshot; a listener added or removed during
     * dispatch, even from inside a callback, takes effect from the next event, with no
     * ConcurrentModificationException.
     */
    private final List<RtcEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RtcEventListener listener) {
        // No duplicate check: a listener added twice receives every event twice.
        listeners.add(listener);
    }

    public void removeListener(RtcEventListener listener) {
        // Removes one occurrence; removing a listener never added does nothing.
        listeners.remove(listener);
    }

    /**
     * Every override below follows this loop; an exception thrown by one listener stops that event
     * from reaching the listeners after it.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onLeaveChannel(stats);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEventListener listener : listeners) {
            listener.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onConnectionLost() {
        for (RtcEventListener listener : listeners) {
            listener.onConnectionLost();
        }
    }

    @Override
    public void onError(int err) {
        for (RtcEventListener listener : listeners) {
            listener.onError(err);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onRtcStats(stats);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (RtcEventListener listener : listeners) {
            listener.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onRemoteAudioStats(stats);
        }
    }
}
