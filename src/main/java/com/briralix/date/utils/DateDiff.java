package com.briralix.date.utils;

/**
 * A time difference split into whole days, the hours left over and the minutes left over
 * (for 1 day 2 h 5 min: days 1, hours 2, minutes 5). Negative when the later time comes first.
 */
public class DateDiff {

    private final long days;
    private final long hours;
    private final long minutes;

    public DateDiff(long millis) {
        // Integer division truncates toward zero, so seconds are dropped and a negative span gives
        // negative parts, e.g. -90 min: days 0, hours -1, minutes -30.
        long totalMinutes = millis / (60 * 1000L);
        this.days = totalMinutes / (24 * 60);
        this.hours = (totalMinutes / 60) % 24;
        this.minutes = totalMinutes % 60;
    }

    public long getDays() {
        return days;
    }

    public long getHours() {
        return hours;
    }

    public long getMinutes() {
        return minutes;
    }
}
