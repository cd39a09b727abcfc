/*
 * Runs the app's start screen and decides where the user goes next. On creation it shows a
 * randomly picked blurred background, starts a background service and fetches server settings.
 * Each setting is saved to shared preferences before routeStart runs on the UI thread. routeStart
 * chooses between the privacy consent dialog, a GPS warning toast, or a login check against the
 * server. Navigation is funnelled through a Handler keyed by message codes 1 to 4. SDK setup and
 * the OAID-triggered activation reports run only after the user agrees in the dialog, and the
 * permission result callback fills the three Y/N flags that reportBuried sends.
 */
package com.briralix.date;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.bumptech.glide.Glide;
import com.caimuhao.rxpicker.RxPicker;
import com.google.gson.Gson;
import com.briralix.date.emoji.util.FileLogger;
import com.briralix.date.config.AppSettings;
import com.briralix.date.config.ChannelConfig;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.entity.ActiveData;
import com.briralix.date.model.entity.ActiveData2;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.activity.ZimBoyRegisterActivity_keyuan;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimLoginSelectActivity_first;
import com.briralix.date.ui.activity.ZimTermsActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.KefuInfo;
import com.briralix.date.ui.entity.ZimJumpEntity;
import com.briralix.date.ui.entity.ZimSettingEntity;
import com.briralix.date.ui.service.ZimMyGirlPagerService;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.DeviceIdHelper;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.callback.FinishCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.GlideImageLoader;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.http.RequestUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extending AndroidPopupActivity lets a tapped push notification reach onSysNoticeOpened; the
 * permission callback interface routes runtime permission results to onRequestPermissionsResult.
 */
public class ZimStartActivity extends AndroidPopupActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    private static final String logTag = ZimStartActivity.class.getName();
    /**
     * Found in showPermissionDialog, so it is null until that method runs; the agree button hides
     * it again.
     */
    private RelativeLayout permissionDialog;
    private RelativeLayout locationDialog;
    /**
     * Replaced by the parsed list on every successful settings response; the values themselves are
     * persisted key by key in shared preferences.
     */
    private List<ZimSettingEntity.DataBean> settingList=new ArrayList<>();
    /**
     * Consent flags sent by reportBuried; they stay "N" unless onRequestPermissionsResult sees a
     * result for its request code.
     */
    private String hasAgreeImei = "N",hasAgreeLocation = "N",
            hasAgreeWrite = "N";
    private ImageView startImageBg;

    /**
     * Returns the manifest versionName, or an empty string if the package lookup fails, and is
     * sent as the "version" field of the settings request.
     */
    private static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return version;
    }

    /**
     * Built with no looper argument, so it binds to the thread that creates the activity. Network
     * callbacks post a message code here instead of navigating themselves. Codes 1, 2 and 4 open a
     * screen and finish this one; code 3 only shows a toast and leaves the start screen open.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Intent intent= new Intent(ZimStartActivity.this, ZimLoginSelectActivity_first.class);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    intent = new Intent(ZimStartActivity.this, ZimHomeActivity_keyuan.class);
                    startActivity(intent);
                    finish();
                    break;
                case 3:
                    // Server-error toast; nothing is finished here, so the user stays on the start
                    // screen.
                    Toast.makeText(ZimStartActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    //switch关闭
                    intent = new Intent(ZimStartActivity.this, ZimBoyRegisterActivity_keyuan.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * Posts a "type=authority" record with the stored activeId and the three consent flags; the
     * response is only logged. The activeId falls back to 0, sent as "0", until requestActiveId
     * has stored one.
     */
    private void reportBuried() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "authority");
        params.put("activeId", String.valueOf(SharedPrefsUtil.getLong(ZimChatApplication_keyuan.getInstance(), "activeId", 0)));

        SharedPrefsUtil.getInt(getApplicationContext(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        params.put("hasAgreeImei", hasAgreeImei);
        params.put("hasAgreeLocation", hasAgreeLocation);
        params.put("hasAgreeWrite", hasAgreeWrite);

        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/register/buried", params, new HttpCallback() {
            @Override
            public void onError(String e) {
                Log.e("exception", e);
            }

            @Override
            public void onSuccess(String res) {
                Log.e("*************", "buried:" + res);
            }
        });
    }

    /**
     * Sends the device identifiers and stored OAID to the activation endpoint. It reads "oaid"
     * from preferences, so the OAID callback in initSdks stores it first. An empty string is sent
     * if none was stored.
     */
    private void reportActivationInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", ZimChatApplication_keyuan.appTag);

        SharedPrefsUtil.getInt(getApplicationContext(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        params.put("oaid", SharedPrefsUtil.getString(this, "oaid", ""));
        params.put("androidid", DeviceIdHelper.getDeviceId(this));
        params.put("os", "0");

        HttpManager.getInstance().doPost("http://chat.example/chatserver/api/activation/info/flow", params, new HttpCallback() {
            @Override
            public void onError(String e) {
                Log.e("exception", e);
            }

            @Override
            public void onSuccess(String str) {
                // Set on any successful HTTP response, before the body is checked.
                SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isFirstActivate", true);
                FileLogger.log("SDKINIT----------------isFirstActivate----true");
                if (str != null && str.length() > 0 && JsonUtil.isValidJson(str)) {
                    JSONObject jsObject = JSON.parseObject(str);
                    int code = jsObject.getInteger("code");
                    String data = jsObject.getString("data");
                    // Only a zero code with a data field updates the channel values. They go both
                    // to the static config fields used in this process and to preferences for
                    // later launches.
                    if (code == 0 && data != null) {
                        ActiveData2 bean = new Gson().fromJson(data, ActiveData2.class);
                        ChatConfig.province = bean.getPromotionChannel();
                        AppSettings.channel = bean.getChannelNo();
                        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "channelNo", bean.getChannelNo());
                        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "promotionChannel", bean.getPromotionChannel());
                    }
                }
            }
        });
    }


    /**
     * Requests an activation id with no parameters; a zero code stores the returned number as the
     * long "activeId" that reportBuried reads.
     */
    private void requestActiveId() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/register/active", params, new HttpCallback() {
            @Override
            public void onError(String e) {
                Log.e("exception", e);
            }

            @Override
            public void onSuccess(String res) {
                Log.e("*************", "res:" + res);
                ActiveData activeData = new Gson().fromJson(res, ActiveData.class);

                Log.e("*************", "id:" + activeData.getData());
                if (activeData.getCode() == 0) {
                    SharedPrefsUtil.putLong(ZimChatApplication_keyuan.getInstance(), "activeId", activeData.getData());
                }
            }
        });
    }


    /**
     * With no stored userid, it posts code 1 after one second to open the login selection screen.
     * Otherwise it posts the userid to the login endpoint and routes by the reply. v only changes
     * the delay before the home screen: true waits 500 ms, false waits 1500 ms.
     */
    private void checkLogin(boolean v) {
        String stringUserid = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "");
        if (stringUserid.equals("")) {
            handler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", stringUserid);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/login", params, new HttpCallback() {
            @Override
            public void onError(String e) {
                Log.e("exception", e);
                // Network failure: a toast via showToast, which hops to the UI thread because this
                // callback may not run on it; no navigation follows.
                showToast("请连接网络！");
            }

            @Override
            public void onSuccess(String res) {
                if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
                    JSONObject resObject = JSON.parseObject(res);
                    Log.d(logTag, "res code : " + resObject.getString("code"));
                    // Code 1 with switch 关 sends the user to the registration screen after two
                    // seconds.
                    if (resObject.getInteger("code") == 1 && resObject.getString("switch").equals("关")) {//switch为关
                        SharedPrefsUtil.putString(getApplicationContext(), "switch", "关");//switch为关
                        handler.sendEmptyMessageDelayed(4, 2000);//switch为关
                    }
                    // Code 1 with switch 开 sends the user to the login selection screen after two
                    // seconds.
                    if (resObject.getInteger("code") == 1 && resObject.getString("switch").equals("开")) {//switch为开
                        SharedPrefsUtil.putString(getApplicationContext(), "switch", "关");//switch为开
                        handler.sendEmptyMessageDelayed(1, 2000);//switch为开
                    } else if (resObject.getInteger("code") == 0) {

                        // A zero code means the login succeeded. The returned profile is copied
                        // into preferences so later screens can read userid, name, photo, coin,
                        // vip and address without another request.
                        ZimUserBean bean = JSON.parseObject(resObject.getString("data"), ZimUserBean.class);
                        SharedPrefsUtil.putString(getApplicationContext(), "userid", bean.getUserid() + "");
                        SharedPrefsUtil.putString(getApplicationContext(), "usercreatetime", bean.getCreateTime() + "");
                        SharedPrefsUtil.putString(getApplicationContext(), "photoUrl", bean.getPhoto());
                        SharedPrefsUtil.putString(getApplicationContext(), "userName", bean.getNickName());
                        SharedPrefsUtil.putInt(getApplicationContext(), "coin", bean.getCoin());
                        //设置标记符位
                        SharedPrefsUtil.putInt(getApplicationContext(), "vip", bean.getVip());
                        SharedPrefsUtil.putString(getApplicationContext(), "address", bean.getAddress());

                        // Marks a user with a positive coin balance for push; nothing here resets
                        // the flag when the balance is zero.
                        if (bean.getCoin() > 0) {
                            SharedPrefsUtil.putString(getApplicationContext(), "isNeedPush", "YES");
                        }
                        if (v) {
                            handler.sendEmptyMessageDelayed(2, 500);
                        } else {
                            handler.sendEmptyMessageDelayed(2, 1500);
                        }

                    } else {
                        // Codes not handled by the branches above post code 3 at once, which shows
                        // the error toast without leaving the screen.
                        handler.sendEmptyMessageDelayed(3, 0);
                    }
                } else {
                    // An empty or unparsable body is treated the same as an unknown code.
                    handler.sendEmptyMessageDelayed(3, 0);
                }
            }
        });

    }

    /**
     * Fetches support contact details through OkHttp and stores the Qq and Email fields in
     * application-level preferences. The writes don't depend on this activity, so they still land
     * after it is destroyed. A failed request is ignored.
     */
    private void fetchKefuInfo() {
        FormBody.Builder builder = new FormBody.Builder();
        RequestUtils.postRequest(builder, "/api/kefu/info")
                .enqueue(new okhttp3.Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An OkHttp response body can be read only once, so the string is kept in
                        // res for every later check.
                        String res = response.body().string();
                        FileLogger.log("SDKINIT--------------initKefu");
                        if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {

                            JSONObject resObject = JSON.parseObject(res);
                            if (resObject.getString("data") != null) {
                                KefuInfo kf = JSON.parseObject(resObject.getString("data"), KefuInfo.class);
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "Qq", kf.getQq());
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "Email", kf.getEmail());
                            }
                        }
                    }
                });
    }

    /**
     * Picks one of seven loading drawables and loads it blurred into the background view.
     * nextInt(7) yields 0 to 6, matching the array length, so adding a drawable means raising
     * both. Glide is bound to the application context, so the load is not tied to this activity's
     * lifecycle.
     */
    private void showStartBackground() {
        int[] resLoading = new int[]{R.drawable.loading001, R.drawable.loading002, R.drawable.loading003,
                R.drawable.loading004, R.drawable.loading005, R.drawable.loading006, R.drawable.loading007};

        int randomIndex = new Random().nextInt(7);
        startImageBg = findViewById(R.id.startImageBg);
        Glide.with(ZimChatApplication_keyuan.getInstance())
                .load(resLoading[randomIndex])
                .animate(R.anim.scale_large)
                .bitmapTransform(new BlurTransformation(this, 7, 2))
                .into(startImageBg);
    }

    /**
     * A stored userid triggers a server login check with the 1500 ms home delay. Otherwise the
     * login selection screen opens immediately with no delay, unlike checkLogin's one-second wait.
     */
    private void routeByLogin() {
        String stringUserid = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "");
        if (stringUserid.equals("")) {
            handler.sendEmptyMessageDelayed(1, 0);
        } else {
            checkLogin(false);
        }
    }


    /**
     * Initialises the third-party SDKs. It is called only from onStartAgreed, so none of this runs
     * until the user accepts the consent dialog.
     */
    private void initSdks() {

        AppUtils.fetchPublicIp();
        AppUtils.fetchPublicIpJsonp();

        //初始化rxpicker
        RxPicker.init(new GlideImageLoader());

        //初始化微信
        initWxApi();

        //初始化即是消息
        ZimChatApplication_keyuan.getInstance().getRtmManager().init();

        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The Umeng app key and channel come from the manifest's meta-data block read above.
        String UMENG_APPKEY = appInfo.metaData.getString("UMENG_APPKEY");
        Log.d(logTag, "UMENG_APPKEY : " + UMENG_APPKEY);
        String channel = appInfo.metaData.getString("UMENG_CHANNEL");
        UMConfigure.setLogEnabled(true);

        UMConfigure.init(this, UMENG_APPKEY, channel, UMConfigure.DEVICE_TYPE_PHONE, null);


        ChatConfig.channel = ChannelConfig.getChannel();
        // The chat token is the first entry of the application's device id array.
        ChatConfig.token = ZimChatApplication_keyuan.getDeviceIds(ZimChatApplication_keyuan.getInstance())[0];

        ZimChatApplication_keyuan.getInstance().initRtcEngine();

        // The OAID arrives asynchronously. It is saved before reportActivationInfo runs because
        // that method reads it back from preferences; requestActiveId then fetches the id that
        // reportBuried sends.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "oaid", oaid);
                Log.i("mob", "oaid" + oaid);
                reportActivationInfo();
                requestActiveId();

                FileLogger.log(" SDKINIT-------UMConfigure.getOaid===" + oaid);
            }
        });


    }

    /**
     * Same settings request as initSetting, but it hands control back through callback.onFinish.
     * The callback fires on error and on success, including an empty or invalid body, so a caller
     * waiting on it is never left hanging.
     */
    private void fetchSettings(FinishCallback callback) {
        HashMap<String, String> params1 = new HashMap<>();
        SharedPrefsUtil.getInt(getApplicationContext(), "sex", 0);

        params1.put("channel", "oppo_dsppl");
        params1.put("version", getVersionName(this));

        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/sys/setting/list", params1, new HttpCallback() {
            @Override
            public void onError(String e) {
                Log.e("exception", e);
                callback.onFinish();
            }

            @Override
            public void onSuccess(String res) {
                Log.e(logTag, "result-Settring2:" + res);
                if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
                    JSONObject resObject = JSON.parseObject(res);
                    if (resObject.getString("data") != null) {
                        settingList = JSON.parseArray(resObject.getString("data"), ZimSettingEntity.DataBean.class);

                        for (int i = 0; i < settingList.size(); i++) {
                            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), settingList.get(i).getKeys(), settingList.get(i).getValues());

                        }
                    }
                }
                callback.onFinish();
            }
        });
    }
    /**
     * Fetches server settings and saves each key/value pair into preferences. routeStart reads
     * "permission.use" from these pairs. routeStart is posted to the UI thread on success and on
     * failure alike, so startup continues with earlier stored values or defaults when the request
     * fails.
     */
    private void initSetting() {
        FileLogger.log("SDKINIT--------------initSetting");

        HashMap<String, String> params1 = new HashMap<>();
        SharedPrefsUtil.getInt(getApplicationContext(), "sex", 0);
        params1.put("channel", "oppo_dsppl");
        params1.put("version", getVersionName(this));
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/sys/setting/list", params1, new HttpCallback() {
            @Override
            public void onError(String e) {
                Log.e("exception", e);
                runOnUiThread(() -> routeStart());
            }

            @Override
            public void onSuccess(String res) {
                Log.e("Ctime3", "" + System.currentTimeMillis());
                Log.e("OkHttpUtils", "result-Setting:" + res);

                if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
                    JSONObject resObject = JSON.parseObject(res);
                    if (resObject.getString("data") != null) {
                        settingList = JSON.parseArray(resObject.getString("data"), ZimSettingEntity.DataBean.class);

                        for (int i1 = 0; i1 < settingList.size(); i1++) {
                            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), settingList.get(i1).getKeys(), settingList.get(i1).getValues());
                        }

                        // Screenshot protection is on unless the server setting "screenshot.show"
                        // says otherwise; a missing key counts as "on".
                        AppUtils.secureWindow = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "screenshot.show", "on").equals("on");
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        routeStart();
                    }
                });
            }
        });
    }

    /**
     * Runs when the user accepts the consent dialog. It opens the login selection screen and
     * records that the first start is done, so routeStart skips the dialog next time. Only then
     * does it initialise the SDKs.
     */
    private void onStartAgreed(boolean isChecked1) {
            handler.sendEmptyMessageDelayed(1, 0);
            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isChangeFirsStart", true);
            initSdks();
    }

    /**
     * True if either the GPS or the network location provider is enabled.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Chooses the startup path from the vip level, the "permission.use" setting, whether the first
     * start is done, and whether location is on. For example, a first launch with vip 0 and
     * permission.use "on" shows the consent dialog. A later launch of the same user goes to the
     * login check.
     */
    private void routeStart() {
        Log.e("Ctime", "" + System.currentTimeMillis());
        boolean isLocation = isLocationEnabled(this);

        boolean permissionUse = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "permission.use", "on").equals("on");

        int vip = SharedPrefsUtil.getInt(ZimChatApplication_keyuan.getInstance(), "vip", 0);

        boolean isChangeFirsStart = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isChangeFirsStart", false);
        // Non-VIP users with the permission feature on skip the location check entirely.
        if (vip == 0 && permissionUse) {
            if (!isChangeFirsStart) {
                showPermissionDialog(permissionUse);
                Log.e("定位", "城市-408：附近");
                ZimChatSocketListener.titlePrefix = "附近";
                return;
            } else {
                Log.e("Ctime11", "" + System.currentTimeMillis());
                Log.e("定位", "城市-411：附近");
                ZimChatSocketListener.titlePrefix = "附近";
                if (!SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "").equals("")) {
                    routeByLogin();
                } else {
                    // Reached only with an empty userid, so checkLogin opens the login selection
                    // screen after one second.
                    checkLogin(true);
                }
                return;
            }
        }
        // From here either vip is nonzero or permission.use is off. On a first start the consent
        // dialog is shown, except when permission.use is on and location is off: then only the GPS
        // toast appears and the screen stays put.
        if (!isChangeFirsStart) {
            if (SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "permission.use", "on").equals("on")) {
                if (isLocation) {
                    showPermissionDialog(permissionUse);
                } else {
                    showGpsToast(this);
                }
            } else {
                showPermissionDialog(permissionUse);
            }
            return;
        }
        // After the first start, permission.use "on" with location off shows the toast and routes
        // nowhere; the user must enable location and relaunch.
        if (SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "permission.use", "on").equals("on")) {
            if (isLocation) {
                routeByLogin();
            }

            if (!isLocation) {
                showGpsToast(this);
            }

        } else {
            routeByLogin();
        }
    }

    public static final void showGpsToast(Context context) {
        Toast.makeText(context, new StringBuffer("为确保此软件的正常使用请打开GPS,重新启动").toString(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Creates the WeChat API object with signature checking enabled, registers the app id with it,
     * and stores the object in a static field on the application class for other screens.
     */
    private void initWxApi() {
        //创建IWXAPI的对象
        ZimChatApplication_keyuan.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将应用的appId注册到微信
        ZimChatApplication_keyuan.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Listens for the WeChat refresh broadcast; onReceive is empty, so the broadcast has no
        // effect here.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }



    //开启后台服务
    private void startPagerService() {
        Intent intent = new Intent(this, ZimMyGirlPagerService.class);
        //启动服务
        startService(intent);
    }


    /**
     * Shows the consent dialog with four clickable links in its text. The spans use fixed
     * character offsets into the message. 32–38 and 39–45 cover the first 《用户协议》 and 《隐私政策》, and
     * 205–211 and 212–218 cover the second pair, so any edit to the text requires recounting them.
     */
    private void showPermissionDialog(boolean isChecked1) {
        permissionDialog = findViewById(R.id.dialog_permission);
        permissionDialog.setVisibility(View.VISIBLE);
        TextView serviceagreement = findViewById(R.id.dialog_tv);
        TextView notAgree = findViewById(R.id.dialog_no);//不同意
        TextView agreeOk =  findViewById(R.id.dialog_yes);//同意
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("欢迎登陆！\n重视与保障您的个人隐私，我们依据最新的监管要求更新了《用户协议》和《隐私政策》，特向您说明如下：\n1、未经您的同意，我们不会从第三方获取、共享或向其提供您的信息\n2、为了更好的提升体验我们将会经由您的授权同意后使用文件存储功能以保存您的聊天记录和头像等字符"
                + "\n3、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道\n" + "我们非常重视你的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击《用户协议》和《隐私政策》进行了解。");
        // One colour span instance is passed to every setSpan call below.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#32c5f3"));

        // 《用户协议》 links open the terms screen with isProtocol "yes"; 《隐私政策》 links pass "no".
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent = new Intent(ZimStartActivity.this, ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol", "yes");
                startActivity(intent);
            }
        }, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceagreement.setText(builder);
        serviceagreement.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent = new Intent(ZimStartActivity.this, ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol", "no");
                startActivity(intent);
            }
        }, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceagreement.setText(builder);
        serviceagreement.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent = new Intent(ZimStartActivity.this, ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol", "yes");

                startActivity(intent);
            }
        }, 205, 211, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 205, 211, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceagreement.setText(builder);
        serviceagreement.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent = new Intent(ZimStartActivity.this, ZimTermsActivity_keyuan.class);
                intent.putExtra("isProtocol", "no");
                startActivity(intent);
            }
        }, 212, 218, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 212, 218, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceagreement.setText(builder);
        serviceagreement.setMovementMethod(LinkMovementMethod.getInstance());

        agreeOk.setOnClickListener(v -> {
            permissionDialog.setVisibility(View.GONE);
            onStartAgreed(isChecked1);
        });


        // Declining closes every activity the application tracks, which ends the app.
        notAgree.setOnClickListener(v -> ZimChatApplication_keyuan.getInstance().finishAllActivities());
    }









    /**
     * Safe to call from network callbacks because the toast is posted to the UI thread.
     */
    public void showToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(ZimStartActivity.this, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the transparent status bar before the layout is inflated.
        AppUtils.setTransparentStatusBar(this);

        FileLogger.log("SDKINIT--------------start00000");

        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "ZimLoginSelectActivity", false);
        // Registered before the early finish checks; onDestroy still runs after finish() and
        // unregisters, so registration and unregistration stay paired.
        EventBus.getDefault().register(this);
        ZimChatApplication_keyuan.getInstance().addActivity(this);

        // A relaunch that only brought an existing task forward finishes this copy, returning the
        // user to the screen they last saw.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) { // Activity was brought to front and not created,
            // Thus finishing this will get us to the last viewed activity
            finish();
            return;
        }

        // Any instance not at the root of its task closes at once, so the start flow runs only as
        // a task's first activity.
        if (!isTaskRoot()) {
            finish();
            return;

        }

        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_start_keyuan);
        locationDialog = findViewById(R.id.dialog_location);
        showStartBackground();
        boolean isChangeFirsStart = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isChangeFirsStart", false);

        // initSetting leads to routeStart, so every routing decision waits for the settings
        // response or its failure.
        startPagerService();
        initSetting();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        boolean isFirstActivate = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isFirstActivate", false);


        // Contact details are fetched as this screen is torn down, by which point the next screen
        // is usually already open.
        fetchKefuInfo();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume paired for every activity.
        MobclickAgent.onPause(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 0x03E8 are handled. An interrupted request delivers an
        // empty array and is ignored.
        if (requestCode == 0x03E8 && grantResults.length > 0) {
            boolean topCode = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "permission.use", "on").equals("on");

            // 判断同意或拒绝
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            // All three flags start as "Y" and are downgraded below only when a matching
            // permission is missing.
            hasAgreeImei = "Y";
            hasAgreeLocation = "Y";
            hasAgreeWrite = "Y";

            if (isAllGranted) {
                // With every permission granted, the device id becomes the application tag sent as
                // "imei", then login is checked.
                ZimChatApplication_keyuan.appTag = DeviceIdHelper.getDeviceId(this);

                checkLogin(false);

            } else {

                if (ContextCompat.checkSelfPermission(ZimStartActivity.this, Manifest.permission
                        .READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                    // Phone state access alone is enough to take the device id as the tag.
                    ZimChatApplication_keyuan.appTag = DeviceIdHelper.getDeviceId(this);


                } else {
                    hasAgreeImei = "N";
                }

                // Location counts as agreed only when both coarse and fine location are granted.
                if (ContextCompat.checkSelfPermission(ZimStartActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        ZimStartActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                        .PERMISSION_GRANTED) {
                    hasAgreeLocation = "N";
                }

                // Storage counts as agreed only when both read and write are granted.
                if (ContextCompat.checkSelfPermission(ZimStartActivity.this, Manifest.permission
                        .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        ZimStartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    hasAgreeWrite = "N";
                }

                if (!topCode) {
                    for (int i = 0; i < grantResults.length; i++) {
                        //如果点击拒绝，就会走这个回调
                        if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                            Log.e("local", "拒绝定位");

                            checkLogin(false);
                            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "is_reject_2", true);
                            break;
                        } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                            Log.e("local", "拒绝定位");

                            checkLogin(false);
                            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "is_reject_2", true);
                            break;
                        } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                            Log.e("local", "拒绝定位");

                            checkLogin(false);
                            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "is_reject_2", true);
                            break;
                        }

                    }
                } else {
                    // With permission.use on, a partial grant still proceeds to the login check
                    // and records the rejection.
                    FileLogger.log("SDKINIT--------------start1111");
                    checkLogin(false);
                    SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "is_reject_2", true);
                }


            }
            // Reported after the flags are final, whichever branch ran.
            reportBuried();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called for a system notification tap that opens this activity; it only logs.
     */
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Log.e(logTag, "onSysNoticeOpened: ");
    }

    /**
     * Overridden without calling super, so the back key does not leave the start screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Runs on the main thread through EventBus. A jump event re-runs the login check with the
     * short 500 ms delay to the home screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voiceReceiver(ZimJumpEntity zimJumpEntity) {
        if (zimJumpEntity.isJump()) {
            checkLogin(true);
        }
    }

}
