/*
 * Multi-select list of fixed labels: ListView tracks the ticks, and 确定 turns each ticked row into
 * a label carrying its position.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.briralix.date.model.entity.ZimLabelBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks any number of personal labels; 确定 hands the ticked ones to the listener, in list order.
 */
public class LabelPickerDialog extends AlertDialog {
    private static final List<String> LABELS = Arrays.asList("温柔", "幽默", "阳光", "成熟", "体贴", "浪漫", "可爱", "独立", "安静", "开朗");

    public LabelPickerDialog(Activity activity, final OnLabelSelectListener listener) {
        super(activity);
        setTitle("个性标签");
        final ListView listView = new ListView(activity);
        // Multiple-choice mode lets getCheckedItemPositions report every ticked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, LABELS));
        setView(listView);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            List<ZimLabelBean> result = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            // Walking LABELS by index keeps the result in list order whatever order rows were
            // ticked; rows never touched read as false, and with nothing ticked the listener gets
            // an empty list.
            for (int i = 0; i < LABELS.size(); i++) {
                if (checked.get(i)) {
                    // Ticking 幽默 and 浪漫 gives labels with indices 1 and 5.
                    result.add(new ZimLabelBean(LABELS.get(i), i));
                }
            }
            listener.onSelected(result);
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public interface OnLabelSelectListener {
        void onSelected(List<ZimLabelBean> list);
    }
}
