/*
 * Chains the two prepopulated asset databases. ChinaAreaDatabase turns a Latin-letter search into
 * an area and its province. WeatherCityDatabase then finds the station for the province, city and
 * district names, whose adCode equals the area id.
 */
package com.vallalio.weather.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Area search and weather-station lookup over the prepopulated asset databases. */
@RunWith(RobolectricTestRunner::class)
class StationLookupTest {
    /**
     * A getter, so each use fetches the current application rather than one captured when the test
     * instance was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun aSearchedDistrictFindsItsStation() {
        // single() requires exactly one matching area, so a second match for this search would
        // fail the test.
        val area = io { ChinaAreaDatabase.getDatabase(context).chinaAreaDao().searchCity("dongcheng") }!!.single()
        val province = io { ChinaAreaDatabase.getDatabase(context).chinaAreaDao().getCity(area.provinceId) }!!
        val stations = WeatherCityDatabase.getDatabase(context).weatherCityDao()

        // province matches as a substring, city and district as prefixes
        val station = io { stations.getCity(province.name!!, "北京", area.name!!) }
        assertEquals(area.areaId, station.adCode)
        // Looking the station up by adCode returns an equal object, so both queries reach the same
        // row.
        assertEquals(station, io { stations.getCityByAdCode(area.areaId) })
        assertTrue(io { stations.getNearbyCityList("北京", "北京") }.any { it.adCode == area.areaId })
    }

    @Test
    fun anUnknownPlaceHasNoStation() {
        val stations = WeatherCityDatabase.getDatabase(context).weatherCityDao()
        assertNull(io { stations.getCityByAdCode(999999) })
        // A search with no match gives an empty list, not null; the !! would throw on null.
        assertTrue(io { ChinaAreaDatabase.getDatabase(context).chinaAreaDao().searchCity("nowhere") }!!.isEmpty())
    }
}
