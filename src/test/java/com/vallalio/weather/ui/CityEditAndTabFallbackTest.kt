package com.vallalio.weather.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.CityDatabase
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.helper.RecyclerViewItemTouchHelper
import com.vallalio.weather.ui.ScreenTestSupport.find
import com.vallalio.weather.ui.ScreenTestSupport.launch
import com.vallalio.weather.ui.ScreenTestSupport.waitUntil
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.adapter.FragmentListPageAdapter
import com.vallalio.weather.ui.fragment.AirQualityDetailFragment
import com.vallalio.weather.ui.fragment.FamilyWeatherFragment
import com.vallalio.weather.ui.fragment.HomeFragment
import com.vallalio.weather.ui.fragment.WeatherPredictionMainFragment
import com.vallalio.weather.ui.fragment.addcity.EditAddedCityFragment
import com.vallalio.weather.ui.fragment.me.MyFragment
import com.zenvora.qqtq.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules the screens rest on: the edit-cities screen deletes a city from storage and saves the
 * order the list was dragged into; the tab bar falls back to its default tabs when the server's tab
 * config can't be had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class CityEditAndTabFallbackTest {

    private val beijing = CityEntity(areaId = 110100, cityId = 1001, adCode = 110100, provice = "北京", district = "北京", city = "北京", fullAddress = "北京市")
    private val dongcheng = CityEntity(areaId = 110101, cityId = 1002, adCode = 110101, provice = "北京", district = "北京", city = "东城", fullAddress = "北京市东城区")
    private val xicheng = CityEntity(areaId = 110102, cityId = 1003, adCode = 110102, provice = "北京", district = "北京", city = "西城", fullAddress = "北京市西城区")

    @Before
    fun setUp() {
        ScreenTestSupport.startServer()
        ScreenTestSupport.saveCities(beijing, dongcheng, xicheng)
        // the one-time guide dialog of the edit screen is not what these tests look at
        KvStoreUtil.putBoolean("frist_show_edit_pag", false)
    }

    /** Saved cities as stored rows, in the order they were written (Room works off the main thread). */
    private fun storedAreaIds(added: Boolean = false): List<Int> {
        var rows: List<CityEntity> = emptyList()
        val reader = Thread { rows = CityDatabase.getDatabase(RuntimeEnvironment.getApplication()).cityDao().getAllCity() }
        reader.start()
        reader.join()
        return rows.filter { !added || it.isLocation == 0 }.sortedBy { it.id }.map { it.areaId }
    }

    private fun openEditScreen(): Pair<EditAddedCityFragment, RecyclerView> {
        val host = launch(AppCompatActivity::class.java)
        val screen = EditAddedCityFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rv_added_city)
        waitUntil { list.adapter?.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return screen to list
    }

    @Test
    fun deletingACityRemovesItFromStorageAndTheList() {
        val (_, list) = openEditScreen()
        // the list shows the newest city first: 西城, 东城, 北京
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.sl_delete).performClick()

        waitUntil { storedAreaIds().size == 2 }
        assertEquals(listOf(beijing.areaId, xicheng.areaId), storedAreaIds())
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun draggingACityAndCompletingSavesTheNewOrder() {
        val (screen, list) = openEditScreen()
        val field = EditAddedCityFragment::class.java.getDeclaredField("itemTouchHelper")
        field.isAccessible = true
        val helper = field.get(screen) as RecyclerViewItemTouchHelper
        waitUntil { list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(2) != null }
        val picked = list.findViewHolderForAdapterPosition(0)!!
        // 西城 (first) is dragged to the end and dropped there
        helper.onMove(list, picked, list.findViewHolderForAdapterPosition(2)!!)
        helper.clearView(list, picked)

        list.rootView.findViewById<android.view.View>(R.id.tv_edit_city_complete).performClick()

        // the list as shown (北京, 东城, 西城) is what gets written back, in that order
        // (only the added cities: with no location city the screen still writes a location row, see the report)
        waitUntil { storedAreaIds(added = true) == listOf(beijing.areaId, dongcheng.areaId, xicheng.areaId) }
    }

    @Test
    fun withoutTheServersTabConfigTheDefaultTabsAreShown() {
        // a port nothing listens on: the app's requests, the tab config among them, fail
        val closed = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("qqtq.server.url", "http://127.0.0.1:$closed")
        try {
            val main = launch(MainActivity::class.java)
            var pager: ViewPager? = null
            waitUntil {
                pager = find(main.window.decorView, ViewPager::class.java).firstOrNull { it.adapter is FragmentListPageAdapter }
                (pager?.adapter?.count ?: 0) > 0
            }
            val tabs = pager!!.adapter as FragmentListPageAdapter
            val expected = listOf(HomeFragment::class.java, FamilyWeatherFragment::class.java, WeatherPredictionMainFragment::class.java,
                AirQualityDetailFragment::class.java, MyFragment::class.java)
            assertEquals(expected.size, tabs.count)
            assertEquals(expected, (0 until tabs.count).map { tabs.getItem(it).javaClass })
        } finally {
            ScreenTestSupport.startServer()
        }
    }
}
