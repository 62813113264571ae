/*
 * Checks the rules under which an interstitial may show. newProcess writes a stored ad config
 * holding the given JSON configs, starts a new app process and has AdConfigUtils read it in. The
 * tests then ask getAdConfig and findAdConfig per place, or refresh the config and count the
 * requests StubServer served. canShowAd is checked against the foreground, the last splash time
 * and a splash screen in front. idle advances the looper's clock without waiting on any condition.
 */
package com.vallalio.weather.utils

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.start.AppHost
import com.vallalio.weather.ui.ScreenTestSupport
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.activity.SplashActivity
import com.vallaria.ad.AdTestSupport
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * When the app lets an interstitial show: the ad config's match rules (place, open hours, first or
 * later open, request interval, display place) and its refresh from the server, the foreground and
 * splash checks, and the launch interstitial over the main screen once a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class InterstitialGatingTest {

    @Before
    fun setUp() {
        ScreenTestSupport.startServer()
        // Place 17 is registered with the ad library, as the launch interstitial config uses it.
        AdTestSupport.startAdLibrary(AdTestSupport.PANGLE, 17)
    }

    @Test
    fun theLaunchInterstitialShowsOverTheMainScreenOnceAProcess() {
        ScreenTestSupport.saveCities(CityEntity(areaId = 110101, cityId = 1002, adCode = 110101, provice = "北京", district = "北京", city = "东城", fullAddress = "北京市东城区", isLocation = 0))
        // A single interstitial config at place 17, stored before the main screen starts.
        newProcess("""{"id":17,"adId":17,"adPlacement":[17],"adType":2}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val content = ScreenTestSupport.launch(controller).findViewById<ViewGroup>(android.R.id.content)
        // Passes once a close control appears in the content and is clicked, meaning the
        // interstitial was shown over the main screen.
        ScreenTestSupport.waitUntil { AdTestSupport.clickClose(content) }

        // Pausing and resuming the same activity must not show it again in this process.
        controller.pause().resume()
        // Three seconds of looper time give a second interstitial the chance to appear.
        idle(3000)
        // No close control to click means no interstitial is up.
        assertFalse(AdTestSupport.clickClose(content))
    }

    @Test
    fun anInterstitialWaitsForTheForegroundAndTheSplash() {
        // A plain activity, created and resumed, stands for the app being in front.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val app = YoYoApplication.instance
        // In front and with no recent splash, an interstitial may show.
        assertTrue(AdUtils.canShowAd())
        // A splash shown just now blocks it.
        app.setMLastShowSplashTime(System.currentTimeMillis())
        assertFalse(AdUtils.canShowAd())
        // A splash 1.5 s ago no longer blocks, so the block lasts less than 1500 ms.
        app.setMLastShowSplashTime(System.currentTimeMillis() - 1500)
        assertTrue(AdUtils.canShowAd())

        // Stopping the only activity sends the app to the background, which blocks it.
        screen.pause().stop()
        assertFalse(AdUtils.canShowAd())
        screen.start().resume()
        assertTrue(AdUtils.canShowAd())

        // A splash screen in front blocks it, even though the app is in the foreground.
        ScreenTestSupport.launch(SplashActivity::class.java)
        assertFalse(AdUtils.canShowAd())
    }

    @Test
    fun aConfigMatchesItsPlaceHoursOpenIntervalAndDisplayPlace() {
        // The config's open hours cover only the next hour, e.g. at 23:xx the % 24 gives 0, so
        // place 13 has no config now.
        val nextHour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24
        val configs = arrayOf(
            """{"id":1,"adId":1,"adPlacement":[13],"adType":2,"startTime":$nextHour,"endTime":$nextHour}""",
            """{"id":2,"adId":2,"adPlacement":[14],"adType":2,"displayCondition":[2]}""",
            """{"id":3,"adId":3,"adPlacement":[15],"adType":2,"requestTimeInterval":60}""",
            """{"id":4,"adId":4,"adPlacement":[16],"adType":5,"displayPlace":[2]}""",
            """{"id":5,"adId":5,"adPlacement":[19],"adType":2,"displayCondition":[3],"requestTimeInterval":60}""")
        // Zero first-active time makes the next process count as the first open.
        KvStoreUtil.putLong("first_active_time", 0)
        var ads = newProcess(*configs)
        assertTrue(ReportUtils.isFirstOpen())
        // No config names place 11 at all.
        assertNull(ads.getAdConfig(11))
        assertNull(ads.getAdConfig(13))
        // Place 14's display condition fails on the first open and holds on a later one.
        assertNull(ads.getAdConfig(14))
        // Place 19 also stays empty on the first open.
        assertNull(ads.getAdConfig(19))

        // A second process is no longer the first open.
        ads = newProcess(*configs)
        assertFalse(ReportUtils.isFirstOpen())
        assertEquals(2, ads.getAdConfig(14)!!.id)

        val interval = ads.getAdConfig(15)!!
        // Recording the request time starts place 15's 60-second interval.
        ads.recordAdRequestTime(interval)
        assertNull(ads.getAdConfig(15))
        // The interval is stored per config id in the ad_config MMKV; 61 s back is past the 60 s,
        // so the config is offered again.
        MMKV.mmkvWithID("ad_config").putLong("last_ad_request_time_3", System.currentTimeMillis() - 61_000)
        assertEquals(3, ads.getAdConfig(15)!!.id)

        // displayPlace [2] is not among the asked places [1], so there is no match; with [1, 2] it
        // matches.
        assertNull(ads.findAdConfig(16, listOf(1)))
        assertEquals(4, ads.findAdConfig(16, listOf(1, 2))!!.id)
        // The config returned for place 16 reports that place as its adPlace.
        assertEquals(16, ads.getAdConfig(16)!!.adPlace)
    }

    @Test
    fun theAdConfigIsAskedForAgainAfterAnAnswerButNotWithinItsInterval() {
        val app = RuntimeEnvironment.getApplication()
        // The static minimum interval is saved and set to 0, so it does not hold back the
        // refreshes here; finally restores it.
        val throttle = AdConfigUtils.sMinRequestInterval
        AdConfigUtils.sMinRequestInterval = 0
        try {
            AppConfig.setUserAgree(true)
            // The stored version starts below the one in the stored config, so the wait below sees
            // it raised to 20231101 once a config answer is taken in.
            KvStoreUtil.putLong("adConfigVersion", 1)
            StubServer.served().clear()
            val ads = newProcess("""{"id":1,"adId":1,"adPlacement":[13],"adType":2}""")
            ScreenTestSupport.waitUntil { KvStoreUtil.getLong("adConfigVersion", 0) == 20231101L }

            // Idling 500 ms lets any request from this refresh be served before counting.
            ads.refreshConfig(app)
            idle(500)
            // The count is still one after refreshConfig.
            assertEquals(1, configRequests())
            // refreshConfigIfNeeded with false sends a second request.
            ads.refreshConfigIfNeeded(app, false)
            ScreenTestSupport.waitUntil { configRequests() == 2 }
        } finally {
            // Restored in finally, so a failed assertion does not leave the interval at 0 or
            // consent on for other tests.
            AdConfigUtils.sMinRequestInterval = throttle
            AppConfig.setUserAgree(false)
        }
    }

    private fun configRequests() = StubServer.served().count { it.startsWith("/weather/config/adConfig ") }

    /**
     * A new process whose stored ad config (the server's last answer, at its current version) holds
     * these configs, read in as the first ad lookup does.
     */
    private fun newProcess(vararg configs: String): AdConfigUtils {
        // The configs are joined with commas into the adConfigs array of the stored JSON, at
        // version 20231101.
        KvStoreUtil.putString("ad_config_local", """{"configVersion":20231101,"adConfigs":[${configs.joinToString(",")}]}""")
        AppHost().newProcess()
        // refreshConfig reads the stored config in before the instance is returned.
        return AdConfigUtils.getInstance().apply { refreshConfig(RuntimeEnvironment.getApplication()) }
    }

    private fun idle(ms: Long) {
        // uptimeMillis is Robolectric's clock, which idleMainLooper moves forward 50 ms a pass, so
        // idle(3000) takes about 60 passes.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }
}
