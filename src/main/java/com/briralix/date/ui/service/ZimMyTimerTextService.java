/*
 * When bound, takes the RTM client from the application's RtmManager and starts a
 * self-rescheduling loop on timerHandler. On each tick, it requests a chat record for the current
 * user. If the response has records, it sends the first record's user a JSON ZimSendMessageBean
 * over RTM. That bean carries the record's nickname and photo and the current user as senderid.
 * The next tick is then queued 60 to 120 seconds later. onBind also fills randomDelays with one to
 * four random values between 60 and 120, sorts them and logs them.
 */
package com.briralix.date.ui.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.briralix.date.config.AppUtils;
import com.briralix.date.model.send.ZimSendMessageBean;
import com.briralix.date.ui.app.RtmManager;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimMyTimerTextEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.HttpManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

//模拟聊天时间间隔
public class ZimMyTimerTextService extends Service {
    private final IBinder binder = new Binder();
    private String userId;
    /**
     * Set in onBind before the first tick; every send through sendSimulatedMessage dereferences
     * it.
     */
    private RtmClient rtmClient;
    private RtmManager chatManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Read before the loop starts, because each request and each message uses it.
        userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        new Timer("加强版文字模拟");
        // Must come before sendEmptyMessage below, since the first tick runs right after onBind
        // returns to the main looper.
        chatManager = ZimChatApplication_keyuan.getInstance().getRtmManager();
        rtmClient = chatManager.getRtmClient();
       int  num1 = AppUtils.randomInt(1,4);
        Log.i("加强版文字模拟","num1为 "+num1);
        for (int i = 0; i < num1; i++) {
            //60到120秒
            randomDelays.add(AppUtils.randomInt(60, 120));
        }
        //从小到大进行排序
        Collections.sort(randomDelays, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
        for (int i = 0; i < randomDelays.size(); i++) {
            Log.i("加强版文字模拟","数据填充完毕在"+String.valueOf(randomDelays.get(i))+"秒触发");
        }
        // The first send happens immediately. Each handled message schedules the next, until
        // onDestroy removes message 1.
        timerHandler.sendEmptyMessage(1);
        return binder;
    }

    @Override
    public void onDestroy() {
        // Removing every pending what-1 message ends the loop, because only handleMessage queues
        // the next one.
        timerHandler.removeMessages(1);
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delay in seconds, drawn fresh on each tick. For example, 90 becomes 90000 ms below.
            int chuji = AppUtils.randomInt(60, 120);
            sendSimulatedMessage();
            // Queued without waiting for the HTTP or RTM callbacks, so a failed request does not
            // stop the loop.
            timerHandler.sendEmptyMessageDelayed(1, chuji * 1000);
        }
    };
    private void sendSimulatedMessage(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        HttpManager.getInstance().doGet("http://service.example/chatserver/api/anchor/fetch/chat", params, new HttpCallback() {
            @Override
            public void onSuccess(final String string) {
                if (string != null && string.length() > 0 && JsonUtil.isValidJson(string)) {
                    ZimMyTimerTextEntity pushMsgBean = JSON.parseObject(string, ZimMyTimerTextEntity.class);
                    // Only the first record is used; a null or empty list sends nothing on this
                    // tick.
                    if(pushMsgBean.getData()!=null&&pushMsgBean.getData().size() > 0){
                        ZimMyTimerTextEntity.DataBean dataBean = pushMsgBean.getData().get(0);
                        RtmMessage message = rtmClient.createMessage();
                        ZimSendMessageBean bean = new ZimSendMessageBean();
                        bean.setContent("模拟通话啊");
                        // senderid is the current user, while the sender name and photo come from
                        // the fetched record.
                        bean.setSenderid(userId);
                        bean.setSenderPhoto(dataBean.getPhoto());
                        bean.setType("模拟通话");
                        bean.setSenderName(dataBean.getNickName());
                        message.setText(JSON.toJSONString(bean));
                        // Peer id is the record's numeric user id as a string; the outcome is only
                        // logged.
                        rtmClient.sendMessageToPeer(String.valueOf(dataBean.getUserid()), message, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.i("加强版文字模拟","onSuccess: 发送成功");
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                Log.i("加强版文字模拟","onFailure: "+errorInfo.toString());
                            }
                        });
                    }

                }
            }
            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Initialised at construction, before onBind adds to it. Values build up if onBind runs more
     * than once.
     */
    private List<Integer> randomDelays = new ArrayList<>();//随机生成的定时器周期
}
