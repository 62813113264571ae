/*
 * Sends ad show and ad close reports through httpRequestCoroutine and hands each outcome to an
 * optional listener; the two methods share no state and may be called in any order.
 */
package com.vallalio.weather.viewmodel.request

import com.vallalio.weather.data.model.bean.AdReportBean
import com.vallalio.weather.data.model.bean.AdReportResponse
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.adCloseReport
import com.vallalio.weather.data.repository.request.adShowReport

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * Reports ad exposure and ad close events to the server.
 */
class AdReportViewModel : BaseViewModel() {

    fun adShowReport(bean: AdReportBean, iAdReportListener: AdReportListener?) {
        // request takes the network call, a success handler and an error handler; when
        // iAdReportListener is null, the outcome is dropped.
        request(
            { httpRequestCoroutine.adShowReport(bean) },
            { iAdReportListener?.onSuccess(it) },
            { iAdReportListener?.onFailed(it.message) }
        )
    }

    /**
     * Same flow as adShowReport, using adCloseReport.
     */
    fun adCloseReport(bean: AdReportBean, iAdReportListener: AdReportListener?) {
        request(
            { httpRequestCoroutine.adCloseReport(bean) },
            { iAdReportListener?.onSuccess(it) },
            { iAdReportListener?.onFailed(it.message) }
        )
    }

    interface AdReportListener {
        fun onSuccess(response: AdReportResponse)
        /**
         * Nullable because it carries the error's message as given.
         */
        fun onFailed(message: String?)
    }
}
