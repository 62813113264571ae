package com.vallalio.weather.ui

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteDeatail
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.ui.ScreenTestSupport.find
import com.vallalio.weather.ui.ScreenTestSupport.launch
import com.vallalio.weather.ui.ScreenTestSupport.waitUntil
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.adapter.FragmentListPageAdapter
import com.vallalio.weather.ui.fragment.AirQualityDetailFragment
import com.vallalio.weather.ui.fragment.FamilyWeatherFragment
import com.vallalio.weather.ui.fragment.HomeFragment
import com.vallalio.weather.ui.fragment.LuckyZodiacSignFragment
import com.vallalio.weather.ui.fragment.WeatherFragment
import com.vallalio.weather.ui.fragment.WeatherPredictionMainFragment
import com.vallalio.weather.ui.fragment.me.MyFragment
import com.vallalio.weather.ui.widget.dialog.LocationProgressDialog
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherPredictionDialog
import com.zenvora.qqtq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.LocalDate
import java.time.ZoneId

/**
 * The tab bar comes from the server's tab list: types 1-6 kept in order, the centre broadcast tab
 * put at position 2, and every tab opens its own screen when selected, and acts when shown; the
 * screens reached from the tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class MainTabsTest {

    private val dongcheng = CityEntity(areaId = 110101, cityId = 1002, adCode = 110101, provice = "北京", district = "北京", city = "东城", fullAddress = "北京市东城区", isLocation = 0)

    @Before
    fun setUp() {
        ScreenTestSupport.startServer()
        ScreenTestSupport.saveCities(dongcheng)
    }

    private fun tabs(main: Activity): Pair<ViewPager, FragmentListPageAdapter> {
        var pager: ViewPager? = null
        waitUntil {
            pager = find(main.window.decorView, ViewPager::class.java).firstOrNull { it.adapter is FragmentListPageAdapter }
            (pager?.adapter?.count ?: 0) > 0
        }
        return pager!! to pager!!.adapter as FragmentListPageAdapter
    }

    private fun select(pager: ViewPager, tabs: FragmentListPageAdapter, index: Int): androidx.fragment.app.Fragment {
        pager.currentItem = index
        waitUntil { tabs.getExitFragment(index)?.isResumed == true }
        return tabs.getExitFragment(index)!!
    }

    /**
     * A tab's screen, opened: the home page names its city once more, as on a page change, since
     * its first naming can come before the tab's screen observes it (seen and left alone).
     */
    private fun open(main: Activity, index: Int): View {
        val (pager, tabs) = tabs(main)
        val screen = select(pager, tabs, index)
        (tabs.getExitFragment(0) as HomeFragment).setCurrentCity(dongcheng)
        return screen.requireView()
    }

    /** The row at a position of a list, scrolled to and laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theServersTabsWithTheCentreTabOpenTheirScreens() {
        val (pager, tabs) = tabs(launch(MainActivity::class.java))
        // the stand-in serves the family flavour's tabs 1, 5, 3, 4; the centre tab goes third
        val expected = listOf(HomeFragment::class.java, FamilyWeatherFragment::class.java, WeatherPredictionMainFragment::class.java,
            AirQualityDetailFragment::class.java, MyFragment::class.java)
        assertEquals(expected.size, tabs.count)
        for (index in expected.indices) assertEquals(expected[index], select(pager, tabs, index).javaClass)
    }

    /** Surrounding weather from the home page has its title; coming back keeps five tabs, shows the home page and offers the widget guide. */
    @Test
    fun surroundingWeatherFromHomeAndBack() {
        ShadowBuild.setBrand("huawei")
        val main = launch(MainActivity::class.java) as AppCompatActivity
        tabs(main)
        waitUntil { main.findViewById<TextView>(R.id.tv_current_tempe)?.text?.isNotEmpty() == true }
        main.findViewById<android.view.View>(R.id.cl_surrounding_weather).performClick()
        val nav = Navigation.findNavController(main, R.id.host_fragment)
        waitUntil { nav.currentDestination?.id == R.id.SurroundWeatherFragment && main.findViewById<TextView>(R.id.title) != null }
        assertEquals("周边天气", main.findViewById<TextView>(R.id.title).text.toString())

        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { nav.currentDestination?.id == R.id.MainFragment && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(5, tabs(main).second.count)
        waitUntil { main.findViewById<TextView>(R.id.tv_current_tempe)?.isShown == true }
        assertEquals("时钟天气，明天天气早知道", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /** The broadcast tab builds its today, tomorrow and finish pages and starts its music when it is opened. */
    @Test
    fun theBroadcastTabPlaysWhenOpened() {
        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val broadcast = open(launch(MainActivity::class.java), 2)
        waitUntil(30000) { broadcast.findViewById<ViewPager2>(R.id.predictionViewPager).adapter?.itemCount == 3 }
        assertTrue(players.isNotEmpty() && players.last().isPlaying)
    }

    /**
     * Me tab: a card per saved city with its day and night temperatures, then the add card, and the
     * eight services; a card opens its city's detail, a second time from the request cache, where
     * a tapped day shows that day with its sunrise and sunset, as today does; coming back keeps one
     * card per city and the eight services once.
     */
    @Test
    fun myCitiesShowTheirForecastAndOpenTheirDetail() {
        val xicheng = CityEntity(areaId = 110102, cityId = 1003, adCode = 110102, provice = "北京", district = "北京", city = "西城", fullAddress = "北京市西城区", isLocation = 0)
        ScreenTestSupport.saveCities(dongcheng, xicheng)
        val main = launch(MainActivity::class.java)
        val nav = Navigation.findNavController(main, R.id.host_fragment)
        for (visit in 0..2) {
            val (pager, tabs) = tabs(main)
            val me = select(pager, tabs, 4).requireView()
            val cards = me.findViewById<RecyclerView>(R.id.myCityRecyclerView)
            waitUntil { cards.adapter?.itemCount == 3 && cards.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_day_temp)?.text != "--°" }
            for (position in 1 downTo 0) {
                val card = row(cards, position)
                assertTrue(card.findViewById<TextView>(R.id.tv_day_temp).text.matches(Regex("-?\\d+°")))
                assertTrue(card.findViewById<TextView>(R.id.tv_night_temp).text.matches(Regex("-?\\d+°")))
            }
            assertEquals(1, cards.adapter!!.getItemViewType(2))
            assertEquals(8, me.findViewById<RecyclerView>(R.id.serviceMenuRecyclerView).adapter!!.itemCount)
            if (visit == 2) return

            cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitUntil { nav.currentDestination?.id == R.id.cityWeatherDetailFragment }
            val days = main.findViewById<RecyclerView>(R.id.weatherRecyclerView)
            waitUntil { days.adapter?.itemCount == 16 && main.findViewById<TextView>(R.id.tv_air_quality_number).text.isNotEmpty() }
            waitUntil { main.findViewById<TextView>(R.id.weather_temperature).text.isNotEmpty() }
            val sun = { "${main.findViewById<TextView>(R.id.tv_sunset_up_time).text}|${main.findViewById<TextView>(R.id.tv_sunset_down_time).text}" }
            assertTrue(sun(), sun().matches(Regex("\\d\\d:\\d\\d\\|\\d\\d:\\d\\d")))
            row(days, 3).findViewById<View>(R.id.ll_city_weather_every_day).performClick()
            val third = (days.adapter as BaseQuickAdapter<*, *>).getItem(3) as FifteenDayWeatherItem
            waitUntil { main.findViewById<TextView>(R.id.highest_temperature).text.toString() == "最高${third.maxTemperature!!.toInt()}°" }
            assertEquals(third.sunriseSunset, sun())
            main.onBackPressedDispatcher.onBackPressed()
            waitUntil { nav.currentDestination?.id == R.id.MainFragment }
        }
    }

    /**
     * The air-quality tab: 今天 carries today's date and 现在 the current AQI; the later days of its
     * week list are named by their weekdays, also on the app's first lunar use.
     */
    @Test
    fun airQualityTodayNowAndWeekdays() {
        val tab = open(launch(MainActivity::class.java), 3)
        val week = tab.findViewById<RecyclerView>(R.id.rv_7day_air_quality)
        val hours = tab.findViewById<RecyclerView>(R.id.rv_24hours_air_quality)
        val current = tab.findViewById<TextView>(R.id.tv_air_quality_value)
        waitUntil { (week.adapter?.itemCount ?: 0) > 4 && (hours.adapter?.itemCount ?: 0) > 1 && current.text.isNotEmpty() }
        val today = LocalDate.now(ZoneId.of("Asia/Shanghai"))
        assertEquals("${today.monthValue}/${today.dayOfMonth}", row(week, 1).findViewById<TextView>(R.id.tv_time).text.toString())
        val now = row(hours, 1)
        assertEquals("现在", now.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals(current.text.toString(), now.findViewById<TextView>(R.id.tv_value).text.toString())
        for (position in 4 until week.adapter!!.itemCount) {
            val name = row(week, position).findViewById<TextView>(R.id.tv_week).text.toString()
            assertTrue(name, name.matches(Regex("周[一二三四五六日]")))
        }
    }

    /** The 15-day calendar: each cell of its three weeks has its day number; a tapped day shows its date and weekday, lunar date and 宜/忌. */
    @Test
    fun calendarDaysShowTheirDatesAndAlmanac() {
        val host = launch(AppCompatActivity::class.java)
        val calendar = WeatherFragment().apply { arguments = Bundle().apply { putSerializable("cityEntity", dongcheng) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, calendar).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.rv_fifteen_day_calendar)
        waitUntil { grid.adapter?.itemCount == 21 && grid.findViewHolderForAdapterPosition(20) != null }
        val cells = (0 until 21).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        assertTrue(cells.all { it.findViewById<TextView>(R.id.tv_new_calendar).text.matches(Regex("\\d+")) })
        // the forecast days carry their weather mark; the padding cells do not
        val (forecast, padding) = cells.partition { it.findViewById<View>(R.id.img_weather_mark).visibility == View.VISIBLE }
        val shown = HashSet<String>()
        for (cell in listOf(forecast[1], forecast.last())) {
            cell.findViewById<View>(R.id.cl_root).performClick()
            val date = host.findViewById<TextView>(R.id.tv_small_time).text.toString()
            assertTrue(date, date.matches(Regex("\\d+月${cell.findViewById<TextView>(R.id.tv_new_calendar).text}周[一二三四五六日]")))
            assertEquals(cell.findViewById<TextView>(R.id.tv_chinese_calendar).text.toString(), host.findViewById<TextView>(R.id.tv_big_time).text.toString())
            for (almanac in listOf(R.id.tv_suitable, R.id.tv_avoid)) {
                val items = host.findViewById<TextView>(almanac).text.split(" ")
                assertTrue(items.toString(), items.size in 1..4 && items.all { it.isNotEmpty() })
            }
            shown.add(date)
        }
        assertEquals(2, shown.size)
        val before = host.findViewById<TextView>(R.id.tv_small_time).text.toString()
        padding.first().findViewById<View>(R.id.cl_root).performClick()
        assertEquals(before, host.findViewById<TextView>(R.id.tv_small_time).text.toString())
    }

    /** The lucky sign drawn on a first visit is shown again on the next one. */
    @Test
    fun luckyZodiacKeepsItsSignOnASecondVisit() {
        val host = launch(AppCompatActivity::class.java)
        val shown = (1..2).map {
            val screen = LuckyZodiacSignFragment()
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            shadowOf(screen.requireView().findViewById<ImageView>(R.id.img_random_icon).drawable).createdFromResId
        }
        assertEquals(shown[0], shown[1])
    }

    /** The minute-rain dialog names the wind by its direction (225° is south-west), its level by the speed. */
    @Test
    fun minuteDialogShowsTheWindDirection() {
        val host = launch(AppCompatActivity::class.java)
        val current = CurrentWeatherItem(temperature = "20", windSpeed = "1.2", windDirection = "225")
        val minute = WeatherMinuteInfo("110101", "北京", "北京", "东城", null, WeatherMinuteDeatail(1, "晴", "未来两小时不会下雨", null, null))
        WeatherMinuteDialog(host, current, minute, null).show()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_desc).text.toString()
        assertTrue(text, text.contains("级西南风"))
    }

    /** The location result dialog shows the failure image on its very first show. */
    @Test
    fun locationDialogShowsTheFailureImageOnItsFirstShow() {
        val dialog = LocationProgressDialog(launch(AppCompatActivity::class.java))
        dialog.showDialog(0)
        val image = dialog.findViewById<ImageView>(R.id.img_location_progress)
        assertEquals(R.drawable.img_location_progress_fail, image.drawable?.let { shadowOf(it).createdFromResId })
    }

    /** A closed forecast dialog leaves the replay event alone: the page it was left on stays. */
    @Test
    fun aClosedPredictionDialogIgnoresTheReplay() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        val host = launch(AppCompatActivity::class.java)
        val days = ArrayList((0..2).map {
            FifteenDayWeatherItem(weatherAm = "晴", weatherIndexAm = "0", weatherPm = "晴", weatherIndexPm = "0",
                temperatureMinAm = 10.0, temperatureMaxAm = 20.0, windDirectionAm = 225.0, windSpeedAm = 1.2)
        })
        val dialog = WeatherPredictionDialog(host, "110101", "北京市东城区", days)
        dialog.show()
        val pager = dialog.findViewById<ViewPager2>(R.id.predictionViewPager)
        pager.setCurrentItem(1, false)
        dialog.findViewById<View>(com.vallaria.ad.R.id.back).performClick()
        eventViewModel.replayPredictionEvent.value = true
        assertEquals(1, pager.currentItem)
    }
}
