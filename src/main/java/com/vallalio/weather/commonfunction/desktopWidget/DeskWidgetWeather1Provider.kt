/*
 * Handles the lifecycle broadcasts for one home-screen weather widget and logs each callback after
 * the base class runs. On enable it passes this class to DeskWidgetHelper's install-time call,
 * shows a success toast and reports an add event. Each update asks DeskWidgetUpdateUtil to
 * refresh, passing false and 2001.
 */
package com.vallalio.weather.commonfunction.desktopWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.ToastUtils
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallaria.common.utils.YLog
import org.json.JSONObject

class DeskWidgetWeather1Provider : BaseAppWidgetProvider() {

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        YLog.i("DeskWidgetWeather1Provider---", "onDeleted")
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        YLog.i("DeskWidgetWeather1Provider---", "onDisabled")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        YLog.i("DeskWidgetWeather1Provider---", "onEnabled")
        DeskWidgetHelper.getInstance().saveDeskWidgetInstallTime(DeskWidgetWeather1Provider::class.java)
        ToastUtils.showLong("桌面组件添加成功")
        val jsonObject = JSONObject()
        jsonObject.put("widgets_type", "2X4样式1")
        jsonObject.put("add_days", "0")
        // Sends the widgets_add event with the style label and add_days fixed at 0.
        a.a_4.h("widgets_add", jsonObject)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        YLog.i("DeskWidgetWeather1Provider---", "onReceive")
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        YLog.i("DeskWidgetWeather1Provider---", "onUpdate")
        // Context is nullable in this override; without one, no refresh is requested.
        if (context != null) {
            DeskWidgetUpdateUtil.instance.updateDeskWidget(context, false, 2001)
        }
    }
}
