package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user the submission went through; 确定 hands over to the caller's listener.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Activity activity, final ConfirmListener listener) {
        super(activity);
        setMessage("提交成功，感谢您的反馈");
        // Back cannot close it, so 确定 is the only way out, and the listener decides what follows.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            // A null listener is allowed; 确定 then only closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
