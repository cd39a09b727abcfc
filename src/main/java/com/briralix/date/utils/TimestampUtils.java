package com.briralix.date.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for message times.
 */
public class TimestampUtils {

    /** Formats epoch milliseconds with the given pattern. */
    public static String formatTimestamp(String pattern, long millis) {
        // A new formatter on each call, so calls from different threads share no formatter state.
        // Locale.CHINA sets month and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Difference {@code later - earlier} of two "yyyy-MM-dd HH:mm:ss" times (negative when "later" is earlier);
     * zero when either cannot be parsed.
     */
    public static DateDiff getDateDiff(String later, String earlier) {
        Date a = DateUtils.formatDateTime(later);
        Date b = DateUtils.formatDateTime(earlier);
        // An unparsable time gives the same zero as two equal times.
        if (a == null || b == null) {
            return new DateDiff(0);
        }
        return new DateDiff(a.getTime() - b.getTime());
    }
}
