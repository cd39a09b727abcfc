/*
 * Hosts a VideoListLayout that closes the screen on its close action and opens
 * VideoActivity_keyuan with the chosen URL on play. A back key released in landscape switches to
 * portrait and is consumed, so only a back press in portrait leaves the screen.
 */
package com.briralix.date.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briralix.date.R;
import com.briralix.date.ijkplayer.VideoListLayout;
import com.briralix.date.utils.AppUtils;

/**
 * 女孩视频界面
 */
public class ZimGirlDetailActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.video_list_layout)
    VideoListLayout zimVideoListLayout;//视频列表
    /**
     * Set in onCreate before initVideoList, because the play callback launches from it.
     */
    private Activity activity;

    private void initVideoList() {
        zimVideoListLayout.init(this);

        zimVideoListLayout.setOnActionListener(new VideoListLayout.OnActionListener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onPlay(String data) {
                Intent intent = new Intent(activity,  VideoActivity_keyuan.class);
                intent.putExtra("url", data);
                activity.startActivity(intent);
            }
        });

        // Called after setOnActionListener, so the listener is set before the layout binds its
        // listeners.
        zimVideoListLayout.bindListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_girl_detail_keyuan);
        ButterKnife.bind(this);
        activity = this;

        initVideoList();
    }


    /**
     * In landscape, back only rotates to portrait; the next back in portrait falls through to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
