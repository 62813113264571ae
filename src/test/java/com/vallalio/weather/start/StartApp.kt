/*
 * Hosts the app as the Android system would, for scripted start-ups. AppHost keeps its own back
 * stack of ActivityControllers; after each slice of main-looper time it builds every activity the
 * app asked to start, destroys finished ones and resumes whichever is uncovered. Views are reached
 * by resource id name, optionally narrowed by text, across the top activity and its showing
 * dialogs. A screen can be saved as a drawn PNG plus a text dump. StartApp uses this to walk a
 * fresh install and a later start, saving five numbered screens.
 */
package com.vallalio.weather.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.ReportUtils
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The host's part of a start, as Android does it: the API server stand-in, the manifest's launcher
 * activity under the manifest's application, the main looper run on (scheduled time advancing),
 * every activity the app starts built in turn, finished ones destroyed; and a PNG plus a view dump
 * of the screen reached. User steps are taps on views, as a user makes them.
 */
class AppHost {
    /**
     * A getter, so it always returns the application of the current test's sandbox.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers bottom to top, like a task's back stack; the last one is on screen.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Tracks which activities are resumed, so pause and resume are only sent to activities in the
     * matching state.
     */
    private val resumed = HashSet<Activity>()

    /** The activity on top, the one the user sees. */
    val top: Activity? get() = stack.lastOrNull()?.get()

    /**
     * Port 0 lets StubServer pick a free port; the port it returns becomes part of
     * qqtq.server.url.
     */
    fun startServer() = System.setProperty("qqtq.server.url", "http://127.0.0.1:" + StubServer.start(0))

    /** The user leaves: every activity finished. The server stays for the test JVM (the app keeps its URL). */
    fun finishAll() {
        // Iterates over a copy because follow() changes the stack; finish() only marks each
        // activity, and follow() then destroys them.
        stack.toList().forEach { it.get().finish() }
        follow()
    }

    /**
     * A start in a new process: its first-open mark, read anew from the stored first active time (none
     * on a fresh install), and the app's ad config not yet in memory.
     */
    fun newProcess() {
        // Resets ReportUtils' private statics by reflection to their new-process values, so
        // initFirstActiveTime reads the stored time again.
        for ((name, value) in listOf("firstActiveTime" to 0L, "isFirstOpen" to false)) {
            ReportUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        ReportUtils.initFirstActiveTime()
        // Overwrites the singleton in AdConfigUtils' InstanceHolder with a new instance, dropping
        // whatever the old one had loaded.
        Class.forName(AdConfigUtils::class.java.name + "\$InstanceHolder").getDeclaredField("utils")
            .apply { isAccessible = true }.set(null, AdConfigUtils())
    }

    /** Launches the manifest's MAIN/LAUNCHER activity, as the home screen does. */
    fun launch() {
        // The device's Android ID, which a device has and Robolectric's settings lack; Android
        // answers Settings.System reads of it from Settings.Secure, Robolectric's settings don't.
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            // A random 64-bit value with the top bit forced on, so toHexString always yields 16
            // hex digits.
            val id = java.lang.Long.toHexString(java.util.Random().nextLong() or Long.MIN_VALUE)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
            Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
        }
        // The !! fails the run if the manifest declares no launcher activity; NEW_TASK matches a
        // start from outside any activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        // Only explicit intents are handled: the component's class is loaded and built directly,
        // and an intent without a component throws.
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // The covered activity is paused before the new one is created and stopped after it is
        // resumed, the order Android uses when one activity starts another.
        val previous = stack.lastOrNull()?.takeIf { it.get() in resumed }
        previous?.pause()
        previous?.let { resumed.remove(it.get()) }
        // setup() creates, starts, resumes and makes the activity visible, so it is already
        // resumed when it joins the stack.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        resumed.add(controller.get())
        previous?.stop()
    }

    /** Runs the app for [ms] of its time: looper tasks and timers fire, network threads answer. */
    fun run(ms: Long) {
        // The end is measured on SystemClock, which idleFor advances, so ms is app time; each step
        // moves it 50 ms and sleeps 10 ms of real time so network threads can answer.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            // After each slice, activities started or finished during it are built or destroyed.
            follow()
        }
    }

    /**
     * Runs until [done] holds, for at most [ms] of app time in 50 ms steps. A step counts as 50 ms
     * even when the clock jumps further in it, as a view's endless animation makes it jump.
     */
    fun runUntil(ms: Long, done: () -> Boolean): Boolean {
        // ms / 50 steps, e.g. 15000 gives 300 checks with a run between each, and one last check
        // after the loop; it returns true as soon as done holds.
        repeat((ms / 50).toInt()) { if (done()) return true; run(50) }
        return done()
    }

    /** Builds the activities the app started and destroys the finished ones, as Android would. */
    private fun follow() {
        // Builds every pending start in the order the app asked for it, each new activity covering
        // the one before.
        while (true) start(shadowOf(app).nextStartedActivity ?: break)
        // filter makes a copy, so removing from stack inside the loop is allowed; a finishing
        // activity that is still resumed is paused before it is stopped and destroyed.
        for (c in stack.filter { it.get().isFinishing }) {
            stack.remove(c)
            if (resumed.remove(c.get())) c.pause()
            c.stop().destroy()
        }
        val next = stack.lastOrNull()
        // A top activity that isn't resumed was uncovered by the finishing above it, so it is
        // restarted and resumed, as a returning activity is.
        if (next != null && next.get() !in resumed) {
            next.restart().resume()
            resumed.add(next.get())
        }
    }

    /** The windows on screen, bottom to top: the top activity's and its showing dialogs'. */
    fun windows(): List<View> = listOfNotNull(top?.window?.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { a -> a == null || a == top } }
            .mapNotNull { (it as Dialog).window?.decorView }

    /** The visible view with this id name (and within it the one showing [text]), top window first. */
    fun find(idName: String, text: String? = null): View? = windows().reversed().firstNotNullOfOrNull { w ->
        find(w) { idName(it) == idName }?.let { v -> if (text == null) v else find(v) { (it as? TextView)?.text?.toString() == text } }
    }

    /**
     * Depth-first: a view not shown (hidden itself or through an ancestor) ends its branch, a view
     * is tested before its children, and the first match in child order wins.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /** A user's tap on the view with this id name (or on the one showing [text] within it). */
    fun tap(idName: String, text: String? = null) {
        // Throws with the id name, the text and the top activity's name when nothing matches;
        // performClick runs the view's click listener as a tap does.
        val view = find(idName, text) ?: error("no visible $idName $text on ${top?.javaClass?.simpleName}")
        view.performClick()
    }

    /**
     * Views without an id, or whose id the view's resources can't name, get "".
     */
    private fun idName(v: View) = if (v.id == View.NO_ID) "" else
        runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    /** Writes [name].png (the screen drawn) and [name].txt (its visible views) to [dir]. */
    fun snapshot(dir: File, name: String) {
        dir.mkdirs()
        val screen = top!!.window.decorView
        // The PNG takes the top activity window's size and starts from a white fill.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val text = StringBuilder("activity ${top!!.javaClass.name}\n")
        for (w in windows()) {
            canvas.save()
            // Dialog windows are drawn over a half-transparent black layer, centred on the
            // activity window and marked "dialog" in the dump; save and restore keep one window's
            // translation from reaching the next.
            if (w !== screen) {
                canvas.drawColor(0x80000000.toInt())
                canvas.translate((screen.width - w.width) / 2f, (screen.height - w.height) / 2f)
                text.append("dialog\n")
            }
            w.draw(canvas)
            canvas.restore()
            dump(w, 1, text)
        }
        // The quality of 100 has no effect for PNG, which is lossless.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(text.toString())
    }

    private fun dump(v: View, depth: Int, out: StringBuilder) {
        if (!v.isShown) return
        // Indents two spaces per depth level and adds " #idName" and the quoted text when present,
        // writing newlines as \n so each view stays on one line.
        out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
        idName(v).takeIf { it.isNotEmpty() }?.let { out.append(" #").append(it) }
        (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { out.append(" \"").append(it.toString().replace("\n", "\\n")).append('"') }
        out.append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, out)
    }
}

/**
 * The start command (`mvn -B -o test -Dtest=StartApp`): the app from its launcher activity on a fresh
 * install, the user agreeing to the privacy dialog and adding a hot city, then a later start;
 * each screen reached goes to target/start/ as NN-name.png and NN-name.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    private val host = AppHost()
    /**
     * Relative to the working directory of the test run.
     */
    private val out = File("target/start")

    @Before
    fun startServer() = host.startServer().let { }

    @After
    fun leave() = host.finishAll()

    @Test
    fun start() {
        host.launch()
        // Three seconds of app time let the privacy dialog show before the first snapshot.
        host.run(3000)
        host.snapshot(out, "1-first-start")
        host.tap("sp_tv_agree")
        // The waits here aren't asserted: if one runs out, the next tap throws, naming the missing
        // view.
        host.runUntil(15000) { host.top?.javaClass?.simpleName == "AddCityActivity" && host.find("rv_top_city", "杭州") != null }
        host.snapshot(out, "2-add-city")
        host.tap("rv_top_city", "杭州")
        host.runUntil(15000) { host.top?.javaClass?.simpleName == "MainActivity" && host.find("tv_current_tempe") != null }
        // Two more seconds let the main screen's data fill in before it is drawn.
        host.run(2000)
        host.snapshot(out, "3-main")
        // Finishing the main screen and starting a new process model a relaunch that keeps the
        // stored consent and city, so this start goes through the splash.
        host.top!!.finish()
        host.run(1000)
        host.newProcess()
        host.launch()
        // Waits for the splash ad, a view showing "Ad" inside splash_view.
        host.runUntil(10000) { host.find("splash_view", "Ad") != null }
        host.snapshot(out, "4-splash-ad")
        host.runUntil(15000) { host.top?.javaClass?.simpleName == "MainActivity" && host.find("tv_current_tempe") != null }
        host.run(2000)
        host.snapshot(out, "5-later-start")
    }
}
