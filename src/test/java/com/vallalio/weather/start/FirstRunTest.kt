/*
 * Drives the app through AppHost from its launcher activity, tapping views found by resource id
 * name and running the looper until a screen shows what is expected. Each test begins as a fresh
 * install: the first active time is zeroed, per-process statics are reset, saved cities are
 * cleared and StubServer is started. Afterwards activities are finished, consent is withdrawn and
 * cities are cleared again. Shown temperatures are compared with what the server answers for the
 * same station.
 */
package com.vallalio.weather.start

import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.data.database.CityDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** The app from its launcher activity, as a user meets it: the first run and a later start. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val host = AppHost()

    // The sandbox, and the app's statics in it, outlive a test: each starts as a fresh install.
    @Before
    fun freshInstall() {
        // A zero first active time makes the next start a first open; newProcess reads it right
        // after.
        KvStoreUtil.putLong("first_active_time", 0L)
        host.newProcess()
        // Removes any city an earlier test saved, as a new install has none.
        io { CityDatabase.getDatabase(host.app).cityDao().deleteAllData() }
        host.startServer()
    }

    @After
    fun leave() {
        // Undoes what a first run stores: the open activities, the privacy consent and the added
        // city.
        host.finishAll()
        AppConfig.setUserAgree(false)
        io { CityDatabase.getDatabase(host.app).cityDao().deleteAllData() }
    }

    /**
     * Database calls run on Dispatchers.IO, and the test blocks until they finish.
     */
    private fun io(block: () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * False when no activity is on top.
     */
    private fun on(name: String) = host.top?.javaClass?.simpleName == name

    /**
     * Returns "" when no such view shows; the cast throws if the view found isn't a TextView.
     */
    private fun text(idName: String) = (host.find(idName) as TextView?)?.text?.toString().orEmpty()

    /** The launcher activity, its privacy dialog agreed to, a hot city added: the main screen. */
    private fun firstRun(city: String) {
        agreeToPrivacy()
        // Up to 15 s of app time for the hot-city list to show the city, then the same again for
        // MainActivity to show a temperature.
        assertTrue(host.runUntil(15000) { host.find("rv_top_city", city) != null })
        host.tap("rv_top_city", city)
        assertTrue(host.runUntil(15000) { on("MainActivity") && text("tv_current_tempe").isNotEmpty() })
    }

    /** The launcher activity, its privacy dialog agreed to: the add-city page comes next. */
    private fun agreeToPrivacy() {
        host.launch()
        // On a fresh install the privacy dialog's agree button must show within 5 s of launch.
        assertTrue(host.runUntil(5000) { host.find("sp_tv_agree") != null })
        host.tap("sp_tv_agree")
    }

    /** The current temperature the server stand-in computes for this station, as the app shows it. */
    private fun serverTemperature(stationId: String): String {
        // Uses the same property the app reads, so this query and the app reach the same
        // StubServer.
        val c = URL(System.getProperty("qqtq.server.url") + "/weather/forecast/queryCurrent?encryption=0")
            .openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
        c.outputStream.use { it.write("{\"stationIds\":\"$stationId\"}".toByteArray()) }
        val info = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("respData").getAsJsonArray("weatherInfos")[0].asJsonObject
        // The temperature is read as a double and truncated toward zero, e.g. 21.7 → "21" and -0.5
        // → "0", to match the text on screen.
        return info.getAsJsonArray("details")[0].asJsonObject["temperature"].asDouble.toInt().toString()
    }

    @Test
    fun aFirstRunAgreesAddsAHotCityAndShowsItsWeatherFromTheServer() {
        firstRun("杭州")
        assertEquals("杭州", text("tv_current_city"))
        assertEquals(serverTemperature("330100"), text("tv_current_tempe"))
        for (list in listOf("rv_24_weather", "rv_15_day_weather")) {
            // Each forecast list must lay out at least one row within 5 s; a list not found yet
            // counts as 0 children.
            assertTrue(list, host.runUntil(5000) { ((host.find(list) as ViewGroup?)?.childCount ?: 0) > 0 })
        }
    }

    @Test
    fun aFirstRunAddsACityFoundBySearch() {
        agreeToPrivacy()
        // After agreeing, the add-city page shows the search field, whose text is then set
        // directly rather than typed.
        assertTrue(host.runUntil(15000) { host.find("et_search") != null })
        (host.find("et_search") as TextView).text = "杭州"
        // the search list lays out its result rows, and a tap on one adds that city
        assertTrue(host.runUntil(5000) { host.find("rv_search", "杭州市-浙江省") != null })
        (host.find("rv_search", "杭州市-浙江省")!!.parent as android.view.View).performClick()
        assertTrue(host.runUntil(15000) { on("MainActivity") && text("tv_current_tempe").isNotEmpty() })
        // A searched city shows under its full name 杭州市, while the hot-city entry shows 杭州.
        assertEquals("杭州市", text("tv_current_city"))
    }

    @Test
    fun aLaterStartGoesPastTheSplashToTheMainScreen() {
        // Finishing the main screen and starting a new process models a relaunch: statics are
        // reset, but the stored consent, first active time and city remain.
        firstRun("杭州")
        host.top!!.finish()
        host.run(1000)
        host.newProcess()
        host.launch()
        // A later start opens on SplashActivity without the privacy dialog, shows the "Ad" view
        // inside splash_view, then reaches MainActivity with the saved city and the server's
        // temperature.
        assertTrue(on("SplashActivity"))
        assertEquals(null, host.find("sp_tv_agree"))
        assertTrue(host.runUntil(10000) { on("SplashActivity") && host.find("splash_view", "Ad") != null })
        assertTrue(host.runUntil(15000) { on("MainActivity") && text("tv_current_tempe").isNotEmpty() })
        assertEquals("杭州", text("tv_current_city"))
        assertEquals(serverTemperature("330100"), text("tv_current_tempe"))
    }
}
