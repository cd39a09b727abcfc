package com.briralix.date.utils;

public class TimeFormatUtil {

    /** A voice message length in seconds as shown beside it: 8" or 1'05". */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Negative lengths show as 0". For example, 65 gives 1'05" and 600 gives 10'00".
        if (seconds < 60) {
            return seconds + "\"";
        }
        return seconds / 60 + "'" + String.format(java.util.Locale.US, "%02d", seconds % 60) + "\"";
    }
}
