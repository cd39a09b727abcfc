/*
 * Applies a resolved anchor id to the open chat on the UI thread. When anchorData is present, it
 * writes binding keys to shared preferences, moves stored chat rows and conversations from the old
 * peer id to the anchor id, switches the activity's peer to that id and sends the pending message.
 * Otherwise it marks the peer as not newly captured and sends to the old peer. Both paths clear
 * the input box.
 */
package com.briralix.date.ui.activity;

import android.util.Log;

import com.briralix.date.message.ChatListEntity;
import com.briralix.date.message.Conversation;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

class BindAnchorRunnable implements Runnable {
    final AnchorIdCallback callback;

    BindAnchorRunnable(AnchorIdCallback callback) {
        this.callback = callback;
    }

    public void run() {
        ZimMessageActivity_keyuan activity = callback.activity;
        // anchorData was set by AnchorIdCallback just before this runnable was posted.
        if (activity.anchorData != null) {
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getAppContext(), "binding" + activity.anchorData.getAnchorid(), String.valueOf(callback.bindValue));
            Log.i("2021年4月15日", "抓到了");
            SharedPrefsUtil.putString(activity.getApplicationContext(), activity.peerId + "MessageSpecialIds", String.valueOf(activity.anchorData.getAnchorid()));
            // Rows are moved only when the id really changes. For example, peerId "100" with
            // anchor id 200 rewrites every row with chat id 100 to 200, while equal ids skip the
            // database work. peerId must be numeric text here, because Long.valueOf throws
            // otherwise.
            if (!activity.peerId.equals(String.valueOf(activity.anchorData.getAnchorid()))) {
                for (ChatListEntity chatListEntity : activity.chatDao.queryByChatId(Long.valueOf(activity.peerId))) {
                    chatListEntity.setChatId((long) activity.anchorData.getAnchorid());
                    // Only the peer's side of each row changes: if this user sent the row, the
                    // receiver becomes the anchor; otherwise the sender does.
                    if (activity.selfId.equals(String.valueOf(chatListEntity.getSenderId()))) {
                        chatListEntity.setReceiverId((long) activity.anchorData.getAnchorid());
                    } else {
                        chatListEntity.setSenderId((long) activity.anchorData.getAnchorid());
                    }
                    activity.chatDao.update(chatListEntity);
                    Log.e("**********", "chatList" + chatListEntity.toString());
                }
                for (Conversation conversation : activity.recordDao.queryByFriendId(Long.valueOf(activity.peerId))) {
                    conversation.setFriendId(Long.valueOf((long) activity.anchorData.getAnchorid()));
                    Log.e("*********", "update2-->" + conversation.toString());
                    activity.recordDao.update(conversation);
                }
            }
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getAppContext(), activity.anchorData.getAnchorid() + "MessageSpecialIdsUrl", activity.peerPhoto);
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getAppContext(), activity.anchorData.getAnchorid() + "MessageSpecialIdsName", activity.peerName);
            // Counts bindings: the stored count starts at 0 and grows by one for each resolved
            // anchor.
            SharedPrefsUtil.putInt(callback.activity, "sp_user_bind_num", SharedPrefsUtil.getInt3(callback.activity, "sp_user_bind_num", 0) + 1);
            // peerId is switched only after the steps above, because the migration queries and the
            // MessageSpecialIds key still need the old id.
            activity.peerId = String.valueOf(activity.anchorData.getAnchorid());
            ZimMessageActivity_keyuan.currentPeerId = activity.peerId;
            // The message goes to the new id, so it lands in the migrated conversation.
            activity.sendWordMessage(callback.messageText, activity.peerId, callback.flag);
            activity.runOnUiThread(() -> activity.barEdit.setText(""));
            return;
        }
        SharedPrefsUtil.putBoolean(activity, "newcapture" + activity.peerId, false);
        activity.sendWordMessage(callback.messageText, activity.peerId, callback.flag);
        activity.runOnUiThread(() -> activity.barEdit.setText(""));
    }
}
