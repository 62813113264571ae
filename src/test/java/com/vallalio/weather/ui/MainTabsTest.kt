package com.vallalio.weather.ui

import androidx.viewpager.widget.ViewPager
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.ui.ScreenTestSupport.find
import com.vallalio.weather.ui.ScreenTestSupport.launch
import com.vallalio.weather.ui.ScreenTestSupport.waitUntil
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.adapter.FragmentListPageAdapter
import com.vallalio.weather.ui.fragment.AirQualityDetailFragment
import com.vallalio.weather.ui.fragment.HomeFragment
import com.vallalio.weather.ui.fragment.WeatherFragment
import com.vallalio.weather.ui.fragment.WeatherPredictionMainFragment
import com.vallalio.weather.ui.fragment.me.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tab bar comes from the server's tab list: types 1-6 kept in order, the centre broadcast tab
 * put at position 2, and every tab opens its own screen when selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class MainTabsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.startServer()
        ScreenTestSupport.saveCities(CityEntity(areaId = 110101, cityId = 1002, adCode = 110101, provice = "北京", district = "北京", city = "东城", fullAddress = "北京市东城区", isLocation = 0))
    }

    @Test
    fun theServersTabsWithTheCentreTabOpenTheirScreens() {
        val main = launch(MainActivity::class.java)
        var pager: ViewPager? = null
        waitUntil {
            pager = find(main.window.decorView, ViewPager::class.java).firstOrNull { it.adapter is FragmentListPageAdapter }
            (pager?.adapter?.count ?: 0) > 0
        }
        val tabs = pager!!.adapter as FragmentListPageAdapter
        val expected = listOf(HomeFragment::class.java, WeatherFragment::class.java, WeatherPredictionMainFragment::class.java,
            AirQualityDetailFragment::class.java, MyFragment::class.java)
        assertEquals(expected.size, tabs.count)
        for (index in expected.indices) {
            pager!!.currentItem = index
            waitUntil { tabs.getExitFragment(index)?.isResumed == true }
            assertEquals(expected[index], tabs.getExitFragment(index)!!.javaClass)
        }
    }
}
