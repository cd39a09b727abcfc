package com.briralix.date.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.briralix.date.config.ChatConfig;
import com.briralix.date.ui.activity.ZimVideoChatViewActivity_keyuan;
import com.briralix.date.ui.activity.ZimVoiceChatViewActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

/**
 * Runs on the UI thread once the peer's presence is known. It checks the coin balance and
 * presence, then opens the video or voice call screen.
 */
class ZimNavHomeFragment$OnlineStateCallback$StartCallTask implements Runnable {
    final String onlineState;
    final String rtmState;
    final ZimNavHomeFragment$OnlineStateCallback callback;

    ZimNavHomeFragment$OnlineStateCallback$StartCallTask(ZimNavHomeFragment$OnlineStateCallback onlineStateCallback, String str, String str2) {
        this.callback = onlineStateCallback;
        this.onlineState = str;
        this.rtmState = str2;
    }

    @Override
    public void run() {
        Intent intent;
        // The caller's own user id is used as the call's channel name.
        String string = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "");
        SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userName", "");
        String string2 = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "photoUrl", "");
        int i = SharedPrefsUtil.getInt(ZimChatApplication_keyuan.getInstance(), "coin", 0);
        // Minimum coin balance: 500 for a video call, 300 for a voice call
        if (this.callback.isVideo) {
            if (i < 500) {
                // Showing mLayoutBg and returning means no call starts. For example, 499 coins
                // blocks a video call but allows a voice call.
                this.callback.fragment.mLayoutBg.setVisibility(View.VISIBLE);
                return;
            }
            intent = new Intent(this.callback.fragment.getActivity(), ZimVideoChatViewActivity_keyuan.class);
        } else {
            if (i < 300) {
                this.callback.fragment.mLayoutBg.setVisibility(View.VISIBLE);
                return;
            }
            intent = new Intent(this.callback.fragment.getActivity(), ZimVoiceChatViewActivity_keyuan.class);
        }
        // Peers with ids above 1000000 can only be called while online
        if (this.callback.numericId > 1000000L) {
            // A null state counts as offline, and only the two listed values let the call through.
            // Ids at or below 1000000 skip this check entirely.
            if (this.onlineState == null || (!this.onlineState.equals("在线") && !this.onlineState.equals("上线"))) {
                Toast.makeText(this.callback.fragment.getActivity(), "当前用户离线或忙碌", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (this.rtmState != null) {
            this.rtmState.equals("Y");
        }
        intent.putExtra("ZimEventBean", this.callback.eventBean);
        intent.putExtra("channelName", string);
        intent.putExtra("isSelfCall", true);
        intent.putExtra("name", this.callback.name);
        intent.putExtra("photo", string2);
        intent.putExtra("friendid", this.callback.friendId);
        intent.putExtra("peerPhoto", this.callback.peerPhoto);
        // The iszid and zid extras are added only when zid differs from friendId. Otherwise the
        // call screen receives neither.
        if (!this.callback.zid.equals(this.callback.friendId)) {
            intent.putExtra("iszid", true);
            intent.putExtra("zid", this.callback.zid);
        }
        // When the config has no state for this peer, the default state string is sent instead.
        String str = ChatConfig.getGirlState(Long.parseLong(this.callback.friendId));
        if (str != null) {
            intent.putExtra("state", str);
        } else {
            intent.putExtra("state", "可约");
        }
        // From here on, ChatConfig.district holds the called peer's id.
        ChatConfig.district = this.callback.friendId;
        this.callback.fragment.startActivity(intent);
    }
}
