package com.vallalio.weather.config.api

import com.vallalio.weather.config.AppConfig

object  ApiUrlConfig {


    private var baseUrl: String

    init {
        baseUrl = if (AppConfig.isDebug) {
            "http://203.0.113.10:8109" //测试环境
        } else {
            "http://api.weather.example" //生产环境
        }

    }



    // The setting qqtq.server.url (a system property), when set, points every request at that server.
    fun getBaseUrl()= System.getProperty("qqtq.server.url") ?: baseUrl


}
