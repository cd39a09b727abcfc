/*
 * Full-width bottom sheet: a list of the caller's options with a 取消 row below. A tap closes the
 * sheet and passes the click to the listener, while 取消 or an outside touch just closes it.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing the caller's choices (e.g. "相册") above 取消; a tapped choice closes the
 * sheet and goes to the listener with its position.
 */
public class PhotoPickDialog extends Dialog {

    public PhotoPickDialog(Activity activity, int themeResId, final ItemListener listener, List<String> items) {
        super(activity, themeResId);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Opaque white so the list reads against any theme background.
        layout.setBackgroundColor(0xFFFFFFFF);
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the listener runs, so whatever the listener opens is not covered by
            // the sheet.
            dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        layout.addView(listView);
        TextView cancel = new TextView(activity);
        // 15 dp converted to pixels.
        int pad = (int) (15 * activity.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setGravity(Gravity.CENTER);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel);
        setContentView(layout);
        // The window is anchored to the bottom and widened to the full screen width after the
        // content is set.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // A touch outside closes the sheet without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Same shape as AdapterView.OnItemClickListener.
     */
    public interface ItemListener extends AdapterView.OnItemClickListener {
    }
}
