// Calendar-day checks on an account's creation time for the activation and retention reports.
package com.gamesdk.ad.stat.tracker.core.util;

import java.util.Calendar;

public class TimeUtil {
    /**
     * A nominal 24-hour day. daysSince rounds, so a 23- or 25-hour day still counts as one.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public static boolean isToday(long createTime) {
        return daysSince(createTime) == 0;
    }

    public static boolean isNextDayRetained(long createTime) {
        return daysSince(createTime) == 1;
    }

    // Today is the creation day + 2 (the 3rd day, counting the creation day as day 1).
    public static boolean isThreeDayRetained(long createTime) {
        return daysSince(createTime) == 2;
    }

    // Today is the creation day + 6 (the 7th day, counting the creation day as day 1).
    public static boolean isSevenDayRetained(long createTime) {
        return daysSince(createTime) == 6;
    }

    /**
     * Whole calendar days, in the default time zone, from the creation day to today. Rounding the
     * difference of the two midnights absorbs a daylight saving hour.
     */
    private static long daysSince(long createTime) {
        long created = midnight(createTime);
        long today = midnight(System.currentTimeMillis());
        // Counts calendar days, not elapsed time. An account created at 23:59 and checked at 00:01
        // the next day gives 1. A creation time in the future gives a negative count, and every
        // check is false.
        return Math.round((today - created) / (double) DAY_MS);
    }

    private static long midnight(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        // Keeps the date in the default zone and drops the time of day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
