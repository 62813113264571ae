/*
 * Parses a risk config from JSON into AdAntiFraudUtils and checks the repeated-click rule. Shows
 * and clicks that don't match the rule's platform and ad type are ignored. The rule reports
 * exactly once, with its strategy, time, config id and rule id, when the counted clicks reach
 * singleRepeatedNum.
 */
package com.vallalio.weather.commonfunction.antifraud

import com.google.gson.Gson
import com.vallalio.weather.commonfunction.antifraud.bean.RiskConfigBean
import com.vallaria.ad.bean.SdkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdAntiFraudRulesTest {

    @Test
    fun repeatedClicksOnOnePlatformAndTypeFireTheRuleOnce() {
        val config = Gson().fromJson(
            """{"id":7,"riskAdClickConfig":[{"id":3,"singleRepeatedAdPlatform":[1],
            "singleRepeatedClickAdType":[2],"singleRepeatedJudgeAdNumRange":3,"singleRepeatedNum":2,
            "singleRepeatedExecutionStrategy":1,"singleRepeatedExecutionTime":30}]}""",
            RiskConfigBean::class.java
        )
        val reports = ArrayList<List<Int>>()
        val utils = AdAntiFraudUtils.getInstance()
        // riskReporter is swapped for a lambda that records every report, so the test asserts on
        // what would be reported.
        utils.riskReporter = { type, minute, configId, ruleId -> reports.add(listOf(type, minute, configId, ruleId)) }
        utils.setRiskConfig(config)
        val watched = SdkInfo("1.0", "1")
        val other = SdkInfo("1.0", "5")

        repeat(3) { utils.onAdShow(2, watched) }
        // Only ad type 2 on platform "1" counts: the click on platform "5" and the type 3 click
        // are ignored, leaving one counted click, below singleRepeatedNum of 2.
        utils.onAdClick(2, other)
        utils.onAdClick(2, watched)
        utils.onAdClick(3, watched)
        assertTrue(reports.isEmpty())

        utils.onAdClick(2, watched)
        // The second counted click fires the rule: 1 is singleRepeatedExecutionStrategy, 30
        // singleRepeatedExecutionTime, 7 the config id and 3 the rule id.
        assertEquals(listOf(listOf(1, 30, 7, 3)), reports)
    }
}
