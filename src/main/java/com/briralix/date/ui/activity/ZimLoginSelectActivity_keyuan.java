/*
 * Shows the first-use screen, where the user picks one of two registration buttons, logs in by
 * phone, or opens the terms pages. The two registration buttons proceed only once the agreement
 * checkbox, mirrored in agreed, is ticked. Both open ZimBoyRegisterActivity_keyuan with the phone
 * and verifyCode taken from the launching intent, or with phone from a later Title event. While
 * the activity lives it is registered on the default EventBus, and a Title event hides the
 * phone-login link and replaces phone. Creating the activity also writes two flags through
 * SharedPrefsUtil.
 */
package com.briralix.date.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.event.Title;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 初次使用登录页面
 */

public class ZimLoginSelectActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.login_select)
    CheckBox mCheckBox;
    @BindView(R.id.text_log_in)
    TextView mTextLogIn;
    @BindView(R.id.setting)
    TextView setting;

    /**
     * Mirrors the checkbox through the listener set in onCreate. It starts false, so the
     * registration buttons are refused until the box is ticked.
     */
    private boolean agreed = false;

    /**
     * Forwarded to registration. onCreate overwrites both with the intent extras, which become
     * null when the launching intent lacks them, and onGetMessage may later replace phone.
     */
    private String phone = "";
    private String verifyCode = "";

    /**
     *
     * 检查所有定位模式是否开启
     * */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS or the network provider is on; it is false only when both are
        // off.
        return (isGpsProvider || isNetWorkProvider);

    }

    /**
     * Both registration buttons share one path and differ only in the "six" extra, which is 0 for
     * boy and 1 for girl. Phone login, settings and the two terms pages open whatever agreed
     * holds.
     */
    @OnClick({R.id.boy, R.id.girl, R.id.text_log_in, R.id.setting, R.id.privacy, R.id.protocol})
    public void onClick(View view) {
        isLocationEnabled(this);
        Intent intent;
        switch (view.getId()) {
            case R.id.boy:
                // Returning here leaves the screen as it is and only shows the hint toast.
                if (!agreed){
                    Toast.makeText(this, "请勾选下列选项再进行下一步操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, ZimBoyRegisterActivity_keyuan.class);
                intent.putExtra("phone",phone);
                intent.putExtra("verifyCode",verifyCode);
                intent.putExtra("six",0);
                startActivity(intent);
                break;
            case R.id.girl:
                if (!agreed){
                    Toast.makeText(this, "请勾选下列选项再进行下一步操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, ZimBoyRegisterActivity_keyuan.class);
                intent.putExtra("phone",phone);
                intent.putExtra("verifyCode",verifyCode);
                intent.putExtra("six",1);
                startActivity(intent);
                break;
            case R.id.text_log_in://手机号
                intent = new Intent(this, ZimBinDingActivity_keyuan.class);
                intent.putExtra("isBinDing", false);
                startActivity(intent);
                break;
            case R.id.setting:// 设置
                intent = new Intent(this, InfoManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy:// 隐私政策
                intent = new Intent(this, ZimTermsActivity_keyuan.class);
                // One terms activity serves both pages; the string "no" here and "yes" below
                // select which one it shows.
                intent.putExtra("isProtocol", "no");
                startActivity(intent);
                break;
            case R.id.protocol:// 用户协议
                intent = new Intent(this, ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol", "yes");
                startActivity(intent);
                break;
        }
    }

    public void weixin(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        AppUtils.setTransparentStatusBar(this);

        ZimChatApplication_keyuan.getInstance().addActivity(this);
        setContentView(R.layout.activity_select_login_keyuan);
        // ButterKnife.bind must run after setContentView so the @BindView fields and the @OnClick
        // handler find their views; setting is used right after this call.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration onGetMessage never
        // receives Title events.
        EventBus.getDefault().register(this);
        setting.setVisibility(View.GONE);

        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("verifyCode");

        // isFirstStart is read with false as its default and set to true when it was false, so
        // after the first visit it stays true. The ZimLoginSelectActivity flag is written true on
        // every creation.
        boolean isFirstStart = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isFirstStart", false);
        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "ZimLoginSelectActivity", true);
        if (!isFirstStart) {
            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isFirstStart", true);
        }

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so touching mTextLogIn is allowed even when the event is posted
     * from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Title event) {
        mTextLogIn.setVisibility(View.GONE);

        // The event's title becomes the phone that the registration buttons forward.
        phone = event.getTitle();
    }
}
