/*
 * Tests the date helpers on strings of the form yyyy-MM-dd HH:mm:ss: the difference to now split
 * into days, hours and minutes, the signed difference between two times, adding minutes, and the
 * seconds elapsed since a time.
 */
package com.briralix.date.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = UtilsTestApp.class)
public class DateUtilsTest {

    /**
     * Formats the moment millis before now in the helpers' pattern.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void differenceToNowSplitsIntoDaysHoursMinutes() {
        long minute = 60 * 1000L;
        // 2 days, 3 hours, 5 minutes and 30 s ago; the extra 30 s keep the minutes at 5 even if a
        // few seconds pass before the helper reads the clock.
        DateDiff diff = DateUtils.getDateDiff(ago((2 * 24 * 60 + 3 * 60 + 5) * minute + 30 * 1000L));
        assertEquals(2, diff.getDays());
        assertEquals(3, diff.getHours());
        assertEquals(5, diff.getMinutes());
        // Text that does not parse gives null rather than throwing.
        assertNull(DateUtils.getDateDiff("not a date"));
    }

    @Test
    public void differenceBetweenTwoTimesIsSigned() {
        DateDiff diff = TimestampUtils.getDateDiff("2024-03-02 10:06:00", "2024-03-01 09:00:00");
        assertEquals(1, diff.getDays());
        assertEquals(1, diff.getHours());
        assertEquals(6, diff.getMinutes());
        // With the order swapped the result is negative: 09:00 minus 09:06 is -6 minutes.
        assertEquals(-6, TimestampUtils.getDateDiff("2024-03-01 09:00:00", "2024-03-01 09:06:00").getMinutes());
    }

    @Test
    public void addMinutesAndSecondsSince() {
        assertEquals("2024-03-01 10:15:00", DateUtils.addMinutes("2024-03-01 09:45:00", 30));
        long seconds = DateUtils.getSecondsSince(ago(90 * 1000L));
        // A delta of 2 allows for time passing between formatting and the helper's read, and for
        // the formatted string dropping milliseconds.
        assertEquals(90, seconds, 2);
    }
}
