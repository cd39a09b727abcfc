/*
 * Fetches an anchor list from a server, preloads each entry's photo through Glide, and saves
 * several values in shared preferences: the shuffled list, each user's online state, a shuffled
 * list of photo URLs and the time of the fetch. It also collects push user IDs into a static list.
 * On each start command, the saved "firstList" and "topic_show_time" values decide whether the
 * anchor list is fetched again, and then the push IDs are requested. The success callbacks write
 * the shared fields, so results appear only after the network responds.
 */
package com.briralix.date.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.ui.activity.ZimBoyRegisterActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.ui.entity.ZimMyPushUserIDEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.HttpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ZimMyGirlPagerService extends Service {

    /**
     * Replaced by the parsed response in onSuccess, then shuffled in place after every entry has
     * been marked and recorded.
     */
    private List<ZimGirlBean> girlList = new ArrayList<>();

    /**
     * Never cleared in this class, so a second successful fetch appends its URLs after the first
     * batch's URLs.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();

    private ArrayList<String> photoViewList ;

    /**
     * Static, so the IDs outlive this service instance; each successful loadPushUserIds call
     * appends to it and nothing here clears it.
     */
    public static List<String> pushUserIds = new ArrayList<>();

    /**
     * True when a "PhotoViewList" string was already saved, which stops onSuccess from overwriting
     * that string.
     */
    private boolean hasCachedPhotos = false;

    public ZimMyGirlPagerService() {
        photoViewList = new ArrayList<>();
        hasCachedPhotos = false ;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A non-empty saved list means an earlier fetch succeeded, so the list is refetched only
        // when it is more than 24 hours old; otherwise it is fetched at once.
        String firstList= SharedPrefsUtil.getString(this, "firstList", "") ;
        if(firstList!=null&&firstList.length()>0){
            String showTimeStr = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(),
                    "topic_show_time", "0") ;
            long now = new Date().getTime() ;
            long showTime = Long.valueOf(showTimeStr);
            // Dividing by 3,600,000 ms gives whole hours, truncated: 25.9 hours elapsed gives 25
            // and triggers a reload, while 24.9 gives 24 and does not. With the default "0", the
            // count is hours since the epoch, so a missing timestamp always leads to a reload.
            long minuts = (now-showTime)/(1000*60*60) ;
            if(minuts>24){
                loadAnchorList();
                Log.e("time_line", "间隔时间:"+minuts);
            }
        }else{
            loadAnchorList();
        }
        loadPushUserIds() ;
        return super.onStartCommand(intent, flags, startId);
    }
    private Handler handler;

    private void loadAnchorList() {
        String voiceUrlMapStr = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(),"PhotoViewList","");
        // Read before the request, so the check reflects what was saved before this fetch.
        hasCachedPhotos = !TextUtils.isEmpty(voiceUrlMapStr);
        // Created on the thread calling loadAnchorList, which is the service's main thread here,
        // so the preload runnables run there.
        handler = new Handler();
        HashMap<String,String> map = new HashMap<>() ;
        map.put("page", "2");
        map.put("pageSize", "10");

        SharedPrefsUtil.getInt(getApplicationContext(),"sex",0);
        map.put("channel","oppo_dsppl") ;
        HttpManager.getInstance().request("http://api.example/chatserver//api/voice/anchor/list",
                map,new HttpCallback(){
                    @Override
                    public void onFailure(String errorMsg) {
                        Log.d("2020年11月16日","http request error");
                    }

                    @Override
                    public void onSuccess(String content) {
                        // Empty or invalid bodies are ignored, and a response without "data" also
                        // leaves every saved value as it was.
                        if(content!=null&&content.length()>0&&JsonUtil.isValidJson(content)){
                            //从返回的数据JSON字符 中获取到data数据 并解析
                            JSONObject object = JSON.parseObject(content);
                            if(object.getString("data")!=null) {
                                girlList = JSON.parseArray(object.getString("data"), ZimGirlBean.class);
                                //在接口返回后开始预加载图片
                                if (girlList != null && girlList.size() > 0) {
                                    //缓存本组数据中的图片
                                    Log.i("2021年7月8日", "onResponse: 没有为空了");
                                    for (int i = 0; i < girlList.size(); i++) {
                                        //将pre状态设为true
                                        girlList.get(i).setPre(true);
                                        // Copies the loop index into a local variable that the
                                        // anonymous Runnable can capture.
                                        int pos = i ;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlideUtil.preload(ZimChatApplication_keyuan.getInstance(), girlList.get(pos).getPhotoUrl());
                                            }
                                        });
                                        // The key is "onLineState" plus the user id, so user 42 is
                                        // stored under "onLineState42".
                                        SharedPrefsUtil.put(ZimChatApplication_keyuan.getInstance(), "onLineState" + girlList.get(i).getUserid()
                                                , girlList.get(i).getOnlineState());
                                        photoUrls.add(girlList.get(i).getPhotoUrl());
                                    }
                                    // Shuffled only after the loop, so every entry's mark and
                                    // online state are written first; the stored JSON keeps the
                                    // shuffled order.
                                    Collections.shuffle(girlList);
                                    SharedPrefsUtil.put(ZimChatApplication_keyuan.getInstance(), "firstList", JSON.toJSONString(girlList));
                                    // A static flag on the registration activity is set once a
                                    // non-empty list has been stored.
                                    ZimBoyRegisterActivity_keyuan.registerFlag = true;

                                    // A photo view list that is already saved is kept; a shuffled
                                    // copy of the collected URLs is written only when none was
                                    // saved.
                                    if(!hasCachedPhotos){
                                        photoViewList = new ArrayList<>() ;
                                        photoViewList.addAll(photoUrls);
                                        Collections.shuffle(photoViewList);
                                        SharedPrefsUtil.put(ZimChatApplication_keyuan.getInstance(), "PhotoViewList", JSON.toJSONString(photoViewList));
                                    }

                                    // Written only for a non-empty list, so the 24-hour check in
                                    // onStartCommand counts from the last non-empty fetch.
                                    long nowShowTime = new Date().getTime() ;
                                    SharedPrefsUtil.put(ZimChatApplication_keyuan.getInstance(),
                                            "topic_show_time", String.valueOf(nowShowTime)) ;
                                } else {
                                    Log.i("2021年7月8日", "onResponse: 为空了");
                                    // Clearing "firstList" makes the next start fetch the list at
                                    // once.
                                    SharedPrefsUtil.put(ZimChatApplication_keyuan.getInstance(), "firstList", "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 加载虚拟用户id列表
     */
    private void loadPushUserIds(){
        HashMap<String,String> map = new HashMap<>() ;
        HttpManager.getInstance().request("http://api.example/chatserver/api/virtual/push/anchor/ids", map, new HttpCallback() {
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(String content) {
                if(content!=null&&content.length()>0&&JsonUtil.isValidJson(content)){
                    try {
                        // Parse failures are caught and logged, including addAll throwing when the
                        // data list is missing, so pushUserIds stays unchanged.
                        ZimMyPushUserIDEntity pushUserIDEntity = JSON.parseObject(content, ZimMyPushUserIDEntity.class) ;
                        pushUserIds.addAll(pushUserIDEntity.getData()) ;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
