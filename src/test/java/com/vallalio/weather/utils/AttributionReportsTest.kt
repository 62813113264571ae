/*
 * Runs the app's consent-gated start and its attribution reports against the local HTTP server,
 * then checks the stored counters and the request paths the server recorded. setUp starts the
 * server, clears its record of served requests and sets consent, so each test sees only the
 * requests it causes; withdrawConsent resets consent after every test. The served helper reads
 * that record by path prefix.
 */
package com.vallalio.weather.utils

import com.google.gson.Gson
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.attribution.AdAttributionManager
import com.vallalio.weather.commonfunction.attribution.AttributionSourceResp
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.ui.ScreenTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reports after the privacy consent: the start counts the active day and asks for the user's
 * attribute source, and activation events reach the attribution server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class AttributionReportsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.startServer()
        StubServer.served().clear()
        AppConfig.setUserAgree(true)
    }

    @After
    fun withdrawConsent() {
        AppConfig.setUserAgree(false)
    }

    @Test
    fun theStartAfterConsentCountsTheDayAndTakesTheAttributeSource() {
        // The last active time is put exactly 24 hours back with a stored count of 4, so the
        // assertion below expects init(true) to raise the count by one, to 5.
        KvStoreUtil.putLong("last_active_time", System.currentTimeMillis() - 24 * 60 * 60 * 1000L)
        KvStoreUtil.putInt("active_time_days", 4)
        // Starting the cached source at -1 means the wait below only ends once the server's answer
        // has set it to 0.
        AdConfigUtils.cacheAttributeSource(-1)
        YoYoApplication.getInstance().init(true)
        assertEquals(5, KvStoreUtil.getInt("active_time_days", 0))
        ScreenTestSupport.waitUntil { AdConfigUtils.getInstance().attributeSource == 0 }
        assertTrue(served("/yy-monitor/router/userAttributeSource"))
    }

    @Test
    fun anActivationEventReachesTheAttributionServer() {
        AdAttributionManager.reportActiveIfNeed(YoYoApplication.getInstance(), 100104)
        ScreenTestSupport.waitUntil { served("/yy-monitor/router/report") }
    }

    /** A source that the answer leaves out reads as none (-1), not as source 0. */
    @Test
    fun anAnswerWithoutASourceReadsAsNoSource() {
        val resp = Gson().fromJson("{\"resp_status\":\"1000\",\"resp_data\":{\"systemTime\":1,\"areaType\":0}}", AttributionSourceResp::class.java)
        assertEquals(-1, resp.attributionSourceBean.source)
    }

    /**
     * The trailing space after the path keeps a short path such as /yy-monitor/router/report from
     * matching a longer path that merely starts with it.
     */
    private fun served(path: String) = StubServer.served().any { it.startsWith("$path ") }
}
