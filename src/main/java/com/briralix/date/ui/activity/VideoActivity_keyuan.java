/*
 * Plays the video named by the "url" intent extra in a JZVideoPlayerStandard view, while a
 * background thread pulls one frame of the same video for the thumbnail. onCreate hands the URL to
 * setupPlayer, which also creates the sensor manager and auto-fullscreen listener. onResume
 * registers that listener on the accelerometer, and onPause unregisters it before releasing all
 * players. Back presses go to the player first.
 */
package com.briralix.date.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.briralix.date.R;

import java.util.HashMap;

public class VideoActivity_keyuan extends AppCompatActivity {
    private JZVideoPlayerStandard videoPlayer;
    SensorManager sensorManager;
    JZVideoPlayer.JZAutoFullscreenListener orientationListener;


    /**
     * Returns null when the source cannot be read or decoded; the retriever is released on every
     * path.
     */
    @TargetApi(14)
    private Bitmap getVideoFrame(String uri, int w, int h) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {   //根据文件路径获取缩略图
            if (Build.VERSION.SDK_INT >= 14) { //api >= 14
                // This overload accepts a network URL; the header map passed is empty.
                retriever.setDataSource(uri, new HashMap<String, String>());
            } else {
                retriever.setDataSource(uri);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException e) {
            }
        }
    }

    private void setupPlayer(String url) {
        videoPlayer = findViewById(R.id.mJC);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        orientationListener = new JZVideoPlayer.JZAutoFullscreenListener();
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        JZVideoPlayer.setVideoImageDisplayType(0);
        JZVideoPlayer.TOOL_BAR_EXIST = false;
        String utl=url.startsWith("https")?url:url.replace("http","https");
        videoPlayer.setUp(utl, 1, "");
        // Frame extraction can read over the network, so it runs off the UI thread and posts the
        // bitmap back; a null result clears the thumbnail.
        new Thread(() -> {
            String frameUrl=url.startsWith("https")?url:url.replace("http","https");
            Bitmap b = getVideoFrame(frameUrl, videoPlayer.thumbImageView.getMaxWidth(), videoPlayer.thumbImageView.getMaxHeight());
            runOnUiThread(() -> videoPlayer.thumbImageView.setImageBitmap(b));
        }).start();
        // These and the settings above are static, so they apply to every player in the process.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        JZVideoPlayer.NORMAL_ORIENTATION = 7;
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press, the activity is not finished.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_keyuan);
        Intent intent = getIntent();
        // A missing extra gives null, which fails at startsWith in setupPlayer.
        String url = intent.getStringExtra("url");
        Log.e("2021年4月15日",url);
        setupPlayer(url);

    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(orientationListener);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Paired with onPause, so tilt-driven fullscreen is only watched while this screen is in
        // front.
        sensorManager.registerListener(orientationListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

}
