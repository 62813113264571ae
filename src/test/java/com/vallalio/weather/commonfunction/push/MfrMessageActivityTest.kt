package com.vallalio.weather.commonfunction.push

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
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

    @Test
    fun aVendorNotificationClickLandsInMfrMessageActivityAndItsMessageParses() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("agoo://${context.packageName}/thirdpush"))
        val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
        assertEquals(MfrMessageActivity::class.java.name, info?.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info?.launchMode)

        // the click handler parses the message on its own thread
        val errors = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            val before = Thread.getAllStackTraces().keys
            val body = """{"msg_id":"m1","display_type":"notification","body":{"title":"暴雨预警","text":"今夜有暴雨","after_open":"go_app"}}"""
            val controller = Robolectric.buildActivity(MfrMessageActivity::class.java, Intent(intent).putExtra("body", body)).setup()
            controller.newIntent(Intent(intent).putExtra("body", body))
            (Thread.getAllStackTraces().keys - before).forEach { it.join(5000) }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), errors.toList())
    }
}
