/*
 * Calls httpRequestCoroutine's suspend functions from runBlocking against StubServer and checks
 * the parsed ApiResponse fields. It covers current weather, air quality, ad config, user sync and
 * ad report requests. An unknown station comes back as an error code rather than a thrown
 * exception.
 */
package com.vallalio.weather.data.repository.request

import android.provider.Settings
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AdReportBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * One request per response family through HttpRequestManger, against the stub server on this
 * machine (qqtq.server.url points the app at it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class HttpRequestMangerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Set once per class, before any request, because the app takes its server address
            // from this property.
            System.setProperty("qqtq.server.url", "http://127.0.0.1:" + StubServer.start(0))
        }
    }

    @Before
    fun deviceHasAnId() {
        // the app reads android_id through Settings.System; a device answers it, Robolectric needs it set
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5d1f0c2a9e3b7a41")
    }

    @Test
    fun weatherAndAirQualityComeForTheStation() = runBlocking {
        val weather = httpRequestCoroutine.getCurrentWeather("110101")
        assertTrue(weather.isSuccess())
        // One station id is requested, so exactly one weather info is expected, carrying that id,
        // its county name and at least one detail.
        val info = weather.respData.weatherInfos!!.single()
        assertEquals("110101", info.stationId)
        assertEquals("东城", info.countyCn)
        assertFalse(info.details.isNullOrEmpty())

        val air = httpRequestCoroutine.getAirQuality15Day("110101")
        assertTrue(air.isSuccess())
    }

    @Test
    fun configUserAndReportRequestsAreAnswered() = runBlocking {
        val config = httpRequestCoroutine.getAdConfig(0)
        assertTrue(config.isSuccess())
        assertTrue(config.respData.configVersion > 0)

        // The last argument 1 marks this city as the located one; syncUserMessage sends the list,
        // and the answer must carry a positive uid.
        val city = CityEntity(0, 110101, 0, 110101, "北京", "北京", "东城", "", 1)
        val user = httpRequestCoroutine.syncUserMessage(arrayListOf(city))
        // respInfo is the assertion message, so a failure shows the server's own explanation.
        assertTrue(user.respInfo, user.isSuccess())
        assertTrue(user.respData.uid > 0)

        val report = httpRequestCoroutine.adShowReport(AdReportBean().apply { adType = 1; adPlacement = 2; adId = 3 })
        assertTrue(report.respInfo, report.isSuccess())
    }

    @Test
    fun anUnknownStationIsAnErrorAnswer() = runBlocking {
        // The request completes but the answer is an error: isSuccess is false and the code is the
        // string "1002".
        val weather = httpRequestCoroutine.getCurrentWeather("999999")
        assertFalse(weather.isSuccess())
        assertEquals("1002", weather.code)
    }
}
