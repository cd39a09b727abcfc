/*
 * A foreground service that locates the device and saves the resulting place data for the rest of
 * the app. onCreate registers with EventBus and a broadcast receiver, creates a notification
 * channel on Android O and later, and enters the foreground. Each start command seeds default
 * avatar URLs, starts a fresh location client and fills message templates from the stored age,
 * district and time of day. Each fix updates public static coordinates and city fields, saves
 * province, city, district and coordinates to preferences on a worker thread, may ask the chat
 * socket to resend its default init, and broadcasts the city.
 */
package com.briralix.date.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.briralix.date.emoji.util.FileLogger;
import com.briralix.date.event.Spacer;
import com.briralix.date.R;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.fragment.ZimChatPeopleFragment;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.DistrictMode;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定位服务
 */
public class ZimMyDateService extends Service {
    private boolean initialized = false;
    /**
     * These fields are static so other classes can read the latest fix directly; locationListener
     * writes them.
     */
    public static double latitude, longitude;
    /**
     * cityCode is set on the worker thread started for each fix, while city is set directly in the
     * callback.
     */
    public static String cityCode = "0";
    public static String addressText = "";
    public static String city = "", nickname = "";

    /**
     * Lets a Spacer event restart location only the first time it arrives; start commands call
     * startLocation without checking it.
     */
    private boolean locationStarted;
    public ZimMyDateService() {
        new Handler();
    }
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * It is registered in onCreate and unregistered in onDestroy; these calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    ZimChatPeopleFragment.MyReceiver receiver;
    String channelId, channelName="消息通知";

    @Override
    public void onCreate() {
        super.onCreate();
        // The package name serves as the channel id, so the channel and buildNotification use the
        // same value.
        channelId = getPackageName();
        receiver = new ZimChatPeopleFragment.MyReceiver();

        // This registration must come before any Spacer post meant for this service; onDestroy
        // removes it.
        EventBus.getDefault().register(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ljq.myDate.CountService");
        registerReceiver(receiver, filter);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and buildNotification applies the id
        // under the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // Id 1 names the ongoing notification; startForeground requires a non-zero id.
        startForeground(1, buildNotification());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        // startLocation creates the client, so it is still null if no start command or Spacer
        // event has run.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readEndTime();
        // Default avatars are written only when none are stored, so repeated start commands keep
        // any existing list.
        requestDefaultPhotos();
        Timer timer= new Timer("定时请求任务器");
        // Every start command builds a new location client, and startLocation first tears down the
        // previous one.
        startLocation();
        // The greeting reads the district saved by an earlier fix; the new client reports
        // asynchronously, so on a first launch the district may still be empty here.
        sendGreeting();
        return super.onStartCommand(intent, flags, startId);
    }
    private void readEndTime(){
        String second= SharedPrefsUtil.getString3(getApplicationContext(),"endTime","");

    }

    /**
     * Twenty phrases that startLocation copies into greetingList.
     */
    private String[] greetingWords = {
            "随意",
            "我不挑",
            " 地点不限", "任意地点都可以",
            "求推荐", "看双方方便",
            "哪里都可以", "都可以",
            "你说了算", "走走看",
            " 地点你来定", "随便", "到时候再定呗", "我不挑看你啦",
            " 方便点的地方", "你决定", "哪里都想去", "可以商量一下", "见面商量", "线上聊聊看再定"
    };
    private List<String> greetingList = new ArrayList<>();
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Spacer ev) {
        if (!locationStarted) {
            // The flag is set before starting, so later Spacer events do nothing even if this
            // start fails.
            locationStarted = true;
            startLocation();
        }
    }

    //声明定位回调监听器
    public AMapLocationListener locationListener =  new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // Only error code 0 counts as a valid fix; other codes leave every field and
                // preference unchanged.
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    // Preference writes and the socket notification run on a new thread created
                    // for each successful fix.
                    Thread getAddressThread = new Thread(() -> {
                        cityCode = amapLocation.getCityCode();
                        FileLogger.writeLogFile("位置-126：" + amapLocation.getAddress());
                        FileLogger.writeLogFile("位置-127：" + amapLocation.getCity());
                        FileLogger.writeLogFile("城市编码-128：" + cityCode);
                        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "province", amapLocation.getProvince());
                        // DistrictMode selects what is saved: mode 0 saves city and district, mode
                        // 1 saves city only, mode 2 saves district only, and any other value saves
                        // neither.
                        switch (DistrictMode.getMode()) {
                            case 0:
                                // Every 市 character is removed before the empty check and the
                                // save, so a city name made only of that character is not saved.
                                if (!TextUtils.isEmpty(amapLocation.getCity().replace("市", "")))
                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "city", amapLocation.getCity().replace("市", ""));
                                if (!TextUtils.isEmpty(amapLocation.getDistrict()))
                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "district", amapLocation.getDistrict());
                                break;
                            case 1:
                                if (!TextUtils.isEmpty(amapLocation.getCity().replace("市", "")))
                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "city", amapLocation.getCity().replace("市", ""));
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(amapLocation.getDistrict()))
                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "district", amapLocation.getDistrict());
                                break;
                        }

                        // The default value means no city has been saved yet.
                        String filterWithBlankRes = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "city", "附近");
                        // The socket resends its default init only when a city is known and
                        // robot.run holds anything other than off; a missing preference counts as
                        // off.
                        if (!filterWithBlankRes.equals("附近") && !SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "robot.run", "off").equals("off")) {
                            if (ZimChatSocketListener.instance != null) {
                                ZimChatSocketListener.instance.sendInitDefault(false);
                            }
                        }
                        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "latitude", String.valueOf(amapLocation.getLatitude()));
                        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "longitude", String.valueOf(amapLocation.getLongitude()));
                        // The socket listener's static title prefix gets the stripped city and its
                        // placeholder gets the district, overwritten on every fix.
                        ZimChatSocketListener.titlePrefix = amapLocation.getCity().replace("市", "");
                        ZimChatSocketListener.placeholder = amapLocation.getDistrict();
                    });
                    getAddressThread.start();
                    // city keeps the raw city name, unlike the stripped copy saved to preferences.
                    city = amapLocation.getCity();
                    FileLogger.writeLogFile(city);
                    Intent intent_reportSucc = new Intent();
                    intent_reportSucc.putExtra("city", city);
                    // Receivers of this action find the raw city name in the city extra.
                    intent_reportSucc.setAction("location.reportsucc");
                    sendBroadcast(intent_reportSucc);
                }
            }
        }
    };

    private void requestDefaultPhotos() {
        Thread requestDefaultPhotosThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty string means no list has been saved yet; the defaults are stored as one
                // JSON array string.
                if (SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "PhotoViewList", "").equals("")) {
                    List<String> pendtionList = new ArrayList<>();
                    pendtionList.add("http://cdn.example/initAvatar_20201028183013630.jpg");
                    pendtionList.add("http://cdn.example/initAvatar_20201028183014461.jpg");
                    pendtionList.add("http://cdn.example/initAvatar_20201028183014601.jpg");
                    pendtionList.add("http://cdn.example/initAvatar_20201028183013630.jpg");
                    pendtionList.add("http://cdn.example/initAvatar_20201028183015272.jpg");
                    pendtionList.add("http://cdn.example/initAvatar_20201028183015608.jpg");
                    pendtionList.add("http://cdn.example/initAvatar_20201028183015819.jpg");
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "PhotoViewList", JSON.toJSONString(pendtionList));
                }
            }
        });
        requestDefaultPhotosThread.start();
    }

    private void startLocation() {
        // greetingList is never cleared, so it grows by twenty entries on every call.
        for (int index = 0; index < greetingWords.length; index++) {
            greetingList.add(greetingWords[index]);
        }
        //初始化定位
        if (locationClient != null) {
            // Any earlier client is stopped and destroyed first, so only one client delivers fixes
            // to the listener.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(ZimChatApplication_keyuan.getInstance());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A fix is requested every 1000 ms while the client runs.
        locationOption.setInterval(1000);
        //GPS优先
        locationOption.setGpsFirst(true);
        locationOption.setWifiScan(true);
        locationOption.setOnceLocationLatest(true);
        // Network location requests give up after 20000 ms.
        locationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    public void sendGreeting() {
        String age = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "age", "30");
        Date date = new Date();
        String meridian = "";
        // Hour buckets: before 11 is morning, 11 to 12 is noon, 13 to 17 is afternoon and 18 to 23
        // is evening, so 12:30 gets the noon label.
        if (date.getHours() < 11) {
            meridian = "上午";
        } else if (date.getHours() < 13) {
            meridian = "中午";
        } else if (date.getHours() < 18) {
            meridian = "下午";
        } else if (date.getHours() < 24) {
            meridian = "晚上";
        }
        Log.e("hi", "initGreeting: " + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "district", "30"));
        // parseInt throws NumberFormatException if the stored age is not a whole number; when no
        // age is stored the default 30 is used.
        MessageTemplates.fillTemplates(Integer.parseInt(age), SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "district", ""), meridian);
    }

    /**
     * 创建一条通知
     */
    private Notification buildNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在运行");

        // 设置通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the notification must name the channel created in onCreate, which
            // exists before startForeground posts it.
            builder.setChannelId(channelId);
        }

        return builder.build();
    }
}
