/*
 * Shows a home screen of anchor profiles in a three-column grid plus a cached top list, and turns
 * taps on a profile into message, greeting or call flows. Anchor pages come from the list endpoint
 * into girlList, which the grid adapter reads directly, and each grid load ends with a main-thread
 * pass that gives voice and video anchors a display flag kept stable in randomShowMap. A call tap
 * runs a chain of requests (real-anchor lookup or RTM state, then online state) and ends in
 * StartCallTask, which checks the coin balance before opening a call screen. Location permission
 * gates most actions, and a one-shot Spacer event starts location reporting once onResume confirms
 * the permission. EventBus and a payment broadcast receiver are registered in onCreateView and
 * unregistered in onDestroy.
 */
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
import com.briralix.date.config.ChatConfig;
import com.briralix.date.ui.activity.ZimVideoChatViewActivity_keyuan;
import com.briralix.date.ui.activity.ZimVoiceChatViewActivity_keyuan;
import com.google.gson.Gson;

/**
 * The fragment is its own grid item click and long-click listener and implements the refresh
 * library interface whose two methods below load more or reload pages, so those callbacks arrive
 * here and index into girlList.
 */
public class ZimNavHomeFragment extends Fragment implements com.scwang.smartrefresh.layout.OooO0O0.OooO, ZimHomeAdapter.ItemLongClickListener, ZimHomeAdapter.ItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set when the user accepts the location dialog or when any result for request code 1000
     * arrives; onResume reads it once and clears it, so a Spacer event follows at most once per
     * set.
     */
    private boolean locationPermissionGranted;
    /**
     * Cached in onAttach so the HTTP callbacks can reach runOnUiThread; it stays null until the
     * fragment is attached.
     */
    Activity activity;

    /**
     * Coin prompt overlay: shown when the balance is below a call threshold, hidden again by
     * tapping tv_1, tv_2 (which also opens the coin screen) or the overlay itself.
     */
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
    /**
     * Shared by reference with homeAdapter, so every change here has to be followed by
     * notifyDataSetChanged on the main thread for the grid to match.
     */
    List<ZimGirlBean> girlList = new CopyOnWriteArrayList<>();
    /**
     * Next page for the list endpoint; load-more increments it, refresh resets it to 1, and an
     * empty or missing page makes the loaders wrap back to 1.
     */
    private int pageNumber = 1;
    /**
     * Read once in onCreateView from the "vip" preference (any non-zero value counts) and passed
     * to the adapter at construction; later changes reach the adapter through setVoiceCallMode in
     * PayReceiver.
     */
    private boolean isVip;
    /**
     * Keyed by user id as a string; once an id has a flag, later loads reuse it, so an anchor's
     * randomShowKm value does not change between refreshes.
     */
    HashMap<String, Boolean> randomShowMap = new HashMap<>();
    /**
     * Id of the call in progress; requestRealAnchor sets it to the tapped id and
     * RealAnchorCallback may overwrite it with the real anchor id.
     */
    String currentAnchorId;
    /**
     * Default holder handed back by requestRealAnchor; RealAnchorCallback replaces it with the
     * parsed response, which can be null.
     */
    ZimRealAnchorIdEntity.DataBean anchorData = new ZimRealAnchorIdEntity.DataBean();
    /**
     * Bound to the looper of the thread that constructs the fragment, so every runnable posted
     * through it runs on that thread.
     */
    Handler handler = new Handler();
    private boolean firstPage = true;
    /**
     * Backing data of the top adapter; filled either from the cached "firstList" JSON or from a
     * fresh page-2 request.
     */
    private List<ZimGirlBean> topGirlList = new ArrayList<>();
    private ZimHomeTopAdapter topAdapter;
    /**
     * Both location permissions are always requested together, whichever one is missing.
     */
    String[] locationPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Registered in onCreateView and unregistered in onDestroy, both through the application
     * context.
     */
    private PayReceiver payReceiver;
    private PopupWindow popupWindow;
    /**
     * Static, so it is shared by every instance; while true it blocks further greeting taps until
     * the one-second popup is dismissed.
     */
    public static boolean popupShowing = false;
    /**
     * One-shot guard for the Spacer handler, so location reporting and the push init run once per
     * fragment instance.
     */
    private boolean messageHandled;
    /**
     * Becomes true after the first non-empty page is applied; until then an empty page does not
     * make loadAnchorPage wrap back to page 1.
     */
    boolean listLoaded;
    /**
     * Reacts to the "pay.reportsucc" broadcast: records the paid level unless the coin screen has
     * flagged a payment choice, then updates the adapter's call mode from the stored level.
     */
    public class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("pay.reportsucc")) {
                // When the coin screen's static paymentSelected is set, the stored "vip" level is
                // left untouched and only re-read below.
                if (!ZimCoinActivity_keyuan.paymentSelected) {
                    // A missing "pay" extra gives 0, which the next step treats as non-VIP.
                    int payKey = intent.getIntExtra("pay", 0);
                    SharedPrefsUtil.putInt(getActivity(), "vip", payKey);
                }
                // Any non-zero stored level turns voice-call mode on; 0 turns it off.
                homeAdapter.setVoiceCallMode(SharedPrefsUtil.getInt3(getActivity(), "vip", 0) == 0 ? false : true);

                refreshLayout.OooOo0o();
            }
        }
    }

    /**
     * Fetches page 2 with ten entries for the top strip, caches it with a timestamp for
     * loadTopList's 24-hour check, and shows it shuffled.
     */
    private void loadTopAnchors() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "2");
        params.put("pageSize", "10");
        int sex = SharedPrefsUtil.getInt3(getActivity(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        // Same list endpoint as the grid loaders, but with a fixed page and size so the top strip
        // does not follow pageNumber.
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
                                    // Parsing and list changes are posted to the handler so
                                    // topGirlList and its adapter are only touched on the
                                    // handler's thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<ZimGirlBean> tmpList = JSON.parseArray(jsonObject.getString("data"), ZimGirlBean.class);
                                            if (tmpList != null && tmpList.size() > 0) {
                                                for (int i = 0; i < tmpList.size(); i++) {
                                                    // Marks each entry as a top-list item and stores its
                                                    // online state under "onLineState"+userid, the same
                                                    // key the grid loaders write.
                                                    tmpList.get(i).setPre(true);
                                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "onLineState" + tmpList.get(i).getUserid(), tmpList.get(i).getOnlineState());
                                                }
                                                // The cache is written before the shuffle, so it
                                                // keeps server order while the displayed list is
                                                // shuffled.
                                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "firstList", JSON.toJSONString(tmpList));
                                                // Static flag on the register screen, set each time
                                                // a non-empty top list arrives.
                                                ZimBoyRegisterActivity_keyuan.registerFlag = true;
                                                long currentTime = new Date().getTime();
                                                // Epoch milliseconds as a string; loadTopList parses
                                                // it with Long.valueOf to measure the cache's age.
                                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "topic_show_time", String.valueOf(currentTime));

                                                topGirlList.clear();
                                                Collections.shuffle(tmpList);
                                                topGirlList.addAll(tmpList);

                                                topAdapter.notifyDataSetChanged();
                                            } else {
                                                // An empty result clears the cache, so the next
                                                // loadTopList call falls into its empty branch and
                                                // requests again.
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

    /**
     * Appends the current page to girlList; called on first view creation and when onResume sees
     * the counter at 3, whereas loadAnchorList can also replace the list.
     */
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
                                            // Only the new page is shuffled before appending, so
                                            // items already in the grid keep their positions.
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
                                        if (listLoaded == false || pageNumber == 1) return;
                                        // Example: page 4 comes back empty after items were
                                        // loaded, so pageNumber becomes 1 and page 1 is requested
                                        // and appended once more.
                                        pageNumber = 1;
                                        loadAnchorPage();
                                    }
                                }
                            }
                        }

                        // Runs after every successful response, even an empty or invalid one, and
                        // rewrites online state and display flags for the whole list, not only the
                        // new page.
                        ZimNavHomeFragment.this.activity.runOnUiThread(() -> {
                            if (homeAdapter != null) {
                                for (int k = 0; k < girlList.size(); k++) {
                                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "onLineState" + girlList.get(k).getUserid(), girlList.get(k).getOnlineState());
                                    // Only voice and video anchors get a random flag; every other
                                    // anchor type is stored and set as true.
                                    if (girlList.get(k).getAnchorType().equals("voice") || girlList.get(k).getAnchorType().equals("video")) {
                                        boolean needRandom = true;
                                        if (randomShowMap.size() > 0) {
                                            // Linear scan over the keys; it has the same result as
                                            // a containsKey check followed by get.
                                            for (String uid : randomShowMap.keySet()) {
                                                if (String.valueOf(girlList.get(k).getUserid()).equals(uid)) {
                                                    needRandom = false;
                                                    girlList.get(k).setRandomShowKm(randomShowMap.get(uid));
                                                    break;
                                                }
                                            }
                                        }
                                        if (needRandom) {
                                            // Example: a draw of 15 stores false for that user and
                                            // a draw of 60 stores true; either way every later
                                            // pass reuses the stored value instead of drawing
                                            // again.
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

    /**
     * Request code 1000 is the value onRequestPermissionsResult matches.
     */
    private void requestLocationPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(getActivity(), permissions, 1000);
    }

    /**
     * With random true the next page is appended (load more); with false the page replaces the
     * list (refresh), after the id of the current last item and the current time are stored as
     * "lastUserId" and "anchorTime".
     */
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
                                    // Entries of the new page whose id already appears in girlList
                                    // are tagged with a special type before being added.
                                    for (int i = 0; i < girlList.size(); i++) {
                                        for (int j = 0; j < tmpList.size(); j++) {
                                            if (girlList.get(i).getUserid() == tmpList.get(j).getUserid()) {
                                                tmpList.get(j).setSpecialType("用户选中标记");
                                            }
                                        }
                                    }

                                    // girlList is read here, before the posted clear runs, so the
                                    // stored last id comes from the list being replaced; an empty
                                    // list removes both keys.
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
                                            // The clear runs in the same posted task as the add,
                                            // so the adapter is never notified with an empty list
                                            // between them.
                                            if (!random) girlList.clear();
                                            girlList.addAll(tmpList);
                                            // The whole list is shuffled, so on load more the
                                            // earlier items move as well.
                                            Collections.shuffle(girlList);

                                            homeAdapter.notifyDataSetChanged();
                                        });
                                    }
                                } else if (pageNumber != 1) {
                                    pageNumber = 1;
                                    loadAnchorList(random);
                                }
                            }
                        }

                        // Same flag pass as in loadAnchorPage, run after every successful response
                        // over the whole list.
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

    /**
     * Each missing permission triggers its own request for both permissions with code 1000, so two
     * requests are made when neither is granted.
     */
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

    /**
     * Returns early when NetworkUtils reports network type 0; otherwise posts an "init_default"
     * payload for the stored user id.
     */
    private void initPushRecord() {
        if (NetworkUtils.getNetworkType(ZimChatApplication_keyuan.getInstance()) == 0) return;
        ZimSocketPayload payload = new ZimSocketPayload();
        payload.setType("init_default");

        // fastjson serializes the payload into the "content" form field.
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

    /**
     * Skipped for channels containing "sh_"; from Android O on the service has to be started as a
     * foreground service, which must then call startForeground promptly or the system stops it.
     */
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

    /**
     * Wires the refresh layout and grid, loads the top list, and prompts for location when it is
     * missing; the date service starts only when the permission is already held at this point.
     */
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

        // Three columns; the adapter reads girlList directly, so no copy is made.
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(manager1);


        homeAdapter = new ZimHomeAdapter(this, isVip, girlList, false, getActivity());
        // Select mode follows the location permission at creation; onGetMessage(Spacer) applies it
        // again after the permission changes.
        homeAdapter.setSelectMode(new LocationUtils().hasLocationPermission(getActivity()));
        homeAdapter.setOnItemLongClickListener(this);
        homeAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(homeAdapter);

        mRecyclerView.setNestedScrollingEnabled(false);


        String userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");

        loadTopList();

        // Opens the trial screen; whether this entry is visible is decided by checkFreeCallState
        // on each resume.
        tiyan.setOnClickListener((v) -> {
            Intent intent = new Intent(getActivity(), TiyanActivity1_keyuan.class);
            getActivity().startActivity(intent);
        });


        // The service is not started from the dialog path, so granting permission there starts it
        // only on a later view creation.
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
        // Example: a cache stamped 30 hours ago gives 108,000,000 ms / 3,600,000 = 30 > 24, so it
        // refetches; 24.9 hours truncates to 24 and the cache is still used. A missing timestamp
        // reads as "0", which gives a huge age and a refetch.
        String firstList = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "firstList", "");
        if (null != firstList && firstList.length() > 0) {
            String lastTop = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "topic_show_time", "0");
            long currentTime = new Date().getTime();
            long passHours = (currentTime - Long.valueOf(lastTop)) / (1000 * 3600);

            if (passHours > 24) {
                loadTopAnchors();
            } else {
                // The cached list is shown in its stored order, without shuffling.
                List<ZimGirlBean> tmpFirst = JSON.parseArray(firstList, ZimGirlBean.class);
                topGirlList.clear();
                topGirlList.addAll(tmpFirst);
                // The list is changed at once, but the adapter notification is posted to the
                // handler.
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

    /**
     * Builds a modal dialog that touches outside cannot close; "yes" asks for the permissions and
     * sets the flag onResume reads, "no" only closes it.
     */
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

        // The text contains font tags, so Html.fromHtml is needed to render the two highlighted
        // words in color.
        tv.setText(Html.fromHtml("本产品是基于地理位置的附近交友软件," +
                "请务必<font color='#ff7058'>允许</font>app获取<font color='#ff7058'>地理位置</font>,否则多数功能将无法使用"));


        yes.setOnClickListener(v -> {
            checkLocationPermissions();
            dialog.dismiss();
            // Set before the user answers the system prompt; onResume still checks the real
            // permission before posting Spacer.
            locationPermissionGranted = true;
        });

        no.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Arguments are an empty bundle; no state is passed in.
     */
    public static ZimNavHomeFragment newInstance() {
        ZimNavHomeFragment fragment = new ZimNavHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pushes the event to the anchor with the stored "address" preference as content; on success
     * it continues into sendCallEvent as a voice call, using the event's friend id as both anchor
     * id and user id.
     */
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
                // false selects voice; getFriendid must be a decimal long because sendCallEvent
                // parses it.
                sendCallEvent(false, message.getSenderName(), message.getFriendid(), message.getSenderPhoto(), message.getFriendid());
            }
        });
    }

    /**
     * Shows the trial entry only when the server's data is true, the stored "vip" level is 0, and
     * both the "vip.show" and "free.show" preferences are "on"; every other case hides it.
     */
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
                            // When the fragment is detached getActivity returns null, and the
                            // resulting NullPointerException is caught below, so that response is
                            // ignored.
                            getActivity().runOnUiThread(() -> {
                                JSONObject object = JSON.parseObject(res);
                                Log.e("ZimNavHomeFragment", "onSuccess: " + object.getBoolean("data"));
                                String data = object.getString("data");
                                // Blank or missing data returns without changing the entry's
                                // visibility.
                                if (cn.trinea.android.common.util.StringUtils.isBlank(data)) return;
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

    /**
     * Entry point for every call: builds a ZimEventBean from the stored sender profile, labelled
     * video when type is true, and passes it to checkAnchorOnline. type must not be null since it
     * is unboxed, and anchorId must be a decimal long or Long.parseLong throws.
     */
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
        // anchorId goes on both parsed, for the online query and the id threshold, and as the
        // string friend id used in the call extras.
        checkAnchorOnline(Long.parseLong(anchorId), message, type, targetName, anchorId, photoUrl, userId);
    }

    /**
     * The response is handled by OnlineStateCallback, which decides on the UI thread whether a
     * call screen opens.
     */
    private void checkAnchorOnline(long anchorId, ZimEventBean message, Boolean type, String targetName, String friendid, String photoUrl, String userId) {
        HashMap<String, String> userData = new HashMap<>();
        userData.put("userid", "" + anchorId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/anchor/online/state", userData,
                new OnlineStateCallback(this, type, anchorId, message, targetName, friendid, photoUrl, userId));
    }

    /**
     * Runs on the main thread after onResume confirms location permission, once per instance;
     * starts location reporting and, when "robot.run" is not "off", initializes pushes through the
     * socket listener if its static instance exists, or through initPushRecord otherwise.
     */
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

    /**
     * Load-more: advances the page and appends it; the layout method is called right away, before
     * the request returns.
     */
    @Override
    public void OooO0Oo(OooOOOO refreshlayout) {
        pageNumber++;
        loadAnchorList(true);

        refreshlayout.OooO00o();
    }

    /**
     * Reload: resets to page 1, replaces the list, and checks the top-list cache again.
     */
    @Override
    public void OooO0oo(OooOOOO refreshlayout) {
        pageNumber = 1;
        loadAnchorList(false);
        // Notifies before the response arrives, so this redraws the current list; the new page
        // lands later through the posted task.
        homeAdapter.notifyDataSetChanged();
        refreshlayout.OooO0o();
        loadTopList();
    }


    /**
     * Voice-call tap on the grid item at index. Balances below 300 show the coin overlay. With
     * permission, the "<id>MessageSpecialIds" preference defaults to the item's own id, so a match
     * means no mapping is stored and a real-anchor lookup runs; otherwise the mapped id replaces
     * the item's id and its RTM state picks the path.
     */
    public void onAnchorCallClick(int index) {
        if (SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "coin", 0) < 300) {
            mLayoutBg.setVisibility(View.VISIBLE);
        } else {
            if (new LocationUtils().hasLocationPermission(getActivity())) {
                if (SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), girlList.get(index).getUserid() + "MessageSpecialIds", "" + girlList.get(index).getUserid()).equals("" + girlList.get(index).getUserid())) {
                    requestRealAnchor(String.valueOf(girlList.get(index).getUserid()), girlList.get(index).getName(), girlList.get(index).getPhotoUrl(), girlList.get(index).getName());
                } else {
                    // Writes into the list item itself, so later taps and flag passes see the
                    // mapped id. Example: item 42 mapped to 9001 is from then on id 9001 in
                    // girlList.
                    girlList.get(index).setUserid(Long.valueOf(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), girlList.get(index).getUserid() + "MessageSpecialIds", "0")));

                    checkRtmState(girlList.get(index).getUserid(), girlList.get(index).getPhotoUrl(), girlList.get(index).getName());
                }
            } else {
                showLocationDialog();
            }

        }
    }

    /**
     * Requires system location to be on, then opens the message screen in chat mode with the
     * item's id passed as both friendId and userId.
     */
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

    /**
     * Sets the static popupShowing flag and clears it together with the dismissal one second
     * later; the Timer runs on its own thread, so the dismissal is posted back through handler.
     */
    private void showPopWindow() {
        popupShowing = true;
        View inflate = View.inflate(getContext(), R.layout.pop_window_keyuan, null);
        popupWindow = new PopupWindow(inflate, 100, 100);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 740);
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

    /**
     * Greeting tap. When no template reply is available the user is only marked as greeted;
     * otherwise a first greeting shows the popup and starts a robot chat told whether the anchor
     * is online. A Summary event is posted whenever no popup was showing.
     */
    public void onAnchorHiClick(int index) {

        if (new LocationUtils().hasLocationPermission(getActivity())) {
            if (!popupShowing) {
                // Greeting state per user is stored under "hi_"+userid, defaulting to not sent.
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

    /**
     * Queries the RTM state of the mapped anchor: "Y" starts a voice call at once; any other value
     * pushes a voice message first, and that push's success starts the call.
     */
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
                                    // The pushed event carries the target's name and photo in the
                                    // sender fields, with the local user id as sender id.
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

    /**
     * Records the tapped id in currentAnchorId and asks for the real anchor behind it; a code 0
     * response starts a voice call to the returned realAnchorId. The return value is the current
     * anchorData, handed back before the response arrives.
     */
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
                            // currentAnchorId is read when the response arrives, so a second tap
                            // in between changes which id is passed as the user id here.
                            sendCallEvent(false, targetName, realAnchorId, photoUrl, currentAnchorId);
                        }
                    }
                }

            }
        });
        return anchorData;
    }


    /**
     * Caches the host activity for callbacks that run long after attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds views, registers for EventBus once, derives isVip, builds the view, loads the first
     * page and registers the payment receiver on the application context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_layout_keyuan, container, false);
        ButterKnife.bind(this, v);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice, as happens when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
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
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; on the application
        // context the receiver lives until onDestroy unregisters it.
        getActivity().getApplicationContext().registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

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

    /**
     * Unregisters what onCreateView registered; getActivity must still return the host at this
     * point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().getApplicationContext().unregisterReceiver(payReceiver);
    }

    /**
     * Any result for code 1000 sets the flag, granted or denied; onResume checks the actual
     * permission before acting on it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            locationPermissionGranted = true;
        }
    }

    /**
     * The permission flag is consumed and cleared on every resume, so a Spacer post happens only
     * on the resume right after a request; the free-call check runs on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();


        // When the shared counter is exactly 3, the current page is loaded again and appended.
        if (AppSettings.counter == 3) {
            loadAnchorPage();
        }

        if (locationPermissionGranted && new LocationUtils().hasLocationPermission(getActivity())) {
            EventBus.getDefault().post(new Spacer());
        }

        locationPermissionGranted = false;

        checkFreeCallState();
    }


    /**
     * Marks the list item whose id equals the event's summary as clicked and redraws; an empty
     * summary is ignored.
     */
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

    /**
     * Callback for anchor pages: valid non-empty data is applied by ApplyListTask, replacing or
     * appending by the append flag, then RefreshTask redraws; unlike the inline loaders, flags are
     * set on the new items before they join the list.
     */
    static class GirlListCallback implements HttpCallback {
        final ZimNavHomeFragment fragment;
        final boolean append;

        GirlListCallback(ZimNavHomeFragment zimNavHomeFragment, boolean z) {
            this.fragment = zimNavHomeFragment;
            this.append = z;
        }

        @Override
        public void onError(String str) {
            Log.e("exception", str);
        }

        @Override
        public void onSuccess(String str) {
            if (str != null && str.length() > 0 && JsonUtil.isValidJson(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getString("data") != null) {
                    List<ZimGirlBean> arrayList = JSON.parseArray(parseObject.getString("data"), ZimGirlBean.class);
                    if (arrayList.size() > 0) {
                        this.fragment.handler.post(new ApplyListTask(this, arrayList));
                    }
                }
            }

            // Posted for every successful response, including empty or invalid ones.
            this.fragment.activity.runOnUiThread(new RefreshTask(this));
        }

        /**
         * Stores online state and display flags for the loaded items, then adds them to girlList
         * and marks the list as loaded.
         */
        static class ApplyListTask implements Runnable {
            final List loadedGirls;
            final GirlListCallback callback;

            ApplyListTask(GirlListCallback girlListCallback, List list) {
                this.callback = girlListCallback;
                this.loadedGirls = list;
            }

            @Override
            public void run() {
                // With append false the list is cleared first; clear and add run in this one task.
                if (!this.callback.append) {
                    this.callback.fragment.girlList.clear();
                }

                for (int i = 0; i < this.loadedGirls.size(); i++) {
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "onLineState" + ((ZimGirlBean) this.loadedGirls.get(i)).getUserid(), ((ZimGirlBean) this.loadedGirls.get(i)).getOnlineState());

                    if (!((ZimGirlBean) this.loadedGirls.get(i)).getAnchorType().equals("voice") && !((ZimGirlBean) this.loadedGirls.get(i)).getAnchorType().equals("video")) {
                        this.callback.fragment.randomShowMap.put(String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()), true);
                        ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(true);
                    } else {
                        // Reuse a previously chosen flag, otherwise pick one at random (about 1 in 5 hidden)
                        boolean needsRandom = true;
                        if (this.callback.fragment.randomShowMap.size() > 0) {
                            for (String str : this.callback.fragment.randomShowMap.keySet()) {
                                if (String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()).equals(str)) {
                                    needsRandom = false;
                                    ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(((Boolean) this.callback.fragment.randomShowMap.get(str)).booleanValue());
                                    break;
                                }
                            }
                        }
                        if (needsRandom) {
                            // Example: a draw of 20 stores false and a draw of 21 stores true.
                            if (RandomUtils.randomInt(0, 100).intValue() <= 20) {
                                this.callback.fragment.randomShowMap.put(String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()), false);
                                ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(false);
                            } else {
                                this.callback.fragment.randomShowMap.put(String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()), true);
                                ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(true);
                            }
                        }
                    }
                }
                this.callback.fragment.girlList.addAll(this.loadedGirls);
                this.callback.fragment.homeAdapter.notifyDataSetChanged();
                this.callback.fragment.listLoaded = true;

            }
        }

        /**
         * Redraws the grid only when the adapter has been created.
         */
        static class RefreshTask implements Runnable {
            final GirlListCallback callback;

            RefreshTask(GirlListCallback girlListCallback) {
                this.callback = girlListCallback;
            }

            @Override
            public void run() {
                if (this.callback.fragment.homeAdapter != null) {
                    this.callback.fragment.homeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Carries the call request through the online-state query; on code 0 with an attached
     * activity, StartCallTask decides on the main thread whether to open the video or voice
     * screen.
     */
    static class OnlineStateCallback implements HttpCallback {
        final ZimNavHomeFragment fragment;
        final Boolean isVideo;
        final long numericId;
        final ZimEventBean eventBean;
        final String name;
        final String friendId;
        final String peerPhoto;
        final String zid;

        /**
         * Parameter order: call type, numeric anchor id, event, display name, friend id, peer
         * photo, original id.
         */
        OnlineStateCallback(ZimNavHomeFragment zimNavHomeFragment, Boolean bool, long j, ZimEventBean zimEventBean, String str, String str2, String str3, String str4) {
            this.fragment = zimNavHomeFragment;
            this.isVideo = bool;
            this.numericId = j;
            this.eventBean = zimEventBean;
            this.name = str;
            this.friendId = str2;
            this.peerPhoto = str3;
            this.zid = str4;
        }

        @Override
        public void onError(String str) {
            Log.e("exception", str);
        }

        @Override
        public void onSuccess(String str) {
            Log.e("消息界面主播在线状态接口===", "res : " + str);

            if (str != null && str.length() > 0 && JsonUtil.isValidJson(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                int intValue = parseObject.getInteger("code");
                String string = parseObject.getString("rtmState");
                String string2 = parseObject.getString("onlineState");
                // getActivity is checked because the response can arrive after the fragment is
                // detached.
                Activity activity = this.fragment.getActivity();
                if (intValue == 0 && activity != null) {
                    activity.runOnUiThread(new StartCallTask(this, string2, string));

                }
            }

        }

        /**
         * Checks the coin balance, then the online state for high ids, then fills the call
         * screen's extras and starts it.
         */
        static class StartCallTask implements Runnable {
            final String onlineState;
            final String rtmState;
            final OnlineStateCallback callback;

            StartCallTask(OnlineStateCallback onlineStateCallback, String str, String str2) {
                this.callback = onlineStateCallback;
                this.onlineState = str;
                this.rtmState = str2;
            }

            @Override
            public void run() {
                Intent intent;
                String string = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "");
                SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userName", "");
                String string2 = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "photoUrl", "");
                // A missing balance reads as 0 and always shows the coin overlay. Example: 400
                // coins allows a voice call but not a video call.
                int i = SharedPrefsUtil.getInt(ZimChatApplication_keyuan.getInstance(), "coin", 0);
                // Minimum coin balance: 500 for a video call, 300 for a voice call
                if (this.callback.isVideo) {
                    if (i < 500) {
                        this.callback.fragment.mLayoutBg.setVisibility(View.VISIBLE);
                        return;
                    }
                    intent = new Intent(this.callback.fragment.getActivity(), ZimVideoChatViewActivity_keyuan.class);
                } else {
                    if (i < 300) {
                        this.callback.fragment.mLayoutBg.setVisibility(View.VISIBLE);
                        return;
                    }
                    intent = new Intent(this.callback.fragment.getActivity(), ZimVoiceChatViewActivity_keyuan.class);
                }
                // Peers with ids above 1000000 can only be called while online
                if (this.callback.numericId > 1000000L) {
                    // Example: id 1000001 with a null state or any state other than the two
                    // accepted values shows the busy toast; id 1000000 skips this check.
                    if (this.onlineState == null || (!this.onlineState.equals("在线") && !this.onlineState.equals("上线"))) {
                        Toast.makeText(this.callback.fragment.getActivity(), "当前用户离线或忙碌", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (this.rtmState != null) {
                    this.rtmState.equals("Y");
                }
                intent.putExtra("ZimEventBean", this.callback.eventBean);
                // The local user id is used as the channel name.
                intent.putExtra("channelName", string);
                intent.putExtra("isSelfCall", true);
                intent.putExtra("name", this.callback.name);
                intent.putExtra("photo", string2);
                intent.putExtra("friendid", this.callback.friendId);
                intent.putExtra("peerPhoto", this.callback.peerPhoto);
                // Example: a tap on 42 that resolves to real anchor 9001 passes friendid 9001 and
                // zid 42 with iszid set; equal ids send neither extra.
                if (!this.callback.zid.equals(this.callback.friendId)) {
                    intent.putExtra("iszid", true);
                    intent.putExtra("zid", this.callback.zid);
                }
                // friendId must parse as a long here as well; a null state from ChatConfig falls
                // back to a fixed default label.
                String str = ChatConfig.getGirlState(Long.parseLong(this.callback.friendId));
                if (str != null) {
                    intent.putExtra("state", str);
                } else {
                    intent.putExtra("state", "可约");
                }
                // Static field set to the called friend id just before the call screen starts.
                ChatConfig.district = this.callback.friendId;
                this.callback.fragment.startActivity(intent);
            }
        }
    }

    /**
     * Parses the real-anchor response with Gson and, when present, stores mappings keyed by the
     * ids (binding, MessageSpecialIds, photo, name) that onAnchorCallClick reads on later taps;
     * either task then starts a voice call.
     */
    static class RealAnchorCallback implements HttpCallback {
        final String originalId;
        final String photoUrl;
        final String anchorName;
        final String callName;
        final ZimNavHomeFragment fragment;

        /**
         * Parameter order: original id, photo url, anchor name, call name.
         */
        RealAnchorCallback(ZimNavHomeFragment zimNavHomeFragment, String str, String str2, String str3, String str4) {
            this.fragment = zimNavHomeFragment;
            this.originalId = str;
            this.photoUrl = str2;
            this.anchorName = str3;
            this.callName = str4;
        }

        @Override
        public void onError(String str) {
            Log.e("exception", str);
        }

        @Override
        public void onSuccess(String str) {
            if (str != null && str.length() > 0 && JsonUtil.isValidJson(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                String string = parseObject.getString("data");
                Gson gson = new Gson();
                // Gson returns null for a null "data" string, which sends control to
                // AnchorMissingTask.
                this.fragment.anchorData = gson.fromJson(string, ZimRealAnchorIdEntity.DataBean.class);
                if (this.fragment.anchorData != null) {
                    // Written before currentAnchorId is overwritten, so the binding maps the real
                    // id back to the previously requested id.
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "binding" + this.fragment.anchorData.getAnchorid(), String.valueOf(this.fragment.currentAnchorId));
                    // Example: originalId 42 and anchorid 9001 store "42MessageSpecialIds" =
                    // "9001", so the next tap on 42 takes the RTM-state path.
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), this.originalId + "MessageSpecialIds", String.valueOf(this.fragment.anchorData.getAnchorid()));
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), this.fragment.anchorData.getAnchorid() + "MessageSpecialIdsUrl", this.photoUrl);
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), this.fragment.anchorData.getAnchorid() + "MessageSpecialIdsName", this.anchorName);
                    this.fragment.currentAnchorId = String.valueOf(this.fragment.anchorData.getAnchorid());
                    this.fragment.getActivity().runOnUiThread(new AnchorFoundTask(this));
                    return;
                }
                this.fragment.getActivity().runOnUiThread(new AnchorMissingTask(this));
            }
        }

        /**
         * Calls with currentAnchorId, which now holds the real anchor id, and the original id as
         * user id.
         */
        static class AnchorFoundTask implements Runnable {
            final RealAnchorCallback callback;

            AnchorFoundTask(RealAnchorCallback realAnchorCallback) {
                this.callback = realAnchorCallback;
            }

            @Override
            public void run() {
                ZimNavHomeFragment zimNavHomeFragment = this.callback.fragment;
                Boolean bool = Boolean.FALSE;
                String str = this.callback.callName;
                String str2 = zimNavHomeFragment.currentAnchorId;
                RealAnchorCallback realAnchorCallback = this.callback;
                zimNavHomeFragment.sendCallEvent(bool, str, str2, realAnchorCallback.photoUrl, realAnchorCallback.originalId);
            }
        }

        /**
         * Makes the same call as AnchorFoundTask, but currentAnchorId still holds the value it had
         * before the response.
         */
        static class AnchorMissingTask implements Runnable {
            final RealAnchorCallback callback;

            AnchorMissingTask(RealAnchorCallback realAnchorCallback) {
                this.callback = realAnchorCallback;
            }

            @Override
            public void run() {
                ZimNavHomeFragment zimNavHomeFragment = this.callback.fragment;
                Boolean bool = Boolean.FALSE;
                String str = this.callback.callName;
                String str2 = zimNavHomeFragment.currentAnchorId;
                RealAnchorCallback realAnchorCallback = this.callback;
                zimNavHomeFragment.sendCallEvent(bool, str, str2, realAnchorCallback.photoUrl, realAnchorCallback.originalId);
            }
        }
    }
}
