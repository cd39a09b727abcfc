/*
 * Fakes a short "matching" wait for the free trial and then starts a trial video call with a
 * randomly chosen anchor. onCreate picks a wait of 3 to 8 seconds and posts a runnable that ticks
 * once a second on the main looper, updating the timer text. When the count reaches the wait,
 * matched reads the stored anchor list, builds the call intent and closes this page. onDestroy
 * removes pending ticks, so closing the window early prevents the call from being started.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.List;
import java.util.Random;

/**
 * 体验匹配中: searches a partner for the free trial among the loaded anchors (pref firstList) and
 * opens the trial video call with her after a few seconds.
 */
public class TiyanActivity2_keyuan extends AppCompatActivity {
    @BindView(R.id.loading)
    TextView mLoading;
    @BindView(R.id.layout_window)
    RelativeLayout mLayoutWindwo;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.img_delete_window)
    ImageView mImgDeleteWindow;

    /**
     * Bound to the main looper so each tick can update the timer TextView directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts the ticks that have elapsed, starting at 0. The first tick runs one second after
     * onCreate.
     */
    private int seconds;
    /**
     * The tick count at which the match happens.
     */
    private int matchAt;

    /**
     * Reposts itself every second until seconds reaches matchAt, then calls matched instead of
     * reposting, so exactly one call is made.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            // Formats the elapsed count as minutes and seconds, so 5 shows as 00:05 and 65 as
            // 01:05.
            mTextTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            if (seconds >= matchAt) {
                matched();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_tiyan2_keyuan);
        ButterKnife.bind(this);

        mLoading.setText("正在为您匹配...");
        mLayoutWindwo.setVisibility(View.VISIBLE);
        mImgDeleteWindow.setOnClickListener(v -> finish());
        // nextInt(6) gives 0 to 5, so the wait is 3 to 8 seconds. With 5, ticks fire at 1 to 5 s,
        // and the fifth one calls matched.
        matchAt = 3 + new Random().nextInt(6);
        handler.postDelayed(tick, 1000);
    }

    private void matched() {
        String stored = SharedPrefsUtil.getString3(getApplicationContext(), "firstList", "");
        // An empty preference skips parsing. An empty or missing list then gives a toast and
        // closes the page without a call.
        List<ZimGirlBean> girls = TextUtils.isEmpty(stored) ? null : JSON.parseArray(stored, ZimGirlBean.class);
        if (girls == null || girls.isEmpty()) {
            Toast.makeText(this, "暂无可匹配的用户，请稍后再试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ZimGirlBean girl = girls.get(new Random().nextInt(girls.size()));
        Intent intent = new Intent(this, ZimVideoChatViewActivityTiyan_keyuan.class);
        // The user's own id serves as the channel name, and the anchor's photo goes in peerPhoto
        // while the user's photo goes in photo.
        intent.putExtra("channelName", SharedPrefsUtil.getString3(getApplicationContext(), "userid", ""));
        intent.putExtra("isSelfCall", true);
        intent.putExtra("name", girl.getName());
        intent.putExtra("photo", SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", ""));
        intent.putExtra("peerPhoto", girl.getPhotoUrl());
        // Prefixing the empty string turns the id into a String extra whatever its numeric type.
        intent.putExtra("friendid", "" + girl.getUserid());
        intent.putExtra("state", girl.getOnlineState());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so matched cannot run, and cannot open the call, after the page
        // has been closed.
        handler.removeCallbacksAndMessages(null);
    }
}
