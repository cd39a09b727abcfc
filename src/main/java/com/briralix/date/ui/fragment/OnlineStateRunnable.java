/*
 * Runs on the UI thread after the online-state reply and decides whether to open the call screen.
 * When onlineState equals one of the two accepted values, it picks the video or voice activity
 * from the callback's isVideo flag. It fills the intent with the caller's id and photo from shared
 * preferences and the peer's data, stores the peer id in ChatConfig.district and starts it. Any
 * other value, including null, shows a short toast instead.
 */
package com.briralix.date.ui.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.briralix.date.config.ChatConfig;
import com.briralix.date.ui.activity.ZimVideoChatViewActivity_keyuan;
import com.briralix.date.ui.activity.ZimVoiceChatViewActivity_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

class OnlineStateRunnable implements Runnable {
    final OnlineStateCallback callback;
    final String onlineState;
    final String rtmState;

    OnlineStateRunnable(final OnlineStateCallback callback, final String onlineState, final String rtmState) {
        this.callback = callback;
        this.onlineState = onlineState;
        this.rtmState = rtmState;
    }

    @Override
    public void run() {
        if (this.onlineState != null && (this.onlineState.equals("在线") || this.onlineState.equals("上线"))) {
            // the rtm state is checked but does not affect the call
            if (this.rtmState != null) {
                this.rtmState.equals("Y");
            }
            // The caller's own user id becomes the channelName extra, so the channel is keyed by
            // whoever starts the call.
            final String currentUserId = SharedPrefsUtil.getString3(this.callback.fragment.getContext(), "userid", "");
            SharedPrefsUtil.getString3(this.callback.fragment.getContext(), "userName", "");
            final String currentUserPhoto = SharedPrefsUtil.getString3(this.callback.fragment.getContext(), "photoUrl", "");
            Intent intent;
            if (this.callback.isVideo) {
                intent = new Intent(this.callback.fragment.getActivity(), ZimVideoChatViewActivity_keyuan.class);
            } else {
                intent = new Intent(this.callback.fragment.getActivity(), ZimVoiceChatViewActivity_keyuan.class);
            }
            intent.putExtra("channelName", currentUserId);
            intent.putExtra("isSelfCall", true);
            intent.putExtra("name", this.callback.name);
            intent.putExtra("photo", currentUserPhoto);
            intent.putExtra("friendid", this.callback.friendId);
            intent.putExtra("peerPhoto", this.callback.peerPhoto);
            // friendId is built with String.valueOf on a long in checkBalanceAndCall, so it parses
            // back to the same id; a null state from ChatConfig falls back to the default state
            // text.
            final String girlState = ChatConfig.getGirlState(Long.parseLong(this.callback.friendId));
            if (girlState != null) {
                intent.putExtra("state", girlState);
            } else {
                intent.putExtra("state", "可约");
            }
            intent.putExtra("ZimEventBean", this.callback.bean);
            // The peer id is written into the static ChatConfig field just before startActivity.
            // The return below keeps the toast from also showing.
            ChatConfig.district = this.callback.friendId;
            this.callback.fragment.startActivity(intent);
            return;
        }
        Toast.makeText(this.callback.fragment.getContext(), "当前用户忙碌或者已下线", Toast.LENGTH_SHORT).show();
    }
}
