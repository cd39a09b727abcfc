/*
 * Shows a list of wanted places for the user id passed in the intent, with a different title when
 * the "anchor" extra is true. onCreate restores the list saved under "wanted" plus the id. If
 * nothing usable is saved, it seeds the list from "AnchorWant" plus the id and requests
 * recommendations over HTTP. A successful response extends the list and writes both lists back to
 * preferences, so a later launch for the same id takes the restore path. onResume rebuilds the
 * list from collected places on non-anchor screens, and tapping a row opens a place detail screen.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.ui.adapter.ZimChatPlaceFragmentAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPlaceEntity;
import com.briralix.date.ui.entity.ZimChatPlaceListEntity;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ZimMyWantActivity_keyuan extends AppCompatActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.wantRecycler)
    RecyclerView wantRecycler;

    @BindView(R.id.my_want)
    TextView myWant;

    /**
     * Backs the adapter: setupWantRecycler hands over this exact list object, so later changes
     * must mutate it rather than reassign it. Only onCreate reassigns it, and it does so before
     * the adapter exists.
     */
    private List<ZimChatPlaceEntity> wantList = new ArrayList<>();

    /**
     * Recommended places gathered from responses. addAll appends, so each successful request adds
     * to what is already held, and the click handler picks one entry from here at random.
     */
    private List<ZimChatPlaceListEntity> placeListEntities = new ArrayList<>();

    private List<ZimChatPlaceListEntity> selectedEntities = new ArrayList<>();

    private ZimChatPlaceFragmentAdapter wantAdapter;

    private View emptyView;

    private long userId;

    private boolean isAnchor;

    private int randomLimit;

    @Override
    protected void onResume() {
        super.onResume();
        loadCollectPlaces();
    }

    /**
     * Runs on every resume, after onCreate has built wantAdapter. On non-anchor screens it clears
     * wantList and refills it from "collectPlaceList", replacing any entries that onCreate or an
     * earlier response added; anchor screens are left untouched.
     */
    public void loadCollectPlaces() {
        if (!isAnchor) {
            wantList.clear();
            String placeStr = SharedPrefsUtil.getString3(this, "collectPlaceList", "");
            if (!TextUtils.isEmpty(placeStr)) {
                List<ZimChatPlaceEntity> placeEntities = JSON.parseArray(placeStr, ZimChatPlaceEntity.class);
                wantList.addAll(placeEntities);
            } else {
                wantAdapter.setEmptyView(emptyView);
            }
            wantAdapter.notifyDataSetChanged();
        }
    }

    public void setBackListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run after onCreate has settled which list object wantList refers to, because the
     * adapter keeps that reference and only sees changes made to it.
     */
    public void setupWantRecycler() {
        wantRecycler.setLayoutManager(new RecyclerViewBugLayoutManager(this));
        wantAdapter = new ZimChatPlaceFragmentAdapter(wantList, false);
        wantRecycler.setAdapter(wantAdapter);
    }

    /**
     * Posts an empty parameter map to the item list endpoint; a failure is only logged and leaves
     * the list as it was. The list and preference updates run inside runOnUiThread because they
     * touch the adapter.
     */
    public void requestRecommendList() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager.getInstance().doPost("http://api.example/chatserver//api/item/list", params, new HttpCallback() {
            @Override
            public void onFailure(String exception) {
                Log.e("exception", exception);
            }

            @Override
            public void onSuccess(String response) {
                if (response != null && response.length() > 0 && JsonUtil.isValidJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);

                    runOnUiThread(() -> {
                        if (jsonObject.getInteger("code") == 0 && jsonObject.getString("data") != null) {
                            ChatConfig.getPhotoViewList();
                            List<ZimChatPlaceListEntity> placeListEntityList = JSON.parseArray(jsonObject.getString("data"), ZimChatPlaceListEntity.class);

                            for (int i = 0; i < 6 && i < placeListEntityList.size(); i++) {
                                // Gives each of the first six entries a count from 0 to 499, since
                                // nextInt(500) excludes 500. Shorter lists are covered in full.
                                placeListEntityList.get(i).setPlaceNum(new Random().nextInt(500));
                            }

                            placeListEntities.addAll(placeListEntityList);

                            // add up to randomLimit recommended places that differ from the first wanted place
                            for (int i = 0; i < placeListEntities.size() && i < randomLimit; i++) {

                                // An entry is skipped only when its name matches the first wanted
                                // place, and a skipped entry still uses up the index bound.
                                // Example: randomLimit 3, names A, B, C, D and wantList starting
                                // with B gives A and C, which is two additions rather than three.
                                // A randomLimit of 0, the default when the "ran" extra is missing,
                                // adds nothing.
                                if (wantList.isEmpty() || !placeListEntities.get(i).getSerialName().equals(wantList.get(0).getSerialName())) {
                                    ZimChatPlaceEntity entity = new ZimChatPlaceEntity();
                                    entity.setSerialName(placeListEntities.get(i).getSerialName());
                                    entity.setSerialid(placeListEntities.get(i).getItemid());
                                    entity.setPhoto(placeListEntities.get(i).getPhoto());

                                    wantList.add(entity);
                                    selectedEntities.add(placeListEntities.get(i));
                                }
                            }
                            wantAdapter.notifyDataSetChanged();

                            // Both lists are saved so onCreate can restore them without another
                            // request. wantList is stored with everything it holds at this point,
                            // including any entries onResume has put there.
                            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "recommendList", JSON.toJSONString(selectedEntities));

                            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "wanted" + userId, JSON.toJSONString(wantList));
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_want_keyuan);
        ButterKnife.bind(this);
        AppUtils.setTransparentStatusBar(this);
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_layout_keyuan, null, false);

        Intent intent = getIntent();

        isAnchor = intent.getBooleanExtra("anchor", false);
        userId = intent.getLongExtra("id", 0);
        randomLimit = intent.getIntExtra("ran", 0);

        if (isAnchor) {
            myWant.setText(getString(R.string.she_want));
        } else {
            myWant.setText(getString(R.string.my_want));
        }

        String wanted = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "wanted" + userId, "");

        // A saved string of two characters or fewer, such as the "[]" written for an empty list,
        // counts as nothing saved and triggers the network path.
        if (TextUtils.isEmpty(wanted) || wanted.length() <= 2) {

            String recommendEntity = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "AnchorWant" + userId, "");

            if (!TextUtils.isEmpty(recommendEntity)) {

                ZimChatPlaceListEntity listEntity = JSON.parseObject(recommendEntity, ZimChatPlaceListEntity.class);

                ZimChatPlaceEntity wantEntity = new ZimChatPlaceEntity();
                wantEntity.setSerialName(listEntity.getSerialName());
                wantEntity.setSerialid(listEntity.getItemid());
                wantEntity.setPhoto(listEntity.getPhoto());

                // Inserted at index 0 so the recommendation loop compares names against this
                // seeded place and does not add a second place with the same name.
                wantList.add(0, wantEntity);

                requestRecommendList();
            } else {
                requestRecommendList();
            }
        } else {
            // Restore path: both lists come from preferences and no request is made, so
            // placeListEntities holds whatever the last successful response stored under
            // "recommendList".
            wantList = JSON.parseArray(wanted, ZimChatPlaceEntity.class);
            String recommend = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "recommendList", "");
            placeListEntities = JSON.parseArray(recommend, ZimChatPlaceListEntity.class);
        }

        setBackListener();
        setupWantRecycler();

        wantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen only when both lists hold entries. Otherwise it shows a
                // short wait message, for example when a row is tapped before the first response
                // has arrived.
                if (wantList.size() > 0 && placeListEntities != null && placeListEntities.size() > 0 && wantList.get(position) != null) {
                    Intent intent = new Intent(ZimMyWantActivity_keyuan.this, ZimPlaceDescActivity_keyuan.class);
                    intent.putExtra("itemid", wantList.get(position).getSerialid());
                    // The "itemid" extra comes from the tapped row, but the "entity" extra is a
                    // recommendation picked at random, so it need not be the tapped place.
                    intent.putExtra("entity", (Serializable) placeListEntities.get(new Random().nextInt(placeListEntities.size())));
                    startActivity(intent);
                } else {
                    Toast.makeText(ZimMyWantActivity_keyuan.this, "請稍等", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
