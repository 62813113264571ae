package com.vallalio.weather.data.repository.request

// 网络请求管理器的懒加载单例
val HttpRequestCoroutine: HttpRequestManger by lazy { HttpRequestManger() }
