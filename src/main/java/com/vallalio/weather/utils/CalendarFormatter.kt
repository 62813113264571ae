package com.vallalio.weather.utils

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.vallalio.weather.app.util.DateUtil
import java.util.Calendar

/**
 * Lunar-calendar text of a day: its lunar date, and the day's 宜 (suitable) and 忌 (avoid) items.
 */
class CalendarFormatter {

    var calendar: Calendar = Calendar.getInstance()

    /** 农历日期, e.g. 腊月初五. */
    fun formatDate(): String {
        val lunar = Solar.fromDate(calendar.time).lunar
        return lunar.monthInChinese + "月" + lunar.dayInChinese
    }

    companion object {
        val lunarInfo = LunarInfo()
    }

    class LunarInfo {
        /** The first count 宜 items of the day time names (parsed with format), space-separated. */
        fun getSuitable(time: String?, format: String, count: Int): String =
            join(lunarOf(time, format)?.dayYi, count)

        /** The first count 忌 items of the day, space-separated. */
        fun getAvoid(time: String?, format: String, count: Int): String =
            join(lunarOf(time, format)?.dayJi, count)

        private fun lunarOf(time: String?, format: String): Lunar? =
            DateUtil.parseCalendar(time, format)?.let { Solar.fromDate(it.time).lunar }

        private fun join(items: List<String>?, count: Int): String =
            items?.take(count)?.joinToString(" ") ?: ""
    }
}
