package com.vallalio.weather.app.util

/**
 * 通知倒计时回调的挂起扩展函数
 *
 * @param second 当前剩余的秒数
 * @param onTick 倒计时回调函数
 */
suspend fun notifyCountDownTick(second: Int, onTick: (Int) -> Unit) {
    // Suspends nothing itself; the callback runs on the caller's coroutine context.
    onTick(second)
}
