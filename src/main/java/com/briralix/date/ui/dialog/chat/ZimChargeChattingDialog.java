package com.briralix.date.ui.dialog.chat;

import com.briralix.date.ui.activity.ZimVoiceChatViewActivity_keyuan;
import com.briralix.date.ui.dialog.ZimChargeDialog;

/**
 * The charge dialog of a voice call, with the balance the call screen has just fetched.
 */
public class ZimChargeChattingDialog extends ZimChargeDialog {

    public ZimChargeChattingDialog(int coin, ZimVoiceChatViewActivity_keyuan activity) {
        // Uses the coin passed in, not the saved balance that the one-argument parent constructor
        // reads.
        super(activity, coin);
    }
}
