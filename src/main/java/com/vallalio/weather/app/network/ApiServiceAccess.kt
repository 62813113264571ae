package com.vallalio.weather.app.network

// The name callers use for the lazy apiService (its own JVM getter lives in NetworkApiKt).
fun getApiService(): ApiService = apiService
