/*
 * Chooses the API base URL from AppConfig.isDebug when the object is initialised. The system
 * property named by SERVER_PROPERTY overrides that choice on every call.
 */
package com.vallalio.weather.config

object  AppConfig2 {

    /** System property naming the API server; when set, every request goes there. */
    const val SERVER_PROPERTY = "qqtq.server.url"

    private var baseUrl: String

    init {
        baseUrl = if (AppConfig.isDebug) {
            "http://203.0.113.10:8109" //测试环境
        } else {
            "http://api.weather.example" //生产环境
        }

    }



    fun getBaseUrl()= System.getProperty(SERVER_PROPERTY) ?: baseUrl


}
