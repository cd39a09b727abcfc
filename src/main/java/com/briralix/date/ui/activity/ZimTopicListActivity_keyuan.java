/*
 * Lists the channel's topics fetched from the server in a RecyclerView. onCreate builds the
 * adapter over the topics list, sets a child-click handler and starts loadTopics. The success
 * callback replaces the list contents and refreshes the adapter, and a click passes the topic at
 * that position to ZimTopicActivity_keyuan under the extra "data".
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimTopicListAdapter;
import com.briralix.date.ui.entity.ZimTopicEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部话题: every topic of the channel; a row opens that topic's dynamics.
 */
public class ZimTopicListActivity_keyuan extends AppCompatActivity {
    /**
     * The adapter is built over this same list instance, so loadTopics clears and refills it in
     * place rather than replacing it; a new list would not be seen by the adapter.
     */
    private final List<ZimTopicEntity.DataBean> topics = new ArrayList<>();
    private ZimTopicListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_topic_list_keyuan);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.topic_rv);
        adapter = new ZimTopicListAdapter(topics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // position indexes topics, the list the adapter shows, so the topic sent is the one in the
        // tapped row.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(this, ZimTopicActivity_keyuan.class);
            intent.putExtra("data", topics.get(position));
            startActivity(intent);
        });
        loadTopics();
    }

    private void loadTopics() {
        HashMap<String, String> params = new HashMap<>();
        // The server returns topics for the channel named in this parameter.
        params.put("channelName", "oppo_dsppl");
        HttpManager.getInstance().doPost("http://api.example/chatserver//api/topic/getListByChannelClient", params, new HttpCallback() {
            @Override
            public void onError(String ex) {
                // Failures are only logged; the list stays empty or keeps its earlier rows.
                Log.e("exception", ex);
            }

            @Override
            public void onSuccess(String result) {
                // An empty or non-JSON body, or a missing data field, leaves the list unchanged.
                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    JSONObject obj = JSON.parseObject(result);
                    String data = obj.getString("data");
                    if (data != null) {
                        topics.clear();
                        topics.addAll(JSON.parseArray(data, ZimTopicEntity.DataBean.class));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
