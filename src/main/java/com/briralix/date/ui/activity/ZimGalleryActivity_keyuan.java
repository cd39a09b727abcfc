/*
 * Full-screen photo pager that reads an array of photo sources, a selected index and a selected
 * rectangle (x, y, width, height) from the intent, then opens on that index. The extras must carry
 * PHOTO_SOURCE_ID; otherwise photoSources stays null and setting the page limit throws. When
 * AppUtils.secureWindow is set, FLAG_SECURE blocks screenshots.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.briralix.date.R;
import com.briralix.date.ui.adapter.ImagePagerAdapter;
import com.briralix.date.utils.AppUtils;

/**
 * 大图浏览
 */
public class ZimGalleryActivity_keyuan extends AppCompatActivity {


    private String[] photoSources;
    private int selectPosition;
    private int selectX;
    private int selectY;
    private int selectW;
    private int selectH;

    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_gallery_keyuan);

        viewPager = findViewById(R.id.vp);
        Intent intent = getIntent();
        if (intent != null) {
            photoSources = intent.getExtras().getStringArray("PHOTO_SOURCE_ID");
            selectPosition = intent.getIntExtra("PHOTO_SELECT_POSITION", 0);
            selectX = intent.getIntExtra("PHOTO_SELECT_X_TAG", 0);
            selectY = intent.getIntExtra("PHOTO_SELECT_Y_TAG", 0);
            selectW = intent.getIntExtra("PHOTO_SELECT_W_TAG", 0);
            selectH = intent.getIntExtra("PHOTO_SELECT_H_TAG", 0);
        }
        pagerAdapter = new ImagePagerAdapter(this, photoSources, selectW, selectH, selectX, selectY, selectPosition, true, viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(selectPosition);
        // A page limit equal to the photo count keeps every page alive, e.g. 5 photos keep all 5
        // built.
        viewPager.setOffscreenPageLimit(photoSources.length);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
