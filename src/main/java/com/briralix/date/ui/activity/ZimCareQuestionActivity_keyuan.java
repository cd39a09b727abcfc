/*
 * Lets the user edit one piece of text and save it in shared preferences. onCreate reads the pref
 * key and the starting text from the intent extras and fills the editor. onClick then either
 * closes without saving or stores the trimmed text under that key and closes, so onCreate must set
 * the key before a commit can store anything.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

/**
 * 编辑关心的问题: edits one "my care" text. Extra name is its pref key, extra date its current text.
 */
public class ZimCareQuestionActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.care_question_editor)
    EditText mEditText;

    /**
     * Pref key taken from the "name" extra in onCreate; a commit writes under it.
     */
    private String key;

    /**
     * Cancel closes without writing anything. Commit trims the text and refuses an empty or
     * all-space entry with a toast ("content cannot be empty"), which keeps the screen open.
     */
    @OnClick({R.id.cancle, R.id.commpont})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.commpont:
                String text = mEditText.getText().toString().trim();
                if (text.length() == 0) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), key, text);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_care_question_keyuan);
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("name");
        String current = getIntent().getStringExtra("date");
        if (current != null) {
            mEditText.setText(current);
            // Puts the cursor after the last character so typing continues at the end. When no
            // current text was passed, this is skipped and the editor stays empty.
            mEditText.setSelection(current.length());
        }
    }
}
