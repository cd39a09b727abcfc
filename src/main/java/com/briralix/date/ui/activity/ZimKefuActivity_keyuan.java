/*
 * Shows and stores a customer-service chat. onCreate restores the saved messages, adds a greeting
 * when there are none and zeroes the badge pref. Each sent text goes through add twice: once as
 * the user's message and once as a fixed automatic reply. add saves the whole list after every
 * append.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimKefuAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimKefuMsg;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服: the customer-service conversation, kept in the pref kefu_msg_list. Opening it clears the
 * customer-service badge (pref kefu_message).
 */
public class ZimKefuActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.kefu_list)
    RecyclerView mRv;
    @BindView(R.id.bar_edit_text)
    EditText mEditText;
    @BindView(R.id.bar_btn_send)
    Button mSend;
    @BindView(R.id.text_masking)
    TextView mTextMasking;

    /**
     * Shared with the adapter. Entries are only ever appended, so the list never shrinks.
     */
    private final List<ZimKefuMsg.DataBean> messages = new ArrayList<>();
    private ZimKefuAdapter adapter;

    @OnClick({R.id.bar_edit_text, R.id.bar_btn_send, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the input hides the masking text and jumps to the newest message. The list
            // holds at least the greeting by then, so the index is never -1.
            case R.id.bar_edit_text:
                mTextMasking.setVisibility(View.GONE);
                mRv.scrollToPosition(messages.size() - 1);
                break;
            case R.id.bar_btn_send:
                // Input that is blank after trimming is ignored without a message.
                String text = mEditText.getText().toString().trim();
                if (text.length() == 0) {
                    return;
                }
                mEditText.setText("");
                add("user", text);
                // The fixed reply says the question was received and that staff will answer soon.
                add("kefu", "您的问题已收到，客服会尽快回复您，请耐心等待。");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_kefu_keyuan);
        ButterKnife.bind(this);

        // The saved JSON array restores the previous conversation in its stored order.
        String saved = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "kefu_msg_list", "");
        if (saved.length() > 0) {
            messages.addAll(JSON.parseArray(saved, ZimKefuMsg.DataBean.class));
        }
        // The stored photoUrl is handed to the adapter along with the list.
        adapter = new ZimKefuAdapter(messages, SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "photoUrl", ""));
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        // Only a visit with no saved history gets the greeting, and add saves it at once.
        if (messages.isEmpty()) {
            add("kefu", "您好，请问有什么可以帮您？");
        }
        mRv.scrollToPosition(messages.size() - 1);
        // Zeroed on every open, even when nothing was unread.
        SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "kefu_message", 0);
    }

    /**
     * Appends one message, notifies only the new row, scrolls to it and rewrites kefu_msg_list
     * with the whole list, so the pref matches what is shown. from is "user" or "kefu" in the
     * calls here.
     */
    private void add(String from, String content) {
        ZimKefuMsg.DataBean bean = new ZimKefuMsg.DataBean();
        bean.setSendFrom(from);
        bean.setContent(content);
        messages.add(bean);
        adapter.notifyItemInserted(messages.size() - 1);
        mRv.scrollToPosition(messages.size() - 1);
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "kefu_msg_list", JSON.toJSONString(messages));
    }
}
