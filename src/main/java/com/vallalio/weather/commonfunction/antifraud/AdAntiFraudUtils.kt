package com.vallalio.weather.commonfunction.antifraud

import com.vallalio.weather.commonfunction.antifraud.bean.RiskAdClickConfigBean
import com.vallalio.weather.commonfunction.antifraud.bean.RiskConfigBean
import com.vallalio.weather.viewmodel.request.RequestConfigViewModel
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.common.utils.YLog

/**
 * Applies the server's ad-click risk rules (RiskConfigBean.riskAdClickConfig) to the ads shown and
 * clicked: a rule matches an ad when the ad's platform (SdkInfo.source) is in
 * singleRepeatedAdPlatform and its type in singleRepeatedClickAdType (an empty or missing list
 * matches any); when, among the last singleRepeatedJudgeAdNumRange matching ads shown, at least
 * singleRepeatedNum were clicked, the rule fires and is reported (reportRisk with the rule's
 * execution strategy and time).
 */
class AdAntiFraudUtils private constructor() {

    private class ShownAd(val platform: String?, val adType: Int, var clicked: Boolean)

    private val shownAds = ArrayList<ShownAd>()
    private var riskConfig: RiskConfigBean? = null
    var riskReporter: (type: Int, minute: Int, configId: Int, ruleId: Int) -> Unit = { type, minute, configId, ruleId ->
        RequestConfigViewModel().reportRisk(type, minute, configId, ruleId)
    }

    @Synchronized
    fun setRiskConfig(config: RiskConfigBean?) {
        riskConfig = config
    }

    @Synchronized
    fun onAdShow(adType: Int, sdkInfo: SdkInfo?) {
        shownAds.add(ShownAd(sdkInfo?.source, adType, false))
        if (shownAds.size > MAX_KEPT) {
            shownAds.removeAt(0)
        }
    }

    @Synchronized
    fun onAdClick(adType: Int, sdkInfo: SdkInfo?) {
        val platform = sdkInfo?.source
        val ad = shownAds.lastOrNull { it.platform == platform && it.adType == adType && !it.clicked }
        if (ad != null) {
            ad.clicked = true
        } else {
            onAdShow(adType, sdkInfo)
            shownAds.last().clicked = true
        }
        checkRules(platform, adType)
    }

    @Synchronized
    fun onAdClose(adType: Int, sdkInfo: SdkInfo?) {
        YLog.d(TAG, "onAdClose adType=$adType source=${sdkInfo?.source}")
    }

    private fun checkRules(platform: String?, adType: Int) {
        val config = riskConfig ?: return
        for (rule in config.riskAdClickConfig ?: return) {
            if (!matches(rule, platform, adType)) {
                continue
            }
            val range = rule.singleRepeatedJudgeAdNumRange
            val matching = shownAds.filter { matches(rule, it.platform, it.adType) }
            val judged = if (range > 0) matching.takeLast(range) else matching
            val clicks = judged.count { it.clicked }
            if (rule.singleRepeatedNum > 0 && clicks >= rule.singleRepeatedNum) {
                val minutes = rule.singleRepeatedExecutionTime
                YLog.i(TAG, "risk rule ${rule.id} hit: $clicks clicks in ${judged.size} ads")
                shownAds.clear()
                riskReporter(rule.singleRepeatedExecutionStrategy, minutes, config.id, rule.id)
                return
            }
        }
    }

    private fun matches(rule: RiskAdClickConfigBean, platform: String?, adType: Int): Boolean {
        val platforms = rule.singleRepeatedAdPlatform
        val types = rule.singleRepeatedClickAdType
        val platformOk = platforms.isNullOrEmpty() || platforms.any { it.toString() == platform }
        val typeOk = types.isNullOrEmpty() || types.contains(adType)
        return platformOk && typeOk
    }

    companion object {
        private const val TAG = "AdAntiFraudUtils"
        private const val MAX_KEPT = 100

        private val holder: AdAntiFraudUtils by lazy { AdAntiFraudUtils() }

        @JvmStatic
        fun getInstance(): AdAntiFraudUtils = holder
    }
}
