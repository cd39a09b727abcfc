// Stand-in for com.pay.paytypelibrary.base.OnPayResultListener (Sandpay paytype library, not served).
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String message);
}
