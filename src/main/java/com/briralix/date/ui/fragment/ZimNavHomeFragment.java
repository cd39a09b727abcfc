package com.briralix.date.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.config.AppSettings;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.event.Spacer;
import com.briralix.date.event.Summary;
import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.ui.activity.TiyanActivity1_keyuan;
import com.briralix.date.ui.activity.ZimBoyRegisterActivity_keyuan;
import com.briralix.date.ui.activity.ZimCoinActivity_keyuan;
import com.briralix.date.ui.activity.ZimMessageActivity_keyuan;
import com.briralix.date.ui.adapter.ZimHomeAdapter;
import com.briralix.date.ui.adapter.ZimHomeTopAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.ui.entity.ZimRealAnchorIdEntity;
import com.briralix.date.ui.entity.message.ZimSocketPayload;
import com.briralix.date.ui.service.ZimMyDateService;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.LocationReporter;
import com.briralix.date.utils.NetworkUtils;
import com.briralix.date.utils.RandomUtils;
import com.briralix.date.utils.RobotMessageSender;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.location.LocationUtils;
import com.scwang.smartrefresh.layout.OooO00o.OooOOOO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZimNavHomeFragment extends Fragment implements com.scwang.smartrefresh.layout.OooO0O0.OooO, ZimHomeAdapter.ItemLongClickListener, ZimHomeAdapter.ItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private boolean locationPermissionGranted;
    Activity activity;

    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    @BindView(R.id.tv_1)
    TextView mText1;
    @BindView(R.id.tv_2)
    TextView mText2;

    @BindView(R.id.rv_msg)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tiyan)
    LinearLayout tiyan;
    ZimHomeAdapter homeAdapter;
    List<ZimGirlBean> girlList = new CopyOnWriteArrayList<>();
    private int pageNumber = 1;
    private boolean isVip;
    HashMap<String, Boolean> randomShowMap = new HashMap<>();
    String currentAnchorId;
    ZimRealAnchorIdEntity.DataBean anchorData = new ZimRealAnchorIdEntity.DataBean();
    Handler handler = new Handler();
    private boolean firstPage = true;
    private List<ZimGirlBean> topGirlList = new ArrayList<>();
    private ZimHomeTopAdapter topAdapter;
    String[] locationPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private PayReceiver payReceiver;
    private PopupWindow popupWindow;
    public static boolean popupShowing = false;
    private boolean messageHandled;
    boolean listLoaded;
    public class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("pay.reportsucc")) {
                if (!ZimCoinActivity_keyuan.paymentSelected) {
                    int payKey = intent.getIntExtra("pay", 0);
                    SharedPrefsUtil.putInt(getActivity(), "vip", payKey);
                }
                homeAdapter.setVoiceCallMode(SharedPrefsUtil.getInt3(getActivity(), "vip", 0) == 0 ? false : true);

                refreshLayout.OooOo0o();
            }
        }
    }

    private void loadTopAnchors() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "2");
        params.put("pageSize", "10");
        int sex = SharedPrefsUtil.getInt3(getActivity(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/voice/anchor/list", params,
                new HttpCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        Log.e("exception", errorMsg);
                    }

                    @Override
                    public void onSuccess(String res) {
                        if ((res != null) && (res.length() > 0)) {
                            if (JsonUtil.isValidJson(res)) {
                                JSONObject jsonObject = JSON.parseObject(res);
                                if (jsonObject.getString("data") != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<ZimGirlBean> tmpList = JSON.parseArray(jsonObject.getString("data"), ZimGirlBean.class);
                                            if (tmpList != null && tmpList.size() > 0) {
                                                for (int i = 0; i < tmpList.size(); i++) {
                                                    tmpList.get(i).setPre(true);
                                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "onLineState" + tmpList.get(i).getUserid(), tmpList.get(i).getOnlineState());
                                                }
                                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "firstList", JSON.toJSONString(tmpList));
                                                ZimBoyRegisterActivity_keyuan.registerFlag = true;
                                                long currentTime = new Date().getTime();
                                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "topic_show_time", String.valueOf(currentTime));

                                                topGirlList.clear();
                                                Collections.shuffle(tmpList);
                                                topGirlList.addAll(tmpList);

                                                topAdapter.notifyDataSetChanged();
                                            } else {
                                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "firstList", "");
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    private void loadAnchorPage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + pageNumber);
        params.put("pageSize", "20");
        int sex = SharedPrefsUtil.getInt3(getActivity(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/voice/anchor/list", params,
                new HttpCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        Log.e("exception", errorMsg);
                    }

                    @Override
                    public void onSuccess(String res) {
                        if ((res != null) && (res.length() > 0)) {
                            if (JsonUtil.isValidJson(res)) {
                                JSONObject jsonObject = JSON.parseObject(res);
                                if (jsonObject.getString("data") != null) {
                                    List<ZimGirlBean> tmpList = JSON.parseArray(jsonObject.getString("data"), ZimGirlBean.class);
                                    if (tmpList.size() > 0) {
                                        handler.post(() -> {
                                            Collections.shuffle(tmpList);
                                            girlList.addAll(tmpList);
                                            homeAdapter.notifyDataSetChanged();
                                            listLoaded = true;
                                            if (firstPage) {
                                                firstPage = false;
                                            }
                                        });
                                    } else {
                                        // An empty page after data was loaded wraps back to the first page
                                        if (listLoaded == false) return;
                                        pageNumber = 1;
                                        loadAnchorPage();
                                    }
                                }
                            }
                        }

                        ZimNavHomeFragment.this.activity.runOnUiThread(() -> {
                            if (homeAdapter != null) {
                                for (int k = 0; k < girlList.size(); k++) {
                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "onLineState" + girlList.get(k).getUserid(), girlList.get(k).getOnlineState());
                                    if (girlList.get(k).getAnchorType().equals("voice") || girlList.get(k).getAnchorType().equals("video")) {
                                        boolean needRandom = true;
                                        if (randomShowMap.size() > 0) {
                                            for (String uid : randomShowMap.keySet()) {
                                                if (String.valueOf(girlList.get(k).getUserid()).equals(uid)) {
                                                    needRandom = false;
                                                    girlList.get(k).setRandomShowKm(randomShowMap.get(uid));
                                                    break;
                                                }
                                            }
                                        }
                                        if (needRandom) {
                                            int randomValue = RandomUtils.randomInt(0, 100);
                                            if (randomValue <= 20) {
                                                randomShowMap.put(String.valueOf(girlList.get(k).getUserid()), false);
                                                girlList.get(k).setRandomShowKm(false);
                                            } else {
                                                randomShowMap.put(String.valueOf(girlList.get(k).getUserid()), true);
                                                girlList.get(k).setRandomShowKm(true);
                                            }
                                        }
                                    } else {
                                        randomShowMap.put(String.valueOf(girlList.get(k).getUserid()), true);
                                        girlList.get(k).setRandomShowKm(true);
                                    }
                                }
                                homeAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    private void requestLocationPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(getActivity(), permissions, 1000);
    }

    private void loadAnchorList(boolean random) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + pageNumber);
        params.put("pageSize", "20");
        int sex = SharedPrefsUtil.getInt3(getActivity(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/voice/anchor/list", params,
                new HttpCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        Log.e("exception", errorMsg);
                    }

                    @Override
                    public void onSuccess(String res) {
                        if ((res != null) && (res.length() > 0)) {
                            if (JsonUtil.isValidJson(res)) {
                                JSONObject jsonObject = JSON.parseObject(res);
                                if (jsonObject.getString("data") != null) {
                                    List<ZimGirlBean> tmpList = JSON.parseArray(jsonObject.getString("data"), ZimGirlBean.class);
                                    for (int i = 0; i < girlList.size(); i++) {
                                        for (int j = 0; j < tmpList.size(); j++) {
                                            if (girlList.get(i).getUserid() == tmpList.get(j).getUserid()) {
                                                tmpList.get(j).setSpecialType("用户选中标记");
                                            }
                                        }
                                    }

                                    if (!random) {
                                        if (girlList.size() > 0) {
                                            SharedPrefsUtil.putString(getActivity(), "lastUserId", String.valueOf(girlList.get(girlList.size() - 1).getUserid()));
                                            SharedPrefsUtil.putString(getActivity(), "anchorTime", String.valueOf(new Date().getTime()));
                                        } else {
                                            SharedPrefsUtil.remove(getActivity(), "lastUserId");
                                            SharedPrefsUtil.remove(getActivity(), "anchorTime");
                                        }
                                        firstPage = false;
                                    }
                                    if (tmpList.size() > 0) {
                                        handler.post(() -> {
                                            girlList.addAll(tmpList);
                                            Collections.shuffle(girlList);

                                            homeAdapter.notifyDataSetChanged();
                                        });
                                    }
                                } else {
                                    pageNumber = 1;
                                    loadAnchorList(random);
                                }
                            }
                        }

                        ZimNavHomeFragment.this.activity.runOnUiThread(() -> {
                            if (homeAdapter != null) {
                                for (int i = 0; i < girlList.size(); i++) {
                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "onLineState" + girlList.get(i).getUserid(), girlList.get(i).getOnlineState());
                                    if (girlList.get(i).getAnchorType().equals("voice") || girlList.get(i).getAnchorType().equals("video")) {
                                        boolean needRandom = true;
                                        if (randomShowMap.size() > 0) {
                                            for (String uid : randomShowMap.keySet()) {
                                                if (String.valueOf(girlList.get(i).getUserid()).equals(uid)) {
                                                    needRandom = false;
                                                    girlList.get(i).setRandomShowKm(randomShowMap.get(uid));
                                                    break;
                                                }
                                            }
                                        }
                                        if (needRandom) {
                                            int randomValue = RandomUtils.randomInt(0, 100);
                                            if (randomValue <= 20) {
                                                randomShowMap.put(String.valueOf(girlList.get(i).getUserid()), false);
                                                girlList.get(i).setRandomShowKm(false);
                                            } else {
                                                randomShowMap.put(String.valueOf(girlList.get(i).getUserid()), true);
                                                girlList.get(i).setRandomShowKm(true);
                                            }
                                        }
                                    } else {
                                        randomShowMap.put(String.valueOf(girlList.get(i).getUserid()), true);
                                        girlList.get(i).setRandomShowKm(true);
                                    }
                                }
                                homeAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    private void checkLocationPermissions() {
        boolean permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permissionCheck) {
            requestLocationPermissions(locationPermissions);
        }

        permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permissionCheck) {
            requestLocationPermissions(locationPermissions);
        }
    }

    private void initPushRecord() {
        if (NetworkUtils.getNetworkType(ZimChatApplication_keyuan.getInstance()) == 0) return;
        ZimSocketPayload payload = new ZimSocketPayload();
        payload.setType("init_default");

        String events = JSON.toJSONString(payload);
        HashMap<String, String> userData = new HashMap<>();
        userData.put("userid", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", ""));
        userData.put("content", events);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/msg/push/record/init", userData, new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.e("exception", errorMsg);
            }

            @Override
            public void onSuccess(String res) {
                Log.d("消息", "result : " + res);
            }
        });
    }

    private void startDateService() {
        if (!AppSettings.channel.contains("sh_")) {
            Intent intent = new Intent(getActivity(), ZimMyDateService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(intent);
            } else {
                getActivity().startService(intent);
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        Log.e("nav_home", "初始化--initView: ");
        LinearLayoutManager manager = new RecyclerViewBugLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refreshLayout.Oooo0o(this);
        refreshLayout.Oooo0o0(this);
        refreshLayout.OooOOO(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        topAdapter = new ZimHomeTopAdapter(topGirlList, getContext());

        new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(manager1);


        homeAdapter = new ZimHomeAdapter(this, isVip, girlList, false, getActivity());
        homeAdapter.setSelectMode(new LocationUtils().hasLocationPermission(getActivity()));
        homeAdapter.setOnItemLongClickListener(this);
        homeAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(homeAdapter);

        mRecyclerView.setNestedScrollingEnabled(false);


        String userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");

        loadTopList();

        tiyan.setOnClickListener((v) -> {
            Intent intent = new Intent(getActivity(), TiyanActivity1_keyuan.class);
            getActivity().startActivity(intent);
        });


        if (!new LocationUtils().hasLocationPermission(getActivity())) {
            showLocationDialog();
            Log.e("nav_home", "locationDialog: --401");
        }

        if (new LocationUtils().hasLocationPermission(getActivity())) {
            startDateService();
        }
    }

    // Uses the cached top list unless it is missing or older than 24 hours
    private void loadTopList() {
        String firstList = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "firstList", "");
        if (null != firstList && firstList.length() > 0) {
            String lastTop = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "topic_show_time", "0");
            long currentTime = new Date().getTime();
            long passHours = (currentTime - Long.valueOf(lastTop)) / (1000 * 3600);

            if (passHours > 24) {
                loadTopAnchors();
            } else {
                List<ZimGirlBean> tmpFirst = JSON.parseArray(firstList, ZimGirlBean.class);
                topGirlList.clear();
                topGirlList.addAll(tmpFirst);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        topAdapter.notifyDataSetChanged();
                    }
                });
            }

        } else {
            loadTopAnchors();
        }
    }

    private void showLocationDialog() {
        Log.e("nav_home", "locationDialog: ");
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_location_keyuan, null);
        inflate.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
        TextView no = inflate.findViewById(R.id.dialog_no);
        TextView yes = inflate.findViewById(R.id.dialog_yes);
        TextView tv = inflate.findViewById(R.id.dialog_location_tv);

        tv.setText(Html.fromHtml("本产品是基于地理位置的附近交友软件," +
                "请务必<font color='#ff7058'>允许</font>app获取<font color='#ff7058'>地理位置</font>,否则多数功能将无法使用"));


        yes.setOnClickListener(v -> {
            checkLocationPermissions();
            dialog.dismiss();
            locationPermissionGranted = true;
        });

        no.setOnClickListener(v -> dialog.dismiss());

    }

    public static ZimNavHomeFragment newInstance() {
        ZimNavHomeFragment fragment = new ZimNavHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void pushMessage(String anchorId, ZimEventBean message) {
        HashMap<String, String> userData = new HashMap<>();
        userData.put("anchorId", anchorId);
        userData.put("senderName", message.getSenderName());
        userData.put("senderid", message.getSenderid());
        userData.put("senderPhoto", message.getSenderPhoto());
        userData.put("content", SharedPrefsUtil.getString3(getActivity(), "address", ""));
        userData.put("type", message.getType());
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/msg/push", userData, new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.e("exception", errorMsg);
            }

            @Override
            public void onSuccess(String res) {
                sendCallEvent(true, message.getSenderName(), message.getFriendid(), message.getSenderPhoto(), message.getFriendid());
            }
        });
    }

    private void checkFreeCallState() {
        String userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        HashMap<String, String> userData = new HashMap<>();
        userData.put("userId", userId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/free/call/query", userData, new HttpCallback() {
            private boolean freeShow;

            @Override
            public void onError(String errorMsg) {
                Log.e("exception", errorMsg);
            }

            @Override
            public void onSuccess(String res) {
                if ((res != null) && (res.length() > 0)) {
                    if (JsonUtil.isValidJson(res)) {
                        try {
                            getActivity().runOnUiThread(() -> {
                                JSONObject object = JSON.parseObject(res);
                                Log.e("ZimNavHomeFragment", "onSuccess: " + object.getBoolean("data"));
                                String data = object.getString("data");
                                if (cn.trinea.android.common.OooO00o.OooO00o_2.OooO00o(data)) return;
                                if (Boolean.parseBoolean(data)) {
                                    int usertype = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
                                    if (usertype == 0) {
                                        tiyan.setVisibility(View.VISIBLE);
                                        boolean vipShow = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "vip.show", "off").equals("on");
                                        freeShow = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "free.show", "off").equals("on");
                                        if (vipShow && freeShow) {
                                            tiyan.setVisibility(View.VISIBLE);
                                        } else {
                                            tiyan.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tiyan.setVisibility(View.GONE);
                                    }
                                } else {
                                    tiyan.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    final void sendCallEvent(Boolean type, String targetName, String anchorId, String photoUrl, String userId) {
        String senderId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        String senderName = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userName", "");
        String senderPhoto = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "photoUrl", "");
        ZimEventBean message = new ZimEventBean();
        message.setSenderid(senderId);
        message.setSenderName(senderName);
        message.setSenderPhoto(senderPhoto);
        if (type) {
            message.setType("视频");
        } else {
            message.setType("语音");
        }
        message.setContent("");
        message.setFriendid("" + anchorId);
        checkAnchorOnline(Long.parseLong(anchorId), message, type, targetName, anchorId, photoUrl, userId);
    }

    private void checkAnchorOnline(long anchorId, ZimEventBean message, Boolean type, String targetName, String friendid, String photoUrl, String userId) {
        HashMap<String, String> userData = new HashMap<>();
        userData.put("userid", "" + anchorId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/anchor/online/state", userData,
                new HttpCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        Log.e("exception", errorMsg);
                    }

                    @Override
                    public void onSuccess(String res) {
                        if ((res != null) && (res.length() > 0)) {
                            if (JsonUtil.isValidJson(res)) {
                                JSONObject jsonObject = JSON.parseObject(res);
                                int code = jsonObject.getInteger("code");
                                int count = jsonObject.getInteger("count");
                                if (code == 0) {
                                    getActivity().runOnUiThread(() -> {
                                        if (count > 0) {
                                            EventBus.getDefault().post(message);
                                        } else if (!type) {
                                            pushMessage(friendid, message);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Spacer summary) {
        if (!messageHandled) {
            messageHandled = true;
            new LocationReporter().startLocation();
            homeAdapter.setSelectMode(new LocationUtils().hasLocationPermission(getActivity()));
            homeAdapter.notifyDataSetChanged();
            if (ZimChatSocketListener.instance != null) {
                if (!SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "robot.run", "off").equals("off")) {
                    ZimChatSocketListener.instance.sendInitDefault(false);
                }
            } else {
                if (!SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "robot.run", "off").equals("off")) {
                    initPushRecord();
                }
            }
            Log.e("nav_home", "onGetMessage: ");
        }
    }

    @Override
    public void OooO0Oo(OooOOOO refreshlayout) {
        pageNumber++;
        loadAnchorList(true);

        refreshlayout.OooO00o();
    }

    @Override
    public void OooO0oo(OooOOOO refreshlayout) {
        pageNumber = 1;
        loadAnchorList(false);
        homeAdapter.notifyDataSetChanged();
        refreshlayout.OooO0o();
        loadTopList();
    }


    public void onAnchorCallClick(int index) {
        if (SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "coin", 0) < 300) {
            mLayoutBg.setVisibility(View.VISIBLE);
        } else {
            if (new LocationUtils().hasLocationPermission(getActivity())) {
                if (SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), girlList.get(index).getUserid() + "MessageSpecialIds", "" + girlList.get(index).getUserid()).equals("" + girlList.get(index).getUserid())) {
                    requestRealAnchor(String.valueOf(girlList.get(index).getUserid()), girlList.get(index).getName(), girlList.get(index).getPhotoUrl(), girlList.get(index).getName());
                } else {
                    girlList.get(index).setUserid(Long.valueOf(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), girlList.get(index).getUserid() + "MessageSpecialIds", "0")));

                    checkRtmState(girlList.get(index).getUserid(), girlList.get(index).getPhotoUrl(), girlList.get(index).getName());
                }
            } else {
                showLocationDialog();
            }

        }
    }

    public void onAnchorMessageClick(int index) {
        if (!LocationUtils.isLocationEnabled(getContext())) {
            Toast.makeText(getContext(), "为确保此软件的正常使用请打开GPS", Toast.LENGTH_SHORT).show();
            return;
        }

        if (new LocationUtils().hasLocationPermission(getActivity())) {
            Intent intent = new Intent(getActivity(), ZimMessageActivity_keyuan.class);
            intent.putExtra("friendId", "" + girlList.get(index).getUserid());
            intent.putExtra("chatMode", true);
            intent.putExtra("targetName", girlList.get(index).getName());
            intent.putExtra("userId", "" + girlList.get(index).getUserid());
            intent.putExtra("photoUrl", girlList.get(index).getPhotoUrl());
            startActivity(intent);
        } else {
            showLocationDialog();
        }
    }

    private void showPopWindow() {
        popupShowing = true;
        View inflate = View.inflate(getContext(), R.layout.pop_window_keyuan, null);
        popupWindow = new PopupWindow(inflate, 100, 100);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 740);
        popupWindow.showAsDropDown(inflate, 100, 650);
        popupWindow.setBackgroundDrawable(getActivity().getDrawable(R.color.gray_e8));

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    popupWindow.dismiss();
                    popupShowing = false;
                });
            }
        }, 1000);

    }

    public void onAnchorHiClick(int index) {

        if (new LocationUtils().hasLocationPermission(getActivity())) {
            if (!popupShowing) {
                boolean isSent = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "hi_" + girlList.get(index).getUserid(), false);
                if (TextUtils.isEmpty(MessageTemplates.randomReply())) {
                    SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "hi_" + girlList.get(index).getUserid(), true);
                    showPopWindow();
                } else if (!isSent) {
                    showPopWindow();
                    ZimGirlBean zimGirlBean = girlList.get(index);
                    boolean online = zimGirlBean.getOnlineState().equals("在线");
                    new RobotMessageSender(getContext()).startChat(
                            online, zimGirlBean.getUserid(), girlList.get(index).getName(), girlList.get(index).getPhotoUrl());
                }
                EventBus.getDefault().post(new Summary());
            }
        } else {
            showLocationDialog();
        }
    }

    private void checkRtmState(long anchorId, String photoUrl, String targetName) {
        HashMap<String, String> userData = new HashMap<>();
        userData.put("userid", "" + anchorId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/anchor/rtm/state", userData, new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.e("exception", errorMsg);
            }

            @Override
            public void onSuccess(String res) {
                Log.d("VideoFragment", "res : " + res);
                if ((res != null) && (res.length() > 0)) {
                    if (JsonUtil.isValidJson(res)) {
                        JSONObject jsonObject = JSON.parseObject(res);
                        int code = jsonObject.getInteger("code");
                        String state = jsonObject.getString("rtmState");
                        if (code == 0) {
                            getActivity().runOnUiThread(() -> {
                                if (state != null && state.equals("Y")) {
                                    sendCallEvent(false, targetName, String.valueOf(anchorId), photoUrl, String.valueOf(anchorId));
                                } else {
                                    ZimEventBean message = new ZimEventBean();
                                    message.setSenderid(SharedPrefsUtil.getString3(getActivity(), "userid", ""));
                                    message.setSenderName(targetName);
                                    message.setSenderPhoto(photoUrl);
                                    message.setType("语音");
                                    message.setContent("");
                                    message.setFriendid(String.valueOf(anchorId));
                                    pushMessage("" + anchorId, message);


                                }
                            });
                        }
                    }
                }
            }
        });
    }

    private ZimRealAnchorIdEntity.DataBean requestRealAnchor(String anchorId, String targetName, String photoUrl, String userId) {
        currentAnchorId = anchorId;
        HashMap<String, String> userData = new HashMap<>();
        userData.put("userid", AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        userData.put("virtualAnchorid", anchorId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/video/real/anchor", userData, new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.e("exception", errorMsg);
            }

            @Override
            public void onSuccess(String res) {
                if ((res != null) && (res.length() > 0)) {
                    if (JsonUtil.isValidJson(res)) {
                        JSONObject jsonObject = JSON.parseObject(res);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            String realAnchorId = jsonObject.getString("realAnchorId");
                            sendCallEvent(false, targetName, realAnchorId, photoUrl, currentAnchorId);
                        }
                    }
                }

            }
        });
        return anchorData;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_layout_keyuan, container, false);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        int vipLevel = SharedPrefsUtil.getInt3(getActivity(), "vip", 0);
        if (vipLevel == 0)
            isVip = false;
        else
            isVip = true;
        initView();
        loadAnchorPage();


        payReceiver = new PayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("pay.reportsucc");
        ContextCompat.registerReceiver(getActivity().getApplicationContext(), payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        mText1.setOnClickListener((v1) -> {
            ZimNavHomeFragment.this.mLayoutBg.setVisibility(View.GONE);
        });

        mText2.setOnClickListener((v2) -> {
            startActivity(new Intent(getActivity(), ZimCoinActivity_keyuan.class));
            ZimNavHomeFragment.this.mLayoutBg.setVisibility(View.GONE);
        });

        mLayoutBg.setOnClickListener((v3) -> {
            ZimNavHomeFragment.this.mLayoutBg.setVisibility(View.GONE);
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().getApplicationContext().unregisterReceiver(payReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            locationPermissionGranted = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        if (AppSettings.counter == 3) {
            loadAnchorPage();
        }

        if (locationPermissionGranted && new LocationUtils().hasLocationPermission(getActivity())) {
            EventBus.getDefault().post(new Spacer());
        }

        locationPermissionGranted = false;

        checkFreeCallState();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Summary summary) {
        if (TextUtils.isEmpty(summary.getSummary()))
            return;
        for (int i = 0; i < girlList.size(); i++) {
            if (summary.getSummary().equals(String.valueOf(girlList.get(i).getUserid()))) {
                girlList.get(i).setClick(true);
                break;
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

}
