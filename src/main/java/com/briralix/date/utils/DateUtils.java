package com.briralix.date.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the app's time strings "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) comes first.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A new format on every call, since SimpleDateFormat keeps state and must not be shared
     * between threads.
     */
    private static SimpleDateFormat dateTimeFormat() {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA);
    }

    public static String getCurrentDateTime() {
        return dateTimeFormat().format(new Date());
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; null when the text is not in that form. */
    public static Date formatDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default: out-of-range fields roll over instead of
            // failing, and text after a full match is ignored.
            return dateTimeFormat().parse(dateTime.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Time from the given date to now; null for a null date. */
    public static DateDiff getDateDiff(Date date) {
        if (date == null) {
            return null;
        }
        // Positive for past times, negative for future ones.
        return new DateDiff(System.currentTimeMillis() - date.getTime());
    }

    /** Time from the given "yyyy-MM-dd HH:mm:ss" to now; null when it cannot be parsed. */
    public static DateDiff getDateDiff(String dateTime) {
        return getDateDiff(formatDateTime(dateTime));
    }

    /**
     * Same as getDateDiff(String).
     */
    public static DateDiff parseDateTime(String dateTime) {
        return getDateDiff(dateTime);
    }

    /** Seconds from the given time to now; throws IllegalArgumentException when it cannot be parsed. */
    public static long getSecondsSince(String dateTime) {
        Date date = formatDateTime(dateTime);
        if (date == null) {
            throw new IllegalArgumentException("Unparseable date: " + dateTime);
        }
        // Truncated to whole seconds; negative for a future time.
        return (System.currentTimeMillis() - date.getTime()) / 1000L;
    }

    public static int getMinutesSince(String dateTime) {
        // Truncated toward zero, e.g. 119 seconds gives 1.
        return (int) (getSecondsSince(dateTime) / 60L);
    }

    /** The given time plus some minutes, in the same form; the text unchanged when it cannot be parsed. */
    public static String addMinutes(String dateTime, int minutes) {
        Date date = formatDateTime(dateTime);
        if (date == null) {
            return dateTime;
        }
        // Negative minutes move the time back.
        return dateTimeFormat().format(new Date(date.getTime() + minutes * 60 * 1000L));
    }

    /** "MM月dd日 周X" of the day {@code daysAhead} days from today. */
    public static String getDateWithWeekday(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, e.g. Jan 31 plus 1 day is Feb 1.
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        return monthDayWeekday(calendar.getTime());
    }

    /** "MM月dd日 周X" of a "yyyy-MM-dd HH:mm:ss" time; the text unchanged when it cannot be parsed. */
    public static String formatWithWeekday(String dateTime) {
        Date date = formatDateTime(dateTime);
        return date == null ? dateTime : monthDayWeekday(date);
    }

    private static String monthDayWeekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Both the Calendar and the format use the device's default time zone.
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date) + " "
                + WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Shows a "yyyy-MM-dd" day as 今天, 昨天 or "MM月dd日". */
    public static void setDateText(TextView textView, String day) {
        // A null day clears the view.
        if (day == null) {
            textView.setText("");
            return;
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Today and yesterday are built in the same "yyyy-MM-dd" form as the input, so string
        // equality compares days; adding -1 crosses month and year ends.
        String today = dayFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = dayFormat.format(calendar.getTime());
        if (day.equals(today)) {
            textView.setText("今天");
        } else if (day.equals(yesterday)) {
            textView.setText("昨天");
        } else {
            try {
                textView.setText(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(dayFormat.parse(day)));
            } catch (ParseException e) {
                // Text that is not "yyyy-MM-dd" is shown as given.
                textView.setText(day);
            }
        }
    }
}
