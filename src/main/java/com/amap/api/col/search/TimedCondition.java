/*
 * Chain node whose own check passes once at least interval milliseconds have passed since the last
 * recorded time, kept in preferences under key so it outlasts the process; forwardFlag(true)
 * records the current time.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.text.TextUtils;

/**
 * 时间条件
 */
public final class TimedCondition extends ChainNode {
    private int     interval;
    private String  key;
    private Context context;
    private long    lastTime;

    public TimedCondition(Context context, int interval, String key,
            ChainNode next) {
        super(next);
        this.interval = interval;
        this.key = key;
        this.context = context;
    }

    @Override
    public final void forwardFlag(boolean flag) {
        super.forwardFlag(flag);
        if (flag) {
            LogConfig.putPreference(context, key,
                    String.valueOf(lastTime = System.currentTimeMillis()));
        }
    }

    @Override
    protected final boolean checkSelf() {
        // Zero means not loaded; with no stored value it stays zero, so the check passes and the
        // preference is read again next call.
        if (lastTime == 0) {
            String value = LogConfig.getPreference(context, key);
            lastTime = TextUtils.isEmpty(value) ? 0L : Long.parseLong(value);
        }
        return System.currentTimeMillis() - lastTime >= interval;
    }

}
