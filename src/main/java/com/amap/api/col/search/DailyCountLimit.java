/*
 * Keeps a per-day running count in a preference under storageKey, stored as "yyyyMMdd|count".
 * forwardInt adds a count to today's total, starting over when the stored day differs; checkSelf
 * reports whether today's total is still below minCount; getLimit returns maxCount or no limit.
 * When the active network type is 1, all three ignore the stored count: nothing is recorded,
 * checkSelf passes and the limit is Integer.MAX_VALUE.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.text.TextUtils;

public final class DailyCountLimit extends ChainNode {
    private Context context;
    private int maxCount;
    private int minCount;
    private boolean limitEnabled;
    private String storageKey = "iKey";

    public DailyCountLimit(Context context, boolean limitEnabled, int maxCount, int minCount, String storageKey) {
        this.context = context;
        this.limitEnabled = limitEnabled;
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.storageKey = storageKey;
    }


    /**
     * Example: stored "D|300" with today D and count 50 writes "D|350"; if the stored day is not
     * today, it writes today's date with 50. A record with fewer than two parts is removed and
     * replaced by today's count, while a non-numeric stored count makes parseInt throw.
     */
    @Override
    public final void forwardInt(int count) {
        if (DeviceInfo.getActiveNetworkTypeOrDefault(this.context) == 1) {
            return;
        }
        int currentCount = count;
        String currentDate = StringDecoder.formatTime(System.currentTimeMillis(), "yyyyMMdd");
        String storedData = LogConfig.getPreference(this.context, this.storageKey);
        if (!TextUtils.isEmpty(storedData)) {
            String[] parts = storedData.split("\\|");
            if (parts != null && parts.length >= 2) {
                String storedDay = parts[0];
                String storedCount = parts[1];
                boolean isSameDay = currentDate.equals(storedDay);
                if (isSameDay) {
                    currentCount += Integer.parseInt(storedCount);
                }
            } else {
                LogConfig.removePreference(this.context, this.storageKey);
            }
        }

        LogConfig.putPreference(this.context, this.storageKey, currentDate + "|" + currentCount);
    }

    /**
     * With the limit enabled, passes when nothing is stored, when the stored day is not today, or
     * when today's count is below minCount; a malformed record is deleted and passes. With the
     * limit disabled it fails, except on network type 1.
     */
    @Override
    protected final boolean checkSelf() {
        if (DeviceInfo.getActiveNetworkTypeOrDefault(this.context) == 1) {
            return true;
        } else if (this.limitEnabled) {
            String storedData = LogConfig.getPreference(this.context, this.storageKey);
            if (TextUtils.isEmpty(storedData)) {
                return true;
            } else {
                String[] splitData = storedData.split("\\|");
                if (splitData != null && splitData.length >= 2) {
                    String currentDate = StringDecoder.formatTime(System.currentTimeMillis(), "yyyyMMdd");
                    String recordedDate = splitData[0];
                    String recordedCount = splitData[1];
                    boolean isSameDay = currentDate.equals(recordedDate);
                    return !isSameDay || Integer.parseInt(recordedCount) < this.minCount;
                } else {
                    LogConfig.removePreference(this.context, this.storageKey);
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * A non-positive maxCount means no limit. The result is the larger of this node's limit and
     * the parent's, so a parent can only raise it.
     */
    @Override
    public final int getLimit() {
        int limit;
        if (DeviceInfo.getActiveNetworkTypeOrDefault(this.context) == 1) {
            limit = Integer.MAX_VALUE;
        } else if (this.maxCount > 0) {
            limit = this.maxCount;
        } else {
            limit = Integer.MAX_VALUE;
        }

        int parentLimit = this.parent != null ? this.parent.getLimit() : limit;
        return Math.max(limit, parentLimit);
    }
}
