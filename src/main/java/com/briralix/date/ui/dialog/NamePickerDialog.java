/*
 * Nickname editor that opens with the current name, cursor at the end, and hands the trimmed text
 * to the listener on 确定.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * Edits the nickname, starting from the current one; 确定 hands the trimmed text to the listener.
 */
public class NamePickerDialog extends AlertDialog {

    public NamePickerDialog(Activity activity, final OnNameSelectListener listener, String name) {
        super(activity);
        setTitle("修改昵称");
        final EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        // The field takes at most 12 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        if (name != null) {
            editText.setText(name);
            // Puts the cursor after the existing name.
            editText.setSelection(editText.getText().length());
        }
        setView(editText);
        // Only outer whitespace is trimmed, so a blank entry reaches the listener as an empty
        // string.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onSelected(editText.getText().toString().trim()));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public interface OnNameSelectListener {
        void onSelected(String result);
    }
}
