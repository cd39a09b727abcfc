// Stand-in for AMap's internal date helpers (no registry serves them): today as yyyy-MM-dd and the days between two such dates.
package com.amap.api.col.search;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public static String today() {
        return format().format(new Date());
    }

    /** Whole days from first to second; 0 when either cannot be read. */
    public static double daysBetween(String first, String second) {
        try {
            long a = format().parse(first).getTime();
            long b = format().parse(second).getTime();
            return Math.floor((b - a) / 86400000.0D);
        } catch (ParseException e) {
            return 0.0D;
        } catch (NullPointerException e) {
            return 0.0D;
        }
    }
}
