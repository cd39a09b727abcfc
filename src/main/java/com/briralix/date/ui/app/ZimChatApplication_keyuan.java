/*
 * Serves as the process-wide Application and publishes itself through a static instance that other
 * code reaches via getInstance. On startup it sets up crash reporting and reads the
 * isChangeFirsStart preference. Only when that flag is true does it bring up the RTC engine, RTM
 * manager, WeChat API, image picker and analytics and take the channel from manifest metadata;
 * otherwise it only takes the channel from ChannelUtils. It also counts started activities, writes
 * an endTime preference, and keeps a list of added activities so they can be finished together.
 */
package com.briralix.date.ui.app;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bun.miitmdid.core.JLibrary;
import com.caimuhao.rxpicker.RxPicker;
import com.briralix.date.emoji.util.FileLogger;
import com.briralix.date.R;
import com.briralix.date.config.ChannelUtils;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.entity.AnchorConfigData;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.stats.CallQualityTracker;
import com.briralix.date.utils.GlideImageLoader;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.rtc.EventBus2;
import com.briralix.date.utils.rtc.RtcEventListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import io.agora.rtc.RtcEngine;

import java.util.LinkedList;
import java.util.List;

public class ZimChatApplication_keyuan extends MultiDexApplication {
    private AnchorConfigData anchorConfig;
    private RtcEngine rtcEngine;

    /**
     * Set at the start of initApp inside onCreate, so getInstance and getAppContext return null
     * before then, including during attachBaseContext.
     */
    public static ZimChatApplication_keyuan instance;
    private RtmManager rtmManager;

    /**
     * Passed to RtcEngine.create as the engine's event handler, so listeners registered through
     * addEventListener receive the engine's callbacks.
     */
    public static EventBus2 eventBus=new EventBus2();
    private CallQualityTracker settings = new CallQualityTracker();
    private List<Activity> activities = new LinkedList<Activity>();
    public static IWXAPI wxApi;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. For example, starting A and B
     * and then stopping A leaves 1. Zero means no activity is between start and stop.
     */
    private int activityStartCount = 0;

    static {
        // Runs at class load, before any SmartRefreshLayout is built, so layouts without their own
        // header or footer get these theme2-colored defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            MaterialHeader mClassicsHeader = new MaterialHeader(context);
            mClassicsHeader.OooOOo(context.getResources().getColor(R.color.theme2));
            return mClassicsHeader;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
            ballPulseFooter.OooOOo(context.getResources().getColor(R.color.theme2));
            ballPulseFooter.OooOOoo(context.getResources().getColor(R.color.theme2));
            return ballPulseFooter;
        });
    }

    public static String appTag = "";

    private void initApp() {
        // Must come first: the preference reads below, and RtmManager.init through getInstance,
        // need instance to be non-null.
        instance = this;
        rtmManager =  new RtmManager(this);
        // Defaults to false, so until the flag is stored as true, startup skips every SDK in the
        // branch below.
        boolean isChangeFirsStart= SharedPrefsUtil.getBoolean(getInstance(),"isChangeFirsStart",false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",true);
        CrashReport.setUserId(this, "P1_"+ AppUtils.getUserId(getInstance()));
        if(isChangeFirsStart) {
            AppUtils.fetchPublicIp();
            AppUtils.fetchPublicIpJsonp();
            FileLogger.logError("SDKINIT--------------app");
            // initRtcEngine and rtmManager.init both read "agora_app_id". With an empty value,
            // both leave their client null.
            initRtcEngine();
            RxPicker.init(new GlideImageLoader());
            initWeChat();
            // Unlike initRtcEngine, this can throw a RuntimeException that escapes onCreate.
            rtmManager.init();
            ApplicationInfo appInfo = null;
            try {
                appInfo = this.getPackageManager()
                        .getApplicationInfo(getPackageName(),
                                PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String UMENG_APPKEY = appInfo.metaData.getString("UMENG_APPKEY");
            Log.d("ZimChatApplication","UMENG_APPKEY : " + UMENG_APPKEY);
            String channel = (appInfo.metaData.getString("UMENG_CHANNEL"));
            //日志开关
            UMConfigure.setLogEnabled(true);
            UMConfigure.init(this, UMENG_APPKEY, channel, UMConfigure.DEVICE_TYPE_PHONE, null);

            Bundle options = new Bundle();
            //设置是否唤起其他可处理程序
            options.putBoolean("mCallNativeDefaultHandler",true);
            CrashApi.getInstance().updateCustomInfo(options);
            ChatConfig.channel = channel;
            // Takes entry 0 from getDeviceIds, which is null when the device id lookup failed.
            ChatConfig.token = ZimChatApplication_keyuan.getDeviceIds(getInstance())[0];
        }else{
            ChatConfig.channel = ChannelUtils.getChannel();

        }
        //统计activity 启动关闭时间
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("ZimChatApplication", "onActivityCreated");
                if (activity.getClass().equals(ZimHomeActivity_keyuan.class)) {
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d("ZimChatApplication", "onActivityStarted");
                activityStartCount++;
                if (activity.getClass().equals(ZimHomeActivity_keyuan.class)) {
                    // Both this write and the one in onActivityStopped use the same key, so
                    // endTime holds the later of the home screen's last start and any activity's
                    // last stop.
                    SharedPrefsUtil.putString(activity, "endTime", DateUtils.getCurrentDateTime());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("ZimChatApplication", "onActivityResumed");
                if (activity.getClass().equals(ZimHomeActivity_keyuan.class)) {
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("ZimChatApplication", "onActivityPaused");
                if (activity.getClass().equals(ZimHomeActivity_keyuan.class)) {
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("ZimChatApplication", "onActivityStopped");
                activityStartCount--;
                SharedPrefsUtil.putString(activity, "endTime", DateUtils.getCurrentDateTime());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Keeps the list from holding destroyed activities. Activities that were never
                // added are ignored by remove.
                activities.remove(activity);
                if (activity.getClass().equals(ZimHomeActivity_keyuan.class)) {
                }
            }
        });
    }

    /**
     * 获取设备ID，数组第一项为通用设备ID
     */
    public static  String[] getDeviceIds(Context context){
        // Index 1 is never filled. Index 0 stays null when context is null or the lookup throws,
        // so callers get a two-slot array either way.
        String[] deviceIds=new String[2];
        if(context!=null){
            try {
                deviceIds[0] = DeviceConfig.getDeviceIdForGeneral(context);
                return deviceIds;
            } catch (Exception e) {
            }
        }
        return deviceIds;
    }

    private void createNotificationChannel() {
        // 创建NotificationChannel，Android 8.0引入的新功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Android reads this as alternating off/on durations in milliseconds: wait 100,
            // vibrate 200, pause 300, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 初始化阿里推送服务
     */
    private void initPush(Context context){
        // The SDK is initialized before the notification channel is created. Both run on every
        // start, whatever isChangeFirsStart is.
        PushServiceFactory.init(context);// SDK初始化
        PushServiceFactory.getCloudPushService().setLogLevel(2);
        createNotificationChannel();
    }

    /**
     * 初始化微信sdk
     */
    private void initWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registered on the application context, so the receiver lives as long as the process.
        // Each refresh broadcast calls registerApp again.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("_id");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    public static ZimChatApplication_keyuan getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Entries are removed when their activity is destroyed, so finishAllActivities calls
        // finish on every added activity not yet destroyed.
        activities.add(activity);
    }

    public void finishAllActivities(){
        // finish only schedules destruction, so the removals in onActivityDestroyed happen after
        // this loop ends, not during it.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public AnchorConfigData getAnchorConfig() {
        return anchorConfig;
    }
    public RtmManager getRtmManager() {
        return rtmManager;
    }
    public void addEventListener(RtcEventListener rtcEventListener){
        eventBus.addListener(rtcEventListener);
    }
    public RtcEngine getRtcEngine(){
        return rtcEngine;
    }

    public void removeEventListener(RtcEventListener rtcEventListener){
        eventBus.removeListener(rtcEventListener);
    }

    public void setAnchorConfig(AnchorConfigData config) {
        anchorConfig = config;
    }

    public void initRtcEngine() {
        try {
            String appId= SharedPrefsUtil.getString(getInstance(),"agora_app_id",ChatConfig.appKey);
            // An empty id leaves rtcEngine null. Failures are only printed, so getRtcEngine can
            // return null after this call.
            if(cn.trinea.android.common.util.StringUtils.isEmpty(appId)){
                return;
            }
            rtcEngine = RtcEngine.create(getApplicationContext(), appId, eventBus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CallQualityTracker getSettings() {
        return settings;
    }

    /**
     * 关闭除首页外的所有activity
     */
    public void finishActivitiesExceptHome() {
        for (Activity activity : activities) {
            // Compares exact classes, so a subclass of the home activity would still be finished.
            if (!activity.getClass().equals(ZimHomeActivity_keyuan.class)) {
                activity.finish();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before any class from a secondary dex is loaded.
        // JLibrary.InitEntry then runs before onCreate.
        super.attachBaseContext(base);
        MultiDex.install(base);
        FileLogger.logError("SDKINIT--------------app3333333333");
        JLibrary.InitEntry(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initApp runs first so instance is set before initPush and before the metadata read
        // below. When the flag is true, UMConfigure.init has therefore already run before preInit.
        initApp();
        initPush(this);
        try {
            String UMENG_APPKEY, channel;
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            UMENG_APPKEY = appInfo.metaData.getString("UMENG_APPKEY");
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            UMConfigure.preInit(this, UMENG_APPKEY, channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The platform calls onTerminate only in emulated processes, so on real devices the engine
        // is not destroyed here.
        RtcEngine.destroy();
    }
}
