package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.briralix.date.utils.callback.ActionCallback;

/**
 * A message with 确定/取消; 确定 runs the caller's confirm action. The message may be set after
 * show().
 */
public class MessageDialog extends AlertDialog {
    private ActionCallback confirmAction;

    public MessageDialog(Activity activity) {
        super(activity);
        setTitle("提示");
        // The empty message is set now so that setMessage still shows text when it is called after
        // show().
        setMessage("");
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            // With no confirm action, 确定 only closes the dialog.
            if (confirmAction != null) {
                confirmAction.execute();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public void setConfirmAction(ActionCallback confirmAction) {
        this.confirmAction = confirmAction;
    }
}
