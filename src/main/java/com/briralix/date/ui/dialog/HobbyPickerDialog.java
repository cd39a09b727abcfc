/*
 * Single-choice hobby picker on the PickerDialog wheel, opening on the first hobby and wrapping
 * the chosen one with its position into a one-element label list.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;

import com.briralix.date.model.entity.ZimLabelBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks a hobby; the listener gets it as a one-item label list.
 */
public class HobbyPickerDialog extends PickerDialog {
    private static final List<String> HOBBIES = Arrays.asList("健身", "旅行", "音乐", "电影", "美食", "阅读", "摄影", "游戏", "跳舞", "宠物");
    private final OnHobbySelectListener listener;

    public HobbyPickerDialog(Activity activity, OnHobbySelectListener listener) {
        super(activity, "兴趣爱好", HOBBIES, 0);
        this.listener = listener;
    }

    @Override
    protected void onPicked(int index, String item) {
        // index is the hobby's position in HOBBIES, so 旅行 gives 1; the list from singletonList
        // cannot be changed.
        listener.onSelected(Collections.singletonList(new ZimLabelBean(item, index)));
    }

    public interface OnHobbySelectListener {
        void onSelected(List<ZimLabelBean> result);
    }
}
