package com.briralix.date.ui.activity;

import android.content.Intent;

import com.briralix.date.R;

/**
 * 免费体验视频通话: the video call of the free trial. It needs no coins and ends after
 * TRIAL_SECONDS, when the recharge screen opens.
 */
public class ZimVideoChatViewActivityTiyan_keyuan extends ZimVideoChatViewActivity_keyuan {
    private static final int TRIAL_SECONDS = 60;

    @Override
    protected int layoutId() {
        return R.layout.activity_video_chat_view_tiyan_keyuan;
    }

    @Override
    protected boolean hasEnoughCoin() {
        // Always true, so answer() here never stops on the balance, whatever the stored coin
        // count.
        return true;
    }

    @Override
    protected void onCallSecond(int second) {
        // The base tick calls this once per connected second, so at 60 the call ends before the
        // recharge screen opens.
        if (second >= TRIAL_SECONDS) {
            endCall("免费体验已结束，充值后可继续通话");
            startActivity(new Intent(this, ZimCoinActivity_keyuan.class));
        }
    }
}
