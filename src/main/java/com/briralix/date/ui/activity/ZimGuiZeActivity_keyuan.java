package com.briralix.date.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.R;
import com.briralix.date.utils.AppUtils;

/**
 * Screen showing the fixed rules text for claiming the sign-in phone credit reward.
 */
public class ZimGuiZeActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView content;

    @OnClick({R.id.back})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void showRules() {
            mTitle.setText("领取规则");
            content.setText("分5次赠送20元话费\n" + "\n" +
                    "领取条件：\n" +
                    "\n" +
                    "1.两个月内连续签到20天\n" +
                    "2.分5次赠送，每次20元话费\n"
            );
        }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings whenever
        // AppUtils.secureWindow is set.
        if (AppUtils.secureWindow) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }
        setContentView(R.layout.activity_guize_keyuan);
        ButterKnife.bind(this);
        showRules();
    }
}
