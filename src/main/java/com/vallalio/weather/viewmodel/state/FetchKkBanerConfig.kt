package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.KkBanerConfigBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getkkBanerConfig
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 从仓库层拉取 KK Banner 配置。
 *
 * @return 服务端响应体。
 */
internal suspend fun fetchKkBanerConfig(): BaseResponse<KkBanerConfigBean> {
    return httpRequestCoroutine.getkkBanerConfig()
}

/**
 * 处理 KK Banner 配置请求成功事件。
 *
 * @param data 请求得到的配置数据。
 * @param success 请求成功后的 UI 回调。
 */
internal fun LocalViewModel2.onKkBanerConfigSuccess(
    data: KkBanerConfigBean,
    success: (() -> Unit)?,
) {
    YLog.i("WeatherVideoModel---", "getkkBanerConfig success")
    // The value is assigned before the callback runs, so the UI callback reads the new
    // configuration.
    kkBanerConfig.value = data
    success?.invoke()
}

/**
 * 处理 KK Banner 配置请求失败事件。
 *
 * @param error 请求失败的异常。
 * @param fail 请求失败后的 UI 回调。
 */
internal fun onKkBanerConfigFail(
    error: AppException,
    fail: (() -> Unit)?,
) {
    // The stack trace is printed and logged first, and the callback runs last; a null callback
    // just skips the UI step.
    error.printStackTrace()
    YLog.i("LocalViewModel---", "getkkBanerConfig fail")
    fail?.invoke()
}
