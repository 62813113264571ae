/*
 * Sends a close-ad log report on the IO dispatcher by passing each AdReportBean field as a
 * separate argument to the API service's adCloseReport call.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.AdReportBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//关闭广告log上报
suspend fun HttpRequestManger.adCloseReport(adReportBean: AdReportBean) = withContext(Dispatchers.IO) {
    // Nullable ids, ecpm and channel are sent as empty strings. Unlike the show report, this call
    // also sends the click count and exposure duration.
    getApiService().adCloseReport(
        adReportBean.adType,
        adReportBean.adPlacement,
        adReportBean.adId,
        adReportBean.platformAdId ?: "",
        adReportBean.adSource,
        adReportBean.biddingType,
        adReportBean.ecpm ?: "",
        adReportBean.displayMode,
        adReportBean.pkgChannel ?: "",
        adReportBean.requestId ?: "",
        adReportBean.clickNum,
        adReportBean.exposureDuration
    )
}
