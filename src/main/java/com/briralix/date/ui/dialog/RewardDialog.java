package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user what a first action earned, e.g. title "首次发布动态", reward "金币 +30".
 */
public class RewardDialog extends AlertDialog {

    public RewardDialog(Activity activity, String title, String reward) {
        super(activity);
        setTitle(title);
        setMessage(reward);
        // The only button. Back and outside taps also close it, since it stays cancelable.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> dismiss());
    }
}
