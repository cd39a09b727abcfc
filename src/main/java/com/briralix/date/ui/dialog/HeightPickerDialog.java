/*
 * Height ruler dialog that keeps the value in 140–220 cm, shows it rounded in the title as the
 * ruler moves, and hands the rounded value to the listener on 确定.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.FrameLayout;

import com.briralix.date.widget.ruler.ZimRulerView;

/**
 * Ruler from 140 to 220 cm starting at the current height; 确定 hands the whole centimetres to
 * the listener.
 */
public class HeightPickerDialog extends AlertDialog {
    private float value;

    public HeightPickerDialog(Activity activity, final OnHeightSelectListener listener, int height) {
        super(activity);
        // Out-of-range heights are clamped, so 250 opens at 220 and 0 at 140.
        value = Math.max(140, Math.min(220, height));
        setTitle("身高：" + Math.round(value) + "cm");
        ZimRulerView rulerView = new ZimRulerView(activity);
        rulerView.setValue(value, 140, 220, 1);
        rulerView.setOnValueChangeListener(v -> {
            // The title tracks the ruler, so it always shows the value 确定 will send.
            value = v;
            setTitle("身高：" + Math.round(value) + "cm");
        });
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(rulerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (120 * activity.getResources().getDisplayMetrics().density)));
        setView(frame);
        // Rounded to whole centimetres, so 170.6 is sent as 171.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onComplete(Math.round(value)));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public interface OnHeightSelectListener {
        void onComplete(int height);
    }
}
