/*
 * Lists the dynamics posted under one topic that the launching intent passes in. onCreate binds
 * the views and builds the adapter over dynamicList. It then calls initTopic, which reads the
 * topic, shows its name and calls loadDynamics. That request posts the user and topic ids, parses
 * the returned data array and drops entries without a topic name. The remaining entries are
 * appended to dynamicList, and the adapter is refreshed on the UI thread.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.model.entity.ZimDynamicBean;
import com.briralix.date.ui.adapter.ZimDynamicAdapter;
import com.briralix.date.ui.entity.ZimTopicEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ZimTopicActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.topic_back) ImageView back;
    @BindView(R.id.topic_topic) TextView topic;
    @BindView(R.id.topic_rv) RecyclerView rv;

    private ZimDynamicAdapter adapter;
    private Random random = new Random();
    /**
     * Most recent parsed response, replaced on each successful reply before filtering.
     */
    private List<ZimDynamicBean> parsedList = new ArrayList<>();
    /**
     * Backing list shared with the adapter by reference, so entries added here appear after
     * notifyDataSetChanged.
     */
    private List<ZimDynamicBean> dynamicList = new ArrayList<>();

    /**
     * Topic taken from the intent's data extra; its id drives the request and its name fills the
     * header.
     */
    private ZimTopicEntity.DataBean topicData;

    private void loadDynamics() {
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("userid", AppUtils.getUserId(this));
        postParams.put("topicId", topicData.getId()+"");
        SharedPrefsUtil.getInt3(getApplicationContext(),"sex",0);
        postParams.put("channel", "oppo_dsppl");
        String url = "http://chat.example/chatserver//api/dynamic/list";
        HttpManager.getInstance().doPost(url, postParams, new HttpCallback(){
            @Override
            public void onSuccess(String response) {
                // A null, empty or non-JSON response skips parsing but still triggers the adapter
                // refresh below.
                if( response != null && response.length() > 0 && JsonUtil.isValidJson(response) ) {
                    JSONObject object = JSON.parseObject(response);
                    if(object.getString("data") != null) {
                        parsedList = JSON.parseArray(object.getString("data"), ZimDynamicBean.class);
                        // 去掉没有话题名的动态
                        for (int i = 0; i < parsedList.size(); i ++) {
                            if (TextUtils.isEmpty(parsedList.get(i).getTopicName())) {
                                // Stepping i back rechecks the index the next element shifted
                                // into: for [A, empty, B], removing index 1 and decrementing means
                                // index 1 tests B next.
                                parsedList.remove(i);
                                i--;
                            }
                        }
                        // Results are appended after any earlier entries rather than replacing
                        // them.
                        dynamicList.addAll(parsedList);
                    }
                }
                // The adapter refresh is posted to the main thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onFailure(String response) {
                // Failures are only logged, and the list stays as it was.
                Log.e("exception", response);
            }
        });
    }

    private void initTopic() {
        Intent intent = getIntent();
        // The cast expects the extra to hold a serializable ZimTopicEntity.DataBean, and topicData
        // must be set before loadDynamics reads its id.
        topicData = (ZimTopicEntity.DataBean) intent.getSerializableExtra("data");
        loadDynamics();
        topic.setText(topicData.getName());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new ZimDynamicAdapter(ZimTopicActivity_keyuan.this, dynamicList, false, ZimTopicActivity_keyuan.this);
        RecyclerViewBugLayoutManager linearLayoutManager = new RecyclerViewBugLayoutManager(ZimTopicActivity_keyuan.this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppUtils.secureWindow){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,

                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_topic_keyuan);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);//设置颜色
        }

        // The adapter must exist before initTopic starts the request, because the success callback
        // calls adapter.notifyDataSetChanged.
        initRecyclerView();
        initTopic();

    }

}
