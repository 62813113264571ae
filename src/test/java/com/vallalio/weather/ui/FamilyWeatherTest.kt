/*
 * Checks the family weather screen inside a bare host activity, against whatever the server
 * answers. setUp starts the server and replaces the saved cities with two districts. The test adds
 * FamilyWeatherFragment, waits for each card's temperature to be filled, and reads its tag and
 * temperature. The expected temperatures are fetched from the same server URL the app is pointed
 * at, so the assertion follows the server's answer rather than a fixed number.
 */
package com.vallalio.weather.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.ui.ScreenTestSupport.launch
import com.vallalio.weather.ui.ScreenTestSupport.waitUntil
import com.vallalio.weather.ui.fragment.FamilyWeatherFragment
import com.zenvora.qqtq.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The family weather tab: one card per saved city, in the saved order, each with its family tag
 * (the first preset until one is chosen) and the current temperature the server gives for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class FamilyWeatherTest {

    @Before
    fun setUp() {
        // The server URL must be set before any screen asks for weather, so it starts ahead of
        // saveCities and any launch.
        ScreenTestSupport.startServer()
        ScreenTestSupport.saveCities(
            CityEntity(areaId = 110101, cityId = 1002, adCode = 110101, provice = "北京", district = "北京", city = "东城", fullAddress = "北京市东城区"),
            CityEntity(areaId = 110100, cityId = 1001, adCode = 110100, provice = "北京", district = "北京", city = "北京", fullAddress = "北京市")
        )
    }

    @Test
    fun eachSavedCityGetsACardWithItsTagAndWeather() {
        val host = launch(AppCompatActivity::class.java)
        // commitNow attaches the fragment synchronously, so its RecyclerView can be looked up
        // right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FamilyWeatherFragment()).commitNow()

        val cards = host.findViewById<RecyclerView>(R.id.familyWeatherRecyclerView)
        waitUntil { cards.adapter?.itemCount == 2 }
        val shown = (0 until 2).map { position ->
            cards.scrollToPosition(position)
            var card: View? = null
            waitUntil {
                card = cards.findViewHolderForAdapterPosition(position)?.itemView
                // A card counts as ready only once its temperature text is filled, because the
                // weather arrives after the card is bound.
                card?.findViewById<TextView>(R.id.weather_temperature)?.text?.isNotEmpty() == true
            }
            card!!.findViewById<TextView>(R.id.tag_name).text.toString() to card!!.findViewById<TextView>(R.id.weather_temperature).text.toString()
        }
        // the database lists the newest city first
        assertEquals(listOf("父母" to "${serverTemperature(110100)}°", "父母" to "${serverTemperature(110101)}°"), shown)
    }

    private fun serverTemperature(stationId: Int): Int {
        // The area id is used as the station id, and encryption=0 asks for a reply that JsonParser
        // can read directly.
        val url = System.getProperty("qqtq.server.url") + "/weather/forecast/queryCurrent?encryption=0&stationIds=$stationId"
        val detail = JsonParser.parseString(URL(url).readText()).asJsonObject.getAsJsonObject("respData")
            .getAsJsonArray("weatherInfos")[0].asJsonObject.getAsJsonArray("details")[0].asJsonObject
        return detail.get("temperature").asString.toDouble().toInt()
    }
}
