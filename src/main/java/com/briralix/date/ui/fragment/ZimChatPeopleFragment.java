/*
 * Shows a single-column list of appointment posts that it loads page by page from a server. Each
 * post gets extra details that are generated once and kept in shared preferences. Its address is
 * later replaced with a nearby place name once a location fix arrives. Creating the view loads
 * page 1 and starts a one-shot location request. The location callback runs fetchAddresses on a
 * background thread, and that method calls searchAddress for each entry it has not handled before.
 * chatList, adapter and loading are static and shared with MyReceiver, which either replaces or
 * appends entries from a broadcast depending on loading.
 */
package com.briralix.date.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briralix.date.R;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.ui.activity.ZimAnchorDetailActivity_keyuan;
import com.briralix.date.ui.activity.ZimChatPeopleDetailActivity_keyuan;
import com.briralix.date.ui.activity.ZimRealAnchorDetailActivity_keyuan;
import com.briralix.date.ui.adapter.ZimChatPeopleFragmentAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.RandomUtils;
import com.briralix.date.utils.SharedPrefsUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Acts as the refresh and load-more listener for swipeRefreshLayout; initRecycler registers it
 * there.
 */
public class ZimChatPeopleFragment extends Fragment implements ZimNavAppointFragment.OnTypeSelectListener, OnRefreshLoadMoreListener {
    /**
     * Static, so the one adapter is reachable from MyReceiver and from every instance;
     * initRecycler assigns it over chatList itself, so changes to chatList show after
     * notifyDataSetChanged.
     */
    public static ZimChatPeopleFragmentAdapter adapter;
    @BindView(R.id.appointRecycler)
    RecyclerView appointRecycler;
    private View rootView;
    /**
     * Static backing list for the adapter; loadAppointments, MyReceiver, fetchAddresses and
     * onResume all change this same object in place.
     */
    public static List<ZimChatPeopleEntity> chatList = new ArrayList();

    @BindView(R.id.ll_app)
    FrameLayout llApp;
    @BindView(R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    private boolean loadedAll;

    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;

    /**
     * Convenience overload that works on the shared chatList.
     */
    private void searchAddress(String address, int position, double lat, double lon) throws AMapException {
        searchAddress(chatList, address, position, lat, lon);
    }

    /**
     * Blocking place lookup, so it is only called from the background thread in fetchAddresses. It
     * first records the search keyword as the entry's location and marks the entry shown, with its
     * index set to position. It then queries up to 20 places matching the keyword within 200,000
     * metres of (lat, lon) and stores one of them, chosen at random, as the address.
     */
    private void searchAddress(List<ZimChatPeopleEntity> chatList, String address, int position, double lat, double lon) throws AMapException {
        chatList.get(position).setLocation(address);
        chatList.get(position).setShow(true);
        chatList.get(position).setIndex(position);

        poiQuery = new PoiSearch.Query(address, "", "");
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);

        PoiResult poiResult = null;

        // The search needs the activity as its context, so a detached fragment skips the search
        // and falls through to the random fallback.
        if (isAdded()) {
            poiSearch = new PoiSearch(getActivity(), poiQuery);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 200_000));
            poiResult = poiSearch.searchPOI();
        }

        // Every branch without at least one place ends up with a random phrase from addressList,
        // which must not be empty there because randomIndex(0) throws.
        if (poiResult != null) {
            if (poiResult.getPois() != null) {
                if ( poiResult.getPois().size() == 0){
                    chatList.get(position).setAddress(addressList.get(randomIndex(addressList.size())));
                }else {
                    List<PoiItem> pois = poiResult.getPois();
                    int randomPoiIndex = randomIndex(pois.size());
                    PoiItem poiItem = pois.get(randomPoiIndex);
                    chatList.get(position).setAddress(poiItem.getTitle());
                }
            }else {
                chatList.get(position).setAddress(addressList.get(randomIndex(addressList.size())));
            }
        }else {
            chatList.get(position).setAddress(addressList.get(randomIndex(addressList.size())));
        }
        // The resolved address is saved under location_<name>_<createTime> only when that key is
        // still empty, so the first address found for an appointment stays fixed; loadAppointments
        // reads this key first when it restores the entry.
        String local = "location_" + chatList.get(position).getName() + "_" + chatList.get(position).getCreateTime();
        String location = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), local, "");
        if (location.equals("")) {
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), local, chatList.get(position).getAddress());
        }
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ZimChatPeopleFragment newInstance() {
        ZimChatPeopleFragment fragment = new ZimChatPeopleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onTypeSelected(int type) {

    }

    /**
     * Receives a JSON array of entities in the data extra and merges it into the static chatList.
     * It can touch only static state because it is a static nested class.
     */
    public static class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            // 处理刷新数据
            Gson gson = new Gson();
            Type type2 = new TypeToken<List<ZimChatPeopleEntity>>() {
            }.getType();
            List<ZimChatPeopleEntity> appointments = gson.fromJson(data, type2);


            // While fetchAddresses is running, incoming entries are appended instead of replacing
            // the list, so the background pass keeps its entries.
            if(!loading ) {
                chatList.clear();
            }
            chatList.addAll(appointments);

            // removeDuplicates edits chatList in place and returns the same object, so the adapter
            // still holds the current list after this assignment.
            List<ZimChatPeopleEntity> uniqueItems = removeDuplicates(  chatList);

            chatList = uniqueItems;

            if (adapter !=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes duplicates using the entity's equals and hashCode; LinkedHashSet keeps the first
     * occurrence of each in its original order. For example, [A, B, A2] where A2 equals A becomes
     * [A, B]. The list passed in is emptied, refilled and returned.
     */
    public static List<ZimChatPeopleEntity> removeDuplicates(List<ZimChatPeopleEntity> list) {
        Set<ZimChatPeopleEntity> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it; for example, after the first page,
        // load-more asks for page 2. startLocation then starts another address pass that also
        // covers the newly added entries.
        loadAppointments(++page, false);
        startLocation();
        // The load-more indicator closes right away, not when the response arrives.
        swipeRefreshLayout.finishLoadMore();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the next load-more asks for page 2. Passing true makes the response
        // handler clear both lists before adding the new page.
        page = 1;
        loadAppointments(page, true);
        startLocation();
        swipeRefreshLayout.finishRefresh();
    }


    /**
     * Adds the entity to the JSON array stored under ChatListData, creating the array when the key
     * is empty. It reads, changes and writes the whole array on each call and does not check for
     * duplicates.
     */
    public void saveChatEntity(ZimChatPeopleEntity entity) {
        String chatJson = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "ChatListData", "");
        List<ZimChatPeopleEntity> chatAllMessages;
        if (!TextUtils.isEmpty(chatJson)) {
            chatAllMessages = JSON.parseArray(chatJson, ZimChatPeopleEntity.class);
            chatAllMessages.add(entity);
        } else {
            chatAllMessages = new ArrayList<>();
            chatAllMessages.add(entity);
        }
        String updatedChatJson = JSON.toJSONString(chatAllMessages);
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "ChatListData", updatedChatJson);
    }

    /**
     * Works on a shallow copy of chatList, so the loop is unaffected by list changes during the
     * pass, while setters still update the same entity objects the adapter shows. loading stays
     * true for the whole pass. It is reset only from the UI-thread post at the end, which is
     * skipped if the fragment is detached or an exception ends the pass.
     */
    public void fetchAddresses(double lat, double lon) {
        final List<ZimChatPeopleEntity> items = new ArrayList<>(chatList);
        new Thread(new Runnable() {
            public void run() {
                try {
                    loading = true;

                    String address = new String();
                    for (int i = 0; i < items.size(); i++) {
                        // An 80 ms pause per entry spaces out the place searches; for example, 30
                        // entries take at least 2.4 seconds.
                        Thread.sleep(80);

                        // The local_<userid>_<createTime> flag is set before the entry is handled,
                        // so each appointment is processed at most once, even if its search later
                        // fails.
                        boolean isLocal = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "local_" + items.get(i).getUserid() + "_" + items.get(i).getCreateTime(), false);

                        if (!isLocal) {
                            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "local_" + items.get(i).getUserid() + "_" + items.get(i).getCreateTime(), true);
                        } else {
                            continue;
                        }

                        String fav = items.get(i).getSearch();

                        // The value tested here is the same string as the first entry of
                        // randomAddresses. Entries with this value get a random phrase stored
                        // under their location_ key, and the entity is not changed.
                        if (fav.equals("随意")) {
                            int index = RandomUtils.randomInt(0, randomAddresses.length - 1);
                            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "location_" + items.get(i).getName() + "_" + items.get(i).getCreateTime(), randomAddresses[index]);
                        } else {
                            // Passes the snapshot and index i so that the index matches the entity
                            // being processed.
                            searchAddress(items, fav, i, lat, lon);
                        }

                        if (i == chatList.size()) {
                            loadedAll = true;
                        }

                    }

                    // Both checks guard getActivity(), which is null once the fragment is
                    // detached.
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                loading = false;
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (AMapException exception) {
                    exception.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Returns a value from 0 to max - 1. max must be positive, because Random.nextInt throws
     * IllegalArgumentException for zero or a negative bound.
     */
    public int randomIndex(int max) {
        Random random = new Random();
        return random.nextInt(max);
    }


    /**
     * Page most recently requested, starting at 1; onRefresh resets it and onLoadMore increments
     * it.
     */
    private int page = 1;
    /**
     * Collects every entity built by loadAppointments and is cleared on pull-to-refresh.
     */
    private List<ZimChatPeopleEntity> pageEntities = new ArrayList<>();
    /**
     * Twenty phrases used as fallback addresses; startLocation copies them into addressList.
     */
    private String[] randomAddresses = {
            "随意",
            "我不挑",
            " 地点不限",
            "任意地点都可以",
            "求推荐",
            "看双方方便",
            "哪里都可以",
            "都可以",
            "你说了算",
            "走走看",
            " 地点你来定",
            "随便",
            "到时候再定呗",
            "我不挑看你啦",
            " 方便点的地方",
            "你决定",
            "哪里都想去",
            "可以商量一下",
            "见面商量",
            "线上聊聊看再定"
    };

    /**
     * Pool that random addresses are drawn from. Each startLocation call appends all twenty
     * phrases again, so it grows by twenty per call, which keeps the odds of each phrase
     * unchanged.
     */
    private List<String> addressList = new ArrayList<>();

    /**
     * Requests one page of 30 appointments and turns each one into a new entity. Fields come from
     * the response, and details that are generated once are persisted per appointment.
     */
    public void loadAppointments(int page, boolean isPullToRefresh) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "30");
        SharedPrefsUtil.getInt3(getContext(), "sex", 0);
        params.put("channel", "oppo_dsppl");
        HttpManager.getInstance().doPost("http://server.example/chatserver//api/appointment/list", params, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                // An empty, null or invalid body ends the request silently, and the list is left
                // unchanged.
                if (s == null || s.length() <= 0 || !JsonUtil.isValidJson(s)) {
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(s);
                String string = jsonObject.getString("data");
                if (string != null) {
                    Gson gson = new Gson();
                    Type type2 = new TypeToken<List<ZimChatPeopleEntity>>() {
                    }.getType();
                    List<ZimChatPeopleEntity> appointments = gson.fromJson(string, type2);
                    // Clearing happens only after a valid response, so a failed refresh leaves the
                    // old list on screen.
                    if (isPullToRefresh) {
                        pageEntities.clear();
                        chatList.clear();
                    }

                    if (appointments.size() > 0) {
                        for (int i = 0; i < appointments.size(); i++) {
                            ZimChatPeopleEntity chat = new ZimChatPeopleEntity();
                            chat.setUserid(appointments.get(i).getUserid());
                            chat.setPhoto(appointments.get(i).getPhoto());
                            chat.setName(appointments.get(i).getName());
                            chat.setLabel(appointments.get(i).getLabel());
                            chat.setAge(appointments.get(i).getAge());
                            chat.setMaxTax(appointments.get(i).getMaxTax());
                            chat.setMaxComment(appointments.get(i).getMaxComment());
                            chat.setMaxLooked(appointments.get(i).getMaxLooked());
                            chat.setComment(appointments.get(i).getComment());
                            chat.setLooked(appointments.get(i).getLooked());
                            chat.setCreateTime(appointments.get(i).getCreateTime());
                            chat.setTax(appointments.get(i).getTax());


                            // A non-empty content_<name>_<createTime> value marks an appointment
                            // already seen. An appointment whose content is empty gets new random
                            // values on every load because this value stays empty.
                            String localItem = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "content_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), "");
                            String randomItem = AppUtils.randomPaymentOption();
                            if (TextUtils.isEmpty(localItem)) {
                                // Uses addressList, so startLocation must have filled it first, or
                                // randomIndex(0) throws.
                                int randomIndex = randomIndex(addressList.size());
                                String randomSelectedAddress = addressList.get(randomIndex);
                                // randomIndex(7) returns 0 to 6, so the offset passed to
                                // getDateWithWeekday is 1 to 7.
                                int randomIndexTime = randomIndex(7) + 1;
                                String randomSelectedTime = DateUtils.getDateWithWeekday(randomIndexTime);


                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "AA_list" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), randomItem);

                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "address" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), randomSelectedAddress);
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "time" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), randomSelectedTime);
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "create_time_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), appointments.get(i).getCreateTime());
                                // The age key has no creation time, so all appointments with the
                                // same name share one stored age.
                                SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), "age" + appointments.get(i).getName() + "_", appointments.get(i).getAge());

                                chat.setAddress(randomSelectedAddress);
                                chat.setTime(randomSelectedTime);
                                chat.setCreateTime(appointments.get(i).getCreateTime());
                                chat.setAge(appointments.get(i).getAge());
                                chat.setForMoney(randomItem);
                                chat.setSearch(appointments.get(i).getSearch());
                                chat.setTypeName(appointments.get(i).getTypeName());
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "typeName_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), appointments.get(i).getTypeName());
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "search_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), appointments.get(i).getSearch());
                                chat.setContent(appointments.get(i).getContent());
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "content_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), appointments.get(i).getContent());
                            } else {
                                // Restores the values saved on first sight; the random fallbacks
                                // apply only to keys that were never written.
                                chat.setCreateTime(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "create_time_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), appointments.get(i).getCreateTime()));

                                chat.setTime(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "time" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), DateUtils.getDateWithWeekday(randomIndex(7) + 1)));

                                // Prefers the place-search address under location_, then the
                                // random address under address, and finally an empty string.
                                chat.setAddress(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "location_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "address" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), "")));

                                chat.setType(SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "type_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), 0));
                                chat.setCreateTime(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "create_time_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), appointments.get(i).getCreateTime()));
                                chat.setAge(SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "age" + appointments.get(i).getName() + "_", appointments.get(i).getAge()));
                                chat.setForMoney(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "AA_list" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), randomItem));
                                chat.setTypeName(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "typeName_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), ""));
                                chat.setSearch(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "search_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), ""));
                                chat.setContent(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "content_" + appointments.get(i).getName() + "_" + appointments.get(i).getCreateTime(), ""));
                            }

                            chat.setBtnClick(false);
                            pageEntities.add(chat);
                            chatList.add(chat);
                        }
                    }

                    // A detached fragment has no activity to post to, so the entities are kept but
                    // the list is not redrawn until the next notify.
                    if (getActivity() == null) {
                        return;
                    }

                    if (!isAdded()) {
                        return;
                    }

                    // Posts to the UI thread so that the adapter is updated on the main thread,
                    // whatever thread the callback runs on.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

            }

            @Override
            public void onError(String s) {
                // A failed request only logs and shows a toast; the list and page counter stay as
                // they are, so a failed load-more still advances page.
                Log.e("exception", s);
                AppUtils.showToast(ZimChatApplication_keyuan.getInstance(), "获取约会列表失败");
            }
        });
    }


    /**
     * Sets up a one-column vertical grid bound to chatList and wires the refresh and load-more
     * callbacks to this fragment. Item child clicks are handled by view id.
     */
    public void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(ZimChatApplication_keyuan.getInstance(), 1);
        manager.setOrientation(RecyclerView.VERTICAL);
        appointRecycler.setLayoutManager(manager);
        adapter = new ZimChatPeopleFragmentAdapter(chatList);
        appointRecycler.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.btnMyCommissioned) {
                    // The answer_ key joins the user id and creation time with no separator, and
                    // it allows only one response per appointment.
                    if (!SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "answer_" + chatList.get(i).getUserid() + chatList.get(i).getCreateTime(), false)) {
                        chatList.get(i).setBtnClick(true);
                        AppUtils.showToast(ZimChatApplication_keyuan.getInstance(),
                                "应约成功, 请耐心等待回复!");
                        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "answer_" + chatList.get(i).getUserid() + chatList.get(i).getCreateTime(), true);

                        // Sends the first greeting to the appointment's user as the current user.
                        // saveChatEntity then adds the entity to the persisted ChatListData list.
                        AppUtils.sendChatMessage(ZimChatApplication_keyuan.getInstance(), MessageTemplates.getFirstGreeting(), chatList.get(i).getUserid() + "", AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()), true);

                        saveChatEntity(chatList.get(i));
                        baseQuickAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showToast(ZimChatApplication_keyuan.getInstance(),
                                " 您已应约过此次约会,不能再次应约");

                    }
                } else if (view.getId() == R.id.llayout) {
                    if (!isAdded()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ZimChatPeopleDetailActivity_keyuan.class);
                    // Passes the whole entity as an extra, so the entity type must be usable as an
                    // intent extra.
                    intent.putExtra("detailList", chatList.get(i));
                    startActivity(intent);
                } else if (view.getId() == R.id.ivHeadPhoto) {
                    // User ids above 1000000 open the real-anchor detail screen, which also
                    // receives photoUrl. For example, 1000001 goes there and 1000000 goes to the
                    // other screen.
                    if (chatList.get(i).getUserid() > 1000000) {
                        if (!isAdded()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), ZimRealAnchorDetailActivity_keyuan.class);
                        intent.putExtra("userid", "" + chatList.get(i).getUserid());
                        intent.putExtra("name", chatList.get(i).getName());
                        intent.putExtra("chatDataDetail", chatList.get(i).getTime());
                        intent.putExtra("chatDataAddress", chatList.get(i).getAddress());
                        intent.putExtra("anchorType", "voice");
                        intent.putExtra("chatData", chatList.get(i));
                        intent.putExtra("photoUrl", chatList.get(i).getPhoto());
                        startActivity(intent);
                    } else {
                        if (!isAdded()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), ZimAnchorDetailActivity_keyuan.class);
                        intent.putExtra("userid", "" + chatList.get(i).getUserid());
                        intent.putExtra("name", chatList.get(i).getName());
                        intent.putExtra("chatDataDetail", chatList.get(i).getTime());
                        intent.putExtra("chatDataAddress", chatList.get(i).getAddress());
                        intent.putExtra("anchorType", "voice");
                        intent.putExtra("chatData", chatList.get(i));
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Static flag shared with MyReceiver; it is true while an address pass from fetchAddresses is
     * running.
     */
    public static boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must happen before initRecycler and the visibility code, which use the bound
        // views.
        rootView = inflater.inflate(R.layout.fragment_chat_people_keyuan, container, false);
        ButterKnife.bind(this, rootView);

        // Without isvipsuccess, it sets isvipafer to true and hides llApp.
        if (!SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isvipsuccess", false)) {
            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isvipafer", true);
            llApp.setVisibility(View.GONE);
        } else {
            // In this branch, putBoolean always runs first and sets isvipafer to false. llApp is
            // hidden only if its result is true and the second read of isvipsuccess returns false.
            if (SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "isvipafer", false) &&
                    !SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "isvipsuccess", false)) {
                llApp.setVisibility(View.GONE);
            }
        }

        // The adapter must exist before loadAppointments, whose response handler calls
        // adapter.notifyDataSetChanged.
        initRecycler();

        loadAppointments(1, false);
        // Besides requesting a location fix, this fills addressList, which the response handler
        // draws random addresses from.
        startLocation();
        return rootView;
    }

    /**
     * Replaced with a new client on every startLocation call.
     */
    public AMapLocationClient locationClient = null;

    // 声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // An error code of 0 counts as a valid fix and starts an address pass at that
            // position; any other code is only logged.
            if (location != null) {
                // 可在其中解析amapLocation获取相应内容。
                if (location.getErrorCode() == 0) {
                    double lat = location.getLatitude();
                    double lon = location.getLongitude();


                    fetchAddresses(lat, lon);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }
        }

    };

    // 声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Appends the fallback phrases, then starts a new high-accuracy, single, uncached location
     * request with a 20-second network timeout. The result arrives in locationListener.
     */
    public void startLocation() {
        addressList.addAll(Arrays.asList(randomAddresses));
        locationClient = new AMapLocationClient(ZimChatApplication_keyuan.getInstance());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);

        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为高精度
        locationOption.setOnceLocation(true);  //单次定位
        // With the single-fix option, asks for the latest fix rather than the first one available.
        locationOption.setOnceLocationLatest(true);
        locationOption.setHttpTimeOut(20000);  //设置网络请求超时时间
        locationOption.setLocationCacheEnable(false);  //不使用缓存定位
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void onResume() {
        // Removes entries whose user is flagged under block_<userid>, for example after returning
        // from a detail screen.
        super.onResume();
        if (chatList.size() > 0) {
            if (adapter != null) {
                // 倒序遍历，删除后不会跳过下一项
                for (int i = chatList.size() - 1; i >= 0; i--) {
                    boolean isBlock = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "block_" + chatList.get(i).getUserid(), false);
                    if (isBlock) {
                        // Indexes come from chatList but removal goes through adapter.getData().
                        // This relies on both being the same list, as set up in initRecycler.
                        adapter.getData().remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
