/*
 * Submits user feedback by unpacking four fields of a SubmitSuggestionBean into separate API
 * arguments, without using the common request map.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.SubmitSuggestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.submitSuggestion(mSuggestionBean: SubmitSuggestionBean): ApiResponse<Any> {
    // The network call runs on Dispatchers.Default, and the result is returned to the caller's own
    // context.
    return withContext(Dispatchers.Default) {
        getApiService().submitSuggestion(
            mSuggestionBean.experienceEvaluation,
            mSuggestionBean.problemType,
            mSuggestionBean.problemDescription,
            mSuggestionBean.contact
        )
    }
}
