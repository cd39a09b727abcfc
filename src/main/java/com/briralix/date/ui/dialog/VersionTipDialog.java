package com.briralix.date.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * The settings page's version tip: a centred dialog around the caller's view.
 */
public class VersionTipDialog extends CenterDialog {

    /**
     * Same as CenterDialog; the caller's view holds the tip and its buttons.
     */
    public VersionTipDialog(Context context, View view, int themeResId) {
        super(context, view, themeResId);
    }
}
