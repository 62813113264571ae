/*
 * Submits a user suggestion through the framework's request helper, reports a success or failure
 * analytics event, and publishes the outcome in submitResult for observers.
 */
package com.vallalio.weather.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.vallalio.weather.data.model.bean.SubmitSuggestionBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.submitSuggestion
import com.vallalio.weather.utils.AnalyticsEvents
import com.vallalio.weather.utils.ReportUtils

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestMineViewModel : BaseViewModel() {

    fun submitSuggestion(mData: SubmitSuggestionBean) {
        request({ httpRequestCoroutine.submitSuggestion(mData) }, {
            ReportUtils.reportEvent(AnalyticsEvents.paymentComplaintSubmitSuccessEvent)
            // The success payload is cast to Boolean, so a server answer of false still arrives
            // here as false.
            submitResult.value = it as Boolean
        }, {
            ReportUtils.reportEvent(AnalyticsEvents.paymentComplaintSubmitFailEvent)
            // Any failure publishes false, so observers always receive a result.
            submitResult.value = false

        })

    }

    val submitResult: MutableLiveData<Boolean> = MutableLiveData()
}
