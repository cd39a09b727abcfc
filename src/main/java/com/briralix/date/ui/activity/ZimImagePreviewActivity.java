package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.AppUtils;

import java.util.Random;

/**
 * Full-screen preview of the single image passed in the imgUrls extra. Tapping the image closes it
 * with the preview animation.
 */
public class ZimImagePreviewActivity extends AppCompatActivity {


    @BindView(R.id.viewpage)
    ImageView viewPager;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvPersonalHome)
    TextView tvPersonalHome;
    @BindView(R.id.ivTip)
    ImageView ivTip;
    @BindView(R.id.tvHiTip)
    RelativeLayout tvHiTip;
    private String imgUrl;
    private Boolean isHomeClick;
    private long userId;

    public ZimImagePreviewActivity() {
        new Random();
    }

    public void initIntentData() {
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrls");
        isHomeClick = intent.getBooleanExtra("isHomeClick", false);
        intent.getStringExtra("anchorType");
        intent.getStringExtra("distance");
        SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        // userId is read only when isHomeClick is true. Otherwise it stays 0, and onResume checks
        // the key hi_0.
        if (isHomeClick) {
            tvPersonalHome.setVisibility(View.VISIBLE);
            tvHiTip.setVisibility(View.GONE);
            userId = intent.getLongExtra("userid", 0);
        }
        Log.i("2021年6月30日", "initIntentData: "+imgUrl);
        // The default image shows both while loading and when loading fails.
        Glide.with(this).load(imgUrl).asBitmap().placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(viewPager);
        ZimChatSocketListener.getInstance("ws://chat.example/chatserver/robot/chat/" + AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        // The hi tip ends up hidden in every case, whatever isHomeClick was.
        tvHiTip.setVisibility(View.GONE);
    }

    public void bindClickListener() {
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_preview_in, R.anim.push_preview_out);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.secureWindow) {
            // FLAG_SECURE keeps this window out of screenshots and screen recordings whenever
            // AppUtils.secureWindow is set.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        initIntentData();
        bindClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, so a hi sent from another screen shows on return. The key is hi_
        // followed by userId.
        boolean isHiSent = SharedPrefsUtil.getBoolean2(this, "hi_"+userId, false);
        if (isHiSent) {
            tvText.setText(R.string.sayHi);
            ivTip.setVisibility(View.GONE);
        } else {
            tvText.setText(R.string.hai);
        }
    }
}
