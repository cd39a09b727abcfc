// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK 15.8.12: without the Alipay app it opens its H5 pay page
// and blocks the calling thread until that page answers, which never happens under Robolectric). No payment
// is made: payV2 answers resultStatus "6001" (cancelled by the user) unless a test has set another status
// with setTestResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the status later payV2 calls answer with (null: back to "6001"). */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * orderInfo is ignored here; the SDK's payV2 sends it to Alipay and returns the real outcome.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }
}
