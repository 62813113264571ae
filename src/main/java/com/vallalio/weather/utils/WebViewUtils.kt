package com.vallalio.weather.utils

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * Settings for the in-app web pages, and back navigation inside a page's history.
 */
object WebViewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    fun setup(webView: WebView?) {
        val settings = webView?.settings ?: return
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
    }

    fun goBack(webView: WebView?) {
        if (webView?.canGoBack() == true) {
            webView.goBack()
        }
    }
}
