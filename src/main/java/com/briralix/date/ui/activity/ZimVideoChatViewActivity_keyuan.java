/*
 * Runs a one-to-one video call on an RTC channel, either outgoing or incoming. onCreate reads the
 * extras, takes the application's shared RtcEngine and registers as its event listener, then joins
 * at once for an outgoing call or shows the answer control for an incoming one, which answer gates
 * with hasEnoughCoin. In both cases noAnswer ends the call after WAIT_SECONDS unless onUserJoined
 * cancels it. Joining goes through the permission check in startRtc to joinChannel; onUserJoined
 * switches to the remote video and starts the one-second tick, while endCall, leave and onDestroy
 * stop the timers and leave the channel. Subclasses may change the layout, the coin rule and the
 * per-second hook.
 */
package com.briralix.date.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.ZimChargeDialog;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.rtc.RtcEventListener;
import com.briralix.date.utils.stats.CallQualityTracker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 视频通话. Extras: channelName (the caller's user id), isSelfCall (true: I call; false: an incoming
 * call, which must be answered), name, photo (my photo), peerPhoto, friendid, state, isFromPush.
 * The call runs on the RTC channel channelName; answering needs at least 500 coins.
 */
public class ZimVideoChatViewActivity_keyuan extends AppCompatActivity implements RtcEventListener {
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.btn_cancel)
    ImageView btn_cancel;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.acceptController)
    LinearLayout acceptController;
    @BindView(R.id.videoCover)
    FrameLayout videoCover;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.loadingTips)
    TextView loadingTips;
    @BindView(R.id.photo)
    ImageView mPeerPhoto;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.gift)
    ImageView mGift;
    @BindView(R.id.call_time_calc)
    TextView callTime;
    @BindView(R.id.control_panel)
    RelativeLayout controlPanel;
    @BindView(R.id.photo_small)
    ImageView mPhotoSmall;
    @BindView(R.id.close_txt)
    TextView close_txt;
    @BindView(R.id.showCamera)
    Button showCamera;
    @BindView(R.id.avTvPrompt)
    TextView avTvPrompt;
    @BindView(R.id.noMoneyTip)
    ImageView noMoneyTip;

    /** Coin balance: the stored one, then the one VideoChatCoinCallback fetched. */
    int coin;
    /** The user as /api/user/info returned it (VideoChatCoinCallback). */
    ZimUserBean userInfo;

    /**
     * The balance that answer requires through hasEnoughCoin; showGiftDialog uses the same
     * threshold to show the no-money tip.
     */
    static final int MIN_COIN = 500;
    private static final int WAIT_SECONDS = 60;
    private static final int PERMISSION_REQUEST = 1001;

    /**
     * Bound to the main looper so that noAnswer, tick and FinishRunnable all run on the UI thread;
     * because everything is posted here, onDestroy can clear them all in one call.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final CallQualityTracker qualityTracker = new CallQualityTracker();
    private RtcEngine rtcEngine;
    protected boolean isSelfCall;
    protected String channelName;
    protected String friendId;
    /**
     * joined keeps joinChannel and leave from running twice, connected makes onUserJoined act only
     * once, and cameraOn tracks whether the local stream is muted.
     */
    private boolean joined, connected, cameraOn = true;
    protected int seconds;

    /**
     * Fires WAIT_SECONDS after onCreate if no remote user has joined; this applies to an
     * unanswered incoming call as well as an outgoing one.
     */
    private final Runnable noAnswer = () -> endCall("对方无应答，请稍后再拨");
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            // Minutes and seconds come from the running count: 75 seconds show as 01:15.
            callTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            // Reposted before onCallSecond runs, so if the hook calls endCall, its
            // removeCallbacks(tick) removes this pending run; posting after the hook would leave
            // the timer going after hang-up.
            handler.postDelayed(this, 1000);
            onCallSecond(seconds);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and lets an incoming call show over the lock screen and wake the
        // device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(layoutId());
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing extra is treated as an outgoing call.
        isSelfCall = intent.getBooleanExtra("isSelfCall", true);
        channelName = intent.getStringExtra("channelName");
        friendId = intent.getStringExtra("friendid");
        String peerPhoto = intent.getStringExtra("peerPhoto");
        mName.setText(intent.getStringExtra("name"));
        // The peer photo is shown blurred as the waiting background and as a small rounded copy.
        Glide.with(this).load(peerPhoto).bitmapTransform(new BlurTransformation(this, 14, 4)).into(mPeerPhoto);
        GlideUtil.loadRoundedImageCtx(this, peerPhoto, mPhotoSmall);
        // Starts from the stored balance; answer checks this value, and only the gift button
        // refreshes it from the server.
        coin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);

        // The listener is removed again in onDestroy; until then the RTC callbacks below reach
        // this screen.
        rtcEngine = ZimChatApplication_keyuan.getInstance().getRtcEngine();
        ZimChatApplication_keyuan.getInstance().addEventListener(this);

        btn_cancel.setOnClickListener(v -> endCall(null));
        txt_cancel.setOnClickListener(v -> endCall(null));
        close_txt.setOnClickListener(v -> endCall(null));
        acceptController.setOnClickListener(v -> answer());
        noMoneyTip.setOnClickListener(v -> startActivity(new Intent(this, ZimCoinActivity_keyuan.class)));
        mGift.setOnClickListener(v -> fetchCoin());
        showCamera.setOnClickListener(v -> switchCamera());
        // The call timer appears only once the peer joins, and the no-money tip only when the
        // balance is too low.
        callTime.setVisibility(View.GONE);
        noMoneyTip.setVisibility(View.GONE);

        loading.setVisibility(View.VISIBLE);
        if (isSelfCall) {
            acceptController.setVisibility(View.GONE);
            tips.setText("正在等待对方接受邀请...");
            loadingTips.setText("连接中");
            startRtc();
            // An outgoing call joins the channel right away; an incoming one waits for answer, but
            // both run the same WAIT_SECONDS timeout.
            handler.postDelayed(noAnswer, WAIT_SECONDS * 1000L);
        } else {
            acceptController.setVisibility(View.VISIBLE);
            tips.setText("邀请你进行视频通话");
            loadingTips.setText("来电");
            handler.postDelayed(noAnswer, WAIT_SECONDS * 1000L);
        }
    }

    protected int layoutId() {
        return R.layout.activity_video_chat_view_keyuan;
    }

    /**
     * Answering an incoming call needs the same balance as placing one.
     */
    protected void answer() {
        // With too few coins the call stays unanswered and keeps ringing until the user hangs up
        // or noAnswer fires.
        if (!hasEnoughCoin()) {
            noMoneyTip.setVisibility(View.VISIBLE);
            prompt("您的余额不足，请充值后再接听");
            return;
        }
        acceptController.setVisibility(View.GONE);
        tips.setText("正在连接...");
        startRtc();
    }

    protected boolean hasEnoughCoin() {
        return coin >= MIN_COIN;
    }

    /**
     * Called once per second of a connected call; the trial screen ends the call at its limit.
     */
    protected void onCallSecond(int second) {
    }

    private void startRtc() {
        // If either permission is missing, both are requested and joining continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST);
            return;
        }
        joinChannel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // A single denied permission ends the call with an explanation instead of joining.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    endCall("需要相机和麦克风权限才能视频通话");
                    return;
                }
            }
            joinChannel();
        }
    }

    private void joinChannel() {
        // A missing engine or an earlier successful join makes this a no-op, so a second call adds
        // no second preview view.
        if (rtcEngine == null || joined) {
            return;
        }
        rtcEngine.enableVideo();
        SurfaceView local = RtcEngine.CreateRendererView(getBaseContext());
        // The local preview is drawn above the remote view, which onUserJoined later inserts
        // behind it at index 0.
        local.setZOrderMediaOverlay(true);
        videoCover.addView(local);
        rtcEngine.setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        rtcEngine.startPreview();
        // uid 0 lets the engine assign one; joined is set only on a zero result, so after a failed
        // join leave does nothing.
        int result = rtcEngine.joinChannel(null, channelName, "", 0);
        joined = result == 0;
        Log.i("VideoChat", "joinChannel " + channelName + " -> " + result);
    }

    private void switchCamera() {
        if (rtcEngine == null) {
            return;
        }
        cameraOn = !cameraOn;
        // Only stops sending local video; the local preview and the channel membership stay as
        // they are.
        rtcEngine.muteLocalVideoStream(!cameraOn);
        showCamera.setText(cameraOn ? "关闭摄像头" : "开启摄像头");
    }

    /**
     * The gift button: the balance is fetched first, then VideoChatCoinCallback opens the dialog.
     */
    private void fetchCoin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtil.getString3(getApplicationContext(), "userid", ""));
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/info", params, new VideoChatCoinCallback(this));
    }

    /**
     * With too few coins for a gift the recharge dialog opens; otherwise the coin packs are offered
     * as well, since gifts are paid from the balance.
     */
    void showGiftDialog(int coin) {
        // The balance arrives from a network callback and may come after the screen began closing.
        if (isFinishing()) {
            return;
        }
        // Below MIN_COIN the recharge tip appears; the charge dialog opens in both cases.
        noMoneyTip.setVisibility(coin < MIN_COIN ? View.VISIBLE : View.GONE);
        new ZimChargeDialog(this).show();
    }

    protected void prompt(String text) {
        if (avTvPrompt != null) {
            avTvPrompt.setVisibility(View.VISIBLE);
            avTvPrompt.setText(text);
        } else {
            // When avTvPrompt is null, the message goes into the tips text instead.
            tips.setText(text);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        runOnUiThread(() -> {
            // A second join event, or one arriving while closing, is ignored so that no extra
            // remote view or second tick is added.
            if (connected || isFinishing()) {
                return;
            }
            connected = true;
            handler.removeCallbacks(noAnswer);
            loading.setVisibility(View.GONE);
            loadingTips.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
            mPeerPhoto.setVisibility(View.GONE);
            SurfaceView remote = RtcEngine.CreateRendererView(getBaseContext());
            // Index 0 puts the remote video at the bottom of the stack, under the local preview.
            videoCover.addView(remote, 0);
            rtcEngine.setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            callTime.setVisibility(View.VISIBLE);
            // The tick starts at once, so its first run shows 00:01.
            handler.post(tick);
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(() -> endCall("对方已挂断"));
    }

    @Override
    public void onConnectionLost() {
        runOnUiThread(() -> endCall("网络连接已断开"));
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Only reports for uid 0 with a receive quality of 4 or higher change the label; other
        // reports are ignored.
        if (uid == 0 && rxQuality >= 4) {
            runOnUiThread(() -> loadingTips.setText("当前网络" + qualityTracker.qualityLabel(rxQuality)));
        }
    }

    /**
     * Hangs up; with a message it is shown before the screen closes.
     */
    protected void endCall(String message) {
        // Both timers are cancelled before leaving, so neither can fire after hang-up; repeated
        // calls are harmless because leave checks joined.
        handler.removeCallbacks(noAnswer);
        handler.removeCallbacks(tick);
        leave();
        if (message == null) {
            finish();
            return;
        }
        prompt(message);
        // The screen closes 1.5 s later so the message can be read; if the screen is destroyed
        // first, onDestroy removes this pending close.
        handler.postDelayed(new FinishRunnable(this), 1500);
    }

    private void leave() {
        if (rtcEngine != null && joined) {
            rtcEngine.stopPreview();
            rtcEngine.leaveChannel();
            joined = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back hangs up at once and closes without a message.
        endCall(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending run, including tick, noAnswer and a delayed close; leave does
        // nothing if endCall already left the channel.
        handler.removeCallbacksAndMessages(null);
        leave();
        ZimChatApplication_keyuan.getInstance().removeEventListener(this);
        qualityTracker.reset();
    }
}
