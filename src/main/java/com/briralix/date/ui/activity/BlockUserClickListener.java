/*
 * Click handler that stores a per-user blocked flag in shared preferences for the activity's
 * current user, then starts the home activity.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.view.View;

import com.briralix.date.utils.SharedPrefsUtil;

class BlockUserClickListener implements View.OnClickListener {
    final ZimAnchorDetailActivity_keyuan activity;

    BlockUserClickListener(ZimAnchorDetailActivity_keyuan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.anchorWrapper.getChat();
        // Remember the user as blocked, then return to the home screen
        SharedPrefsUtil.putBoolean(this.activity, "block_" + this.activity.anchorWrapper.getUserid(), true);
        Intent intent = new Intent(this.activity, ZimHomeActivity_keyuan.class);
        this.activity.startActivity(intent);
    }
}
