/*
 * Sends a show-ad log report on the IO dispatcher by passing the AdReportBean fields as arguments
 * to the API service's adShowReport call.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.AdReportBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//展示广告log上报
suspend fun HttpRequestManger.adShowReport(adReportBean: AdReportBean) = withContext(Dispatchers.IO) {
    // Null platform id, ecpm, channel and request id become empty strings. Click count and
    // exposure duration are not passed here.
    getApiService().adShowReport(
        adReportBean.adType,
        adReportBean.adPlacement,
        adReportBean.adId,
        adReportBean.platformAdId ?: "",
        adReportBean.adSource,
        adReportBean.biddingType,
        adReportBean.ecpm ?: "",
        adReportBean.displayMode,
        adReportBean.pkgChannel ?: "",
        adReportBean.requestId ?: ""
    )
}
