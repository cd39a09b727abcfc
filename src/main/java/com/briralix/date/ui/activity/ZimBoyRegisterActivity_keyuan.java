/*
 * Collects an avatar, a nickname and an age, posts them with extras from the intent as a
 * registration request, and on success opens the home screen as a new task. onCreate fills in a
 * random avatar and name, sets the age wheel to 33, and starts the anchor-loading service unless
 * registerFlag is already set. The registering flag blocks a second request while one is in
 * flight. saveUser is static so other login paths can store a server answer in the same preference
 * keys.
 */
package com.briralix.date.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.service.ZimMyGirlPagerService;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.widget.ZimWheelView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * 注册页面: avatar, nickname and age, then the new account goes to the home screen.
 */
public class ZimBoyRegisterActivity_keyuan extends AppCompatActivity {
    /**
     * Set once the anchor list for the home screen has been loaded (home tab, pager service).
     */
    public static boolean registerFlag = false;

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.register_boy_tv)
    TextView boyTv;
    @BindView(R.id.ll_terms)
    LinearLayout ll_terms;
    @BindView(R.id.age_wv)
    ZimWheelView age_wv;
    @BindView(R.id.text_log_in)
    TextView mTextLogIn;
    @BindView(R.id.text_kefu_qq)
    TextView mTextKefuQq;

    /**
     * Ages 18 to 60, one entry per year, 43 entries in all. Index 15 is "33岁".
     */
    private static final String[] ageOptions = new String[]{"18岁", "19岁", "20岁", "21岁", "22岁", "23岁", "24岁", "25岁", "26岁", "27岁", "28岁", "29岁", "30岁", "31岁", "32岁", "33岁", "34岁", "35岁", "36岁", "37岁", "38岁", "39岁", "40岁", "41岁", "42岁", "43岁", "44岁", "45岁", "46岁", "47岁", "48岁", "49岁", "50岁", "51岁", "52岁", "53岁", "54岁", "55岁", "56岁", "57岁", "58岁", "59岁", "60岁"};
    /**
     * The avatar list is read once, when the activity is constructed. Taps on the photo step
     * through it in order.
     */
    private final String[] avatars = AppUtils.getAvatarUrls();

    /**
     * Matches setSeletion(15) in onCreate, so a user who never moves the wheel still sends 33.
     */
    private String selectedAge = ageOptions[15];
    private String photoUrl;
    private int avatarIndex;
    /**
     * True from the start of a request until one of its callbacks runs. It blocks duplicate
     * submissions.
     */
    private boolean registering;

    @OnClick({R.id.photo, R.id.text_log_in, R.id.ok, R.id.random_name, R.id.privacy, R.id.protocol, R.id.register_back})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.photo:
                // Steps to the next avatar and wraps at the end. With ten avatars, index 9 goes
                // back to 0.
                avatarIndex = (avatarIndex + 1) % avatars.length;
                showAvatar(avatars[avatarIndex]);
                break;
            case R.id.text_log_in:
                intent = new Intent(this, ZimBinDingActivity_keyuan.class);
                intent.putExtra("isBinDing", false);
                startActivity(intent);
                break;
            case R.id.ok:
                register();
                break;
            case R.id.random_name:
                randomName();
                break;
            case R.id.privacy:
                intent = new Intent(this, ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol", "no");
                startActivity(intent);
                break;
            case R.id.protocol:
                intent = new Intent(this, ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol", "yes");
                startActivity(intent);
                break;
            case R.id.register_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        ZimChatApplication_keyuan.getInstance().addActivity(this);
        setContentView(R.layout.activity_boy_register_keyuan);
        ButterKnife.bind(this);

        boyTv.setText(Html.fromHtml("选择<font color='#E91E63'>真实</font>的年龄，帮你推荐合适的对象哦"));
        age_wv.setOffset(1);
        age_wv.setItems(Arrays.asList(ageOptions));
        // This start index must stay in step with selectedAge's initial value. Only onSelected
        // changes selectedAge afterwards.
        age_wv.setSeletion(15);
        age_wv.setOnWheelViewListener(new ZimWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedAge = item;
            }
        });

        String qq = SharedPrefsUtil.getString3(getApplicationContext(), "Qq", "");
        // An empty QQ preference leaves the line blank instead of showing the label alone.
        mTextKefuQq.setText(qq.length() > 0 ? "客服QQ：" + qq : "");
        // Phone login is offered only when the server registration switch is open.
        mTextLogIn.setVisibility("关".equals(SharedPrefsUtil.getString3(getApplicationContext(), "switch", "")) ? View.GONE : View.VISIBLE);

        // Starts on a random avatar, so avatarIndex and photoUrl are set before any click.
        avatarIndex = new Random().nextInt(avatars.length);
        showAvatar(avatars[avatarIndex]);
        randomName();
        // registerFlag is static, so once it is set the service is not started again for the rest
        // of the process.
        if (!registerFlag) {
            startService(new Intent(this, ZimMyGirlPagerService.class));
        }
    }

    private void showAvatar(String url) {
        photoUrl = url;
        Glide.with(this).load(url).asBitmap().centerCrop().into(new RoundedPhotoTarget(this, photo));
    }

    private void randomName() {
        String[] pool = AppUtils.getNicknamePool();
        nickName.setText(pool[new Random().nextInt(pool.length)]);
        nickName.setSelection(nickName.getText().length());
    }

    private void register() {
        String name = nickName.getText().toString().trim();
        // The empty-name check runs before the in-flight check, so a blank name shows its toast
        // even during a request.
        if (name.length() == 0) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (registering) {
            return;
        }
        registering = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("nickName", name);
        // The wheel items carry the unit, so "33岁" is sent as "33".
        params.put("age", selectedAge.replace("岁", ""));
        // The sex value comes from the intent extra named "six" and defaults to 0 when the caller
        // did not pass it.
        params.put("sex", "" + getIntent().getIntExtra("six", 0));
        params.put("photo", photoUrl);
        // Phone and verify code are absent in a plain registration, so empty strings are sent in
        // their place.
        params.put("phone", getIntent().getStringExtra("phone") == null ? "" : getIntent().getStringExtra("phone"));
        params.put("verifyCode", getIntent().getStringExtra("verifyCode") == null ? "" : getIntent().getStringExtra("verifyCode"));
        params.put("imei", SharedPrefsUtil.getString3(getApplicationContext(), "oaid", ""));
        params.put("channel", ChatConfig.channel == null ? "" : ChatConfig.channel);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/register", params, new HttpCallback() {
            @Override
            public void onFailure(String reason) {
                // Clearing the flag in both callbacks lets the user try again after a failure or a
                // rejected answer.
                registering = false;
                Log.e("exception", reason);
                Toast.makeText(ZimBoyRegisterActivity_keyuan.this, "请连接网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String res) {
                registering = false;
                // A server answer that saveUser does not accept shows an error and stays on this
                // page.
                if (!saveUser(ZimBoyRegisterActivity_keyuan.this, res)) {
                    Toast.makeText(ZimBoyRegisterActivity_keyuan.this, "注册失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPrefsUtil.putInt(getApplicationContext(), "sex", getIntent().getIntExtra("six", 0));
                Intent intent = new Intent(ZimBoyRegisterActivity_keyuan.this, ZimHomeActivity_keyuan.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the home
                // screen does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Stores the account of a login or registration answer {code:0, data:user, token} the way the
     * start screen stores it. False when the answer is not a success.
     */
    static boolean saveUser(Context context, String res) {
        // Null, empty or malformed text is rejected before parsing, so parseObject below only sees
        // valid JSON.
        if (res == null || res.length() == 0 || !JsonUtil.isValidJson(res)) {
            return false;
        }
        JSONObject resObject = JSON.parseObject(res);
        // A success needs code present and equal to 0 and a non-null data field. For example,
        // {"code":1} returns false.
        if (resObject.getInteger("code") == null || resObject.getInteger("code") != 0 || resObject.getString("data") == null) {
            return false;
        }
        ZimUserBean bean = JSON.parseObject(resObject.getString("data"), ZimUserBean.class);
        Context app = context.getApplicationContext();
        SharedPrefsUtil.putString(app, "userid", bean.getUserid() + "");
        SharedPrefsUtil.putString(app, "usercreatetime", bean.getCreateTime() + "");
        SharedPrefsUtil.putString(app, "photoUrl", bean.getPhoto());
        SharedPrefsUtil.putString(app, "userName", bean.getNickName());
        SharedPrefsUtil.putInt(app, "coin", bean.getCoin());
        SharedPrefsUtil.putInt(app, "vip", bean.getVip());
        SharedPrefsUtil.putString(app, "address", bean.getAddress());
        // The token is written only when the answer has one. Otherwise any earlier stored token is
        // left as it was.
        if (resObject.getString("token") != null) {
            SharedPrefsUtil.putString(app, "loginToken", resObject.getString("token"));
        }
        // isNeedPush is set to YES only for a positive coin balance. With zero coins the
        // preference is not written at all.
        if (bean.getCoin() > 0) {
            SharedPrefsUtil.putString(app, "isNeedPush", "YES");
        }
        return true;
    }
}
