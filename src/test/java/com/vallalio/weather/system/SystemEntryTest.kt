package com.vallalio.weather.system

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.commonfunction.notification.NotificationSender
import com.vallalio.weather.commonfunction.notification.bean.NormalNoticeConfigBean
import com.vallalio.weather.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.activity.LaunchHelperActivity
import com.vallalio.weather.ui.adapter.FragmentListPageAdapter
import com.vallalio.weather.ui.fragment.HomeFragment
import com.vallalio.weather.ui.widget.dialog.DeskWidgetGuideDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.RequestDataCache
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.activity.SplashActivity
import com.vallalio.weather.ui.ScreenTestSupport
import com.zenvora.qqtq.R
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.io.File
import java.net.URL

/**
 * The system entry points: the home-screen widget, the two notifications and the deep links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class SystemEntryTest {

    /**
     * A getter, so each use reads the application Robolectric made for the running test rather
     * than one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtServer() {
            // Left running: the app's GET routes keep the base URL Retrofit was first built with, so
            // the test classes share one server (start answers the running one's port).
            System.setProperty("qqtq.server.url", "http://127.0.0.1:" + StubServer.start(0))
        }
    }

    /** What the app has on a device: utilcode handed the application, and an Android id the requests carry. */
    @Before
    fun prepareDevice() {
        Utils.init(app)
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /**
     * Polls for up to 15 s of wall time. Each round lets 50 ms of main-looper time pass, then
     * sleeps 50 ms so background threads such as network calls can finish. The final assert
     * evaluates the condition once more, so a condition met right at the deadline still passes,
     * and one never met fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Both cities share cityId 110100 and differ in areaId and adCode. 西城's adCode 110102 is the
     * stationId the notice deep link uses further down.
     */
    private val xicheng = CityEntity(areaId = 1003, cityId = 110100, adCode = 110102, provice = "北京", district = "西城",
        city = "北京", fullAddress = "北京西城")
    private val dongcheng = CityEntity(areaId = 1002, cityId = 110100, adCode = 110101, provice = "北京", district = "东城",
        city = "北京", fullAddress = "北京东城")

    /**
     * Each match is one reported event of that name. Callers check click_type by substring, so the
     * order of fields in the JSON does not matter.
     */
    private fun clickEvents(event: String) = ShadowLog.getLogsForTag("a_4").map { it.msg }.filter { it.contains("\"event\":\"$event\"") }

    /**
     * A placed widget fills from the first added city through the weather server; its listen button
     * starts the app on the home page reading the weather out, and a later tap on the weather opens it without;
     * 添加 asks the launcher to place it.
     */
    @Test
    fun widgetShowsTheFirstCitysWeather() {
        // Saved before the widget exists, so its first update already has a city to fetch.
        ScreenTestSupport.saveCities(dongcheng)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // placing the widget runs the provider's onUpdate, which refreshes it
        val widgetId = manager.createWidget(DeskWidgetWeather1Provider::class.java, R.layout.custom_desk_widget_layout_type_one)

        // The weather text is filled only after the server answers, so the test waits for it
        // before reading the other fields.
        waitFor { manager.getViewFor(widgetId).findViewById<TextView>(R.id.tv_weather).text.isNotEmpty() }
        val view = manager.getViewFor(widgetId)
        assertTrue(view.findViewById<TextView>(R.id.tv_local_address).text.contains("东城"))
        assertTrue(view.findViewById<TextView>(R.id.tv_weather).text.endsWith("°C"))
        assertTrue(view.findViewById<TextView>(R.id.tv_temple1).text.endsWith("°"))

        // FLAG_NO_CREATE returns only a PendingIntent the widget already registered under this
        // request code with an equal intent; if none exists it returns null and the test fails.
        // savedIntent is the intent it would launch, extras included. The click types asserted
        // below tie 20012 to the listen button and 20011 to the weather area.
        fun tap(requestCode: Int) = shadowOf(PendingIntent.getActivity(app, requestCode, Intent(app, MainActivity::class.java),
            PendingIntent.FLAG_NO_CREATE)).savedIntent
        val controller = Robolectric.buildActivity(MainActivity::class.java, tap(20012))
        val main = ScreenTestSupport.launch(controller)
        waitFor { clickEvents("widgets_click").isNotEmpty() }
        // single() also proves that the launch reported exactly one widgets_click.
        assertTrue(clickEvents("widgets_click").single().contains("\"click_type\":\"播报\""))

        // newIntent delivers the intent to the running activity instead of starting a new one.
        // Events accumulate in the log, so last() is the one from this tap.
        controller.newIntent(tap(20011))
        assertTrue(clickEvents("widgets_click").last().contains("\"click_type\":\"天气\""))

        // the guide dialog's 添加 asks the launcher to place one more
        manager.setRequestPinAppWidgetSupported(true)
        DeskWidgetGuideDialog(main).show(main, {}, main)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_add).performClick()
        // The count of 2 is the widget placed earlier plus the pinned one. That is why the shadow
        // must accept pin requests before the click.
        assertEquals(2, AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, DeskWidgetWeather1Provider::class.java)).size)
    }

    /**
     * Builds one forecast day. The same weather index is used for morning and afternoon, the low
     * is taken from the morning and the high from the afternoon, and one AQI value fills both air
     * fields. The forecast time is fixed and is not checked.
     */
    private fun day(am: String, min: Double, max: Double, aqi: Int) = FifteenDayWeatherItem().apply {
        weatherIndexAm = am
        weatherIndexPm = am
        temperatureMinAm = min
        temperatureMaxPm = max
        forecastTime = "202612140800"
        airQuality7DayAQI = AirQuality7DayAQI(aqi, aqi, "2026-12-14")
    }

    /**
     * Reads what the shadow NotificationManager holds under the id and fails when nothing was
     * posted, so callers can go straight to the notification's views.
     */
    private fun shown(id: Int): Notification {
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(id)
        assertNotNull("notification $id not posted", notification)
        return notification
    }

    /** A warning becomes the high-priority notice 1002 showing its type and text; its tap starts the main screen on the warning. */
    @Test
    fun warningNotice() {
        val warn = WeatherWarnItem("北京市", "110101", "北京市", "暴雨预警", "02", "蓝色", "暴雨蓝色预警",
            "01", "预计未来12小时有暴雨", "202612140800", null)
        // kept for the tap, as the home page keeps them when it sends the notice
        WeatherHelper.warnItem = warn
        WeatherHelper.currentWeather = CurrentWeatherItem(weatherIndex = "1", temperature = "25.7")
        // Type 2 in the config is the warning notice, which the asserts below expect under id
        // 1002.
        NotificationSender.getInstance().sendNormalNotice(NormalNoticeConfigBean(2, warn, "北京市东城区"))

        val notification = shown(1002)
        // contentView is a RemoteViews, so it is inflated into a throwaway FrameLayout to read the
        // texts that are actually shown.
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("暴雨预警", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("预计未来12小时有暴雨", view.findViewById<TextView>(R.id.tv_content).text.toString())
        // From API 26 on, importance belongs to the channel, so it is checked there rather than on
        // the notification.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)

        ScreenTestSupport.saveCities(dongcheng)
        // 10012 is the request code of the warning notice's tap, found by the same FLAG_NO_CREATE
        // lookup as the widget taps. The city is saved first, so the main screen has a page to
        // open the warning on.
        val tap = shadowOf(PendingIntent.getActivity(app, 10012, Intent(app, MainActivity::class.java), PendingIntent.FLAG_NO_CREATE)).savedIntent
        assertEquals(1002, tap.getIntExtra("notice_id", -1))
        ScreenTestSupport.launch(MainActivity::class.java, tap)
        waitFor { ShadowDialog.getShownDialogs().any { it is WeatherWarningDialog && it.isShowing } }
    }

    /** The forecast becomes the ongoing notice 1001 (style 3: tomorrow's range and air, today's weather). */
    @Test
    fun residentNotice() {
        // Worked example: style 3 reads the second day, so 18.9 and 27.2 show as 18~27°C (cut, not
        // rounded), and its AQI of 60 shows as 良. The title comes from the current weather, where
        // 25.7 likewise shows as 25.
        val days = arrayListOf(day("1", 10.0, 20.0, 30), day("9", 18.9, 27.2, 60), day("1", 12.0, 22.0, 40))
        val current = CurrentWeatherItem(weatherIndex = "1", temperature = "25.7")
        NotificationSender.getInstance().sendResidentNotice(ResidentNoticeConfigBean(3, days, current, "北京市东城区"))

        val notification = shown(1001)
        // flags holds other bits as well, so the ongoing flag is tested by mask.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("晴 25°C", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("18~27°C", view.findViewById<TextView>(R.id.tv_temp).text.toString())
        assertEquals("良", view.findViewById<TextView>(R.id.tv_aqi).text.toString())
    }

    /** The first station of the stand-in's list under a warning today, as a located city. */
    private fun warnedLocationCity(): CityEntity {
        // The first row is a header and is dropped. Column 1 is the station id, used below as both
        // areaId and adCode. Column 0 is the city id, followed by province, district and city.
        val rows = File("stubs/com/vallalio/stubserver/stations.csv").readLines().drop(1).map { it.split(",") }
        // One unencrypted queryAlert request with every station id lets the test find a station
        // the server warns about rather than assume one.
        val url = System.getProperty("qqtq.server.url") + "/weather/forecast/queryAlert?encryption=0&stationIds=" + rows.joinToString(",") { it[1] }
        val infos = com.google.gson.JsonParser.parseString(URL(url).readText()).asJsonObject.getAsJsonObject("respData").getAsJsonArray("weatherInfos")
        // first throws when no station has any details, so the test fails here if the server warns
        // nowhere.
        val warned = infos.map { it.asJsonObject }.first { it.getAsJsonArray("details").size() > 0 }.get("stationId").asString
        val row = rows.first { it[1] == warned }
        // isLocation = 1 marks the city as located, the case this home-page test exercises.
        return CityEntity(areaId = row[1].toInt(), cityId = row[0].toInt(), adCode = row[1].toInt(), provice = row[2], district = row[3],
            city = row[4], fullAddress = row[2] + row[4], isLocation = 1)
    }

    /**
     * Once the home page has loaded a located city under a warning: the warning dialog, the warning notice 1002 and
     * the weather notice 1001. The dialog also shows when current weather is the last load to finish: a later home
     * page has the other five in the app's request cache, and current weather, in neither cache, goes to the server.
     */
    @Test
    fun homePageLoadBringsTheWarningAndBothNotices() {
        val city = warnedLocationCity()
        ScreenTestSupport.saveCities(city)
        // not yet warned today (the app's store outlives a test in this JVM; earlier home pages may have warned)
        KvStoreUtil.putString("warning_notify_time", "")
        KvStoreUtil.putString("warning_show_time", "")
        val first = Robolectric.buildActivity(MainActivity::class.java)
        ScreenTestSupport.launch(first)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val warningShown = { ShadowDialog.getShownDialogs().any { it is WeatherWarningDialog && it.isShowing } }
        // The three arrive in no fixed order, so one condition waits for all of them together.
        waitFor { manager.getNotification(1001) != null && manager.getNotification(1002) != null && warningShown() }

        // The dialogs are dismissed and the first activity is fully destroyed, so the next launch
        // builds a fresh home page and the dialog check cannot match a leftover.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        first.pause().stop().destroy()
        // put replaces the key's whole entry, so the request cache forgets this station's current weather
        RequestDataCache.getInstance().put("queryCurrent", "", null)
        // The disk-cache key is per adCode. Clearing it together with the request-cache entry
        // leaves current weather in neither cache, so it must come from the server.
        KvStoreUtil.putString("sp_disk_cache_current_weather_tag" + city.adCode, "")
        // Resetting the show time again lets the second home page show the dialog on the same day.
        KvStoreUtil.putString("warning_show_time", "")
        ScreenTestSupport.launch(MainActivity::class.java)
        waitFor(warningShown)
    }

    /**
     * qqtq:// links reach LaunchHelperActivity; "/tab" opens its tab (through the splash right after a cold
     * start), "notice" its station: the main screen it starts shows that city, and tabType 7 is 亲情天气, the
     * tab before the centre tab.
     */
    @Test
    fun deepLinksRouteToTheirTab() {
        // %2F encodes the slash, so the link's host decodes to /tab. The browsable category is
        // required for a link opened from a browser to resolve to the activity.
        val tabLink = Intent(Intent.ACTION_VIEW, Uri.parse("qqtq://%2Ftab?tabType=7&pageType=1"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(LaunchHelperActivity::class.java.name,
            app.packageManager.resolveActivity(tabLink, 0)!!.activityInfo.name)

        // Only create() runs here; the routing happens there, and the activity it starts is read
        // from the shadow's queue.
        Robolectric.buildActivity(LaunchHelperActivity::class.java, tabLink).create()
        val cold = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, cold.component!!.className)
        assertEquals(2, cold.getIntExtra("ad_scenes", 0))
        assertEquals(7, cold.getIntExtra("tabType", 0))
        // Agreement is switched on only for the splash run and is switched off in finally, so it
        // ends false whatever happens here.
        AppConfig.setUserAgree(true)
        try {
            ScreenTestSupport.launch(SplashActivity::class.java, cold)
            // peek leaves the intent queued, so the assertion below can still consume it with
            // nextStartedActivity.
            waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        } finally {
            AppConfig.setUserAgree(false)
        }
        assertEquals(7, shadowOf(app).nextStartedActivity.getIntExtra("tabType", 0))

        // Same link again: now that the splash has run, it goes straight to the main screen with
        // tabType kept.
        Robolectric.buildActivity(LaunchHelperActivity::class.java, tabLink).create()
        val warm = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, warm.component!!.className)
        assertEquals(7, warm.getIntExtra("tabType", 0))

        Robolectric.buildActivity(LaunchHelperActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("qqtq://notice?type=2&stationId=110102"))).create()
        val notice = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, notice.component!!.className)
        // type=2 in the notice link becomes tabType 2, and stationId is passed through as a
        // string.
        assertEquals(2, notice.getIntExtra("tabType", 0))
        assertEquals("110102", notice.getStringExtra("stationId"))

        // the home page lists the saved cities last first: 西城 is its second page
        ScreenTestSupport.saveCities(xicheng, dongcheng)
        val controller = Robolectric.buildActivity(MainActivity::class.java, notice)
        val screen = ScreenTestSupport.launch(controller).window.decorView
        val pagers = { ScreenTestSupport.find(screen, ViewPager::class.java) }
        // Page 1 is 西城's page, so reaching it shows that the stationId chose the city.
        waitFor { pagers().any { it.adapter is HomeFragment.MyPagerAdapter && it.currentItem == 1 } }
        // The warm intent carries tabType 7, which must move the tab pager to index 1.
        controller.newIntent(warm)
        val tabs = pagers().single { it.adapter is FragmentListPageAdapter }
        // Waits only for the tab to change, so the exact index is asserted on its own below.
        waitFor { tabs.currentItem != 0 }
        assertEquals(1, tabs.currentItem)
    }
}
