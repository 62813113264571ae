/*
 * Checks the city edit and city-management screens, and the tab-bar fallback, against the local
 * server; every test starts from three saved cities. openScreen hosts a screen as a fragment in a
 * bare AppCompatActivity and waits for the expected row count. delete lays the list out so its
 * rows exist before tapping a row's delete button. Storage is read back on a worker thread through
 * the city DAO, and waitUntil polls until background writes land. The last test points the server
 * URL at a closed port and starts the server again afterwards.
 */
package com.vallalio.weather.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import com.vallalio.weather.ui.fragment.addcity.AddedCityFragment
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
import org.robolectric.shadows.ShadowLooper

/**
 * The rules the screens rest on: the edit-cities screen deletes a city from storage and saves the
 * order the list was dragged into; the last city can't be deleted; deleting a city drops only its
 * own notification mark; the tab bar falls back to its default tabs when the server's tab config
 * can't be had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class CityEditAndTabFallbackTest {

    /**
     * areaId is the value the storage assertions compare. The three are saved in this order, so 西城
     * is the newest.
     */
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

    /** Saved cities as the app reads them back (Room works off the main thread). */
    private fun storedAreaIds(): List<Int> {
        var rows: List<CityEntity> = emptyList()
        // Room rejects queries on the main thread, so the read runs on its own thread. join both
        // waits for that thread and makes the rows it wrote visible here.
        val reader = Thread { rows = CityDatabase.getDatabase(RuntimeEnvironment.getApplication()).cityDao().getAllCity() }
        reader.start()
        reader.join()
        return rows.map { it.areaId }
    }

    /**
     * commitNow attaches the fragment synchronously, so its views exist at once. rows defaults to
     * 3 for the three cities saved in setUp, and the wait covers the list being filled
     * asynchronously.
     */
    private fun <F : Fragment> openScreen(screen: F, rows: Int = 3): Pair<F, RecyclerView> {
        val host = launch(AppCompatActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rv_added_city)
        waitUntil { list.adapter?.itemCount == rows }
        return screen to list
    }

    private fun openEditScreen() = openScreen(EditAddedCityFragment())

    /** Taps the delete button of the row at [position], laid out as shown. */
    private fun delete(list: RecyclerView, position: Int) {
        // A RecyclerView creates view holders only once it is laid out, so the list gets a 1080 by
        // 1920 layout first; without it, findViewHolderForAdapterPosition stays null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.sl_delete).performClick()
    }

    @Test
    fun deletingACityRemovesItFromStorageAndTheList() {
        val (_, list) = openEditScreen()
        // the list shows the newest city first: 西城, 东城, 北京
        delete(list, 1)

        // Position 1 was 东城, so storage reads back 西城 then 北京: the order shown, minus the deleted
        // row.
        waitUntil { storedAreaIds().size == 2 }
        assertEquals(listOf(xicheng.areaId, beijing.areaId), storedAreaIds())
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun draggingACityAndCompletingSavesTheNewOrder() {
        val (screen, list) = openEditScreen()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The helper is a private field of the fragment, so reflection reaches it to drive a drag
        // without touch events.
        val field = EditAddedCityFragment::class.java.getDeclaredField("itemTouchHelper")
        field.isAccessible = true
        val helper = field.get(screen) as RecyclerViewItemTouchHelper
        waitUntil { list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(2) != null }
        val picked = list.findViewHolderForAdapterPosition(0)!!
        // 西城 (first) is dragged to the end and dropped there
        helper.onMove(list, picked, list.findViewHolderForAdapterPosition(2)!!)
        // clearView ends the drag as lifting a finger would, after onMove has carried row 0 to
        // position 2.
        helper.clearView(list, picked)

        list.rootView.findViewById<android.view.View>(R.id.tv_edit_city_complete).performClick()

        // the list as shown (北京, 东城, 西城) is what the app reads back, and no location row is made up
        waitUntil { screen.requireActivity().isFinishing }
        // The activity finishes first; the stored order may land a little later, so storage is
        // polled until all three rows are back.
        waitUntil { storedAreaIds().size == 3 }
        assertEquals(listOf(beijing.areaId, dongcheng.areaId, xicheng.areaId), storedAreaIds())
    }

    @Test
    fun theLastCityCanNotBeDeleted() {
        // Replaces the saved set with 北京 alone, as the one-row edit screen below confirms.
        ScreenTestSupport.saveCities(beijing)
        // city management: the locate row, then 北京; the edit screen: 北京 alone
        val (_, management) = openScreen(AddedCityFragment(), rows = 2)
        // Position 1 is 北京, the only city, and the row count stays at 2 after the tap.
        delete(management, 1)
        assertEquals(2, management.adapter!!.itemCount)
        val (_, edit) = openScreen(EditAddedCityFragment(), rows = 1)
        delete(edit, 0)
        assertEquals(1, edit.adapter!!.itemCount)

        // One second of main-looper time lets any queued deletion run before storage is read, so
        // an unwanted delete would show up here.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(beijing.areaId), storedAreaIds())
    }

    @Test
    fun deletingACityDropsOnlyItsOwnNotificationMark() {
        // The marks are adCodes in a JSON array; only 东城 is marked.
        KvStoreUtil.putString("noticeCityJson", "[${dongcheng.adCode}]")
        // the locate row, then 西城, 东城, 北京
        val (_, list) = openScreen(AddedCityFragment(), rows = 4)
        // Position 1 is 西城, which carries no mark, so the array is left as it was.
        delete(list, 1)
        assertEquals("[${dongcheng.adCode}]", KvStoreUtil.getString("noticeCityJson", ""))

        // Waits for the first deletion to reach storage, after which 东城 has moved up to position
        // 1.
        waitUntil { storedAreaIds().size == 2 }
        delete(list, 1)
        // Deleting 东城 removes its adCode and leaves an empty array rather than removing the key.
        assertEquals("[]", KvStoreUtil.getString("noticeCityJson", ""))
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
                // The screen holds several ViewPagers; the tab pager is the one with a
                // FragmentListPageAdapter, and the wait ends once that adapter has tabs.
                pager = find(main.window.decorView, ViewPager::class.java).firstOrNull { it.adapter is FragmentListPageAdapter }
                (pager?.adapter?.count ?: 0) > 0
            }
            val tabs = pager!!.adapter as FragmentListPageAdapter
            val expected = listOf(HomeFragment::class.java, FamilyWeatherFragment::class.java, WeatherPredictionMainFragment::class.java,
                AirQualityDetailFragment::class.java, MyFragment::class.java)
            assertEquals(expected.size, tabs.count)
            // Compares fragment classes in tab order, so both the set and the order of the default
            // tabs are fixed.
            assertEquals(expected, (0 until tabs.count).map { tabs.getItem(it).javaClass })
        } finally {
            // In finally, so the server is started again whether or not the assertions above pass.
            ScreenTestSupport.startServer()
        }
    }
}
