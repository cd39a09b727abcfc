/*
 * Shows one place series named by the launching Intent and lists the items in that series, fetched
 * from a server. onCreate binds the views, fills the header from Intent extras and a cached image
 * URL, and attaches the list adapter. Each onResume posts the list request. Its callback parses
 * the JSON and gives each item a random count, six gallery images and its stored collect flag,
 * then refills the shared list on the main thread. Tapping an item's image opens a description
 * screen, and tapping its like icon toggles a per-item collect flag while keeping a JSON list of
 * collected places in shared preferences in step.
 */
package com.briralix.date.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.ui.adapter.ZimChatPlaceListAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPlaceEntity;
import com.briralix.date.ui.entity.ZimChatPlaceListEntity;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.AppUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ZimChatPlaceDetailActivity_keyuan extends AppCompatActivity {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvPlaceInfo)
    TextView tvPlaceInfo;
    @BindView(R.id.ivPlaceBg)
    ImageView ivPlaceBg;
    @BindView(R.id.tvPlaceDec)
    TextView tvPlaceDec;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;

    private ZimChatPlaceListAdapter adapter;
    /**
     * The adapter holds this same list object, so loadPlaceList clears and refills it in place
     * rather than replacing it; reassigning the field would leave the adapter showing the old
     * list.
     */
    private List<ZimChatPlaceListEntity> places = new ArrayList<>();
    /**
     * Set from the Intent in bindPlaceInfo and later sent as a form field, so bindPlaceInfo must
     * run before loadPlaceList; onCreate running before onResume keeps that order.
     */
    private String serialName;
    private boolean collected = false;
    /**
     * Nothing here clears this list, so it grows on every item and every reload, and each item's
     * stored entry is a JSON snapshot of the whole list at that moment.
     */
    private List<String> viewedImages = new ArrayList<>();

    /**
     * Reads the series name and description extras and loads the header image from the URL stored
     * under "placeImage" plus the name; if nothing is stored, the empty default is what reaches
     * Glide.
     */
    public void bindPlaceInfo() {
        Intent intent = getIntent();
        serialName = intent.getStringExtra("serialName");
        String serialDescr = intent.getStringExtra("serialDescr");
        String placeUrl = SharedPrefsUtil.getString3(this, "placeImage" + serialName, "");
        Glide.with(this).load(placeUrl).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPlaceBg);
        tvPlaceInfo.setText(serialName);
        // The six leading spaces indent the first line of the description.
        tvPlaceDec.setText("      " + serialDescr);

    }

    /**
     * Posts the series name as a form field, with the stored login token as the UTOKEN header, and
     * runs asynchronously; the callbacks arrive on an OkHttp background thread, not the main
     * thread.
     */
    public void loadPlaceList() {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("serialName", this.serialName);
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                .url("https://chat.example/chatserver//api/item/list")
                .post(formBody)
                .build();
        // Built from client with no changes to its settings.
        OkHttpClient client2 = client.newBuilder().build();
        client2.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppUtils.showToast(getApplicationContext(), e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. Empty or non-JSON responses return here with no
                // change to the screen.
                final String res = response.body().string();
                if (res == null || res.length() <= 0) {
                    return;
                }

                if (!JsonUtil.isValidJson(res)) {
                    return;
                }
                final JSONObject json = JSON.parseObject(res);
                // The list and adapter are touched on the main thread, because a RecyclerView
                // adapter must only be changed there.
                ZimChatPlaceDetailActivity_keyuan.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 0 with a non-null data field replaces the list; any other
                        // reply leaves the current rows in place.
                        if (json.getInteger("code") == 0 && json.getString("data") != null) {
                            places.clear();
                            ZimChatPlaceDetailActivity_keyuan.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<ZimChatPlaceListEntity> items = JSON.parseArray(json.getString("data"), ZimChatPlaceListEntity.class);
                                    for (int i = 0; i < items.size(); i++) {

                                        // nextInt(500) gives 0 to 499, and the value is drawn
                                        // again on every load.
                                        items.get(i).setPlaceNum(new Random().nextInt(500));
                                        List<String> imageList = ChatConfig.getPhotoViewList();

                                        // Copies the first six entries of the photo list, so every
                                        // item gets the same six images; the photo list needs at
                                        // least six entries or get(t) throws.
                                        String[] strings = new String[6];
                                        for(int t = 0 ; t < 6 ; t++){
                                            strings[t] = imageList.get(t);
                                            viewedImages.add(imageList.get(i));

                                        }
                                        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(),"VIEWSETLIST"+items.get(i).getItemid(),JSON.toJSONString(viewedImages));
                                        items.get(i).setButy(strings);
                                        // The collect flag comes from "placeCollect_" plus the
                                        // item id, defaulting to false, so toggles made earlier
                                        // survive each reload.
                                        boolean collect = SharedPrefsUtil.getBoolean2(ZimChatPlaceDetailActivity_keyuan.this.getApplicationContext(), "placeCollect_" + items.get(i).getItemid(), false);
                                        items.get(i).setMe(collect);
                                        // Preloading is skipped once the activity is finishing or
                                        // destroyed, and it uses the application context so no
                                        // request is tied to this activity.
                                        if (!isActivityDead(ZimChatPlaceDetailActivity_keyuan.this)) {
                                            Glide.with(ZimChatPlaceDetailActivity_keyuan.this.getApplicationContext()).load(items.get(i).getPhoto()).asBitmap()
                                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                    .preload();
                                        }
                                        // Stores each item's photo URL under "chatPlaceDetail"
                                        // plus its id.
                                        SharedPrefsUtil.putString(ZimChatPlaceDetailActivity_keyuan.this.getApplicationContext(), "chatPlaceDetail" + items.get(i).getItemid(), items.get(i).getPhoto());
                                    }
                                    // Added after the loop so the adapter is notified once, with
                                    // the full set.
                                    places.addAll(items);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * True for null, finishing, or destroyed; isDestroyed is checked only on API 17 and later,
     * where it exists.
     */
    public boolean isActivityDead(Activity context) {
        return (context == null || context.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()));
    }

    public void setupRecycler() {
        recommendRecycler.setLayoutManager(new LinearLayoutManager(this));
        recommendRecycler.setNestedScrollingEnabled(false);
        adapter = new ZimChatPlaceListAdapter(places);
        recommendRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Passes the id, the whole entity and its gallery array. The entity is cast to
                    // Serializable, which throws at runtime if the entity class does not implement
                    // it.
                    case R.id.ivPlaceBg:
                        Intent intent = new Intent(ZimChatPlaceDetailActivity_keyuan.this.getApplicationContext(), ZimPlaceDescActivity_keyuan.class);
                        intent.putExtra("itemid", places.get(position).getItemid());
                        intent.putExtra("entity", (Serializable) places.get(position));
                        intent.putExtra("buty",places.get(position).getButy());
                        startActivity(intent);
                        break;
                    case R.id.ivWantLikePlace:
                        // The stored preference flag, not the item's in-memory flag, decides the
                        // direction. A collected item is cleared and removed from the saved list;
                        // otherwise the flag is set and a place built from the item's name, id and
                        // photo is appended.
                        if (SharedPrefsUtil.getBoolean2(ZimChatPlaceDetailActivity_keyuan.this.getApplicationContext(), "placeCollect_" + places.get(position).getItemid(), false)) {
                            places.get(position).setMe(false);
                            places.get(position).setImNum(places.get(position).getImNum() + 1);
                            SharedPrefsUtil.putBoolean(ZimChatPlaceDetailActivity_keyuan.this.getApplicationContext(), "placeCollect_" + places.get(position).getItemid(), false);
                            removeCollectedPlace(places.get(position).getItemid());
                            collected = false;
                        } else {
                            places.get(position).setMe(true);
                            places.get(position).setImNum(places.get(position).getImNum() - 1);
                            SharedPrefsUtil.putBoolean(ZimChatPlaceDetailActivity_keyuan.this.getApplicationContext(), "placeCollect_" + places.get(position).getItemid(), true);
                            ZimChatPlaceEntity chatPlaceEntity = new ZimChatPlaceEntity();
                            chatPlaceEntity.setSerialName(places.get(position).getItemName());
                            chatPlaceEntity.setSerialid(places.get(position).getItemid());
                            chatPlaceEntity.setPhoto(places.get(position).getPhoto());
                            saveCollectedPlace(chatPlaceEntity);
                            collected = true;
                        }
                        // A full refresh redraws the toggled row with its new flag and count.
                        ZimChatPlaceDetailActivity_keyuan.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    /**
     * Does nothing for id 0 or when no list is stored. Otherwise it removes every entry with that
     * id, so duplicates go too, and writes the rest back. For example, a stored [5, 7, 5] with id
     * 5 becomes [7].
     */
    public void removeCollectedPlace(long placeId) {
        String res = SharedPrefsUtil.getString3(this, "collectPlaceList", "");
        if (placeId == 0 || TextUtils.isEmpty(res)) {
            return;
        }
        List<ZimChatPlaceEntity> chatPlaceEntities = JSON.parseArray(res, ZimChatPlaceEntity.class);
        Iterator<ZimChatPlaceEntity> iterator = chatPlaceEntities.iterator();
        while (iterator.hasNext()) {
            ZimChatPlaceEntity ent = iterator.next();
            if (ent.getSerialid() == placeId) {
                iterator.remove();
            }
        }
        SharedPrefsUtil.putString(this, "collectPlaceList", JSON.toJSONString(chatPlaceEntities));
    }

    /**
     * Appends without checking for an existing entry with the same id, so repeated saves leave
     * duplicates. An empty stored string starts a new list.
     */
    public void saveCollectedPlace(ZimChatPlaceEntity place) {
        String res = SharedPrefsUtil.getString3(this, "collectPlaceList", "");
        List<ZimChatPlaceEntity> chatPlaceEntities;
        if (!TextUtils.isEmpty(res)) {
            chatPlaceEntities = JSON.parseArray(res, ZimChatPlaceEntity.class);
            chatPlaceEntities.add(place);
        } else {
            chatPlaceEntities = new ArrayList<>();
            chatPlaceEntities.add(place);
        }
        SharedPrefsUtil.putString(this, "collectPlaceList", JSON.toJSONString(chatPlaceEntities));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_chat_place_detail_keyuan);
        // Binding must come before bindPlaceInfo and setupRecycler, which write to the bound
        // views. setupRecycler also creates the adapter that onResume's loadPlaceList later
        // notifies.
        ButterKnife.bind(this);
        bindPlaceInfo();
        setupRecycler();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up collect flags changed in preferences while another
        // screen was open, and it also redraws the random counts.
        loadPlaceList();
    }
}
