/*
 * Transparent, non-cancellable spinner whose show and hide calls can be repeated safely by
 * callers.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * Spinner shown while a payment is being prepared; it cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog {
    private final Activity activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(new ProgressBar(activity));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back nor an outside touch closes it; only hideLoading does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        // Skips a second show and any show on a finishing activity, whose window can no longer
        // host a dialog.
        if (!isShowing() && !activity.isFinishing()) {
            show();
        }
    }

    public void hideLoading() {
        // Dismissing only when showing lets callers hide without tracking state.
        if (isShowing()) {
            dismiss();
        }
    }
}
