/*
 * Single-choice job picker on the PickerDialog wheel, opening on the first job and wrapping the
 * chosen one with its position into a one-element label list.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;

import com.briralix.date.model.entity.ZimLabelBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks a job; the listener gets it as a one-item label list.
 */
public class CareerPickerDialog extends PickerDialog {
    private static final List<String> CAREERS = Arrays.asList("学生", "教师", "医生", "护士", "工程师", "设计师", "销售", "公务员", "经理", "自由职业");
    private final OnCareerSelectListener listener;

    public CareerPickerDialog(Activity activity, OnCareerSelectListener listener) {
        super(activity, "职业", CAREERS, 0);
        this.listener = listener;
    }

    @Override
    protected void onPicked(int index, String item) {
        // index is the job's position in CAREERS, so 教师 gives 1; the list from singletonList
        // cannot be changed.
        listener.onSelected(Collections.singletonList(new ZimLabelBean(item, index)));
    }

    public interface OnCareerSelectListener {
        void onSelected(List<ZimLabelBean> result);
    }
}
