// Stand-in for io.agora.rtc.RtcEngine (Agora RTC full-sdk 3.4.0, which loads a native library and so cannot
// run under Robolectric). Channels live in this process: joinChannel reports onJoinChannelSuccess to its own
// handler and onUserJoined both ways with every engine already in the channel; leaveChannel reports
// onLeaveChannel and onUserOffline to the others; muting and video switches are reported to the others.
// No audio or video is captured, sent or rendered.
package io.agora.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Random random = new Random();
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinTime;
    private boolean videoEnabled;
    private boolean videoMuted;
    private boolean speakerphone;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private VideoEncoderConfiguration videoConfig;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context or appId is empty");
        }
        instance = new RtcEngine(handler);
        return instance;
    }

    /** Leaves the channel of the engine made last and drops it. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        List<RtcEngine> others;
        synchronized (channels) {
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            others = new ArrayList<>(members);
            uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
            channel = channelName;
            joinTime = System.currentTimeMillis();
            members.add(this);
        }
        // These callbacks, and the onUserJoined and onFirstRemoteVideoDecoded calls below, run on
        // the caller's thread before joinChannel returns, and other engines' handlers are called
        // from here too; the Agora SDK returns first and reports them later from its own thread.
        handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
        handler.onJoinChannelSuccess(channelName, uid, 0);
        for (RtcEngine other : others) {
            if (other.isVisibleUser()) {
                handler.onUserJoined(other.uid, 0);
                if (other.videoEnabled && !other.videoMuted) {
                    handler.onFirstRemoteVideoDecoded(other.uid, other.width(), other.height(), 0);
                }
            }
            if (isVisibleUser()) {
                other.handler.onUserJoined(uid, 0);
                if (videoEnabled && !videoMuted) {
                    other.handler.onFirstRemoteVideoDecoded(uid, width(), height(), 0);
                }
            }
        }
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        if (channel == null) {
            return Constants.ERR_OK;
        }
        List<RtcEngine> others;
        synchronized (channels) {
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            others = new ArrayList<>(members);
            if (members.isEmpty()) {
                channels.remove(channel);
            }
            channel = null;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinTime) / 1000);
        stats.users = others.size() + 1;
        handler.onLeaveChannel(stats);
        handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        if (isVisibleUser()) {
            for (RtcEngine other : others) {
                other.handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT);
            }
        }
        return Constants.ERR_OK;
    }

    public int renewToken(String token) {
        return Constants.ERR_OK;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) {
            handler.onClientRoleChanged(old, role);
        }
        return Constants.ERR_OK;
    }

    public int enableVideo() {
        return setVideo(true);
    }

    public int disableVideo() {
        return setVideo(false);
    }

    /**
     * Here this is the same as enableVideo or disableVideo and reports onUserEnableVideo to the
     * others; in the Agora SDK it switches only local capture, and remote users get
     * onUserEnableLocalVideo instead.
     */
    public int enableLocalVideo(boolean enabled) {
        return setVideo(enabled);
    }

    private int setVideo(boolean enabled) {
        if (videoEnabled != enabled) {
            videoEnabled = enabled;
            for (RtcEngine other : channelMates()) {
                other.handler.onUserEnableVideo(uid, enabled);
            }
        }
        return Constants.ERR_OK;
    }

    public int enableAudio() {
        return Constants.ERR_OK;
    }

    public int disableAudio() {
        return Constants.ERR_OK;
    }

    public int setAudioProfile(int profile, int scenario) {
        return Constants.ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoConfig = config;
        return Constants.ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return Constants.ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return Constants.ERR_OK;
    }

    public int startPreview() {
        return Constants.ERR_OK;
    }

    public int stopPreview() {
        return Constants.ERR_OK;
    }

    public int switchCamera() {
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        for (RtcEngine other : channelMates()) {
            other.handler.onUserMuteAudio(uid, muted);
        }
        return Constants.ERR_OK;
    }

    public int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        for (RtcEngine other : channelMates()) {
            other.handler.onUserMuteVideo(uid, muted);
        }
        return Constants.ERR_OK;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return Constants.ERR_OK;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return Constants.ERR_OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (speakerphone != enabled) {
            speakerphone = enabled;
            handler.onAudioRouteChanged(enabled ? Constants.AUDIO_ROUTE_SPEAKERPHONE : Constants.AUDIO_ROUTE_EARPIECE);
        }
        return Constants.ERR_OK;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return Constants.ERR_OK;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return Constants.ERR_OK;
    }

    public int setParameters(String parameters) {
        return Constants.ERR_OK;
    }

    private boolean isVisibleUser() {
        return channelProfile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> channelMates() {
        List<RtcEngine> mates = new ArrayList<>();
        synchronized (channels) {
            if (channel != null) {
                for (RtcEngine engine : channels.get(channel)) {
                    if (engine != this) {
                        mates.add(engine);
                    }
                }
            }
        }
        return mates;
    }

    private int width() {
        return videoConfig != null ? videoConfig.dimensions.width : 640;
    }

    private int height() {
        return videoConfig != null ? videoConfig.dimensions.height : 360;
    }
}
