/*
 * Reads an incoming deep-link Uri and routes the app. A notShowSplash=1 query stamps the current
 * time as the last splash time. A tab host opens a tab, going through the splash screen only on
 * cold start. A notice host of type 2 opens the main screen with a station id. The singleton keeps
 * the package name and a one-shot splash flag across calls.
 */
package com.vallalio.weather.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.activity.SplashActivity

object DeepLinkHandler {
    private val TAG = "LaunchHelper"
    private var appPackageName: String? = null

    /**
     * 冷启动时首次tab跳转是否经由splash页面
     */
    private var isSplashPending = true

    /**
     * 处理deeplink跳转（notShowSplash、tab、notice）
     *
     * @param uri
     */
    fun handleDeepLink(context: Context?, uri: Uri?) {
        LogUtils.i(TAG, "deeplink data = $uri")
        if (uri == null || context == null) {
            return
        }
        if (TextUtils.isEmpty(appPackageName)) {
            appPackageName = context.packageName
        }
        val type: String?
        //是否不展示闪屏(如果需要，那么直接把超过闪屏周期的时间记录下，就可以不弹出闪屏)
        type = uri.getQueryParameter("notShowSplash")
        LogUtils.i(TAG, "notShowSplash = $type")
        if ("1" == type) {
            YoYoApplication.instance.setMLastShowSplashTime(System.currentTimeMillis())
        }
        val host = uri.host
        if (!TextUtils.isEmpty(host) && host != null) {
            when (host) {
                "/active" -> {}
                "/page" -> {}
                "/tab" -> {

                    // A missing or non-numeric tabType becomes 0, which skips the whole tab
                    // branch; for example tabType=abc launches nothing.
                    val tabType: Int = try {
                        uri.getQueryParameter("tabType")!!.toInt()
                    } catch (e: Exception) {
                        0
                    }

                    if (tabType > 0) {
                        val pageType: Int = try {
                            uri.getQueryParameter("pageType")!!.toInt()
                        } catch (e: Exception) {
                            0
                        }
                        //app冷启动（启动后3秒内）
                        if (isSplashPending && Math.abs(System.currentTimeMillis() - YoYoApplication.instance!!.mAppStartTime) < 3000) {
                            isSplashPending = false
                            SplashActivity.launch(
                                context,
                                2,
                                tabType,
                                pageType
                            )
                        } else {
                            MainActivity.launch(context, tabType, "")
                        }
                        isSplashPending = false
                    }
                }
                "notice" -> {
                    val type1 = uri.getQueryParameter("type")
                    val stationId = uri.getQueryParameter("stationId")
                    if (type1 != null) {
                        when (type1) {
                            "2" -> {
                                if (stationId == null) {
                                    return
                                }
                                // type1 is "2" here, so toInt always yields 2 and the notice opens
                                // tab 2 for that station.
                                openTab(context, type1.toInt(), stationId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openTab(context: Context, tabType: Int, stationId: String) {
        MainActivity.launch(context, tabType, stationId)
    }
}
