package com.briralix.date.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * The pay page's centred dialog around the caller's view.
 */
public class CustomDialog extends CenterDialog {

    /**
     * Same as CenterDialog; the theme and the view come from the caller.
     */
    public CustomDialog(Context context, View view, int themeResId) {
        super(context, view, themeResId);
    }
}
