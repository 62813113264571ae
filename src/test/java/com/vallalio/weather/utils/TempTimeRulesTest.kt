/*
 * Pins the conversion rules of the temperature and time helpers by example: Celsius strings become
 * rounded Fahrenheit longs, and time strings become elapsed milliseconds or hour:minute text.
 */
package com.vallalio.weather.utils

import com.vallalio.weather.app.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class TempTimeRulesTest {

    @Test
    fun celsiusBecomesRoundedFahrenheitAndBadInputZero() {
        assertEquals(32L, TempConverter.convert("0"))
        // 37 °C is 98.6 °F, which rounds to 99; -20 °C is exactly -4 °F.
        assertEquals(99L, TempConverter.convert("37"))
        assertEquals(-4L, TempConverter.convert("-20"))
        assertEquals(0L, TempConverter.convert("36.5"))
    }

    @Test
    fun requestTimesGiveElapsedMillisAndUpdateTimesHourMinute() {
        assertEquals("1500", TimeDiffUtil.diff("1000", "2500"))
        assertEquals("", TimeDiffUtil.getTimeDiff("null", "2500"))
        val time = Calendar.getInstance().apply { set(2026, 0, 5, 8, 7) }.timeInMillis
        assertEquals("08:07", TimeDiffUtil.formatTime(time))
        assertEquals("09:05", DateUtil.getHourMinute("202601050905", "yyyyMMddHHmm"))
    }
}
