package com.vallalio.weather.system

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.commonfunction.notification.NotificationSender
import com.vallalio.weather.commonfunction.notification.bean.NormalNoticeConfigBean
import com.vallalio.weather.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.vallalio.weather.data.database.CityDatabase
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.ui.activity.LaunchHelperActivity
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.ui.activity.SplashActivity
import com.vallalio.weather.ui.ScreenTestSupport
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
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
import java.io.File
import java.net.URL

/**
 * The system entry points: the home-screen widget, the two notifications and the deep links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class SystemEntryTest {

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

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }

    /** A placed widget fills from the first added city through the weather server; its taps open the home page. */
    @Test
    fun widgetShowsTheFirstCitysWeather() {
        val city = CityEntity(areaId = 1002, cityId = 110100, adCode = 110101, provice = "北京", district = "东城",
            city = "北京", fullAddress = "北京东城")
        // Room answers off the main thread only
        Thread { CityDatabase.getDatabase(app).cityDao().addCity(city) }.apply { start(); join() }
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // placing the widget runs the provider's onUpdate, which refreshes it
        val widgetId = manager.createWidget(DeskWidgetWeather1Provider::class.java, R.layout.custom_desk_widget_layout_type_one)

        waitFor { manager.getViewFor(widgetId).findViewById<TextView>(R.id.tv_weather).text.isNotEmpty() }
        val view = manager.getViewFor(widgetId)
        assertTrue(view.findViewById<TextView>(R.id.tv_local_address).text.contains("东城"))
        assertTrue(view.findViewById<TextView>(R.id.tv_weather).text.endsWith("°C"))
        assertTrue(view.findViewById<TextView>(R.id.tv_temple1).text.endsWith("°"))

        val listen = PendingIntent.getActivity(app, 20012, Intent(app, MainActivity::class.java), PendingIntent.FLAG_NO_CREATE)
        val tap = shadowOf(listen).savedIntent
        assertEquals(2001, tap.getIntExtra("desk_widget_id", -1))
        assertTrue(tap.getBooleanExtra("is_need_auto_play", false))
    }

    private fun day(am: String, min: Double, max: Double, aqi: Int) = FifteenDayWeatherItem().apply {
        weatherIndexAm = am
        weatherIndexPm = am
        temperatureMinAm = min
        temperatureMaxPm = max
        forecastTime = "202612140800"
        airQuality7DayAQI = AirQuality7DayAQI(aqi, aqi, "2026-12-14")
    }

    private fun shown(id: Int): Notification {
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(id)
        assertNotNull("notification $id not posted", notification)
        return notification
    }

    /** A warning becomes the high-priority notice 1002 showing its type and text. */
    @Test
    fun warningNotice() {
        val warn = WeatherWarnItem("北京市", "110101", "北京市", "暴雨预警", "02", "蓝色", "暴雨蓝色预警",
            "01", "预计未来12小时有暴雨", "202612140800", null)
        NotificationSender.getInstance().sendNormalNotice(NormalNoticeConfigBean(2, warn, "北京市东城区"))

        val notification = shown(1002)
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("暴雨预警", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("预计未来12小时有暴雨", view.findViewById<TextView>(R.id.tv_content).text.toString())
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }

    /** The forecast becomes the ongoing notice 1001 (style 3: tomorrow's range and air, today's weather). */
    @Test
    fun residentNotice() {
        val days = arrayListOf(day("1", 10.0, 20.0, 30), day("9", 18.9, 27.2, 60), day("1", 12.0, 22.0, 40))
        val current = CurrentWeatherItem(weatherIndex = "1", temperature = "25.7")
        NotificationSender.getInstance().sendResidentNotice(ResidentNoticeConfigBean(3, days, current, "北京市东城区"))

        val notification = shown(1001)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("晴 25°C", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("18~27°C", view.findViewById<TextView>(R.id.tv_temp).text.toString())
        assertEquals("良", view.findViewById<TextView>(R.id.tv_aqi).text.toString())
    }

    /** The first station of the stand-in's list under a warning today, as a located city. */
    private fun warnedLocationCity(): CityEntity {
        val rows = File("stubs/com/vallalio/stubserver/stations.csv").readLines().drop(1).map { it.split(",") }
        val url = System.getProperty("qqtq.server.url") + "/weather/forecast/queryAlert?encryption=0&stationIds=" + rows.joinToString(",") { it[1] }
        val infos = com.google.gson.JsonParser.parseString(URL(url).readText()).asJsonObject.getAsJsonObject("respData").getAsJsonArray("weatherInfos")
        val warned = infos.map { it.asJsonObject }.first { it.getAsJsonArray("details").size() > 0 }.get("stationId").asString
        val row = rows.first { it[1] == warned }
        return CityEntity(areaId = row[1].toInt(), cityId = row[0].toInt(), adCode = row[1].toInt(), provice = row[2], district = row[3],
            city = row[4], fullAddress = row[2] + row[4], isLocation = 1)
    }

    /** Once the home page has loaded a located city under a warning: the warning dialog, the warning notice 1002 and the weather notice 1001. */
    @Test
    fun homePageLoadBringsTheWarningAndBothNotices() {
        ScreenTestSupport.saveCities(warnedLocationCity())
        // not yet warned today (the app's store outlives a test in this JVM; earlier home pages may have warned)
        KvStoreUtil.putString("warning_notify_time", "")
        KvStoreUtil.putString("warning_show_time", "")
        ScreenTestSupport.launch(MainActivity::class.java)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { manager.getNotification(1001) != null && manager.getNotification(1002) != null
            && ShadowDialog.getShownDialogs().any { it is WeatherWarningDialog && it.isShowing } }
    }

    /** qqtq:// links reach LaunchHelperActivity; "/tab" opens its tab (through the splash right after a cold start), "notice" its station. */
    @Test
    fun deepLinksRouteToTheirTab() {
        val tabLink = Intent(Intent.ACTION_VIEW, Uri.parse("qqtq://%2Ftab?tabType=4&pageType=1"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(LaunchHelperActivity::class.java.name,
            app.packageManager.resolveActivity(tabLink, 0)!!.activityInfo.name)

        Robolectric.buildActivity(LaunchHelperActivity::class.java, tabLink).create()
        val cold = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, cold.component!!.className)
        assertEquals(2, cold.getIntExtra("ad_scenes", 0))
        assertEquals(4, cold.getIntExtra("tabType", 0))

        Robolectric.buildActivity(LaunchHelperActivity::class.java, tabLink).create()
        val warm = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, warm.component!!.className)
        assertEquals(4, warm.getIntExtra("tabType", 0))

        Robolectric.buildActivity(LaunchHelperActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("qqtq://notice?type=2&stationId=110101"))).create()
        val notice = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, notice.component!!.className)
        assertEquals(2, notice.getIntExtra("tabType", 0))
        assertEquals("110101", notice.getStringExtra("stationId"))
    }
}
