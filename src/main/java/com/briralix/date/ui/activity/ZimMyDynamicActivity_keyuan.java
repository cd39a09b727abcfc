/*
 * Lists an anchor's dynamics in a RecyclerView with pull-to-refresh. onResume and the refresh
 * gesture both call loadDynamics. That method empties the shared list and posts the stored user id
 * plus the launching intent's anchorId. The response's "data" array is parsed into the list,
 * locally flagged items get one extra comment, and the adapter is notified on the UI thread. A
 * request counter keeps a late, superseded success from adding items.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimDynamicBean;
import com.briralix.date.ui.adapter.ZimDynamicAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZimMyDynamicActivity_keyuan extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    protected @BindView(R.id.rv_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private ZimDynamicAdapter adapter;
    /**
     * The same list instance is handed to the adapter and filled in place, so it must not be
     * reassigned.
     */
    private List<ZimDynamicBean> dynamicList = new ArrayList<>();
    /**
     * Incremented once per request; volatile so the HTTP callback sees the latest value.
     */
    private volatile int loadSeq;

    private void initRecyclerView() {
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        refreshLayout.setOnRefreshListener(this);//刷新监听。
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ZimDynamicAdapter(this, dynamicList, true, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Only a false argument loads; the spinner is stopped right away instead of waiting for the
     * response.
     */
    private void refreshData(boolean first) {
        if (!first) {
            refreshLayout.setRefreshing(false);
            loadDynamics();
        }
    }


    private void loadDynamics() {
        // The list is emptied before the request. The adapter is told only after the request ends,
        // including a failure or a response with no usable data.
        dynamicList.clear();
        // The callback compares this captured number with loadSeq to tell whether a newer load has
        // started since.
        final int seq = ++loadSeq;
        Intent intent = getIntent();
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userid", userId);
        paramsMap.put("anchorId", intent.getStringExtra("anchorId"));
        HttpManager.getInstance().doPost("http://server.example/chatserver//api/anchor/dynamic/info/list", paramsMap, new HttpCallback() {
            @Override
            public void onFailure(String failMsg) {
                Log.e("exception", failMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list was cleared before the request, so a failure leaves the view
                        // empty.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                // A success from a superseded request is dropped without notifying; the newer
                // request does the notifying.
                if (seq != loadSeq) {
                    return;
                }
                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    JSONObject object = JSON.parseObject(result);
                    if (object.getString("data") != null) {
                        List<ZimDynamicBean> list = JSON.parseArray(object.getString("data"), ZimDynamicBean.class);
                        dynamicList.addAll(list);
                        // The key joins "DyComment", the create time and the content; a stored
                        // "YES" adds one, so 3 comments show as 4. Because the list was cleared
                        // first, each item gets at most one increment per load.
                        for (int i = 0; i < dynamicList.size(); i++) {
                            if (SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "DyComment" + dynamicList.get(i).getCreateTime() + dynamicList.get(i).getContent(), "NO").equals("YES")) {
                                dynamicList.get(i).setCommentNum(dynamicList.get(i).getCommentNum() + 1);
                            }
                        }
                    }
                }
                // Notifies even when the response was empty or unparsable, so the cleared list is
                // shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // API 5.0 +
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // setStatusBarColor exists only from API 21, hence the check.
            window.setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }

        setContentView(R.layout.activity_my_dynamic_keyuan);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // Passing false is what makes refreshData load.
        refreshData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the page becomes visible, not only on first creation.
        loadDynamics();
    }
}
