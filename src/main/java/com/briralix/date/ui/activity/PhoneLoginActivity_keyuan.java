/*
 * Sends an SMS code to an 11-digit phone number, then either logs in with it or binds it to the
 * stored user id; which of the two is chosen once from the isBinDing extra. sendCode validates the
 * number, starts a one-minute resend countdown and posts the request. submit validates the number
 * and the code, posts to the login or bind endpoint, and passes the reply to onSubmitted, which
 * routes to the home screen, to registration or to an error toast.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.event.Title;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 手机号登录 / 绑定手机号: phone number and SMS code. Extra isBinDing (default false) binds the phone to
 * the account instead of logging in; extra skip shows a skip button that goes to the home screen.
 */
public class PhoneLoginActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verify)
    EditText mEditVerify;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.text_send)
    TextView mTextSend;
    @BindView(R.id.text_success)
    TextView mTextSuccess;
    @BindView(R.id.skip)
    TextView mTextSkip;

    /**
     * Read once in onCreate and used afterwards by submit and onSubmitted, so both pick the same
     * endpoint and the same response handling.
     */
    private boolean isBinDing;
    private CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        ZimChatApplication_keyuan.getInstance().addActivity(this);
        setContentView(R.layout.activity_phone_login_keyuan);
        // Must follow setContentView so the @BindView fields above can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        isBinDing = getIntent().getBooleanExtra("isBinDing", false);
        mTextTitle.setText(isBinDing ? "绑定手机号" : "手机号登录");
        mTextSuccess.setText(isBinDing ? "绑定" : "登录");
        mTextSkip.setVisibility(getIntent().getBooleanExtra("skip", false) ? View.VISIBLE : View.GONE);

        mImgDelete.setOnClickListener(v -> mEditPhone.setText(""));
        mTextSend.setOnClickListener(v -> sendCode());
        mTextSuccess.setOnClickListener(v -> submit());
        mTextSkip.setOnClickListener(v -> goHome());
    }

    /**
     * Re-read from the field on every call, so validation, the request and the posted Title all
     * use the text as it stands at that moment, with surrounding spaces trimmed.
     */
    private String phone() {
        return mEditPhone.getText().toString().trim();
    }

    private void sendCode() {
        // Accepts exactly 11 digits starting with 1: "12345678901" passes, while a 10-digit number
        // or one with a "+86" prefix fails.
        if (!phone().matches("1\\d{10}")) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled until onFinish even if the request fails, so repeated taps
        // cannot start a second timer.
        mTextSend.setEnabled(false);
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45500 ms left shows "45s".
                mTextSend.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextSend.setEnabled(true);
                mTextSend.setText("获取验证码");
            }
        }.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone());
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/sms/send", params, new HttpCallback() {
            @Override
            public void onFailure(String reason) {
                Log.e("exception", reason);
                Toast.makeText(PhoneLoginActivity_keyuan.this, "请连接网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String res) {
                Toast.makeText(PhoneLoginActivity_keyuan.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        String code = mEditVerify.getText().toString().trim();
        if (!phone().matches("1\\d{10}") || code.length() == 0) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone());
        params.put("verifyCode", code);
        if (isBinDing) {
            // An empty string is sent when no userid is stored.
            params.put("userid", SharedPrefsUtil.getString3(getApplicationContext(), "userid", ""));
        }
        String url = isBinDing ? "http://chat.example/chatserver//api/user/phone/bind" : "http://chat.example/chatserver//api/user/phone/login";
        HttpManager.getInstance().doPost(url, params, new HttpCallback() {
            @Override
            public void onFailure(String reason) {
                Log.e("exception", reason);
                Toast.makeText(PhoneLoginActivity_keyuan.this, "请连接网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String res) {
                // Passes the code typed at submit time, which registration needs if the phone has
                // no account.
                onSubmitted(res, code);
            }
        });
    }

    private void onSubmitted(String res, String code) {
        // Guards the parse below, which would fail on null or non-JSON text.
        if (res == null || !JsonUtil.isValidJson(res)) {
            Toast.makeText(this, "服务器连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject resObject = JSON.parseObject(res);
        // getInteger yields null when code is absent, which is why each comparison checks for null
        // first.
        Integer resultCode = resObject.getInteger("code");
        if (isBinDing) {
            if (resultCode != null && resultCode == 0) {
                SharedPrefsUtil.putBoolean(getApplicationContext(), "intentBinding", true);
                Title title = new Title();
                title.setTitle(phone());
                // Subscribers receive the bound phone number as the Title text.
                EventBus.getDefault().post(title);
                Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
                if (getIntent().getBooleanExtra("skip", false)) {
                    goHome();
                } else {
                    finish();
                }
            } else {
                // Falls back to a fixed failure text when the response has no msg.
                Toast.makeText(this, resObject.getString("msg") == null ? "绑定失败" : resObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // saveUser is tried before code is inspected, so any response it accepts counts as a login
        // whatever code holds; code 1 leads to registration only when saving fails.
        if (ZimBoyRegisterActivity_keyuan.saveUser(this, res)) {
            SharedPrefsUtil.putBoolean(getApplicationContext(), "intentBinding", true);
            goHome();
        } else if (resultCode != null && resultCode == 1) {
            // No account for this phone yet: register with it.
            Intent intent = new Intent(this, ZimBoyRegisterActivity_keyuan.class);
            intent.putExtra("phone", phone());
            intent.putExtra("verifyCode", code);
            intent.putExtra("six", 0);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, resObject.getString("msg") == null ? "登录失败" : resObject.getString("msg"), Toast.LENGTH_SHORT).show();
        }
    }

    private void goHome() {
        Intent intent = new Intent(this, ZimHomeActivity_keyuan.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // from the home screen does not lead to the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer no longer updates mTextSend after the activity is gone;
        // countDown is null when no code was requested.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
