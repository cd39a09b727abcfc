/*
 * Shows one of two stored lists of dates in a single RecyclerView, switched by two radio buttons.
 * Both lists are JSON arrays in shared preferences. load replaces the contents of list, which the
 * adapter shares, and a tap on an item's child view opens the detail screen with that entry. Each
 * switch reloads from preferences, so changes written elsewhere appear on the next switch.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimChatManagerAdapter;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 约会管理: the dates I published (pref MyReleaseDateList, written by ZimReleaseDateActivity_keyuan)
 * and the dates I answered (pref ChatListData).
 */
public class ZimChatManagerActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.tvMyCreat)
    RadioButton tvMyCreat;
    @BindView(R.id.tvMyAccept)
    RadioButton tvMyAccept;
    @BindView(R.id.managerRecycler)
    RecyclerView managerRecycler;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private final List<ZimChatPeopleEntity> list = new ArrayList<>();
    private ZimChatManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_chat_manager_keyuan);
        ButterKnife.bind(this);

        ivLeft.setOnClickListener(v -> finish());
        adapter = new ZimChatManagerAdapter(list);
        managerRecycler.setLayoutManager(new LinearLayoutManager(this));
        managerRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(this, ZimChatPeopleDetailActivity_keyuan.class);
            // position indexes the same list the adapter shows, so the passed entry matches the
            // tapped row.
            intent.putExtra("detailList", list.get(position));
            startActivity(intent);
        });
        // Any id other than tvMyCreat, which here means tvMyAccept, selects ChatListData.
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> load(checkedId == R.id.tvMyCreat ? "MyReleaseDateList" : "ChatListData"));
        // Set after the listener so that this check change reaches load and the published list is
        // shown first.
        tvMyCreat.setChecked(true);
    }

    private void load(String key) {
        list.clear();
        String json = SharedPrefsUtil.getString3(this, key, "");
        // A missing or empty pref leaves the list empty. The notify below still runs, so the
        // previous tab's rows are cleared.
        if (!TextUtils.isEmpty(json)) {
            list.addAll(JSON.parseArray(json, ZimChatPeopleEntity.class));
        }
        adapter.notifyDataSetChanged();
    }
}
