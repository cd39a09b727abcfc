/*
 * Shows a two-column grid of anchors loaded page by page from the server and starts calls to them.
 * onCreateView binds the views, sets up the adapter and loads page 1, and the two OooO methods
 * reset or advance the shared page counter and reload. Tapping an item's call area starts a chain
 * of requests: rtm state, then either a push message or a direct coin check, then an online-state
 * check whose callback opens the call screen. Replies are posted back with runOnUiThread and are
 * dropped once getActivity returns null.
 */
package com.briralix.date.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.ui.activity.ZimRealAnchorDetailActivity_keyuan;
import com.briralix.date.ui.adapter.ZimVideoListAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.scwang.smartrefresh.layout.OooO00o.OooOOOO;
import com.scwang.smartrefresh.layout.OooO0O0.OooO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * refreshLayout is handed this fragment twice in initViews.
 */
public class ZimNavVideoFragment extends Fragment implements OooO {
    /**
     * Holds only the latest fetched page; each load replaces it with the new list.
     */
    private List<ZimGirlBean> girlList = new ArrayList<>();
    /**
     * The list the grid shows. It is only mutated in place: a non-append load clears it, and each
     * load adds its page.
     */
    private List<ZimGirlBean> displayList = new ArrayList<>();
    private ZimVideoListAdapter adapter;
    /**
     * Next page to request, starting at 1. OooO0oo resets it and OooO0Oo increments it before
     * loading.
     */
    private int page = 1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.videoRecycler)
    protected RecyclerView videoRecycler;

    private void initViews() {
        refreshLayout.Oooo0o(this);
        refreshLayout.Oooo0o0(this);
        refreshLayout.OooOOO(false);

        // Two columns, so the item at index i sits in row i / 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        videoRecycler.setLayoutManager(gridLayoutManager);
        adapter = new ZimVideoListAdapter(displayList, getActivity());
        videoRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.ll_queryApp:
                        // The index i points into displayList, the same list handed to the
                        // adapter, so the tapped anchor's id, photo and name start the rtm-state
                        // check.
                        checkRtmState(displayList.get(i).getUserid(), displayList.get(i).getPhotoUrl(), displayList.get(i).getName());
                        break;
                    case R.id.iv_url:
                        Intent intent = new Intent(getActivity(), ZimRealAnchorDetailActivity_keyuan.class);
                        intent.putExtra("userid", displayList.get(i).getUserid() + "");
                        intent.putExtra("anchorType", displayList.get(i).getAnchorType());
                        intent.putExtra("photoUrl", displayList.get(i).getPhotoUrl());
                        // Only positions 0 to 29 pass showDistance as true; the item at index 30
                        // gets false.
                        intent.putExtra("showDistance", i < 30);
                        startActivity(intent);
                        break;
                }
            }

        });
    }

    public static ZimNavVideoFragment newInstance() {
        ZimNavVideoFragment fragment = new ZimNavVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_video_keyuan, container, false);
        ButterKnife.bind(this, view);
        initViews();
        // First load uses reloadMore false, so displayList is cleared before page 1 is added.
        loadVideoList(false);
        return view;
    }

    @Override
    public void OooO0oo(OooOOOO refreshHandle) {
        // Goes back to page 1 with a clearing load. refreshHandle is signalled at once, before the
        // request returns.
        page = 1;
        loadVideoList(false);
        refreshHandle.OooO0o();
    }

    @Override
    public void OooO0Oo(OooOOOO refreshHandle) {
        // Advances the page and loads with reloadMore true so results are appended; after the
        // first page, page becomes 2.
        page++;
        loadVideoList(true);
        refreshHandle.OooO00o();
    }

    public void loadVideoList(boolean reloadMore) {
        Log.e("getdata", "getData: ");
        HashMap<String, String> filter = new HashMap<>();
        // The page number and the current user's id from shared preferences form the request body.
        filter.put("page", "" + page);
        filter.put("userid", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", ""));
        HttpManager.getInstance().doPost("http://chat.example/chatserver/" + "/api/anchor/video/list", filter, new HttpCallback() {

            @Override
            public void onFailure(String errorinfo) {
                Log.e("exception", errorinfo);
            }

            @Override
            public void onSuccess(String res) {
                if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {

                    JSONObject jsonObject = JSON.parseObject(res);
                    // A null data field or an empty array leaves the grid untouched, so a page
                    // past the end changes nothing on screen.
                    if ((jsonObject.getString("data") != null && JSON.parseArray(jsonObject.getString("data"), ZimGirlBean.class).size() > 0)) {
                        List<ZimGirlBean> newList = JSON.parseArray(jsonObject.getString("data"), ZimGirlBean.class);
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The list changes and notifyDataSetChanged run together on the UI thread.
                        activity.runOnUiThread(() -> {
                            // Only a non-append load clears the shown list; appends keep earlier
                            // pages.
                            if (!reloadMore) {
                                girlList.clear();
                                displayList.clear();
                            }
                            girlList = newList;
                            // Positions restart at 0 for each page, so they index within that
                            // page, not within displayList; the first item of page 2 also gets 0.
                            for (int i = 0; i < newList.size(); i++) {
                                newList.get(i).setPosition(i);
                            }

                            displayList.addAll(newList);
                            adapter.notifyDataSetChanged();
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds the call event for the current user, checks the coin balance, then asks for the
     * peer's online state. Video needs at least 500 coins and voice at least 300. A balance of 400
     * lets a voice call through, but for video it shows the insufficient-balance toast and
     * returns. A missing coin value reads as 0, which fails both checks.
     */
    final void checkBalanceAndCall(Boolean isVideoCall, long userId, String PeerPhoto, String PeerName) {
        int coin = SharedPrefsUtil.getInt3(getContext(), "coin", 0);
        String currentUserId = SharedPrefsUtil.getString3(getContext(), "userid", "");
        String currentUserName = SharedPrefsUtil.getString3(getContext(), "userName", "");
        String currentUserPhoto = SharedPrefsUtil.getString3(getContext(), "photoUrl", "");
        String name;
        String peerPhoto = currentUserPhoto;
        String uid = "" + userId;
        ZimEventBean zimEventBean = new ZimEventBean();
        zimEventBean.setSenderid(currentUserId);
        zimEventBean.setSenderName(currentUserName);
        zimEventBean.setSenderPhoto(peerPhoto);

        if (isVideoCall) {
            name = "视频";
            zimEventBean.setType(name);
            if (coin < 500) {
                Toast.makeText(ZimChatApplication_keyuan.getInstance(), "您的余额不足", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            name = "语音";
            zimEventBean.setType(name);
            if (coin < 300) {
                Toast.makeText(ZimChatApplication_keyuan.getInstance(), "您的余额不足", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // friendid holds the peer id as decimal text. The same text goes to checkOnlineState as
        // peer and ends up as the call intent's friendid extra.
        zimEventBean.setContent("");
        zimEventBean.setFriendid(uid);
        checkOnlineState(userId, zimEventBean, isVideoCall, String.valueOf(userId), PeerName, PeerPhoto);
    }

    /**
     * Sends the event to the server as a push for the anchor, with the address stored in shared
     * preferences as content. VideoPushCallback then resumes the call flow.
     */
    private void sendPushMessage(String userId, ZimEventBean event) {
        HashMap<String, String> params = new HashMap<>();
        params.put("anchorId", userId);
        params.put("senderName", event.getSenderName());
        params.put("senderid", event.getSenderid());
        params.put("senderPhoto", event.getSenderPhoto());
        params.put("content", SharedPrefsUtil.getString3(getActivity(), "address", ""));
        params.put("type", event.getType());

        HttpManager.getInstance().doPost("http://chat.example/chatserver/" + "/api/msg/push", params, new VideoPushCallback(this, event));
    }

    /**
     * Asks the server for the anchor's rtm state. A Y reply goes straight to the coin check as a
     * video call. Any other value, including a missing one, first sends a push message, and its
     * success leads back to the same coin check. A nonzero code or a detached fragment ends the
     * flow with no feedback.
     */
    private void checkRtmState(long userId, String photoUrl, String name) {
        HashMap<String, String> filter = new HashMap<>();
        filter.put("userid", "" + userId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver/" + "/api/anchor/rtm/state", filter, new HttpCallback() {

            @Override
            public void onFailure(String errorinfo) {
                Log.e("exception", errorinfo);
            }

            @Override
            public void onSuccess(String res) {
                Log.d("VideoFragment", "res : " + res);
                if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {

                    JSONObject jsonObject = JSON.parseObject(res);
                    int code = jsonObject.getInteger("code");
                    String rtmState = jsonObject.getString("rtmState");
                    FragmentActivity activity = getActivity();
                    if (code == 0 && activity != null) {
                        activity.runOnUiThread(() -> {
                            if (rtmState != null && rtmState.equals("Y")) {

                                checkBalanceAndCall(true, userId, photoUrl, name);
                            } else {
                                ZimEventBean event = new ZimEventBean();
                                event.setSenderid(SharedPrefsUtil.getString3(activity, "userid", ""));
                                // Sender name and photo carry the tapped anchor's details because
                                // VideoPushRunnable reads them back as the peer name and photo.
                                event.setSenderName(name);
                                event.setSenderPhoto(photoUrl);
                                event.setType("视频");
                                event.setContent("");
                                event.setFriendid(String.valueOf(userId));
                                sendPushMessage("" + userId, event);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Posts the anchor id and lets OnlineStateCallback decide on the UI thread whether to open the
     * call screen. Its constructor takes the name before the friend id, so PeerName is passed
     * ahead of peer.
     */
    private void checkOnlineState(long userId, ZimEventBean event, Boolean isVideo, String peer, String
            PeerName, String PeerPhoto) {
        HashMap<String, String> filter = new HashMap<>();
        filter.put("userid", "" + userId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver/" + "/api/anchor/online/state", filter, new OnlineStateCallback(this, isVideo, PeerName, peer, PeerPhoto, event));
    }
}
