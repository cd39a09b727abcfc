/*
 * Settings screen that shows the current account, the cache size and the app version, and offers
 * account actions through confirmation dialogs. onCreate binds the views, registers with EventBus
 * and fills the account label from the intent's phone extra, or from the stored userid when there
 * is none. A Title event received later replaces the phone and hides the bind-phone row.
 * Confirming a dialog posts either to the logoff endpoint or to the logout endpoint; on success
 * both clear the stored userid, open ZimLoginSelectActivity_first and finish this activity. The
 * version dialog is built once and reused, and the EventBus registration is released in onDestroy.
 */
package com.briralix.date.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.event.Placeholder;
import com.briralix.date.event.Title;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.VersionTipDialog;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.DataCleanManager;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.SharedPrefsUtil;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZimSettingActivity_keyuan extends AppCompatActivity {

    private static final String TAG = ZimSettingActivity_keyuan.class.getName();

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.bindPhone)
    LinearLayout mBindPhone;
    @BindView(R.id.text_account_number)
    TextView mTextAccountNumber;
    //联系客服
    @BindView(R.id.ll_feedback)
    RelativeLayout ll_feedback;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.protocol)
    TextView protocol;
    //缓存数值
    @BindView(R.id.cache_size)
    TextView cacheSize;
    //版本号
    @BindView(R.id.current_versionName)
    TextView versionName;

    /**
     * Both come from the launching intent. An empty phone switches the account label to the stored
     * userid and shows the bind-phone row. Together, phone and imei decide whether the
     * switch-account button logs out or deletes the account.
     */
    private String phone, imei;
    /**
     * Created lazily on the first showVersionDialog call and reused afterwards; set back to null
     * in onDestroy.
     */
    private Dialog versionTipDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the shared secureWindow switch is on, FLAG_SECURE keeps this window's content out
        // of screenshots and non-secure displays.
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_setting_keyuan);
        // setStatusBarColor exists only from API 21, so older devices keep the transparent status
        // bar set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }
        // This call must follow setContentView, because the bound views are looked up in the
        // inflated layout; the labels filled below would otherwise be null.
        ButterKnife.bind(this);
        // Registering lets onGetMessage receive Title events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        phone = getIntent().getStringExtra("phone");
        imei = getIntent().getStringExtra("imei");
        // Example: with no phone extra and a stored userid, the label reads the prefix followed by
        // that userid; with a phone extra, the phone is shown instead.
        mTextAccountNumber.setText(new StringBuilder().append("当前账号：").append(TextUtils.isEmpty(phone) ? SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "") : phone).toString());
        // The bind-phone row is offered only to an account that has no phone.
        mBindPhone.setVisibility(TextUtils.isEmpty(phone) ? View.VISIBLE : View.GONE);
        refreshCacheAndVersion();
        ZimChatApplication_keyuan.getInstance().addActivity(this);
    }

    /**
     * 获取当前应用版本号
     *
     * @param context
     * @return
     */
    private static String getVersionName(Context context) {
        // The empty string is returned when the package lookup fails, so the version label shows
        // nothing instead of the screen failing.
        String versionName = "";
        try {
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    /**
     * 更新版本的号及缓存数据
     */
    private void refreshCacheAndVersion() {
        // Any failure while measuring the cache is only logged, so the version label below is
        // still filled.
        try {
            String cacheNamber = DataCleanManager.getTotalCacheSize(this);
            cacheSize.setText(cacheNamber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionName.setText("" + getVersionName(this));
    }

    /**
     * 将缓存显示重置为0KB
     */
    private void clearCache() {
        cacheSize.setText("0KB");
    }

    /**
     * 注销
     */
    private void logoff(Dialog dialog) {
        // An empty string is sent as the userid when none is stored.
        String userid = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);

        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/logoff", map, new HttpCallback() {
            @Override
            public void onFailure(String e) {
                Log.e("exception", e);
            }

            @Override
            public void onSuccess(String res) {
                Log.d(TAG, "result : " + res);

                // On a successful deletion this block clears the stored userid and closes the
                // dialog handed in by showConfirmDialog. It then opens the login selection and
                // finishes this screen.
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "");
                dialog.dismiss();
                Intent intent = new Intent(ZimSettingActivity_keyuan.this, ZimLoginSelectActivity_first.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Logs the current user out by posting the stored userid to the logout endpoint. On success it
     * leaves the RTM session, wipes the stored token and userid, returns to the login selection
     * and posts a Placeholder event.
     */
    private void logout2() {

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", ""));
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/logout", map, new HttpCallback() {
            @Override
            public void onFailure(String e) {
                Log.e("exception", e);
            }

            @Override
            public void onSuccess(String res) {
                Log.e("exception", "res：" + res);
                JSONObject obj = JSON.parseObject(res);
                // The RTM logout runs asynchronously and its outcome is not waited for, so the
                // local cleanup below goes ahead whether it succeeds or fails.
                ZimChatApplication_keyuan.instance.getRtmManager().getRtmClient().logout(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void responseInfo) {
                        Log.i("2021年4月26日", "onSuccess: 登出成功");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                    }
                });
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "loginToken", "");
                obj.getString("data");
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "");
                Intent intent = new Intent(ZimSettingActivity_keyuan.this, ZimLoginSelectActivity_first.class);
                startActivity(intent);
                // Posted to any Placeholder subscribers only after the stored credentials have
                // been cleared.
                EventBus.getDefault().post(new Placeholder());
                finish();
            }
        });
    }

    /**
     * One handler serves every clickable row; the id of the clicked view chooses the action.
     */
    @OnClick({R.id.back, R.id.layout_logout, R.id.bindPhone, R.id.switch_user_name,
              R.id.ll_version, R.id.protocol, R.id.privacy, R.id.ll_feedback, R.id.ll_clear})
    public void onClick(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //注销账号
            case R.id.layout_logout:
                // This row always leads to account deletion through logoff once confirmed.
                showConfirmDialog("永久注销账户后，将删除你的信息且15天内将无法注册",false);
                break;
            //绑定手机号
            case R.id.bindPhone:
                Intent bindIntent = new Intent(this, ZimBinDingActivity_keyuan.class);
                bindIntent.putExtra("isBinDing", true);
                startActivity(bindIntent);

                break;
            //切换账号
            case R.id.switch_user_name:
                // Example: when the screen was opened with neither imei nor phone, confirming
                // deletes the account via logoff; if either one is present, confirming runs
                // logout2 instead.
                if(TextUtils.isEmpty(imei)&&TextUtils.isEmpty(phone)) {
                    showConfirmDialog("确定要注销当前账号",false);
                }else{
                    showConfirmDialog("确定要退出当前账号",true);
                }

                break;

            //重置缓存显示
            case R.id.ll_clear:
                clearCache();
                break;
            //版本提示
            case R.id.ll_version:
                showVersionDialog();
                break;
            case R.id.privacy:
                // Privacy and protocol open the same terms screen; the isProtocol extra is "no"
                // for privacy and "yes" for protocol.
                intent =new Intent(this,ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol","no");
                startActivity(intent);
                break;
            case R.id.protocol:
                intent =new Intent(this,ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol","yes");
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this,ZimFeedbackActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        versionTipDialog = null;
    }

    /**
     * Events arrive on the main thread, so the views can be updated directly; the event's title
     * becomes the new phone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Title title) {
        phone = title.getTitle();
        mTextAccountNumber.setText(new StringBuilder().append("当前账号：").append(TextUtils.isEmpty(phone) ? SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "") : phone).toString());

        // The row is hidden unconditionally, even when the title is empty and the label falls back
        // to the userid.
        mBindPhone.setVisibility(View.GONE);
    }

    /**
     * 确认对话框：退出登录或注销账号
     */
    private void showConfirmDialog(String msg,boolean isLogout2) {
        // A new dialog is built on every call from the shared confirmation layout, with msg as its
        // top text.
        Dialog dialog = new Dialog(ZimSettingActivity_keyuan.this, R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(ZimSettingActivity_keyuan.this);
        View v = inflater.inflate(R.layout.dialog_haveyve_keyuan, null);
        v.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(v);

        TextView logOutTip = v.findViewById(R.id.dialog_top);
        logOutTip.setText(msg);

        View cancelText = v.findViewById(R.id.dialog_cancel);
        cancelText.setOnClickListener(view -> dialog.dismiss());

        View okText = v.findViewById(R.id.dialog_sure);
        okText.setOnClickListener(view -> {
            // Logout closes the dialog before sending its request. Logoff keeps the dialog open
            // and receives it, so the dialog is dismissed only after a successful response.
            if(isLogout2){
                dialog.dismiss();
                logout2();
            }else{
                logoff(dialog);
            }
        });
        dialog.show();
    }

    //显示版本提示
    public void showVersionDialog() {
        // The first call inflates the layout, builds the dialog and wires both buttons to dismiss
        // it; later calls just show the same instance again.
        if (versionTipDialog == null) {
            View versionV = getLayoutInflater().inflate(R.layout.dialog_version_tip_keyuan, null);
            versionTipDialog = new VersionTipDialog(ZimSettingActivity_keyuan.this, versionV, R.style.DialogTheme);
            versionTipDialog.setCancelable(true);
            versionTipDialog.show();
            versionV.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionTipDialog.dismiss();
                }
            });
            versionV.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionTipDialog.dismiss();
                }
            });
        } else {
            versionTipDialog.show();
        }
    }
}
