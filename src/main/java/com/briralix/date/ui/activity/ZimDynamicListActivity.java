/*
 * Shows the stored user's posts grouped by day, with a header built from the stored avatar and
 * name. onCreate binds the views, builds the adapter around showList, wires the navigation clicks
 * and fills the header; onResume reloads the posts each time the screen returns. loadDynamicList
 * posts the user id and parses the JSON reply in the callback. It then takes the date part of each
 * createTime, removes repeated dates and builds one group per date. The groups are copied into
 * showList on the UI thread before the adapter is notified. showList is shared with the adapter,
 * so it is only ever refilled in place.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.model.entity.ZimDynamicListShowEntity;
import com.briralix.date.ui.adapter.ZimDynamicListAdapter2;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimDynamicListEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZimDynamicListActivity extends AppCompatActivity {

    @BindView(R.id.dynamicRecycler)
    RecyclerView dynamicRecycler;
    @BindView(R.id.dynamicRecycler2)
    RecyclerView dynamicRecycler2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvAddDynamic)
    TextView tvAddDynamic;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.top_img)
    ImageView top_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ivEdit)
    ImageView mIvEdit;
    private ZimDynamicListAdapter2 dynamicAdapter;
    private View emptyView;
    private List<ZimDynamicListEntity.DataBean> dataList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    /**
     * Backing list handed to the adapter in initRecycler; each entry is one date with the posts
     * created on that date.
     */
    private List<ZimDynamicListShowEntity> showList = new ArrayList<>();

    /**
     * Reads photoUrl and userName from preferences, empty when absent, and uses the same photo for
     * both the transformed avatar and the blurred top banner.
     */
    private void loadUserInfo() {
        String curHead = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "photoUrl", "");
        String name = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userName", "");
        GlideUtil.loadCustomTransformImage(ZimChatApplication_keyuan.getInstance(), curHead, head_img, 12);
        AppUtils.loadBlurredImage(top_img, ZimChatApplication_keyuan.getInstance(), curHead);
        tv_name.setText(name);
    }

    /**
     * Not cleared before the request, so showList keeps its previous groups until a reply arrives,
     * and keeps them for good if the request fails.
     */
    public void loadDynamicList() {
        // showList is the list the adapter holds, so it is refilled in place on the UI thread
        // when a response arrives; replacing it would detach the adapter.
        dataList.clear();
        timeList.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", AppUtils.getUserId(this));
        HttpManager.getInstance().doPost("https://cn.server.example/chatserver//api/user/dynamic/info/list", map, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // Each response groups into its own lists, copied into the adapter's list on the UI thread.
                final List<String> timeList = new ArrayList<>();
                final List<ZimDynamicListShowEntity> showList = new ArrayList<>();
                ZimDynamicListEntity entity = JSON.parseObject(data, ZimDynamicListEntity.class);
                Log.d("zml", "DynamicList: " + data);
                List<ZimDynamicListEntity.DataBean> dataBeanList = entity.getData();
                try {
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        // Walks the response from last to first, so dates are collected in reverse
                        // order; for posts on days d1, d2, d2 the list becomes d2, d2, d1, and
                        // groups later appear newest-response-last first.
                        for (int i = dataBeanList.size() - 1; i >= 0; i--) {

                            // Keeps the text before the first space as the day; a createTime with
                            // no space or a null createTime throws, which jumps to the empty
                            // catch, so groups built before that point are kept and later ones are
                            // skipped.
                            String time = dataBeanList.get(i).getCreateTime().substring(0, dataBeanList.get(i).getCreateTime().indexOf(" "));
                            Log.d("zml", "time:" + time);
                            timeList.add(time);
                        }
                    }
                    Log.d("zml", "去重前: " + new Gson().toJson(timeList));
                    // remove duplicate dates, keeping the first occurrence
                    for (int i = 0; i < timeList.size(); i++) {
                        // Scans from the end so a removal never shifts an index still to be
                        // checked; d2, d1, d2, d1 becomes d2, d1, d1 when i is 0 and then d2, d1
                        // when i is 1.
                        for (int j = timeList.size() - 1; j > i; j--) {
                            if (timeList.get(i).equals(timeList.get(j))) {
                                timeList.remove(j);
                            }
                        }
                    }
                    Log.d("zml", "dataList: " + timeList.size());

                    // Builds one group per remaining date in timeList order; every post whose day
                    // matches is added to that group.
                    for (int i = 0; i < timeList.size(); i++) {
                        ZimDynamicListShowEntity entity1 = new ZimDynamicListShowEntity();
                        entity1.setTime(timeList.get(i));
                        List<ZimDynamicListEntity.DataBean> beanList = new ArrayList<>();
                        // The inner loop walks the response in its own order, so posts inside a
                        // group keep response order even though the groups themselves are
                        // reversed.
                        for (int j = 0; j < dataBeanList.size(); j++) {
                            if (dataBeanList.get(j).getCreateTime().substring(0, dataBeanList.get(j).getCreateTime().indexOf(" ")).equals(timeList.get(i))) {
                                Log.d("zml", "equels: " + new Gson().toJson(dataBeanList.get(j)));
                                beanList.add(dataBeanList.get(j));
                            }
                        }
                        entity1.setData(beanList);
                        showList.add(entity1);
                    }
                    Log.d("zml", "showList size: " + showList.size());
                    Log.d("zml", "showList: " + new Gson().toJson(showList));

                } catch (Exception e) {

                }
                // The local showList is never null, so only its size decides the branch; if the
                // adapter has not been created yet, a non-empty reply is dropped.
                if (showList != null && showList.size() > 0) {
                    if (dynamicAdapter != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Qualified with the activity because the callback's local lists
                                // shadow the fields of the same names.
                                ZimDynamicListActivity.this.showList.clear();
                                ZimDynamicListActivity.this.showList.addAll(showList);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    // An empty reply clears the shown groups and inflates a fresh empty view on
                    // each call.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptyView = LayoutInflater.from(ZimDynamicListActivity.this).inflate(R.layout.item_empty_layout_keyuan, null, false);
                            ZimDynamicListActivity.this.showList.clear();
                            dynamicAdapter.notifyDataSetChanged();
                            dynamicAdapter.setEmptyView(emptyView);
                        }
                    });

                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures are only logged; the screen keeps whatever it showed before.
                Log.e("exception", msg);
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound recycler, and before any reply
     * arrives, because the callback needs dynamicAdapter.
     */
    public void initRecycler() {
        dynamicRecycler2.setLayoutManager(new RecyclerViewBugLayoutManager(this));

        dynamicAdapter = new ZimDynamicListAdapter2(showList);
        dynamicRecycler2.setAdapter(dynamicAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_dynamic_list);
        ButterKnife.bind(this);
        SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isFirstReleaseDialog", false);
        initRecycler();
        // Back opens the home screen and finishes this one rather than returning to the previous
        // activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZimDynamicListActivity.this, ZimHomeActivity_keyuan.class);
                startActivity(intent);
                finish();
            }
        });

        tvAddDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZimDynamicListActivity.this, ZimReleaseDynamicActivity.class);
                startActivity(intent);
            }
        });
        // The edit icon opens the same release screen as the add button.
        mIvEdit.setOnClickListener(view->{
            startActivity(new Intent(this,ZimReleaseDynamicActivity.class));
        });
        loadUserInfo();

    }

    /**
     * Reloads on every resume, so a post made on the release screen shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDynamicList();

    }

}
