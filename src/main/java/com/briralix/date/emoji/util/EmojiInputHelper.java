/*
 * Turns taps on an emoji grid into edits of one EditText held by a lazily created singleton.
 * setEditText must run before any listener from createItemClickListener fires, since the click
 * handler writes to that field. A tap on the grid's last cell deletes, and any other cell inserts
 * its text at the cursor and re-renders the whole field.
 */
package com.briralix.date.emoji.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.briralix.date.emoji.adapter.EmojiGridAdapter;

/**
 * 输入助手，用于设置文本，重新设置gridview的点击事件。
 */

public class EmojiInputHelper {


    private EditText et;

    private static Context mContext;

    private static EmojiInputHelper instance;


    /**
     * The context is stored on every call, even when the instance already exists, so the most
     * recent caller's context is used for span building.
     */
    public static EmojiInputHelper getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (EmojiInputHelper.class) {
                if (instance == null) {
                    instance = new EmojiInputHelper();
                }
            }
        }
        return instance;
    }

    public void setEditText(EditText edit) {
        this.et = edit;
    }


    public AdapterView.OnItemClickListener createItemClickListener(final int type) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmojiGridAdapter) {
                    EmojiGridAdapter egAdapter = (EmojiGridAdapter) adapter;
                    // The last position acts as a delete key: one ACTION_DOWN DEL event is
                    // dispatched to the field.
                    if (position == egAdapter.getCount() - 1) {
                        et.dispatchKeyEvent(new KeyEvent(
                                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        String emotion = egAdapter.getItem(position);
                        int curIndex = et.getSelectionStart();
                        StringBuilder sb = new StringBuilder(et.getText().toString());
                        sb.insert(curIndex, emotion);
                        et.setText(EmojiSpanBuilder.buildEmojiText(type, mContext, et, sb.toString()));
                        // Puts the cursor right after the inserted text, e.g. cursor at 3 with a
                        // 2-char item gives selection 5; setText replaced the content, so the
                        // cursor is restored explicitly.
                        et.setSelection(curIndex + emotion.length());
                    }
                }
            }
        };
    }


}
