/*
 * Click handler that dismisses the dialog given to its constructor; onClick ignores which view was
 * clicked, so one instance can serve several views.
 */
package com.briralix.date.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ZimAnchorDetailActivity_keyuan activity;
    final Dialog dialog;

    DialogDismissClickListener(ZimAnchorDetailActivity_keyuan activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
