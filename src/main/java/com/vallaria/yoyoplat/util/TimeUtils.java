package com.vallaria.yoyoplat.util;

import java.util.Calendar;

public class TimeUtils {

    /**
     * Whether the current hour is within startHour (inclusive) and endHour (exclusive), 0-24.
     */
    public static boolean isInOpenTime(int startHour, int endHour) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= startHour && hour < endHour;
    }

    public static boolean isToday(long time) {
        return dayOffset(time) == 0;
    }

    /**
     * Whether time was yesterday, so today is its second day.
     */
    public static boolean isSecondDay(long time) {
        return dayOffset(time) == 1;
    }

    private static long dayOffset(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        clearTime(day);
        Calendar today = Calendar.getInstance();
        clearTime(today);
        return Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24d * 60 * 60 * 1000));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
