/*
 * Shows the blacklist as a vertical list, whose rows come from ZimBlackListAdapter. The back
 * button closes the screen.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimBlackListAdapter;
import com.briralix.date.utils.AppUtils;

/**
 * 黑名单
 */
public class ZimBlackListActivity_keyuan extends AppCompatActivity {
    /**
     * Assigned by ButterKnife.bind, so it is null until onCreate has called bind.
     */
    @BindView(R.id.rv_black_list)
    RecyclerView recyclerView;

    /**
     * Only back is wired. The id check returns without doing anything for any other view.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_black_list_keyuan);
        // bind must follow setContentView, and the RecyclerView set-up below needs the field that
        // bind assigns.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its context, and it is created fresh each time the
        // screen is created.
        recyclerView.setAdapter(new ZimBlackListAdapter(this));
    }
}
