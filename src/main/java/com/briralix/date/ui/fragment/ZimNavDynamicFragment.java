/*
 * Shows a feed of posts ("dynamics") under a horizontal row of topics. Both lists are fetched by
 * POST requests and parsed from the "data" field of the JSON reply. onCreateView binds the views,
 * stores the vip flag in loadMode and calls initViews, which connects the feed adapter to the
 * shared dynamics list and starts the topic request and the first page request. Later pages come
 * from the load-more callback. A like opens a short-lived popup, and EventBus messages either
 * redraw the feed or reapply the location-permission shield.
 */
package com.briralix.date.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.briralix.date.event.Spacer;
import com.briralix.date.event.Summary;
import com.briralix.date.R;
import com.briralix.date.config.AppSettings;
import com.briralix.date.config.AppUtils;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.model.entity.ZimDynamicBean;
import com.briralix.date.ui.activity.ZimReleaseDynamicActivity_keyuan;
import com.briralix.date.ui.activity.ZimTopicActivity_keyuan;
import com.briralix.date.ui.activity.ZimTopicListActivity_keyuan;
import com.briralix.date.ui.adapter.ZimDynamicAdapter;
import com.briralix.date.ui.adapter.ZimTopicDynamicAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimTopicEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.db.MessageHiDao;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.location.LocationUtils;
import com.scwang.smartrefresh.layout.OooO00o.OooOOOO;
import com.scwang.smartrefresh.layout.OooO0O0.OooO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ZimDynamicAdapter.LikeListener, so the feed adapter, which receives this fragment
 * through setLikeListener, reports likes to onLike.
 */
public class ZimNavDynamicFragment extends Fragment implements OooO, ZimDynamicAdapter.LikeListener {
    @BindView(R.id.rv_msg)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dynamic_topic)
    RecyclerView dynamicTopic;
    @BindView(R.id.img_shield)
    ImageView mImgShield;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;


    @BindView(R.id.dynamic_scroll)
    ScrollView dynamicScroll;

    @BindView(R.id.dynamic_lookMore)
    TextView lookMore;


    /**
     * Vip flag from AppUtils.getVipFlag(). When it is 0 and vipHidden is true, loadDynamics clears
     * the list before each request and adds locally recorded comments to the counts.
     */
    private int loadMode;
    /**
     * True when the stored "vip.show" value is "off", which is also the default. initViews reads
     * it before the first request.
     */
    private boolean vipHidden;
    private Activity activity;
    private ZimDynamicAdapter dynamicAdapter;
    private MessageHiDao dbHelper;
    private String userId;
    /**
     * Page number sent as "page", starting at 1. Only the load-more callback advances it; onResume
     * requests the same page again.
     */
    private int currentPage = 1;
    /**
     * This same list instance is given to ZimDynamicAdapter, so it is changed in place and then
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<ZimDynamicBean> dynamics = new ArrayList<>();
    /**
     * Holds the most recently parsed page and is replaced on each successful reply.
     */
    private List<ZimDynamicBean> pageDynamics = new ArrayList<>();

    public ZimNavDynamicFragment() {
        Random random = new Random();
    }

    public interface VisibilityCallback {
        void onVisibilityChanged(boolean isVisible);
    }
    private PopupWindow popupWindow;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment; the
     * popup timer uses it to run the dismissal there instead of on the Timer thread.
     */
    private Handler handler = new Handler();
    /**
     * When set, it is told true after a like.
     */
    private VisibilityCallback visibilityCallback;

    /**
     * Requests one page of 20 items for userId and appends them to dynamics. In the cleared mode
     * only the fresh page stays; otherwise pages build up, so page 1 followed by page 2 shows up
     * to 40 items.
     */
    private void loadDynamics(int page) {
        if (loadMode == 0 && vipHidden) {
            dynamics.clear();
            if (dynamicAdapter != null) {
                dynamicAdapter.notifyDataSetChanged();
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "20");
        params.put("userid", userId);
        SharedPrefsUtil.getInt3(getActivity(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        HttpManager.getInstance().doPost("http://api.example/chatserver//api/dynamic/list", params, new HttpCallback() {
            @Override
            public void onError(String ex) {
                Log.e("exception", ex);
            }

            @Override
            public void onSuccess(String result) {
                // A reply that is empty or not valid JSON is ignored, but the adapter is still
                // notified below, so the current list is simply redrawn. onError does not notify.
                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    JSONObject obj = JSON.parseObject(result);
                    String data = obj.getString("data");
                    if (data != null) {
                        pageDynamics = JSON.parseArray(obj.getString("data"), ZimDynamicBean.class);
                        dynamics.addAll(pageDynamics);

                        if (loadMode == 0 && vipHidden) {
                            // 更新读到的评论，使之+1
                            for (int i = 0; i < dynamics.size(); i++) {
                                // The key joins creation time and content. A stored "YES" adds one
                                // to the displayed count, so a post with commentNum 3 shows 4. In
                                // this mode the list holds only the fresh page because it was
                                // cleared first.
                                String noticeStatus = SharedPrefsUtil.getString3(
                                        ZimChatApplication_keyuan.getInstance()
                                        , "DyComment" + dynamics.get(i).getCreateTime() + dynamics.get(i).getContent()
                                        , "NO");
                                if (noticeStatus.equals("YES")) {
                                    dynamics.get(i).setCommentNum(dynamics.get(i).getCommentNum() + 1);
                                }
                            }
                        }
                    }
                }

                // Uses the activity cached in onAttach and moves the adapter update to the UI
                // thread, because the HTTP callback thread is not assumed to be main.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dynamicAdapter != null) {
                            dynamicAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private ZimTopicDynamicAdapter topicAdapter;

    private List<ZimTopicEntity.DataBean> topics = new ArrayList<>();
    private List<ZimTopicEntity.DataBean> topicList = new ArrayList<>();

    /**
     * Fetches the topics for the channel. topics is replaced by each parse, while topicList, which
     * backs topicAdapter, has the new entries appended.
     */
    private void loadTopics() {
        SharedPrefsUtil.getInt3(getContext(), "sex", 0);
        HashMap<String, String> params = new HashMap<>();
        params.put("channelName", "oppo_dsppl");
        HttpManager.getInstance().doPost("http://api.example/chatserver//api/topic/getListByChannelClient",
                params, new HttpCallback() {
                    @Override
                    public void onError(String ex) {
                        Log.e("exception", ex);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.d("ZimNavDynamicFragment", "result : " + result);
                        if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                            JSONObject obj = JSON.parseObject(result);
                            String data = obj.getString("data");
                            if (data != null) {
                                topics = JSON.parseArray(data, ZimTopicEntity.DataBean.class);
                            }
                        }
                        // If the fragment has been detached by the time the reply arrives, the UI
                        // update is skipped.
                        Activity host = getActivity();
                        if (host == null) {
                            return;
                        }
                        host.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty or failed reply leaves topicList and the adapter
                                // untouched.
                                if (topics.size() > 0) {
                                    for (int i = 0; i < topics.size(); i++) {
                                        topicList.add(topics.get(i));
                                    }
                                    topicAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from it.
     */
    public static ZimNavDynamicFragment newInstance() {
        ZimNavDynamicFragment fragment = new ZimNavDynamicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind and after dbHelper and loadMode are set, because it uses the
     * bound views, passes dbHelper to the adapter and triggers the first load.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new RecyclerViewBugLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dynamicTopic.setLayoutManager(linearLayoutManager);

        refreshLayout.Oooo0o(this);
        refreshLayout.Oooo(new ClassicsHeader(getContext()));

        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        dynamicAdapter = new ZimDynamicAdapter(dbHelper, activity, dynamics, false, getActivity());
        dynamicAdapter.setLikeListener(this);
        mRecyclerView.setAdapter(dynamicAdapter);
        // The feed sits inside a ScrollView. Nested scrolling is turned off so the outer view
        // scrolls the whole page, and it starts at the top.
        dynamicScroll.smoothScrollTo(0, 0);
        mRecyclerView.setNestedScrollingEnabled(false);

        loadTopics();

        // vipHidden and userId are read here, before loadDynamics, because the request and the
        // clearing rule both depend on them.
        vipHidden = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "vip.show", "off").equals("off");
        userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        loadDynamics(currentPage);

        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getContext(), ZimTopicListActivity_keyuan.class);
                startActivity(intent1);
            }
        });
    }

    /**
     * Shows a small layout over the feed. After 1500 ms the Timer thread posts through handler to
     * dismiss it, sets "isShowing" to true and redraws the feed.
     */
    private void showPopWindow() {
        View popwindow_view = View.inflate(getContext(), R.layout.pop_window_keyuan, null);
        popupWindow = new PopupWindow(popwindow_view, 100, 100);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 800);
        popupWindow.showAsDropDown(mRecyclerView, 100, 900);
        popupWindow.setBackgroundDrawable(ZimChatApplication_keyuan.getInstance().getResources().getDrawable(R.color.gray_e8));
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isShowing", true);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, 1500);
    }


    @Override
    public void onLike(boolean isLike) {
        // Only a like (true) has an effect. "isShowing" stays false while the popup is up and
        // becomes true again when it is dismissed.
        if (isLike) {
            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isShowing", false);
            showPopWindow();

            dynamicAdapter.notifyDataSetChanged();
            if (visibilityCallback != null) {
                visibilityCallback.onVisibilityChanged(true);
            }
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_dynamic_keyuan, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);

        dbHelper = new MessageHiDao(getActivity());

        loadMode = AppUtils.getVipFlag();
        initViews();
        // The topic adapter is created after initViews and holds topicList, which loadTopics
        // fills.
        topicAdapter = new ZimTopicDynamicAdapter(topicList);
        dynamicTopic.setAdapter(topicAdapter);
        topicAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getContext(), ZimTopicActivity_keyuan.class);
            // Passes the clicked topic bean to the topic screen as the "data" extra.
            intent.putExtra("data", topicList.get(position));
            startActivity(intent);
        });

        ivEdit.setOnClickListener(v -> {
            startActivity(new Intent(activity, ZimReleaseDynamicActivity_keyuan.class));
        });
        // When "permission.use" is "on" (the default), the blurred shield shows and the feed is
        // hidden until location permission is granted. Otherwise both keep their layout
        // visibility.
        String str = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "permission.use", "on");
        if (str.equals("on")) {
            mImgShield.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.GONE : View.VISIBLE);
            refreshLayout.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.VISIBLE : View.GONE);
        }
        // Blurs the placeholder image with radius 7 and sampling 4.
        Glide.with(ZimChatApplication_keyuan.getInstance()).load(R.drawable.ic_dynamic).bitmapTransform(new BlurTransformation(getContext(), 7, 4)).into(mImgShield);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A Summary event only redraws the existing feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Summary message) {
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current page only when AppSettings.counter equals 3.
        if (AppSettings.counter == 3) {
            loadDynamics(currentPage);
        }
    }


    // Load more: fetch the next page
    @Override
    public void OooO0Oo(OooOOOO refreshLayout) {
        // The page is advanced before the request, and the layout is notified right away, without
        // waiting for the reply.
        currentPage++;
        loadDynamics(currentPage);
        refreshLayout.OooO00o();
    }

    // Pull to refresh: redraw the current list
    @Override
    public void OooO0oo(OooOOOO refreshLayout) {
        dynamicAdapter.notifyDataSetChanged();
        refreshLayout.OooO0o();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Spacer message) {
        String str = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "permission.use", "on");
        if (str.equals("on")) {
            mImgShield.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.GONE : View.VISIBLE);
            refreshLayout.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public void refresh() {
    }
}
