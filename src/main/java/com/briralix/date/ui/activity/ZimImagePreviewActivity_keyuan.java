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
 * Image preview that can also open the anchor detail page. Tapping the image closes it with the
 * preview animation.
 */
public class ZimImagePreviewActivity_keyuan extends AppCompatActivity {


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
    private String anchorType;
    private String distance;
    private long userId;
    private int vipLevel;

    public ZimImagePreviewActivity_keyuan() {
        new Random();
    }

    public void initIntentData() {
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrls");
        isHomeClick = intent.getBooleanExtra("isHomeClick", false);
        anchorType = intent.getStringExtra("anchorType");
        distance = intent.getStringExtra("distance");
        vipLevel = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        // userId is read only when isHomeClick is true. Otherwise it stays 0, and both onResume
        // and the detail link use 0.
        if (isHomeClick) {
            tvPersonalHome.setVisibility(View.VISIBLE);
            tvHiTip.setVisibility(View.GONE);
            userId = intent.getLongExtra("userid", 0);
        }

        Log.i("2021年6月30日", "initIntentData: "+imgUrl);
        Glide.with(this).load(imgUrl).asBitmap().into(viewPager);
        ZimChatSocketListener.getInstance("ws://chat.example/chatserver/robot/chat/" + AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        // Users with a vip level above 0 never see the hi tip. Others keep the layout's visibility
        // unless isHomeClick hid it.
        if (vipLevel > 0) {
            tvHiTip.setVisibility(View.GONE);
        }
    }

    public void bindClickListeners() {
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_preview_in, R.anim.push_preview_out);
            }
        });
        tvPersonalHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ZimAnchorDetailActivity_keyuan.class);
                // userid is sent on as a String built from the long read earlier.
                intent.putExtra("userid", userId + "");
                intent.putExtra("anchorType", anchorType);
                intent.putExtra("distance", distance);
                intent.putExtra("city", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings whenever
        // AppUtils.secureWindow is set.
        if (AppUtils.secureWindow) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_image_preview_keyuan);
        ButterKnife.bind(this);
        initIntentData();
        bindClickListeners();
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
