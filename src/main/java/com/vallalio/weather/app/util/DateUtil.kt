/*
 * Converts date strings between SimpleDateFormat patterns and Calendar fields, shifts dates by
 * whole days, compares them with the current time, and rate-limits repeated calls per call site.
 * The parsing helpers build a new SimpleDateFormat on each call and load the result into a
 * default-zone Calendar. They catch any exception, print its stack trace, and return an empty
 * string, 0, false or null. isThrottled keeps per-call-site timestamps in one map shared by all
 * callers.
 */
package com.vallalio.weather.app.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.math.abs

@SuppressLint("SimpleDateFormat")
object DateUtil {
    private val dateFormatThreadLocal = ThreadLocal<SimpleDateFormat>()

    // Map<方法标识, 上次调用时间戳>
    private val callTimeCache = HashMap<String, Long>()

    /**
     * 判断当前方法是否在时间阈值内被调用
     * @param thresholdMillis 限制时间阈值（毫秒）
     * @return true-时间阈值内被调用，false-已超过时间阈值
     */
    @JvmStatic
    fun isThrottled(thresholdMillis: Long): Boolean {
        // 当缓存大小超过1000时清空
        if (callTimeCache.size > 1000) callTimeCache.clear()

        // 获取调用栈信息
        val stackTrace = Throwable().stackTrace
        // 堆栈层级：0-isThrottled(), 1-调用者方法
        val stackFrame = stackTrace[1]
        // 使用文件名+行号作为唯一标识
        val methodKey = "${stackFrame.fileName}${stackFrame.lineNumber}"

        // diff is measured from the stored time of the previous call from the same site; a site
        // seen for the first time falls back to 0, so diff is the whole epoch time and the call is
        // not throttled.
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - (callTimeCache[methodKey] ?: 0L)
        // The timestamp is refreshed on every call, throttled or not, so a site hit every 300 ms
        // with a 500 ms threshold keeps returning true after its first call.
        callTimeCache[methodKey] = currentTime
        // The range excludes both 0 and thresholdMillis: with a threshold of 500, a call 200 ms
        // after the last returns true, while one in the same millisecond (diff 0) or exactly 500
        // ms later returns false.
        return diff in (1 until thresholdMillis)
    }

    /**
     * Calendar.add rolls across month and year ends, so "2024-02-28" with "yyyy-MM-dd" and 2 gives
     * "2024-03-01"; a null or unparseable string ends in the catch and yields "".
     */
    fun addDays(dateString: String?, format: String, days: Int): String {
        try {
            val sdf = SimpleDateFormat(format)
            val date = sdf.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DATE, days)
            return sdf.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun parseDateParts(
        dateString: String?,
        format: String,
        callBack: (year: String, month: String, day: String) -> Unit
    ) {
        // A null dateString returns without invoking callBack at all, while a parse failure
        // invokes it once with three empty strings; month is shifted by 1 because Calendar.MONTH
        // counts from 0.
        if (dateString!=null){
            try {
                val sdf = SimpleDateFormat(format)
                val date = sdf.parse(dateString)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val year = calendar.get(Calendar.YEAR)
                val month = 1 + calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                callBack(year.toString(), month.toString(), day.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                callBack("", "", "")
            }
        }
    }

    /**
     * The day number is not padded, so "2024-05-07" with "yyyy-MM-dd" gives "7"; null input and
     * parse failures both give "".
     */
    fun getDayOfMonth(dateStr: String?, format: String): String {
        if (dateStr!=null){
            return try {
                val sdf = SimpleDateFormat(format)
                val date = sdf.parse(dateStr)
                val calendar = Calendar.getInstance()
                calendar.time = date

                calendar.get(Calendar.DAY_OF_MONTH).toString()

            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return ""
    }
    /**
     * @param dateStr 18:21
     */
    fun getHourOfDay(dateStr: String?, format: String): String {
        // The 0–23 hour is returned unpadded, so "08:05" with "HH:mm" gives "8".
        if (dateStr!=null){
            return try {
                val sdf = SimpleDateFormat(format)
                val date = sdf.parse(dateStr)
                val calendar = Calendar.getInstance()
                calendar.time = date

                // 使用小时制（HOUR_OF_DAY）获取当前小时数（24小时制）
                calendar.get(Calendar.HOUR_OF_DAY).toString()

            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return ""
    }


    /**
     * @param dateStr 18:21
     */
    fun getHourMinute(dateStr: String?, format: String): String {
        if (dateStr!=null){
            return try {
                val sdf = SimpleDateFormat(format)
                val date = sdf.parse(dateStr)
                val calendar = Calendar.getInstance()
                calendar.time = date

                // 使用小时制（HOUR_OF_DAY）获取当前小时数（24小时制）
                val hour = calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
                val minute =calendar.get(Calendar.MINUTE).toString().padStart(2, '0')
                // Hour and minute are padded to two digits, so 9:05 gives "09:05".
                "$hour:$minute"

            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return ""
    }





    // 获取月/日
    fun getMonthDay(dateString: String?, format: String): String {
        if (dateString!=null){
            try {
                val dateFormat = SimpleDateFormat(format)
                val date = dateFormat.parse(dateString)
                val calendar = Calendar.getInstance()
                calendar.setTime(date)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // Neither part is zero-padded, so "2024-05-07" becomes "5/7".
                return "$month/$day"
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return ""
    }

    fun getChineseMonthDay(dateString: String?, format: String): String { // 05-17
        if (dateString!=null) {
            try {
                val dateFormat = SimpleDateFormat(format)
                val date = dateFormat.parse(dateString)
                val calendar = Calendar.getInstance()
                calendar.setTime(date)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // With "2024-05-07" this yields "5月7日", again with unpadded numbers.
                return "${month}月${day}日"
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return ""
    }




    /**
     * Formatting uses the device's default time zone, so near midnight the reported date depends
     * on it; getTodayDateCompact differs only in dropping the hyphens.
     */
    fun getTodayDate():String{
        val now = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(now)
    }

    fun getTodayDateCompact():String{
        val now = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyyMMdd")
        return sdf.format(now)
    }

    /**
     * @return 20251221
     */
    fun getTomorrowDate():String{
        // Adding to DAY_OF_YEAR still rolls the month and year, e.g. December 31 becomes January 1
        // of the next year; the month is incremented because Calendar.MONTH is zero-based.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR,1)
        return "${calendar[Calendar.YEAR]}${calendar[Calendar.MONTH] + 1}${calendar[Calendar.DATE]}"
    }



    fun getChineseWeek(dateString: String?, format: String): String {
        if (dateString != null) {
            try {
                val dateFormat = SimpleDateFormat(format)
                val date = dateFormat.parse(dateString)
                // Naming the weekday is delegated to Solar.fromDate(...).getWeekInChinese() from
                // com.nlf.calendar; exceptions thrown there are caught like parse failures.
                val solar = com.nlf.calendar.Solar.fromDate(date)
                return solar.getWeekInChinese()
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return ""
    }

    fun isDaytime(): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // Hours 6 through 17 inclusive count as daytime in the default time zone, so 17:59 is day
        // and 18:00 is not.
        return hour in 6..17
    }


    // 返回 待出行日期 与 今天 相差多少天
    fun getDaysUntil(appointDate: String, format: String): Int {
        try {
            val dateFormat = SimpleDateFormat(format)
            val calendar1 = Calendar.getInstance()

            val date1 = dateFormat.parse(appointDate)

            val date2 = calendar1.getTime()
            val time1 = date2.time
            val time2 = date1.time
            // abs discards direction, so past and future dates give the same count, and integer
            // division truncates partial days: two instants 36 hours apart give 1.
            val diff = abs(time2 - time1) / (1000 * 60 * 60 * 24)
            return diff.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }


    fun isFutureDate(dateString: String,format: String): Boolean {
        try {
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat(format)
            val date = dateFormat.parse(dateString)
            val calendar2 = Calendar.getInstance()
            calendar2.time = date
            // True only when the parsed instant is strictly after now; a date-only pattern parses
            // to midnight, so today's date already counts as past and gives false.
            return calendar.before(calendar2)
        }catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    // 减天数
    fun subtractDays(dateString: String?, format: String,days: Int): String {
        try {
            val sdf = SimpleDateFormat(format)
            val date = sdf.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Mirrors addDays with the count negated, so a negative days argument moves the date
            // forward.
            calendar.add(Calendar.DATE, -days)
            return sdf.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Failure is signalled by null rather than "", so callers must handle a missing Calendar.
     */
    fun parseCalendar(dateString: String?, format: String): Calendar? {
        try {
            val sdf = SimpleDateFormat(format)
            val date = sdf.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
