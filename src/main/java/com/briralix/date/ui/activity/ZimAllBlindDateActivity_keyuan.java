/*
 * Shows the user's date invitations in a vertical list and handles taps on each row.
 * loadChatPeople reads a JSON array saved in shared preferences under the "name" extra plus
 * "AppQuery", keeps only entries that have saved content, and turns them into ZimChatPeopleEntity
 * rows in chatPeople, the list the adapter draws. Tapping the accept button records the acceptance
 * in preferences, sends a greeting and appends the row to "ChatListData" through saveChatEntity.
 * Other taps open detail screens. onCreate must build the adapter before loading, because loading
 * calls the adapter.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.model.entity.ZimAnchorWrapper;
import com.briralix.date.ui.adapter.ZimChatPeopleFragmentAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

//我的应约---全部约会约会。
public class ZimAllBlindDateActivity_keyuan extends AppCompatActivity {


    /**
     * Filled in by ButterKnife.bind in onCreate, so it stays null until that call.
     */
    @BindView(R.id.allBinDingRv)
    RecyclerView rv;
    private ZimChatPeopleFragmentAdapter adapter;
    /**
     * Replaced by the parsed array in loadChatPeople; entries without saved content are removed
     * from it during the load.
     */
    List<ZimAnchorWrapper.AppQueryListEntity.DataBean> queryList = new ArrayList<>();
    /**
     * The adapter keeps this exact list instance, so rows must be added to it in place rather than
     * by assigning a new list, or the screen would not see them.
     */
    List<ZimChatPeopleEntity> chatPeople = new ArrayList<>();
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    /**
     * The adapter is created here over the still empty chatPeople; rows appear only after
     * loadChatPeople fills the list and notifies the adapter.
     */
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ZimChatApplication_keyuan.getInstance());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        adapter = new ZimChatPeopleFragmentAdapter(chatPeople);
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The accept flag key joins "answer_", the user id and the create time with no
                // separator, so user 42 with create time "987" uses "answer_42987". One flag is
                // kept per invitation, which blocks a second acceptance of the same one.
                if (view.getId() == R.id.btnMyCommissioned) {
                    //应约
                    if (!SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "answer_" + chatPeople.get(position).getUserid() + chatPeople.get(position).getCreateTime(), false)) {
                        // Marks the row as clicked; the notifyDataSetChanged call below redraws
                        // it.
                        chatPeople.get(position).setBtnClick(true);
                        AppUtils.showToast(ZimChatApplication_keyuan.getInstance(), "应约成功, 请耐心等待回复!" );
                        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "answer_" + chatPeople.get(position).getUserid() + chatPeople.get(position).getCreateTime(), true);
                        // Sends the first greeting template to the invitation's user id, given as
                        // a string, from the current user's id.
                        AppUtils.sendChatMessage(ZimChatApplication_keyuan.getInstance(), MessageTemplates.getFirstGreeting(), chatPeople.get(position).getUserid() + "", AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()), true);
                        saveChatEntity(chatPeople.get(position));
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showToast(ZimChatApplication_keyuan.getInstance(),  " 您已应约过此次约会,不能再次应约");
                        return;
                    }
                } else if (view.getId() == R.id.llayout) {
                    // Opens the invitation detail screen and passes the whole row entity as the
                    // "detailList" extra.
                    Intent intent2 = new Intent(ZimAllBlindDateActivity_keyuan.this, ZimChatPeopleDetailActivity_keyuan.class);
                    intent2.putExtra("detailList", chatPeople.get(position));
                    startActivity(intent2);
                } else if (view.getId() == R.id.ivHeadPhoto) {
                    // 点击头像
                    if (chatPeople.get(position).getUserid() > 1000000) {
                        Intent intent = new Intent(ZimAllBlindDateActivity_keyuan.this, ZimRealAnchorDetailActivity_keyuan.class);
                        intent.putExtra("userid",chatPeople.get(position).getUserid()+"");
                        intent.putExtra("name", chatPeople.get(position).getName());
                        intent.putExtra("chatDataDetail",chatPeople.get(position).getTime());
                        intent.putExtra("chatDataAddress",chatPeople.get(position).getAddress());
                        intent.putExtra("anchorType", "voice");
                        intent.putExtra("chatData", chatPeople.get(position));
                        intent.putExtra("photoUrl", chatPeople.get(position).getPhoto());
                        startActivity(intent);
                    } else {
                        //点击进入虚拟主播详情
                        Intent intent = new Intent(ZimAllBlindDateActivity_keyuan.this, ZimAnchorDetailActivity_keyuan.class);
                        intent.putExtra("userid",chatPeople.get(position).getUserid()+"");
                        intent.putExtra("name", chatPeople.get(position).getName());
                        intent.putExtra("chatDataDetail",chatPeople.get(position).getTime());
                        intent.putExtra("chatDataAddress",chatPeople.get(position).getAddress());
                        intent.putExtra("anchorType", "voice");
                        intent.putExtra("chatData", chatPeople.get(position));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //存储约会列表数据.
    public void saveChatEntity(ZimChatPeopleEntity zimChatPeopleEntity) {
        List<ZimChatPeopleEntity> chatList = new ArrayList<>();
        String chatPeopleString = SharedPrefsUtil.getString3(this, "ChatListData", "");
        if (!TextUtils.isEmpty(chatPeopleString)) {
            chatList = JSON.parseArray(chatPeopleString, ZimChatPeopleEntity.class);
            chatList.add(zimChatPeopleEntity);
        } else {
            chatList = new ArrayList<>();
            chatList.add(zimChatPeopleEntity);
        }
        SharedPrefsUtil.putString(this, "ChatListData", JSON.toJSONString(chatList));
    }

    //获取所要寻约的数据
    public void loadChatPeople() {
        String userName;
        Intent intent = getIntent();
        // This value is used only as the fallback for each row's forMoney when no "AA_list" entry
        // is saved, so all such rows in one load share the same value.
        String position = AppUtils.randomPaymentOption();
        userName = intent.getStringExtra("name");
        String chatPeopleString = SharedPrefsUtil.getString3(this, userName + "AppQuery", "");
         queryList = JSON.parseArray(chatPeopleString, ZimAnchorWrapper.AppQueryListEntity.DataBean.class);
        // When the saved string is missing or holds no entries, no rows are added and the adapter
        // is not notified.
        if (queryList != null && queryList.size() > 0) {
            for (int i = 0; i < queryList.size(); i++) {
                String s1 = SharedPrefsUtil.getString3(ZimAllBlindDateActivity_keyuan.this, "content_" + queryList.get(i).getName() + "_" + queryList.get(i).getCreateTime(), "");
                if (TextUtils.isEmpty(s1)) {
                    // Removing at i shifts the next entry down into index i, so i is decremented
                    // to check that entry next. For example, in [A, B] with A lacking content, A
                    // is removed, i becomes -1 and then 0, and B is checked at index 0.
                    queryList.remove(i);
                    i--;
                } else {
                    ZimChatPeopleEntity bean = new ZimChatPeopleEntity();
                    bean.setCreateTime(queryList.get(i).getCreateTime());
                    bean.setName(queryList.get(i).getName());
                    bean.setLabel(queryList.get(i).getLabel());
                    bean.setPhoto(queryList.get(i).getPhoto());
                    bean.setUserid(queryList.get(i).getUserid());
                    bean.setMaxTax(queryList.get(i).getMaxTax());
                    bean.setMaxComment(queryList.get(i).getMaxComment());
                    bean.setMaxLooked(queryList.get(i).getLooked());
                    bean.setComment(queryList.get(i).getComment());
                    bean.setTypeName(queryList.get(i).getTypeName());
                    bean.setLooked(queryList.get(i).getLooked());
                    bean.setTax(queryList.get(i).getTax());
                    // Every detail field comes from its own preference key, built from a prefix,
                    // the entry's name, an underscore and its create time. The "time" and
                    // "address" prefixes have no underscore of their own.
                    bean.setContent(SharedPrefsUtil.getString3(ZimAllBlindDateActivity_keyuan.this, "content_" + queryList.get(i).getName() + "_" + queryList.get(i).getCreateTime(), ""));
                    bean.setType(SharedPrefsUtil.getInt3(ZimAllBlindDateActivity_keyuan.this, "type_" + queryList.get(i).getName() + "_" + queryList.get(i).getCreateTime(), 0));
                    bean.setTime(SharedPrefsUtil.getString3(ZimAllBlindDateActivity_keyuan.this, "time" + queryList.get(i).getName() + "_" + queryList.get(i).getCreateTime(), ""));
                    // The "location_" value is used first; when it is absent, the "address" value,
                    // or else an empty string, is used instead.
                    bean.setAddress(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "location_" + queryList.get(i).getName() + "_" + queryList.get(i).getCreateTime(), SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "address" + queryList.get(i).getName() + "_" + queryList.get(i).getCreateTime(), "")));
                    bean.setForMoney(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "AA_list" + queryList.get(i).getName() + "_" + queryList.get(i).getCreateTime(), position));
                    chatPeople.add(bean);
                }
            }
            // A single notify after the loop redraws every added row at once.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the left arrow only finishes this activity and adds no result.
     */
    public void setupBackButton() {
           ivLeft.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   finish();
               }
           });
    }

    /**
     * The order matters: the views are bound before setupRecyclerView uses rv, and the adapter
     * exists before loadChatPeople notifies it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_all_blind_date_keyuan);
        ButterKnife.bind(this);
        setupRecyclerView();
        loadChatPeople();
        setupBackButton();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

}
