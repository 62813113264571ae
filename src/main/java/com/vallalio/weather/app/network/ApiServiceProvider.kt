package com.vallalio.weather.app.network

/**
 * The app's ApiService, for callers that call it as a function.
 */
fun getApiService(): ApiService = apiService
