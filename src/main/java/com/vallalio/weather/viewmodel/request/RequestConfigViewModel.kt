/*
 * Fetches remote settings (ad config by version, risk config, tab config) and sends risk reports
 * through httpRequestCoroutine. Each call goes through the base view model's request helper: the
 * first lambda makes the call, the second gets the result and the third gets the error. Ad and
 * risk config results go back through callback interfaces, while tab config comes back as
 * LiveData. Every outcome is logged, and the class keeps no state between calls.
 */
package com.vallalio.weather.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.commonfunction.antifraud.bean.RiskConfigBean
import com.vallalio.weather.data.model.bean.ConfigBean
import com.vallalio.weather.data.model.bean.TabMainConfigBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getAdConfig
import com.vallalio.weather.data.repository.request.getRiskConfig
import com.vallalio.weather.data.repository.request.getTabConfig
import com.vallalio.weather.data.repository.request.reportRisk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestConfigViewModel : BaseViewModel() {

    //公共配置
    fun requestConfig(configVersion: Long, iCommonConfigListener: ConfigRequestCallback) {
        // configVersion is passed unchanged to getAdConfig.
        request({
            httpRequestCoroutine.getAdConfig(configVersion)
        }, {
            LogUtils.i("RequestConfigViewModel", "getCommonAdConfig csuccess $it")
            iCommonConfigListener.onSuccess(it)
        }, {
            LogUtils.i("RequestConfigViewModel", "getCommonAdConfig failed ${it.message}")
            iCommonConfigListener.onFailed(it.errCode, it.message)
        })
    }

    fun getRiskConfig(iRiskConfigListener: RiskConfigRequestCallback?) {
        request({
            httpRequestCoroutine.getRiskConfig()
        }, {
            LogUtils.i("RequestConfigViewModel", "getRiskThirdPartyConfig csuccess $it")
            // A null listener means the risk config is fetched but only logged.
            iRiskConfigListener?.onSuccess(it)
        }, {
            LogUtils.i("RequestConfigViewModel", "getRiskThirdPartyConfig failed ${it.message}")
            iRiskConfigListener?.onFailed(it.message)
        })
    }

    /**
     * Fire-and-forget: the outcome is only logged, so callers cannot tell whether the report
     * arrived.
     */
    fun reportRisk(type: Int, minute: Int, rickConfigId: Int, rickRuleId: Int) {
        request({
            httpRequestCoroutine.reportRisk(type, minute,rickConfigId,rickRuleId)
        }, {
            LogUtils.i("RequestConfigViewModel", "reportRisk csuccess $it")
        }, {
            LogUtils.i("RequestConfigViewModel", "reportRisk failed ${it.message}")
        })
    }

    fun tabConfigResult(): MutableLiveData<TabMainConfigBean> {
        // Each call makes a fresh LiveData and its own request, so a previously returned instance
        // never receives later results.
        val tabConfig: MutableLiveData<TabMainConfigBean> = MutableLiveData()
        request({
            httpRequestCoroutine.getTabConfig()
        }, {
            tabConfig.value = it
            LogUtils.i("RequestConfigViewModel", "getNoticeConfig csuccess $it")
        }, {
            LogUtils.i("RequestConfigViewModel", "getNoticeConfig failed ${it.message}")
            // Observers get null on failure, so they must treat null as a failed load rather than
            // an empty config.
            tabConfig.value = null
        })
        return tabConfig
    }

    /**
     * onFailed receives the error's errCode and message as they come from the request error.
     */
    interface ConfigRequestCallback {
        fun onFailed(code: String?,msg: String?)
        fun onSuccess(config: ConfigBean)
    }

    interface RiskConfigRequestCallback {
        fun onSuccess(riskConfig: RiskConfigBean)
        fun onFailed(msg: String?)
    }
}
