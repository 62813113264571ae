/*
 * Checks TimeUtils' day and hour rules against the device clock: a time from today counts as today
 * only, one from yesterday as the second day only, one from two days back as neither, and the
 * open-hours range includes both its ends.
 */
package com.vallalio.weather

import com.vallaria.yoyoplat.util.TimeUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class DayRulesTest {

    /**
     * Setting the hour to noon keeps the shifted time well inside its calendar day, so a run close
     * to midnight still lands on the intended day.
     */
    private fun daysAgoAtNoon(days: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -days)
        set(Calendar.HOUR_OF_DAY, 12)
    }.timeInMillis

    @Test
    fun aStartCountsAsTodayThenAsTheSecondDayThenAsNeither() {
        assertTrue(TimeUtils.isToday(daysAgoAtNoon(0)))
        assertFalse(TimeUtils.isSecondDay(daysAgoAtNoon(0)))
        assertTrue(TimeUtils.isSecondDay(daysAgoAtNoon(1)))
        assertFalse(TimeUtils.isToday(daysAgoAtNoon(1)))
        assertFalse(TimeUtils.isSecondDay(daysAgoAtNoon(2)))
    }

    @Test
    fun openHoursIncludeBothEnds() {
        // getDate's value is used as the current hour here: the range hour..hour must contain now,
        // and hour+1..24 must not.
        val hour = TimeUtils.getDate()
        assertTrue(TimeUtils.isInOpenTime(0, 24))
        assertTrue(TimeUtils.isInOpenTime(hour, hour))
        assertFalse(TimeUtils.isInOpenTime(hour + 1, 24))
    }
}
