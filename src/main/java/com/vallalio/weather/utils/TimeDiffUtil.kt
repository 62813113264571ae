package com.vallalio.weather.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Elapsed time between two millisecond timestamps given as text (ad request reports), and the
 * clock time shown as "updated at".
 */
object TimeDiffUtil {

    /** end - start in ms as text; "" when either is not a number. */
    @JvmStatic
    fun diff(start: String?, end: String?): String {
        val startMs = start?.toLongOrNull() ?: return ""
        val endMs = end?.toLongOrNull() ?: return ""
        return (endMs - startMs).toString()
    }

    @JvmStatic
    fun getTimeDiff(start: String?, end: String?): String = diff(start, end)

    /** HH:mm of the given time. */
    @JvmStatic
    fun formatTime(timeMillis: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMillis))
}
