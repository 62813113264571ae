/*
 * Records a permission outcome. Both methods pass a JSON with result_type to a.a_4.h under the
 * same event name, differing only in its value. b also sets noticePermissionEvent to true.
 */
package com.vallalio.weather.ui.activity

import cn.thinkingdata.analytics.i.a
import com.vallalio.weather.app.eventViewModel
import g.e.b.k
import org.json.JSONObject

class PermissionCallback: k {

    override fun a(permissions: List<String>, never: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("result_type", "未开通")
        a.a_4.h("home_exit_open_result", jsonObject)
    }

    override fun b(permissions: List<String>, all: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("result_type", "开通")
        a.a_4.h("home_exit_open_result", jsonObject)
        eventViewModel.noticePermissionEvent().setValue(true)
    }

}
