/*
 * Lists chat places in a RecyclerView. onCreateView binds the views, builds the adapter over the
 * places list, and then posts the stored address to the server. A good reply refills that list,
 * caches it and each place's photo URL in shared preferences, refreshes the adapter and preloads
 * each photo with Glide. Tapping an item child opens the place detail screen with that place's
 * name, photo and description. Pulling to refresh only stops the spinner.
 */
package com.briralix.date.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimChatPlaceDetailActivity_keyuan;
import com.briralix.date.ui.adapter.ZimChatPlaceFragmentAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPlaceEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZimChatPlaceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.placeRecycler)
    RecyclerView placeRecycler;
    private ZimChatPlaceFragmentAdapter adapter;
    /**
     * The adapter holds this same list instance, so a reply clears and refills it in place, and
     * notifyDataSetChanged makes the adapter redraw.
     */
    private List<ZimChatPlaceEntity> places=new ArrayList<>();

    /**
     * Only a false argument has any effect; passing true leaves the spinner as it is.
     */
    private void setRefreshing(boolean loading) {
        if (!loading) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // No request is sent here; the swipe gesture only ends the refresh indicator.
        setRefreshing(false);
    }

    public boolean isActivityDestroyed(Activity activity) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so the version check comes first.
        // On older devices the activity counts as gone only when it is null or finishing.
        return activity == null || activity.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    // 漫谈界面数据请求
    public void loadPlaces() {
        //设置下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.font_orange_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The stored address is the only parameter in the request body.
        String address = SharedPrefsUtil.getString3(getContext(), "address", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("address", address);
        HttpManager.getInstance().doPost("http://server.example/chatserver//api/serial/list", map, new HttpCallback() {
            @Override
            public void onSuccess(String jsonString) {
                // An empty or non-JSON body is dropped without any message, and the current list
                // stays as it was.
                if (jsonString != null && jsonString.length() > 0) {
                    if (JsonUtil.isValidJson(jsonString)) {
                        JSONObject jsonObject = JSON.parseObject(jsonString);
                        Activity activity = getActivity();
                        // The reply can arrive after the fragment has been detached. With no
                        // activity there is no UI thread to post to, so the reply is discarded.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(()-> {
                            // The list changes only when code is 0 and data is non-null; any other
                            // reply leaves the list and the cache untouched.
                            if (jsonObject.getInteger("code") == 0 && jsonObject.getString("data") != null) {
                                places.clear();
                                List<ZimChatPlaceEntity> chatEntities = JSON.parseArray(jsonObject.getString("data"),ZimChatPlaceEntity.class);
                                places.addAll(chatEntities);
                                // 保存Place列表
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(),"ChatPlaceList", JSON.toJSONString(places));
                                // 更新数据
                                adapter.notifyDataSetChanged();
                                // Each photo URL is saved under "placeImage" plus the serial name.
                                // For example, the name "Cafe" gives the key "placeImageCafe", and
                                // a second place with the same name overwrites the first entry.
                                for (int i = 0; i < places.size(); i++) {
                                    // When the activity is gone, that place gets neither its
                                    // preference entry nor its Glide preload, so Glide is never
                                    // started on a dead context.
                                    if (!isActivityDestroyed(getActivity())) {
                                        SharedPrefsUtil.putString(getContext(), "placeImage" + places.get(i).getSerialName(), places.get(i).getPhoto());
                                        Glide.with(ZimChatPlaceFragment.this.getContext())
                                                .load(places.get(i).getPhoto())
                                                .asBitmap()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .preload();
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String exception) {
                // Failures are only logged, and the list keeps its earlier contents.
                Log.e("exception", exception);
            }
        });
    }

    public void initRecycler() {
        placeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZimChatPlaceFragmentAdapter(places,true);
        placeRecycler.setAdapter(adapter);
        // position indexes places directly, which matches the rows because the adapter shows this
        // same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ZimChatPlaceFragment.this.getActivity(),ZimChatPlaceDetailActivity_keyuan.class);
                intent.putExtra("serialName",places.get(position).getSerialName());
                intent.putExtra("serialPhoto",places.get(position).getPhoto());
                intent.putExtra("serialDescr",places.get(position).getSerialDescr());
                startActivity(intent);
            }
        });
    }

    public ZimChatPlaceFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_place_keyuan, container, false);
        ButterKnife.bind(this, view);
        // initRecycler must run before loadPlaces so that the adapter exists when the reply calls
        // notifyDataSetChanged.
        initRecycler();
        loadPlaces();
        return view;
    }
}
