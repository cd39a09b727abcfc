package com.briralix.date.ui.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.briralix.date.config.AppSettings;
import com.briralix.date.config.AppUtils;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.send.ZimSendMessageBean;
import com.briralix.date.ui.activity.ZimVideoChatViewActivity_keyuan;
import com.briralix.date.ui.app.RtmManager;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimAnchorUser;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.NotificationUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ZimMyTimerService extends Service {
    private final IBinder binder = new Binder();
    private Timer weightTimer, simulationTimer;
    public static  int weightStep = 6;
    private String userId;
    //deleteWeight 达到 58 后置为 true，不再检查
    private boolean isSimulating = false;
    private RtmManager rtmProvider;
    private RtmClient rtmClient;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 333: {
                    Log.i("加强版模拟通话", "接受到了");
                    ZimAnchorUser.DataBean data = JSON.parseObject((String) msg.obj, ZimAnchorUser.DataBean.class);
                    jumpToVideoCall(data);
                    break;
                }
                case 111:
                case 222: {
                    if (simulationTimer != null) {
                        simulationTimer.cancel();
                        simulationTimer = null;
                    }
                    simulationTimer = new Timer();
                    simulationTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            simulateWeightRoll();
                        }
                    }, 10000L, 50000);
                }
                break;
            }
        }
    };

    private void simulateWeightRoll() {
        // 1. 随机数 (0-99) 与当前权重对应的阈值比较
        int weight = (int) (Math.random() * 100);
        Log.i("加强版模拟通话", "概率计算当前权重为" + AppSettings.simulationWeight + "模拟的数据为" + weight);
        log("加强版模拟通话:概率计算当前权重为" + AppSettings.simulationWeight + "模拟的数据为" + weight);
        //权重越高，触发概率越大
        if (AppSettings.simulationWeight > 100) {
            if (weight < 60) {
                startSimulatedCall();
            }
        } else if (AppSettings.simulationWeight > 90) {
            if (weight < 50) {
                startSimulatedCall();
            }
        } else if (AppSettings.simulationWeight > 80) {
            if (weight < 45) {
                startSimulatedCall();
            }
        } else if (AppSettings.simulationWeight > 70) {
            if (weight < 40) {
                startSimulatedCall();
            }
        } else if (AppSettings.simulationWeight > 55) {
            if (weight < 35) {
                startSimulatedCall();
            }
        } else if (AppSettings.simulationWeight > 40) {
            if (weight < 30) {
                startSimulatedCall();
            }
        } else if (AppSettings.simulationWeight > 20) {
            if (weight < 25) {
                startSimulatedCall();
            }
        } else if (AppSettings.simulationWeight >= 0) {
            if (weight < 20) {
                startSimulatedCall();
            }
        }


    }

    private void startSimulatedCall() {
        Log.i("加强版模拟通话", "开始模拟了");
        log("加强版模拟通话:开始模拟了");
        if (AppSettings.enabled) {
            Log.i("加强版模拟通话", "正在执行其他操作直接返回谢谢！ ");
            log("加强版模拟通话:正在执行其他操作直接返回谢谢");
            return;
        }
        //2. 通话类型（权重分配：文字35%，视频65%）
        int weight = (int) (Math.random() * 100);
        Log.i("加强版模拟通话", "模拟什么类型分析" + weight + "模拟结果");
        log("加强版模拟通话:模拟什么类型分析" + weight + "模拟结果");

        if (weight < 35) {
            startTextSimulation();
        } else {
            //视频模拟
            fetchAnchorForJump();
        }


    }

    private void sendSimulatedInvite(ZimAnchorUser.DataBean simulatedUserData) {
        //创建一个信息
        RtmMessage rtmMessage = rtmClient.createMessage();
        ZimSendMessageBean zimSendMessageBean = new ZimSendMessageBean();
        //谈话信息
        zimSendMessageBean.setContent("模拟通话啊");
        //谁发过来的
        zimSendMessageBean.setSenderid(userId);
        //发送者的照片
        zimSendMessageBean.setSenderPhoto(simulatedUserData.getPhoto());
        //消息类型
        zimSendMessageBean.setType("模拟通话");
        //主播名字
        zimSendMessageBean.setSenderName(simulatedUserData.getNickName());

        //设置消息内容
        rtmMessage.setText(JSON.toJSONString(zimSendMessageBean));
        //这里发送给被邀请方
        rtmClient.sendMessageToPeer(String.valueOf(simulatedUserData.getUserid()), rtmMessage, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {

                // 6-12秒后触发跳转
                int delay = AppUtils.randomInt(6000, 12000);
                Log.i("加强版模拟通话", "保存消息成功 发送视频请求" + delay / 1000 + "秒后将会收到请求");
                log("加强版模拟通话:保存消息成功 发送视频请求" + delay / 1000 + "秒后将会收到请求");
                Message msg = Message.obtain();
                msg.what = 333;
                msg.obj = JSON.toJSONString(simulatedUserData);
                handler.sendMessageDelayed(msg, delay);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.i("加强版模拟通话", "onFailure: " + errorInfo.toString());
                log("加强版模拟通话:onFailure: " + errorInfo.toString());
            }
        });
    }

    private void  resetTimer() {
        Message msg = new Message();
        msg.what = 222;
        handler.sendMessage(msg);
    }

    private void fetchAnchorForJump() {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("userid", userId);
        HttpManager.getInstance().doGet("http://chat.example/chatserver//api/anchor/fetch/get", queryMap, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (response != null && response.length() > 0) {
                    if (!JsonUtil.isValidJson(response)) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ZimAnchorUser zimAnchorUser = JSON.parseObject(response, ZimAnchorUser.class);
                            ZimAnchorUser.DataBean dataBean = zimAnchorUser.getData();
                            Log.i("加强版模拟通话", "进行跳转了 " + dataBean);
                            log("加强版模拟通话:进行跳转了 " + dataBean);
                            if (dataBean != null && !TextUtils.isEmpty(dataBean.getNickName()) && !TextUtils.isEmpty(dataBean.getPhoto())) {
                                Intent intent = new Intent(ZimMyTimerService.this, ZimVideoChatViewActivity_keyuan.class);
                                intent.putExtra("channelName", "" + userId);
                                intent.putExtra("isSelfCall", false);
                                intent.putExtra("name", dataBean.getNickName());
                                intent.putExtra("peerPhoto", dataBean.getPhoto());
                                intent.putExtra("friendid", "" + dataBean.getUserid());
                                intent.putExtra("state", dataBean.getState());
                                intent.putExtra("isFromPush", true);
                                ChatConfig.district = "" + dataBean.getUserid();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // 启动 App 的 Activity
                                startActivity(intent);
                                //-------------显示通知------------------
                                // 检查屏幕是否开启和是否锁屏
                                KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                                boolean isLocked = km.inKeyguardRestrictedInputMode();

                                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                                boolean isScreenOn = pm.isScreenOn();
                                if (!isScreenOn || isScreenOn && isLocked) {
                                    PowerManager.WakeLock wakeLock = pm.newWakeLock(
                                            PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                                            "ZimMyTimerService"
                                    );
                                    wakeLock.acquire();

                                    // 显示来电通知
                                    NotificationUtil.showNotification(
                                            ZimChatApplication_keyuan.getInstance(),
                                            String.valueOf(dataBean.getUserid()),
                                            dataBean.getNickName(),
                                            "邀请您视频通话",
                                            intent
                                    );
                                    wakeLock.release();
                                }


                            } else {
                                AppSettings.enabled = false;
                                Log.i("加强版模拟通话", "为空了 ");
                                log("加强版模拟通话:为空了 ");
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });

    }

    //跳转实现
    private void jumpToVideoCall(ZimAnchorUser.DataBean data) {
        AppSettings.enabled = true;
        Log.i("加强版模拟通话", "进行跳转了 " + data);
        log("加强版模拟通话:进行跳转了 " + data);
        if (data != null && !TextUtils.isEmpty(data.getNickName()) && !TextUtils.isEmpty(data.getPhoto())) {
            Intent intent = new Intent(ZimMyTimerService.this, ZimVideoChatViewActivity_keyuan.class);
            intent.putExtra("channelName", "" + userId);
            intent.putExtra("isSelfCall", false);
            intent.putExtra("name", data.getNickName());
            intent.putExtra("peerPhoto", data.getPhoto());
            intent.putExtra("friendid", "" + data.getUserid());
            intent.putExtra("state", data.getState());
            intent.putExtra("isFromPush", true);
            ChatConfig.district = "" + data.getUserid();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 启动 App 的 Activity
            startActivity(intent);
            //-------------显示通知------------------
            // 检查屏幕是否开启和是否锁屏
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            boolean isLocked = km.inKeyguardRestrictedInputMode();

            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            if (!isScreenOn || isScreenOn && isLocked) {
                PowerManager.WakeLock wakeLock = pm.newWakeLock(
                        PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "ZimMyTimerService"
                );
                wakeLock.acquire();

                // 显示来电通知
                NotificationUtil.showNotification(
                        ZimChatApplication_keyuan.getInstance(),
                        String.valueOf(data.getUserid()),
                        data.getNickName(),
                        "邀请您视频通话",
                        intent
                );
                wakeLock.release();
            }


        } else {
            AppSettings.enabled = false;
            Log.i("加强版模拟通话", "为空了 ");
            log("加强版模拟通话:为空了 ");
        }

    }

    private void startTextSimulation() {
        // 获取主播信息后发送模拟通话消息
        Log.i("加强版模拟通话", "文字模拟通话");
        log("加强版模拟通话:文字模拟通话");
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("userid", userId);
        HttpManager.getInstance().doGet("http://chat.example/chatserver//api/anchor/fetch/get", queryMap, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (response != null && response.length() > 0) {
                    if (!JsonUtil.isValidJson(response)) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ZimAnchorUser zimAnchorUser = JSON.parseObject(response, ZimAnchorUser.class);
                            ZimAnchorUser.DataBean dataBean = zimAnchorUser.getData();
                            Log.i("加强版模拟通话", "run: " + dataBean);
                            log("加强版模拟通话:run: " + dataBean);
                            if (dataBean != null && !TextUtils.isEmpty(dataBean.getNickName()) && !TextUtils.isEmpty(dataBean.getPhoto())) {
                                Log.i("加强版模拟通话", "抓到了真实主播 ");
                                log("加强版模拟通话:抓到了真实主播");
                                sendSimulatedInvite(dataBean);
                            } else {
                                AppSettings.enabled = false;
                                Log.i("加强版模拟通话", "文字模拟为空了 ");
                                log("加强版模拟通话:文字模拟为空了");
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        simulationTimer = new Timer();
        weightTimer = new Timer("权重计算");
        new Timer("模拟时间记录");
        rtmProvider = ZimChatApplication_keyuan.getInstance().getRtmManager();
        rtmClient = rtmProvider.getRtmClient();
        //每两分钟更新一次权重
        int deleteW = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "deleteWeight", 0);
        Log.i("加强版模拟通话", "存入的权重减等值为" + deleteW);
        log("加强版模拟通话:存入的权重减等值为" + deleteW);
        weightTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isSimulating) {
                    int deleteW = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "deleteWeight", 0);
                    Log.i("加强版模拟通话", "存入的权重减等值为" + deleteW);
                    log("加强版模拟通话:存入的权重减等值为" + deleteW);
                    if (deleteW == 58) {
                        isSimulating = true;
                        weightStep = 8;
                    }
                }
                AppSettings.simulationWeight -= weightStep;
                if (AppSettings.simulationWeight < 0) {
                    AppSettings.simulationWeight = 0;
                }
                SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), "SimulationWeight", AppSettings.simulationWeight);
                Log.i("加强版模拟通话", "权重计算，当前权重为" + AppSettings.simulationWeight);
                log("加强版模拟通话:权重计算，当前权重为" + AppSettings.simulationWeight);
            }
        }, 120000L, 120000L);

        resetTimer();

        return binder;

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (weightTimer != null) {
            weightTimer.cancel();
            weightTimer = null;
        }
        if (simulationTimer != null) {
            simulationTimer.cancel();
            simulationTimer = null;
        }
        super.onDestroy();
    }

    private void log(String message) {
    }
}
