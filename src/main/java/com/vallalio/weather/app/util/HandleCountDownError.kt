package com.vallalio.weather.app.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理倒计时异常的挂起扩展函数
 *
 * @param cause 异常原因
 * @param onFinish 倒计时结束回调函数
 */
suspend fun FlowCollector<Int>.handleCountDownError(cause: Throwable, onFinish: () -> Unit) {
    // The cause is never inspected, so any failure is reported as a normal finish.
    onFinish()
}
