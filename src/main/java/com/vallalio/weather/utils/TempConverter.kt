package com.vallalio.weather.utils

/**
 * 摄氏温度 -> 华氏温度
 * (32°F − 32) × 5/9 = 0°C
 * (212°F − 32) × 5/9 = 100°C
 * (32°C × 9/5) + 32 = 89.6°F
 */
object TempConverter {
fun convert(celsius: String): Long {
    // °F = °C × 1.8 + 32, rounded half up. For example, 37 gives 98.6, which rounds to 99. Input
    // that is not an integer, such as "36.5" or "", returns 0.
    return try {
        val div = (celsius.toInt()) * 1.8 + 32
        Math.round(div)
    } catch (e: Exception) {
        0
    }
}
}
