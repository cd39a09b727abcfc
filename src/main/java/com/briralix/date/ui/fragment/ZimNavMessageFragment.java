/*
 * Shows the locally stored conversations in a RecyclerView, with the customer-service conversation
 * (friend id 2) always first, plus a badge of unread service messages read from prefs.
 * onCreateView binds the views, builds the adapter over the shared records list, registers with
 * EventBus and does the first load. RefreshMessageListEntity and SaveHiEvent both trigger a reload
 * on the main thread. onDestroyView unregisters and unbinds, matching the registration in
 * onCreateView.
 */
package com.briralix.date.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.message.Conversation;
import com.briralix.date.message.ConversationManager;
import com.briralix.date.ui.activity.ZimKefuActivity_keyuan;
import com.briralix.date.ui.adapter.ZimChatAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.RefreshMessageListEntity;
import com.briralix.date.ui.entity.SaveHiEvent;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;
import com.briralix.date.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息: the conversation list (local database) under a customer-service row.
 */
public class ZimNavMessageFragment extends Fragment {

    /**
     * Told the total of unread messages each time the list is loaded.
     */
    public interface UnreadCountListener {
        /**
         * Receives the sum of getUnReadNum over every stored conversation, including the service
         * one.
         */
        void onUnreadCount(int count);
    }

    @BindView(R.id.rv_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_msg_count)
    TextView mUnderTv;

    private Unbinder unbinder;
    private ZimChatAdapter adapter;
    /**
     * The adapter is built over this exact list, so reloads must clear and refill it in place. The
     * field is final so the reference cannot be swapped away from the adapter.
     */
    private final List<Conversation> records = new ArrayList<>();
    /**
     * Set by the host and may stay null, in which case the unread total is simply not reported.
     */
    private UnreadCountListener unreadCountListener;

    public static ZimNavMessageFragment newInstance() {
        ZimNavMessageFragment fragment = new ZimNavMessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_message_keyuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new ZimChatAdapter(records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Registering here pairs with unregistering in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so the two must stay matched.
        EventBus.getDefault().register(this);
        reloadMessages(true);
        refreshKefuBadge();
        return view;
    }

    @OnClick(R.id.msg_contact)
    public void onClick(View view) {
        if (view.getId() == R.id.msg_contact) {
            startActivity(new Intent(getActivity(), ZimKefuActivity_keyuan.class));
        }
    }

    public void setUnreadCountListener(UnreadCountListener listener) {
        unreadCountListener = listener;
    }

    /**
     * Reloads the conversations; pinned ones (isTop "1") first, then the newest.
     * @param visible whether the list is on screen; the unread total is reported either way
     */
    public void reloadMessages(boolean visible) {
        // Returns without touching the list or calling the listener when the fragment is not
        // attached.
        if (getContext() == null) {
            return;
        }
        // Every call re-reads the whole conversation table from the database and rebuilds the list
        // from scratch.
        List<Conversation> all = ConversationManager.getInstance(ZimChatApplication_keyuan.getInstance()).queryAll();
        records.clear();
        int unread = 0;
        Conversation kefu = null;
        for (Conversation conversation : all) {
            unread += conversation.getUnReadNum();
            // The service conversation is set aside so the sort cannot move it. It is put back at
            // index 0 afterwards.
            if (conversation.getFriendId() == 2) {
                kefu = conversation;
            } else {
                records.add(conversation);
            }
        }
        // When isTop differs, the pinned side ("1") comes first: a = "1" and b = "0" returns -1.
        // When isTop is equal, the newer sendTime comes first: a = 100 and b = 200 gives
        // compare(200, 100) = 1, which places a after b.
        Collections.sort(records, (a, b) -> {
            if (!a.getIsTop().equals(b.getIsTop())) {
                return "1".equals(a.getIsTop()) ? -1 : 1;
            }
            return Long.compare(parseTime(b.getSendTime()), parseTime(a.getSendTime()));
        });
        // With no stored service conversation, a placeholder row is shown instead. It is only
        // added to the list, not saved.
        if (kefu == null) {
            kefu = new Conversation();
            kefu.setFriendId(2);
            kefu.setFriendName("客服");
            kefu.setContent("有问题请联系客服");
        }
        records.add(0, kefu);
        // Before onCreateView the adapter is null and nothing is redrawn. The list is still
        // rebuilt and the unread total still reported.
        if (adapter != null && visible) {
            // The service row's badge count comes from the "kefu_message" pref, not from the
            // conversation's own unread number.
            adapter.setUnreadCount(SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "kefu_message", 0));
            adapter.notifyDataSetChanged();
        }
        if (unreadCountListener != null) {
            unreadCountListener.onUnreadCount(unread);
        }
    }

    /**
     * A sendTime that is not a number, or is null, counts as 0 and so sorts as the oldest.
     */
    private static long parseTime(String time) {
        try {
            return Long.parseLong(time);
        } catch (Exception e) {
            return 0;
        }
    }

    public void refreshKefuBadge() {
        // mUnderTv is null before ButterKnife binds the view and again after unbind, so the badge
        // is skipped at those times.
        if (mUnderTv == null) {
            return;
        }
        int count = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "kefu_message", 0);
        if (count > 0) {
            mUnderTv.setVisibility(View.VISIBLE);
            mUnderTv.setText(count + "");
        } else {
            // INVISIBLE keeps the badge's layout space, so the row does not shift when the count
            // changes.
            mUnderTv.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshMessageListEntity event) {
        // The list is rebuilt either way, but the adapter is only notified while the fragment is
        // visible.
        reloadMessages(isVisible());
    }

    /**
     * A hi said from home or a profile is kept as that peer's conversation, as a sent chat message is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveHi(SaveHiEvent event) {
        // Stores the hi as a "word" rule record serialized to JSON, with the current time in
        // milliseconds, so the reload shows that peer's conversation.
        ConversationManager.getInstance(ZimChatApplication_keyuan.getInstance()).keep(event.getPeerId(), event.getName(),
                event.getUrl(), JSON.toJSONString(new ZimMsgRuleRecord(event.getContent(), "word")), System.currentTimeMillis());
        reloadMessages(isVisible());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering comes first so no event handler can run against views that unbind has
        // already cleared.
        unbinder.unbind();
    }
}
