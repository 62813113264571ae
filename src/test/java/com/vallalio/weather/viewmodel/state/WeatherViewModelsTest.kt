package com.vallalio.weather.viewmodel.state

import android.os.Looper
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.CityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The weather view-models' requests against the API server stand-in: a known station fills the
 * view-model's LiveData through the success branch, an unknown one (code 1002) takes the error
 * branch. Each case asks for its own station, as the view-models cache answers per station.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class WeatherViewModelsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtServer() {
            // Left running: the app's GET routes keep the base URL Retrofit was first built with, so
            // the test classes share one server (start answers the running one's port).
            val port = StubServer.start(0)
            System.setProperty("qqtq.server.url", "http://127.0.0.1:$port")
        }

        /** Runs the main looper until [done] holds; the requests answer on it after their IO work. */
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "no answer from the view-model" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }

    /**
     * What the app has on a device: utilcode handed the application on the main thread (its content
     * provider's job) and an Android id, which every request's common fields carry.
     */
    @Before
    fun prepareDevice() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c9a2b7d3e4f60")
    }

    @Test
    fun localViewModelFillsCurrentWeatherAndFailsForAnUnknownStation() {
        val vm = LocalViewModel()
        var loaded = false
        vm.loadCurrentWeather("110101", { loaded = true }, null)
        waitFor { loaded }
        assertEquals("110101", vm.currentWeather.value?.weatherInfos?.get(0)?.stationId)

        var failed = false
        vm.loadWeather15Day("990001", null, { failed = true })
        waitFor { failed }
        assertNull(vm.weather15Day.value)
    }

    @Test
    fun localViewModel2FetchesThroughTheRequestManager() {
        val vm = LocalViewModel2()
        var loaded = false
        vm.load24HoursWeather("110102", onSuccess = { loaded = true })
        waitFor { loaded }
        assertEquals("110102", vm.twentyFourHoursWeather.value?.weatherInfos?.get(0)?.stationId)

        var failed = false
        vm.loadCurrentAirQuality("990002", onFail = { failed = true })
        waitFor { failed }
        assertNull(vm.currentAirQuality.value)
    }

    @Test
    fun localViewModel2AFailedMinuteForecastClearsItAndKeepsTheWarnings() {
        val vm = LocalViewModel2()
        var loaded = 0
        vm.loadWeatherWarn("110100", onSuccess = { loaded++ })
        vm.loadWeatherMinute("110100", onSuccess = { loaded++ })
        waitFor { loaded == 2 }
        val warn = vm.weatherWarn.value
        assertNotNull(warn)
        assertNotNull(vm.weatherMinute.value)

        var failed = false
        vm.loadWeatherMinute("990006", onFail = { failed = true })
        waitFor { failed }
        assertNull(vm.weatherMinute.value)
        assertSame(warn, vm.weatherWarn.value)
    }

    @Test
    fun fifteenDayModelsFillTheirForecastOrClearIt() {
        val weather = WeatherViewModel()
        var loaded = false
        weather.requestWeather15DayForecast("110105", { loaded = true }, null)
        waitFor { loaded }
        assertTrue((weather.weatherData.value?.weatherInfos?.get(0)?.details?.size ?: 0) > 0)

        val surround = SurroundWeatherModel()
        var failed = false
        surround.loadSurroundWeather("990003", null, { failed = true })
        waitFor { failed }
        assertNull(surround.weatherLiveData.value)
    }

    @Test
    fun airQualityDetailModelFillsTheSeriesOrClearsIt() {
        val vm = AirQualityDetailModel()
        var loaded = false
        vm.loadAirQuality24Hours("110108", onSuccess = { loaded = true })
        waitFor { loaded }
        assertTrue(vm.airQuality24Hours.value?.weatherInfos?.isNotEmpty() == true)

        var failed = false
        vm.loadCurrentAirQuality("990004", onFail = { failed = true })
        waitFor { failed }
        assertNull(vm.currentAirQuality.value)
    }

    @Test
    fun homeViewModelSyncsTheCitiesAndKeepsTheUid() {
        val vm = HomeViewModel()
        var synced = false
        vm.syncUserMessage(listOf(CityEntity(0, 110101, 0, 110101, "北京", "北京", "东城", "", 1)), { synced = true }, null)
        waitFor { synced }
        assertTrue(KvStoreUtil.getLong("syncUserUid", 0) > 0)

        var failed = false
        vm.syncUserMessage(listOf(CityEntity(0, 990005, 0, 990005, "", "", "", "", 0)), null, { failed = true })
        waitFor { failed }
    }

    @Test
    fun historyTodayFillsItsData() {
        val vm = HistoryTodayViewModel()
        var loaded = false
        vm.getHistoryToday({ loaded = true }, null)
        waitFor { loaded }
        assertTrue(vm.historyTodayData.value?.currentDate?.isNotEmpty() == true)
    }
}
