/*
 * Wraps the raw map once at construction, copying the three known keys into fields that the
 * getters and toString then read.
 */
package com.briralix.date.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's result map (PayTask.payV2): resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /**
     * Scans every key and keeps only the three known ones, ignoring the rest; a null map leaves
     * all three fields null. Calling it again re-reads the same map.
     */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo has no getter, so this string is the only way to read it.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
