/*
 * Runs one audio-only call over the application's shared RtcEngine, as either the caller or the
 * callee depending on isSelfCall. A caller joins the channel at once, while a callee joins only
 * after tapping answer with enough stored coins. Both paths go through startRtc, which asks for
 * the microphone first. The activity listens for RTC events: the first remote join starts the
 * clock, and the peer leaving or a lost connection ends the call. One main-thread handler carries
 * the no-answer timeout, the per-second clock and the delayed finish, and endCall, used by every
 * hang-up path, cancels them and leaves the channel.
 */
package com.briralix.date.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.chat.ZimChargeChattingDialog;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.rtc.RtcEventListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

import io.agora.rtc.RtcEngine;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 语音通话. The extras are those of the video call (channelName, isSelfCall, name, photo, peerPhoto,
 * friendid, state). Audio only; answering needs at least 300 coins.
 */
public class ZimVoiceChatViewActivity_keyuan extends AppCompatActivity implements RtcEventListener {
    @BindView(R.id.ivScaleVoice)
    ImageView ivScaleVoice;
    @BindView(R.id.ivCancleVoice)
    ImageView ivCancleVoice;
    @BindView(R.id.ivSmallPhoto)
    ImageView ivSmallPhoto;
    @BindView(R.id.ivBigPhoto)
    ImageView ivBigPhoto;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.voiceAddress)
    TextView voiceAddress;
    @BindView(R.id.voiceTime)
    TextView voiceTime;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.llRefuse)
    LinearLayout llRefuse;
    @BindView(R.id.tvRefuseText)
    TextView tvRefuseText;
    @BindView(R.id.loadingTips)
    TextView loadingTips;
    @BindView(R.id.llCloseVoice)
    LinearLayout llCloseVoice;
    @BindView(R.id.llAnswerVoice)
    LinearLayout llAnswerVoice;
    @BindView(R.id.noMoneyTip)
    ImageView noMoneyTip;
    @BindView(R.id.ivAnswerVoice)
    ImageView ivAnswerVoice;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tipFrameLayout)
    FrameLayout tipFrameLayout;
    @BindView(R.id.avTvPrompt)
    TextView avTvPrompt;

    /** The charge dialog that VoiceChatCoinCallback opens with the fetched balance. */
    ZimChargeChattingDialog chargeDialog;
    /** Coin balance: the stored one, then the one VoiceChatCoinCallback fetched. */
    int coin;
    /** The user as /api/user/info returned it (VoiceChatCoinCallback). */
    ZimUserBean userBean;

    /**
     * Answering is refused below this balance: a balance of 299 shows the top-up tip, while 300
     * goes through.
     */
    private static final int MIN_COIN = 300;
    /**
     * No-answer timeout for both directions, posted in onCreate as 60 * 1000L = 60000 ms and
     * cancelled only by the first remote join or by endCall.
     */
    private static final int WAIT_SECONDS = 60;
    /**
     * Request code that onRequestPermissionsResult matches against the microphone request made in
     * startRtc.
     */
    private static final int PERMISSION_REQUEST = 1002;

    /**
     * Main-looper handler, so the timeout, the clock and the delayed finish all touch views on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RtcEngine rtcEngine;
    private String channelName;
    /**
     * joined is true only after joinChannel returned 0 and until leave runs; connected turns true
     * once, at the first remote join; speakerOn starts true and is applied again on each join.
     */
    private boolean joined, connected, speakerOn = true;
    private int seconds;

    private final Runnable noAnswer = () -> endCall("对方无应答，请稍后再拨");
    /**
     * Re-posts itself every 1000 ms until endCall or onDestroy removes it; for example 75 seconds
     * shows as 01:15, and since onUserJoined posts it at once, the first run shows 00:01.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            voiceTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_voice_chat_view_keyuan);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing extra is treated as an outgoing call.
        boolean isSelfCall = intent.getBooleanExtra("isSelfCall", true);
        channelName = intent.getStringExtra("channelName");
        String peerPhoto = intent.getStringExtra("peerPhoto");
        name.setText(intent.getStringExtra("name"));
        Glide.with(this).load(peerPhoto).bitmapTransform(new BlurTransformation(this, 14, 4)).into(ivBigPhoto);
        GlideUtil.loadRoundedImageCtx(this, peerPhoto, ivSmallPhoto);
        ZimGirlBean girl = null;
        // Long.parseLong throws NumberFormatException for null as well as for non-numbers, so a
        // missing or bad friendid is only logged and the distance line is left empty.
        try {
            girl = ChatConfig.findGirlById(Long.parseLong(intent.getStringExtra("friendid")));
        } catch (NumberFormatException e) {
            Log.e("VoiceChat", "friendid " + intent.getStringExtra("friendid"));
        }
        voiceAddress.setText(girl != null ? "距离" + girl.getDistance() + "km" : "");
        // Starting balance from preferences; when nothing is stored it is 0, which answer treats
        // as too little.
        coin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);

        rtcEngine = ZimChatApplication_keyuan.getInstance().getRtcEngine();
        // Registered here and removed in onDestroy, so the RtcEventListener callbacks below are
        // tied to this activity's lifetime.
        ZimChatApplication_keyuan.getInstance().addEventListener(this);

        ivCancleVoice.setOnClickListener(v -> endCall(null));
        llCloseVoice.setOnClickListener(v -> endCall(null));
        llRefuse.setOnClickListener(v -> endCall(null));
        llAnswerVoice.setOnClickListener(v -> answer());
        ivAnswerVoice.setOnClickListener(v -> answer());
        ivGift.setOnClickListener(v -> fetchCoin());
        noMoneyTip.setOnClickListener(v -> startActivity(new Intent(this, ZimCoinActivity_keyuan.class)));
        // The toggle also works before joining, because joinChannel applies speakerOn; the icon is
        // selected while the speaker is off.
        ivScaleVoice.setOnClickListener(v -> {
            speakerOn = !speakerOn;
            ivScaleVoice.setSelected(!speakerOn);
            if (rtcEngine != null) {
                rtcEngine.setEnableSpeakerphone(speakerOn);
            }
        });
        noMoneyTip.setVisibility(View.GONE);
        tipFrameLayout.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);

        // The caller joins now and waits, while the callee sees only answer and refuse, with the
        // hang-up row hidden until answer shows it.
        if (isSelfCall) {
            llAnswerVoice.setVisibility(View.GONE);
            llRefuse.setVisibility(View.GONE);
            tips.setText("正在等待对方接受邀请...");
            startRtc();
        } else {
            llCloseVoice.setVisibility(View.GONE);
            tvRefuseText.setText("拒绝");
            tips.setText("邀请你进行语音通话");
        }
        handler.postDelayed(noAnswer, WAIT_SECONDS * 1000L);
    }

    private void answer() {
        // The balance is checked before the layout changes, so a refused answer leaves the
        // incoming-call buttons in place.
        if (coin < MIN_COIN) {
            noMoneyTip.setVisibility(View.VISIBLE);
            prompt("您的余额不足，请充值后再接听");
            return;
        }
        llAnswerVoice.setVisibility(View.GONE);
        llRefuse.setVisibility(View.GONE);
        llCloseVoice.setVisibility(View.VISIBLE);
        tips.setText("正在连接...");
        startRtc();
    }

    private void startRtc() {
        // Without RECORD_AUDIO the join waits for onRequestPermissionsResult, which then either
        // joins or ends the call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST);
            return;
        }
        joinChannel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // An empty grantResults, as from an interrupted request, is handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                joinChannel();
            } else {
                endCall("需要麦克风权限才能语音通话");
            }
        }
    }

    private void joinChannel() {
        // Without an engine, or once joined, this does nothing, so a second tap on an answer view
        // cannot join twice.
        if (rtcEngine == null || joined) {
            return;
        }
        rtcEngine.disableVideo();
        rtcEngine.enableAudio();
        rtcEngine.setEnableSpeakerphone(speakerOn);
        // Null token, empty optional info and uid 0, which in Agora's joinChannel lets the SDK
        // assign the uid; video is turned off first so the channel stays audio-only.
        int result = rtcEngine.joinChannel(null, channelName, "", 0);
        // A nonzero result leaves joined false, so leave will not call leaveChannel for a failed
        // join.
        joined = result == 0;
        Log.i("VoiceChat", "joinChannel " + channelName + " -> " + result);
    }

    /**
     * The gift button: the balance is fetched first, then VoiceChatCoinCallback opens chargeDialog.
     */
    private void fetchCoin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtil.getString3(getApplicationContext(), "userid", ""));
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/info", params, new VoiceChatCoinCallback(this));
    }

    private void prompt(String text) {
        tipFrameLayout.setVisibility(View.VISIBLE);
        avTvPrompt.setText(text);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        runOnUiThread(() -> {
            // Only the first remote join counts; later ones, and any that arrive while finishing,
            // are ignored.
            if (connected || isFinishing()) {
                return;
            }
            connected = true;
            // The timeout is removed before the clock starts, so a connected call cannot be ended
            // as unanswered.
            handler.removeCallbacks(noAnswer);
            loading.setVisibility(View.GONE);
            loadingTips.setVisibility(View.GONE);
            tips.setText("通话中");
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

    private void endCall(String message) {
        // The timers are cancelled first so neither fires after hang-up; a null message finishes
        // at once, otherwise the message stays for 1500 ms before finish.
        handler.removeCallbacks(noAnswer);
        handler.removeCallbacks(tick);
        leave();
        if (message == null) {
            finish();
            return;
        }
        prompt(message);
        handler.postDelayed(this::finish, 1500);
    }

    private void leave() {
        // Guarded so that calls from both endCall and onDestroy leave the channel only once.
        if (rtcEngine != null && joined) {
            rtcEngine.leaveChannel();
            joined = false;
        }
    }

    @Override
    public void onBackPressed() {
        endCall(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending runnable, including a finish still queued by endCall, then leaves
        // in case the activity closed without endCall.
        handler.removeCallbacksAndMessages(null);
        leave();
        // Dismissed so the dialog window does not outlive the activity.
        if (chargeDialog != null && chargeDialog.isShowing()) {
            chargeDialog.dismiss();
        }
        ZimChatApplication_keyuan.getInstance().removeEventListener(this);
    }
}
