// Stand-in for com.alibaba.sdk.android.push.AndroidPopupActivity (Aliyun push SDK, not served): an Activity
// opened from a push notification. When its intent carries a notice (EXTRA_TITLE, EXTRA_SUMMARY and the
// extra fields as a Bundle under EXTRA_EXT), it hands the notice to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXT = "ext";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openNotice(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openNotice(intent);
    }

    private void openNotice(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_TITLE)) {
            return;
        }
        Map<String, String> extraMap = new HashMap<>();
        Bundle ext = intent.getBundleExtra(EXTRA_EXT);
        if (ext != null) {
            for (String key : ext.keySet()) {
                extraMap.put(key, String.valueOf(ext.get(key)));
            }
        }
        onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), extraMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
