/*
 * Shows a static text page from activity_return_desc_keyuan; ButterKnife.bind in onCreate attaches
 * onClick to the back view, which closes the screen.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.R;
import com.briralix.date.utils.AppUtils;

/**
 * 话费返还说明: a page of text from the layout.
 */
public class ZimReturnDescActivity_keyuan extends AppCompatActivity {
    /**
     * Only R.id.back is bound here, so the id check inside always passes and finish is reached.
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
        setContentView(R.layout.activity_return_desc_keyuan);
        ButterKnife.bind(this);
    }
}
