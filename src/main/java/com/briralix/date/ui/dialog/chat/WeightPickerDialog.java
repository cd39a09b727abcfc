/*
 * Lets the user choose a weight on a ruler between 30 and 150 kg. The field value always holds the
 * latest ruler reading, the title shows it rounded, and the positive button hands the rounded
 * value to the listener.
 */
package com.briralix.date.ui.dialog.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.FrameLayout;

import com.briralix.date.widget.ruler.ZimRulerView;

/**
 * Ruler from 30 to 150 kg starting at the current weight; 确定 hands the whole kilograms to the
 * listener.
 */
public class WeightPickerDialog extends AlertDialog {
    private float value;

    public WeightPickerDialog(Activity activity, final OnWeightSelectListener listener, int weight) {
        super(activity);
        // Clamps the starting weight into the ruler's range, so 20 becomes 30, 200 becomes 150 and
        // 60 stays 60.
        value = Math.max(30, Math.min(150, weight));
        setTitle("体重：" + Math.round(value) + "kg");
        ZimRulerView rulerView = new ZimRulerView(activity);
        rulerView.setValue(value, 30, 150, 1);
        // Keeps value and the title in step with every ruler move. Math.round turns a reading of
        // 62.5 into 63 and 62.4 into 62.
        rulerView.setOnValueChangeListener(v -> {
            value = v;
            setTitle("体重：" + Math.round(value) + "kg");
        });
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(rulerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (120 * activity.getResources().getDisplayMetrics().density)));
        setView(frame);
        // The listener receives the same rounded number the title showed at that moment.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onComplete(Math.round(value)));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public interface OnWeightSelectListener {
        void onComplete(int weight);
    }
}
