package com.vallalio.weather.data.repository.request

// The name some callers use for the lazy httpRequestCoroutine singleton.
fun getHttpRequestCoroutine(): HttpRequestManger = httpRequestCoroutine
