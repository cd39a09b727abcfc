// Stand-in for AMap's internal location statistics (no registry serves it): keeps the events, first-fix times, time
// corrections and log lines it is given.
package com.amap.api.col.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ReportUtil {
    private static final List<String> records = new ArrayList<String>();

    public static synchronized void reportEvent(Context context, int event) {
        records.add("event:" + event);
    }

    public static synchronized void reportFirstFixTime(Context context, long millis, boolean inChina) {
        records.add("firstFix:" + millis + ":" + inChina);
    }

    public static synchronized void reportTimeCorrection(long gpsTime, long deviceTime) {
        records.add("timeCorrection:" + gpsTime + ":" + deviceTime);
    }

    public static synchronized void reportLog(String name, String text) {
        records.add(name + ":" + text);
    }

    public static synchronized List<String> getRecords() {
        return new ArrayList<String>(records);
    }
}
