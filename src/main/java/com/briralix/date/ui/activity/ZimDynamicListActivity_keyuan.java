/*
 * Shows the stored user's posts as a flat list and opens a detail screen for a tapped item.
 * onCreate binds the views, sets the status bar colour, builds the adapter around dynamicList and
 * wires the back and add buttons. onResume reloads the posts and reads the isFirstReleaseDialog
 * preference. When that flag is set, it is reset to false before the reward dialog is shown, so
 * the dialog appears once for each time the flag is set. dynamicList is shared with the adapter
 * and is refilled in place on the UI thread.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.ui.adapter.ZimDynamicListAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.RewardDialog;
import com.briralix.date.ui.entity.ZimDynamicListEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZimDynamicListActivity_keyuan extends AppCompatActivity {

    @BindView(R.id.dynamicRecycler)
    RecyclerView dynamicRecycler;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvAddDynamic)
    TextView tvAddDynamic;
    private ZimDynamicListAdapter dynamicAdapter;
    private View emptyView;
    /**
     * Backing list given to the adapter; item clicks index into the adapter's data, which this
     * list backs.
     */
    private List<ZimDynamicListEntity.DataBean> dynamicList = new ArrayList<>();
    /**
     * Holds the flag value read during the most recent onResume.
     */
    private boolean firstReleaseDialog;

    /**
     * The dialog depends on two stored values: isShow is true when vip.show is "off", which is
     * also its default. A user with vip 0 sees the dialog only when vip.show holds some other
     * value, and a user with any nonzero vip always sees it. For example, vip 0 with no vip.show
     * stored reads "off" and shows nothing.
     */
    private void showFirstReleaseDialog() {
        String showCenter = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "vip.show", "off");
        boolean isShow = showCenter.equals("off");
        int vip = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        if (vip == 0) {
            if (!isShow) {
                RewardDialog dialog = new RewardDialog(this, "首次发布动态", "金币 +30");
                dialog.show();
            }
        } else {
            RewardDialog dialog = new RewardDialog(this, "首次发布动态", "金币 +30");
            dialog.show();
        }
    }

    public void initRecycler() {
        dynamicRecycler.setLayoutManager(new RecyclerViewBugLayoutManager(this));

        dynamicAdapter = new ZimDynamicListAdapter(dynamicList);
        dynamicRecycler.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ZimDynamicListActivity_keyuan.this, ZimNavMyReleaseDynamicDetailActivity_keyuan.class);
                // Passes the tapped item as a Serializable extra; the cast throws at runtime
                // unless DataBean is Serializable.
                intent.putExtra("data", (Serializable) dynamicAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Cleared at once on the calling thread and then again on the UI thread before the new items
     * are added.
     */
    public void loadDynamicList() {
        dynamicList.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", AppUtils.getUserId(this));
        HttpManager.getInstance().doPost("https://cn.server.example/chatserver//api/user/dynamic/info/list", map, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                ZimDynamicListEntity entity = JSON.parseObject(data, ZimDynamicListEntity.class);
                List<ZimDynamicListEntity.DataBean> dataBeanList = entity.getData();
                // A null or empty data list leads to the empty-view branch, and anything else
                // replaces the list contents.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dynamicList.clear();
                            dynamicList.addAll(dataBeanList);
                            // The null check guards a reply that arrives before initRecycler has
                            // created the adapter; the list is still filled in that case.
                            if (dynamicAdapter != null) {
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    // Inflates a new empty view on each empty reply and hands it to the adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptyView = LayoutInflater.from(ZimDynamicListActivity_keyuan.this).inflate(R.layout.item_empty_layout_keyuan, null, false);
                            dynamicAdapter.setEmptyView(emptyView);
                        }
                    });

                }
            }

            // Failures are ignored, with nothing logged or shown to the user.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_dynamic_list_keyuan);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.select_page_top));
        }
        ButterKnife.bind(this);
        SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isFirstReleaseDialog", false);

        initRecycler();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZimDynamicListActivity_keyuan.this, ZimHomeActivity_keyuan.class);
                startActivity(intent);
                finish();

            }
        });

        tvAddDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZimDynamicListActivity_keyuan.this, ZimReleaseDynamicActivity_keyuan.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The posts reload on every resume, and the reward dialog is checked on the same pass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDynamicList();
        firstReleaseDialog = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isFirstReleaseDialog",false);
        if (firstReleaseDialog) {
            // Resetting the flag before showing the dialog stops a later resume from showing it
            // again.
            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isFirstReleaseDialog", false);
            showFirstReleaseDialog();
        }
    }

}
