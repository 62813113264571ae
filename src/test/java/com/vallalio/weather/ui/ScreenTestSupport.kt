/*
 * Helpers shared by the Robolectric screen tests, meant for @Before ahead of any launch.
 * startServer starts StubServer and publishes its URL in the qqtq.server.url system property.
 * saveCities rewrites the city table, launch builds an activity under AppTheme, and waitUntil
 * pumps the main looper until a condition holds. find walks a view tree. Running them in that
 * order lets the first screen already see the server URL and the saved cities.
 */
package com.vallalio.weather.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.vallalio.stubserver.StubServer
import com.zenvora.qqtq.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Shared arrangement of the screen tests: the stand-in server, themed activities, waiting. */
object ScreenTestSupport {

    /** Points the app at the stand-in server; the test classes share one (start answers the running one's port). */
    fun startServer() {
        // a device has an Android id; the common request parameters carry it
        // utilcode's logger initialises once per JVM; do it here on the main thread, not first on a worker
        com.blankj.utilcode.util.LogUtils.getConfig()
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6c7d")
        android.provider.Settings.System.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6c7d")
        // start(0) returns the port actually in use, and the URL is set only after it, so it names
        // a live port.
        val port = StubServer.start(0)
        System.setProperty("qqtq.server.url", "http://127.0.0.1:$port")
    }

    /** Leaves exactly these saved cities (the database outlives a test in this JVM); Room writes off the main thread. */
    fun saveCities(vararg cities: com.vallalio.weather.data.database.CityEntity) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Deleting first means no city from an earlier test remains, and the cities are added in
        // the order given.
        val writer = Thread {
            val dao = com.vallalio.weather.data.database.CityDatabase.getDatabase(app).cityDao()
            dao.deleteAllData()
            cities.forEach { dao.addCity(it) }
        }
        writer.start()
        // join blocks until the rows are written, so a screen launched next reads them.
        writer.join()
    }

    /** Builds and shows the activity under the app's theme (the manifest of this build declares none). */
    fun <T : Activity> launch(controller: ActivityController<T>): T {
        // The theme is set on the created activity before setup runs onCreate, so inflation sees
        // it; setting it after setup would come too late.
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    /**
     * With no intent, the activity is built by Robolectric's default.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
        launch(if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent))

    /** Runs the main looper, its clock moving with real time, until the condition holds; the app's requests answer on other threads. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each pass runs messages due within 50 ms of looper time, then checks; with the
            // default 15000 ms that gives at most about 150 checks.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            // The sleep gives the app's worker threads time to post their answers back to the main
            // looper.
            Thread.sleep(50)
        }
        // An AssertionError makes a timeout count as a test failure rather than an error.
        throw AssertionError("condition not met within $timeoutMs ms")
    }

    /** All views of a class under a root, depth first. */
    fun <V : View> find(root: View, cls: Class<V>): List<V> {
        val found = ArrayList<V>()
        // The root is added before its children, so the list is in pre-order.
        if (cls.isInstance(root)) found.add(cls.cast(root)!!)
        if (root is ViewGroup) for (i in 0 until root.childCount) found.addAll(find(root.getChildAt(i), cls))
        return found
    }
}
