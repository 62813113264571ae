package com.vallalio.weather.commonfunction.push

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import com.vallalio.weather.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MfrMessageActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds the JSON the activity receives in its "body" extra; afterOpen chooses where the click
     * leads, and url carries the link used with go_url.
     */
    private fun message(afterOpen: String, url: String = "") =
        """{"msg_id":"m1","display_type":"notification","body":{"title":"暴雨预警","text":"今夜有暴雨","after_open":"$afterOpen","url":"$url"}}"""

    /** A vendor click opens the app at what the message names (the home page, or its qqtq:// link) and closes its blank screen. */
    @Test
    fun aVendorNotificationClickLandsInMfrMessageActivityAndOpensTheApp() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("agoo://${context.packageName}/thirdpush"))
        val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
        assertEquals(MfrMessageActivity::class.java.name, info?.name)
        // Because the activity is singleTask, the second message is delivered through newIntent on
        // the same controller.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info?.launchMode)

        // the click handler parses the message on its own thread
        val errors = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler catches exceptions on the parsing thread, which would otherwise not
        // reach the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        fun clicked(click: () -> Unit): Intent {
            // Threads alive before the click are snapshotted; the ones present only afterwards are
            // the click's work, each joined for up to 5 seconds.
            val before = Thread.getAllStackTraces().keys
            click()
            (Thread.getAllStackTraces().keys - before).forEach { it.join(5000) }
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the next activity start Robolectric recorded for the application, which is
            // null if none was asked for.
            return shadowOf(context).nextStartedActivity
        }
        try {
            val controller = Robolectric.buildActivity(MfrMessageActivity::class.java, Intent(intent).putExtra("body", message("go_app")))
            val home = clicked { controller.setup() }
            assertEquals(MainActivity::class.java.name, home.component?.className)
            assertTrue(controller.get().isFinishing)

            val station = clicked { controller.newIntent(Intent(intent).putExtra("body", message("go_url", "qqtq://notice?type=2&stationId=110101"))) }
            assertEquals(MainActivity::class.java.name, station.component?.className)
            assertEquals("110101", station.getStringExtra("stationId"))
        } finally {
            // The previous handler is restored even when an assertion fails, so later tests keep
            // the usual behaviour.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), errors.toList())
    }
}
