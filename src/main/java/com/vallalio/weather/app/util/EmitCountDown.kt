/*
 * Emits total down to 0 with a one-second delay after each value, so 2 yields 2, 1, 0.
 */
package com.vallalio.weather.app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发射倒计时数值的挂起扩展函数
 *
 * @param total 倒计时总秒数
 */
suspend fun FlowCollector<Int>.emitCountDown(total: Int) {
    for (second in total downTo 0) {
        emit(second)
        delay(1000)
    }
}
