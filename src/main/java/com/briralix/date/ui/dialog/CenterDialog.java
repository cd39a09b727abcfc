package com.briralix.date.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Dialog that shows the caller's view in the middle of the screen; the caller wires its buttons.
 */
public class CenterDialog extends Dialog {

    /**
     * Adds nothing but centring. The theme and the view, including its buttons, come from the
     * caller.
     */
    public CenterDialog(Context context, View view, int themeResId) {
        super(context, themeResId);
        setContentView(view);
        // Moves the window itself to the centre; the view's own layout decides what sits inside
        // it.
        getWindow().setGravity(Gravity.CENTER);
    }
}
