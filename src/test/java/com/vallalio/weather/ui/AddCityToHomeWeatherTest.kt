package com.vallalio.weather.ui

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.data.database.CityDatabase
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.ui.activity.AddCityActivity
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.ScreenTestSupport.find
import com.vallalio.weather.ui.ScreenTestSupport.launch
import com.vallalio.weather.ui.ScreenTestSupport.waitUntil
import com.zenvora.qqtq.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import kotlin.math.roundToInt

/**
 * First run: a hot city picked on the add-city screen is saved, the screen hands over to the main
 * screen, and the home tab's page for that city shows the current temperature the server gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class AddCityToHomeWeatherTest {

    @Before
    fun setUp() {
        ScreenTestSupport.startServer()
        ScreenTestSupport.saveCities()
    }

    @Test
    fun aHotCityPickedOnFirstRunShowsItsWeatherOnTheHomeTab() {
        val app = RuntimeEnvironment.getApplication()
        val addCity = launch(AddCityActivity::class.java, Intent(app, AddCityActivity::class.java).putExtra("fromSplash", true))

        val hotCities = addCity.findViewById<RecyclerView>(R.id.rv_top_city)
        waitUntil { hotCities.findViewHolderForAdapterPosition(0) != null }
        hotCities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        var saved: List<CityEntity> = emptyList()
        waitUntil {
            saved = savedCities(app)
            saved.isNotEmpty()
        }
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }

        val main = launch(Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity))
        var shown = ""
        waitUntil {
            shown = find(main.window.decorView, TextView::class.java)
                .firstOrNull { it.id == R.id.tv_current_tempe && it.text.isNotEmpty() }?.text?.toString() ?: ""
            shown.isNotEmpty()
        }
        assertEquals(serverTemperature(saved[0].adCode).toString(), shown)
    }

    /** The saved cities, read off the main thread as Room requires. */
    private fun savedCities(app: Application): List<CityEntity> {
        var cities: List<CityEntity> = emptyList()
        val reader = Thread { cities = CityDatabase.getDatabase(app).cityDao().getAllCity() }
        reader.start()
        reader.join()
        return cities
    }

    /** The current temperature the stand-in server gives for a station, rounded down as the page shows it. */
    private fun serverTemperature(stationId: Int): Int {
        val url = System.getProperty("qqtq.server.url") + "/weather/forecast/queryCurrent?encryption=0&stationIds=$stationId"
        val json = JsonParser.parseString(URL(url).readText()).asJsonObject
        val detail = json.getAsJsonObject("respData").getAsJsonArray("weatherInfos")[0].asJsonObject
            .getAsJsonArray("details")[0].asJsonObject
        return detail.get("temperature").asString.toDouble().toInt()
    }
}
