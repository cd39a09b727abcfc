/*
 * Shows the detail of one posted dynamic passed as the "data" extra: its text, an optional photo
 * and a relative posting time, next to a name, avatar and age read from preferences. onCreate must
 * bind the views before readIntentData runs, because that method uses mImage. readIntentData must
 * also set dynamicData before populateView reads it. The last step, setImmersiveStatusBar, runs
 * after the status bar colour is set and replaces that colour on API 21 and up.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimDynamicListEntity;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.AppUtils;

import java.util.ArrayList;
import java.util.Random;

public class ZimNavMyReleaseDynamicDetailActivity_keyuan extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.dynamicRecycler)
    RecyclerView dynamicRecycler;
    @BindView(R.id.commentRecycler)
    RecyclerView commentRecycler;
    @BindView(R.id.ivDynamicShow)
    ImageView mImage;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ivDynamicPhoto)
    ImageView ivDynamicPhoto;
    @BindView(R.id.tvDynamicName)
    TextView tvDynamicName;
    @BindView(R.id.tvDynamicAge)
    TextView tvDynamicAge;
    @BindView(R.id.tvDynamicContent)
    TextView tvDynamicContent;
    @BindView(R.id.time)
    TextView ivTime;
    private ZimDynamicListEntity.DataBean dynamicData;

    public ZimNavMyReleaseDynamicDetailActivity_keyuan() {
        new ArrayList<>();
        new Random();
        new ArrayList<>();
    }

    private void populateView() {
        if (dynamicData != null) {
            LinearLayoutManager layoutManager = new GridLayoutManager(this, 4);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            dynamicRecycler.setLayoutManager(layoutManager);

            // Name, avatar and age come from preferences rather than from the dynamic itself, and
            // each falls back to an empty string when unset.
            String userName = SharedPrefsUtil.getString3(getApplicationContext(), "userName", "");
            String userIcon = SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", "");
            String age = SharedPrefsUtil.getString3(getApplicationContext(), "age", "");

            tvDynamicName.setText(userName);
            AppUtils.loadRoundedImage(ivDynamicPhoto, this, userIcon);
            tvDynamicAge.setText(age);
            tvDynamicContent.setText(dynamicData.getContent());
            DateDiff dateDiff = DateUtils.getDateDiff(dynamicData.getCreateTime());
            String dtime = "";
            if (dateDiff != null) {
                // Picks the largest unit that applies, using integer division: 400 days gives 1
                // year ago, and 45 days gives 1 month ago. Under one hour, fewer than 30 minutes
                // reads as just now and 30 to 59 minutes shows the minute count. A null diff
                // leaves the text empty.
                if (dateDiff.getDays() >= 365) {
                    dtime = dateDiff.getDays() / 365 + "年前";
                } else if (dateDiff.getDays() >= 30) {
                    dtime = dateDiff.getDays() / 30 + "月前";
                } else if (dateDiff.getDays() >= 1) {
                    dtime = dateDiff.getDays() + "天前";
                } else if (dateDiff.getHours() >= 1) {
                    dtime = dateDiff.getHours() + "小时前";
                } else if (dateDiff.getMinutes() < 30) {
                    dtime = "刚刚";
                } else {
                    dtime = dateDiff.getMinutes() + "分钟前";
                }
            }
            ivTime.setText(dtime);

            // Back starts a fresh ZimDynamicListActivity_keyuan with reverse slide animations
            // instead of finishing this screen. The listener is only set when dynamicData is
            // present.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ZimNavMyReleaseDynamicDetailActivity_keyuan.this, ZimDynamicListActivity_keyuan.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.re_back_translation, R.anim.start_back_translation);
                }
            });
        }
    }

    private void readIntentData() {
        Intent intent = getIntent();
        dynamicData = (ZimDynamicListEntity.DataBean) intent.getSerializableExtra("data");
        intent.getBooleanExtra("isme", false);

        // With no URL the photo view is set to GONE, so the layout gives it no space; otherwise
        // GlideUtil loads the URL into it.
        if (dynamicData.getPhotoUrl() != null) {
            mImage.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(this,dynamicData.getPhotoUrl(),mImage);
        } else {
            mImage.setVisibility(View.GONE);
        }
    }
    /**
     * Lets content draw under the status bar and, on API 21 and up, makes the bar transparent,
     * overriding the colour set in onCreate.
     */
    public void setImmersiveStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app-wide secureWindow switch is on, FLAG_SECURE keeps this window out of
        // screenshots and off non-secure displays.
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_nav_my_release_dynamic_detail_keyuan);

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }

        // Binding must follow setContentView so that the annotated views can be found.
        ButterKnife.bind(this);

        readIntentData();
        populateView();
        setImmersiveStatusBar();
    }
}
