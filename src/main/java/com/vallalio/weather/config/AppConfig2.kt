package com.vallalio.weather.config

object  AppConfig2 {

    /** System property naming the API server; without it, the stub server on this machine. */
    const val SERVER_PROPERTY = "qqtq.server"
    const val LOCAL_SERVER = "http://127.0.0.1:8109"

    private var baseUrl: String

    init {
        baseUrl = System.getProperty(SERVER_PROPERTY) ?: LOCAL_SERVER
    }



    fun getBaseUrl()= baseUrl


}
