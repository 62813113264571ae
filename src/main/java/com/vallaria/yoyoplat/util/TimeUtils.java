/*
 * Works in the device's default time zone throughout: daysBefore truncates both times to midnight
 * and counts whole calendar days between them, and isToday and isSecondDay test that count.
 */
package com.vallaria.yoyoplat.util;

import java.util.Calendar;

/**
 * Calendar-day and hour-of-day checks: the current hour against a config's open hours, and
 * whether a time falls today or yesterday.
 */
public class TimeUtils {

    /** The current hour of the day, 0 to 23 (compared with configs' startTime/endTime). */
    public static int getDate() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** Whether the current hour is within startHour..endHour, both included. */
    public static boolean isInOpenTime(int startHour, int endHour) {
        int hour = getDate();
        // Needs startHour <= endHour: a window past midnight such as 22 to 6 never matches, and 8
        // to 22 matches until 22:59.
        return hour >= startHour && hour <= endHour;
    }

    public static boolean isToday(long timeMillis) {
        return daysBefore(timeMillis) == 0;
    }

    /** Whether the time fell on yesterday's calendar day, so today is its second day. */
    public static boolean isSecondDay(long timeMillis) {
        return daysBefore(timeMillis) == 1;
    }

    /** Calendar days from the time's day to today (0 today, 1 yesterday, negative in the future). */
    public static long daysBefore(long timeMillis) {
        Calendar then = startOfDay(timeMillis);
        Calendar today = startOfDay(System.currentTimeMillis());
        long days = 0;
        if (then.before(today)) {
            // Steps one day at a time from the earlier midnight, so the cost grows with the gap;
            // yesterday at 23:59 takes one step and gives 1.
            while (then.before(today)) {
                then.add(Calendar.DAY_OF_MONTH, 1);
                days++;
            }
        } else {
            // A future time walks back the same way, giving -1 for tomorrow.
            while (then.after(today)) {
                then.add(Calendar.DAY_OF_MONTH, -1);
                days--;
            }
        }
        return days;
    }

    private static Calendar startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
