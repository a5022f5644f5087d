package com.sollarel.vtbnote.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    public static String formatDateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The time the given number of calendar months after time.
     */
    public static long getPastMonth(long time, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    /**
     * Whole days from earlier to later; the later date comes first.
     */
    public static long getTimeDistance(Date later, Date earlier) {
        return (later.getTime() - earlier.getTime()) / DAY;
    }

    /**
     * Whole calendar months from from to to.
     */
    public static long getDifferMonth(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        start.add(Calendar.MONTH, months);
        if (start.after(end)) {
            months--;
        }
        return months;
    }

    /**
     * Whole years from the birthday to now.
     */
    public static long getBirthdayToAge(long birthday) {
        return getDifferMonth(new Date(birthday), new Date()) / 12;
    }
}
