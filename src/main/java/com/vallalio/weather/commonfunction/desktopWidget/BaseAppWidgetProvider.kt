package com.vallalio.weather.commonfunction.desktopWidget

import android.appwidget.AppWidgetProvider

/**
 * 桌面小组件的基类
 */
abstract class BaseAppWidgetProvider : AppWidgetProvider()
