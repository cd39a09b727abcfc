/*
 * Sign-in calendar screen with up to 31 day cells, each with a sign label beneath it. initDayViews
 * resolves every cell through the parallel id arrays and resets its style, and only then calls
 * loadSignList, whose callback indexes those filled arrays. loadSignList posts the stored userid
 * and parses a ZimSignWrapper from the data field of a zero-code response. On the UI thread it
 * then shows the monthly count and the streak, hides days beyond the month's length and highlights
 * each signed day.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimSignWrapper;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.HashMap;

public class ZimSignInActivity_keyuan extends AppCompatActivity {

    @BindView(R.id.signInCurMon)
    TextView signInCurMon;
    @BindView(R.id.signInNum)
    TextView signInNum;
    @BindView(R.id.ll_calendar)
    LinearLayout ll_calendar;

    /**
     * Parallel to signIds: index i holds the cell for day i+1, so day 31 is at index 30.
     */
    int[] dayIds = {R.id.d1, R.id.d2, R.id.d3, R.id.d4, R.id.d5, R.id.d6, R.id.d7, R.id.d8, R.id.d9, R.id.d10, R.id.d11, R.id.d12, R.id.d13, R.id.d14,
            R.id.d15, R.id.d16, R.id.d17, R.id.d18, R.id.d19, R.id.d20, R.id.d21, R.id.d22, R.id.d23, R.id.d24, R.id.d25, R.id.d26,
            R.id.d27, R.id.d28, R.id.d29, R.id.d30, R.id.d31};
    int[] signIds = {R.id.sign_d1, R.id.sign_d2, R.id.sign_d3, R.id.sign_d4, R.id.sign_d5, R.id.sign_d6, R.id.sign_d7, R.id.sign_d8, R.id.sign_d9, R.id.sign_d10, R.id.sign_d11, R.id.sign_d12, R.id.sign_d13, R.id.sign_d14,
            R.id.sign_d15, R.id.sign_d16, R.id.sign_d17, R.id.sign_d18, R.id.sign_d19, R.id.sign_d20, R.id.sign_d21, R.id.sign_d22, R.id.sign_d23, R.id.sign_d24, R.id.sign_d25, R.id.sign_d26, R.id.sign_d27,
            R.id.sign_d28, R.id.sign_d29, R.id.sign_d30, R.id.sign_d31};

    /**
     * These arrays are filled by initDayViews and stay null until it runs.
     */
    TextView[] dayViews = new TextView[31];
    TextView[] signViews = new TextView[31];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_sign_in_keyuan);
        ButterKnife.bind(this);
        // initDayViews also starts the network load, so it must come after ButterKnife.bind.
        initDayViews();

    }

    private void loadSignList() {
        // The stored userid is sent as the userid parameter; it is empty when none is stored.
        String token = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");


        HashMap<String, String> para = new HashMap<>();
        para.put("userid", token);

        HttpManager.getInstance().doPost("https://chat.example/chatserver//api/sign/list", para, new HttpCallback() {
            @Override
            public void onFailure(String e) {
                Log.e("exception", e);
            }

            @Override
            public void onSuccess(String res) {
                // Empty, null or non-JSON responses are ignored, and the cells keep the style set
                // by initDayViews.
                if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
                    JSONObject result = JSON.parseObject(res);
                    int code = result.getInteger("code");
                    // Any nonzero code ends handling without touching the views.
                    if (code != 0) {
                        return;
                    }

                    String signWrapperStr = result.getString("data");
                    ZimSignWrapper signWrapper = JSON.parseObject(signWrapperStr, ZimSignWrapper.class);

                    // Views may only be changed on the UI thread, so the updates are posted
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (signWrapper != null) {
                                ll_calendar.setVisibility(View.VISIBLE);
                                signInCurMon.setVisibility(View.VISIBLE);
                                signInNum.setVisibility(View.VISIBLE);
                                signInCurMon.setText("本月签到天数" + signWrapper.getSignInCurMonth() + "天");
                                signInNum.setText("您已经连续签到" + signWrapper.getSignNumAmount() + "天");
                                // Example: getMaxDate 30 hides only index 30, the cells for day
                                // 31; getMaxDate 28 hides indices 28 to 30.
                                for (int i = signWrapper.getMaxDate(); i < 31; i++) {
                                    dayViews[i].setVisibility(View.INVISIBLE);
                                    signViews[i].setVisibility(View.INVISIBLE);
                                }
                                for (int i = 0; i < 31; i++) {
                                    // Example: getCurDay 10 shows indices 0 to 9 with their sign
                                    // labels and hides the sign labels from index 10 on; those day
                                    // cells keep the visibility set by the loop above.
                                    if (i <= signWrapper.getCurDay() - 1) {
                                        dayViews[i].setVisibility(View.VISIBLE);
                                        signViews[i].setVisibility(View.VISIBLE);
                                    } else {
                                        signViews[i].setVisibility(View.INVISIBLE);
                                    }
                                }
                                // With no signed days, the method returns here and no cell is
                                // highlighted.
                                if (signWrapper.getSignDays() == null || signWrapper.getSignDays().size() <= 0) {
                                    return;
                                }
                                // Sign days are 1-based day numbers: day 5 styles index 4 pink and
                                // labels its sign view as signed.
                                for (int index : signWrapper.getSignDays()) {
                                    dayViews[index - 1].setBackgroundResource(R.drawable.shape_circle_pink);
                                    dayViews[index - 1].setTextColor(getResources().getColor(R.color.white));
                                    dayViews[index - 1].setTextSize(16f);
                                    signViews[index - 1].setTextColor(getResources().getColor(R.color.pink));
                                    signViews[index - 1].setText("已签到");
                                }
                            }
                        }
                    });

                }
            }
        });
    }

    private void initDayViews() {
        for (int i = 0; i < 31; i++) {
            dayViews[i] = findViewById(dayIds[i]);
            signViews[i] = findViewById(signIds[i]);
            // Every cell starts white with black text and a gray sign label; loadSignList later
            // restyles only the signed days.
            dayViews[i].setBackgroundResource(R.color.white);
            dayViews[i].setTextColor(getResources().getColor(R.color.black));
            signViews[i].setTextColor(getResources().getColor(R.color.gray));
        }

        loadSignList();
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
