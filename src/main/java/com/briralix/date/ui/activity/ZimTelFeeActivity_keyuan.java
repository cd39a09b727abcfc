/*
 * Shows a phone-credit reward earned by consecutive sign-ins and lets the user claim it by
 * entering a phone number. onCreate binds the views, installs a watcher that turns the claim
 * button on only at exactly 11 characters, and calls loadTelFeeInfo. That call posts the user id,
 * stores the parsed ZimTelFee in the shared field, and refreshes the screen on the UI thread. A
 * claim tap reads that field: with 20 sign-ins and an unclaimed state it saves the number, marks
 * the button claimed and calls obtainTelFee. If nothing has loaded yet, the tap starts another
 * load instead.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimTelFee;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The reward rules rest on a sign-in count of 20 and two state strings from the server, one for
 * unclaimed and one for claimed. Both loadTelFeeInfo and onClick compare against the same values.
 */
public class ZimTelFeeActivity_keyuan extends AppCompatActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.tel_obtain) TextView feeObtain;
    @BindView(R.id.return_desc) TextView returnDesc;
    @BindView(R.id.phone) EditText phone;
    @BindView(R.id.get_time) TextView getTime;
    @BindView(R.id.process) ProgressBar progressBar;
    @BindView(R.id.sign_level) TextView signLevel;

    /**
     * Null until a load succeeds. It is written on the HTTP callback and read on the UI thread,
     * and onClick treats null as "not loaded yet".
     */
    ZimTelFee zimTelFee; // 话费信息

    private void loadTelFeeInfo() {
        // An empty string is the default when no user id is stored, and it is still posted.
        String userid = SharedPrefsUtil.getString3(this.getApplicationContext(),"userid", "");
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("userid", userid);
        String url = "https://chat.example/chatserver//api/telfee/info";
        HttpManager.getInstance().doPost(url, postParams, new HttpCallback(){
            @Override
            public void onSuccess(String response) {
                Log.d("ZimTelFeeActivity","res : " +response);
                // An empty or non-JSON reply returns early and leaves zimTelFee and the screen as
                // they were.
                if( response == null || response.length() <= 0 || JsonUtil.isValidJson(response) == false ) {
                    return;
                }
                JSONObject object = JSON.parseObject(response);
                int code = object.getInteger("code");
                // Only code 0 is handled; any other code is ignored without feedback.
                if (code == 0) {
                    zimTelFee = JSON.parseObject(object.getString("data"), ZimTelFee.class);
                    // The field is set on the callback, so all view changes are posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (zimTelFee != null) {
                                // 格式化领取时间
                                Date startDate = null;
                                Date endDate = null;
                                try {
                                    // Server dates arrive as "yyyy-MM-dd" and are re-rendered with
                                    // the Chinese year, month and day pattern below for the
                                    // pickup-period label.
                                    startDate = new SimpleDateFormat("yyyy-MM-dd").parse(zimTelFee.getStartSignInTime());
                                    endDate = new SimpleDateFormat("yyyy-MM-dd").parse(zimTelFee.getEndSignInTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                                String beginDate = simpleDateFormat.format(startDate);
                                String finishDate = simpleDateFormat.format(endDate);
                                getTime.setVisibility(View.VISIBLE);
                                getTime.setText("领取时间: " + beginDate + " - " + finishDate);
                                // 显示连续签到情况
                                progressBar.setProgress(zimTelFee.getSignInNum());
                                signLevel.setText("您已连续签到（" + zimTelFee.getSignInNum() + "/20）");

                                // There are three outcomes. Twenty sign-ins that are still
                                // unclaimed highlight the button. A claimed reward shows the
                                // stored phone, locks it and relabels the button. Anything else
                                // disables the button.
                                if (zimTelFee.getSignInNum()==20
                                        && zimTelFee.getGetState().equals("未领取")) {
                                    Log.d("ZimTelFeeActivity","设置领取底色");
                                    feeObtain.setBackgroundResource(R.drawable.selector_boy_register_ok_btn_bg);
                                } else if (zimTelFee.getGetState().equals("已领取")) { // 表示话费已领取
                                    phone.setText(zimTelFee.getPhone());
                                    // Clearing focus and setting TYPE_NULL together keep the
                                    // claimed number from being edited.
                                    phone.setFocusableInTouchMode(false);
                                    phone.setFocusable(false);
                                    phone.setInputType(InputType.TYPE_NULL);
                                    feeObtain.setText("已领取");
                                    feeObtain.setClickable(false);
                                    feeObtain.setFocusable(false);
                                } else {
                                    // The text watcher from onCreate can re-enable the button once
                                    // the field holds 11 characters, so this disabled state does
                                    // not last if the user types.
                                    feeObtain.setClickable(false);
                                    feeObtain.setFocusable(false);
                                }
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(String response) {
                Log.e("exception", response);
            }
        });
    }

    /**
     * Called by onClick only after the button already shows as claimed. The response is only
     * logged, so neither success nor failure changes the screen.
     */
    private void obtainTelFee() {
        Log.d("ZimTelFeeActivity","zimTelFee ： " + zimTelFee.toString());
        if (zimTelFee == null) return;
        phone.setFocusableInTouchMode(false);
        phone.setFocusable(false);
        phone.setInputType(InputType.TYPE_NULL);
        // Reads the number that onClick saved under the same key just before calling this method.
        String UserPhoneNumber = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),"UserPhoneNumber", "") ;
        if(TextUtils.isEmpty(UserPhoneNumber)){
            phone.setText(UserPhoneNumber);
        }
        HashMap<String, String> postParams = new HashMap<String, String>();
        // Appending "" turns the id and the Editable text into strings for the form body.
        postParams.put("telFeeId", zimTelFee.getTelFeeId() + "");
        postParams.put("phone", phone.getText() + "");
        String url = "https://chat.example/chatserver//api/telfee/obtain";
        HttpManager.getInstance().doPost(url, postParams, new HttpCallback(){
            @Override
            public void onSuccess(String response) {
                Log.d("ZimTelFeeActivity","res ： " + zimTelFee.toString());
            }
            @Override
            public void onFailure(String response) {
                Log.e("exception", response);
            }
        });
    }

    private void  underlineReturnDesc(){
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // it.
        returnDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * ButterKnife sends clicks on the back arrow, the refund-rules link and the claim button here.
     */
    @OnClick({R.id.back, R.id.return_desc, R.id.tel_obtain})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back:
                finish();
                break;
            // 退款规则
            case R.id.return_desc:
                startActivity( new Intent(ZimTelFeeActivity_keyuan.this,ZimReturnDescActivity_keyuan.class));
                break;
            // 获取
            case R.id.tel_obtain:
                if(zimTelFee!=null) {
                    // A tap does nothing here unless the count is exactly 20 and the state is
                    // unclaimed.
                    if (zimTelFee.getSignInNum() == 20 && zimTelFee.getGetState().equals("未领取")) {
                        if (phone.getText() == null || phone.getText().length() == 0) {
                            Toast.makeText(this,"您还没有输入手机号码",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //保存领取过的号码
                        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(),"UserPhoneNumber", phone.getText().toString()) ;
                        // The button is switched to its claimed look at once, without waiting for
                        // the server.
                        feeObtain.setBackgroundResource(R.drawable.shape_tel_get_btn_bg);
                        feeObtain.setText("已领取");
                        feeObtain.setClickable(false);
                        feeObtain.setFocusable(false);
                        obtainTelFee();
                    }
                }else{
                    // With no data loaded, the tap still requires a number. It then only shows a
                    // wait message and retries the load.
                    if (phone.getText() == null || phone.getText().length() == 0) {
                        Toast.makeText(this,"您还没有输入手机号码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(this,"话费信息加载中，请稍后再试",Toast.LENGTH_SHORT).show();
                    loadTelFeeInfo();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays when the
        // app-wide switch is on.
        if(AppUtils.secureWindow){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,

                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.select_page_top));//设置颜色
        }

        setContentView(R.layout.activity_tel_fee_keyuan);
        // Binding must come before the listener below, which uses phone and feeObtain.
        ButterKnife.bind(this);
        phone.addTextChangedListener(new TextWatcher() { //文本输入框监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A 10-digit entry leaves the button grey, the 11th digit enables it, and a 12th
                // greys it again. This also overrides whatever state loadTelFeeInfo last set.
                if(s.length() != 11) { // 按钮变灰
                    feeObtain.setBackgroundResource(R.drawable.shape_tel_get_btn_bg);
                    feeObtain.setClickable(false);
                    feeObtain.setFocusable(false);

                } else { // 按钮恢复可状态
                    feeObtain.setBackgroundResource(R.drawable.selector_boy_register_ok_btn_bg);
                    feeObtain.setClickable(true);
                    feeObtain.setFocusable(true);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        underlineReturnDesc();
        // The load runs last, so every bound view exists by the time its callback updates them.
        loadTelFeeInfo();

    }
}
