// Stand-in for com.pay.paytypelibrary.base.PayUtil (Sandpay paytype library, not served). No cashier is
// reached: a single-channel payment answers onError (not paid) unless a test has set the order to succeed
// with setTestResult; a multi-channel payment opens nothing and pays nothing.
package com.pay.paytypelibrary.base;

import android.app.Activity;

public class PayUtil {
    private static OrderInfo testResult;

    /** Test hook: the next CashierPaySingle calls succeed with this order (null: back to unpaid). */
    public static void setTestResult(OrderInfo orderInfo) {
        testResult = orderInfo;
    }

    public static void CashierPaySingle(Activity activity, String orderJson, OnPayResultListener listener) {
        if (testResult != null) {
            listener.onSuccess(testResult);
        } else {
            listener.onError("支付未完成");
        }
    }

    public static void CashierPayMulti(Activity activity, String orderJson) {
    }
}
