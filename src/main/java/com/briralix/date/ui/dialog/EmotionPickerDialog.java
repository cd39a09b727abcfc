/*
 * Relationship-state picker on the PickerDialog wheel that opens on the user's current state and
 * hands back the chosen text.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the relationship state, starting at the current one.
 */
public class EmotionPickerDialog extends PickerDialog {
    private static final List<String> EMOTIONS = Arrays.asList("单身", "恋爱中", "已婚", "离异", "保密");
    private final OnEmotionSelectListener listener;

    public EmotionPickerDialog(Activity activity, OnEmotionSelectListener listener, String current) {
        // indexOf gives -1 for null or an unknown state, and PickerDialog clamps that to 0, so the
        // wheel then opens on 单身.
        super(activity, "情感状态", EMOTIONS, EMOTIONS.indexOf(current));
        this.listener = listener;
    }

    @Override
    protected void onPicked(int index, String item) {
        listener.onSelected(item);
    }

    public interface OnEmotionSelectListener {
        void onSelected(String result);
    }
}
