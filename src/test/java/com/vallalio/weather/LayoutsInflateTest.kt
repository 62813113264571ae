/*
 * Finds every generated binding class on the test classpath, inflates each one's layout by
 * reflection under the app theme, and checks the root's class. Activity layouts use a created
 * AppCompatActivity's inflater, and all others use a themed context's inflater. Failures are
 * gathered per class rather than thrown, so one run reports every broken layout.
 */
package com.vallalio.weather

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zenvora.qqtq.R
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every layout inflates through its binding class under the app's theme, and the binding's root
 * is the view class the binding declares. The ViewDataBinding ones inflate through
 * DataBindingUtil (their static inflate goes through ViewDataBinding.inflateInternal); activity
 * layouts inflate in an AppCompatActivity, which the fragments of their FragmentContainerViews need; a binding with
 * only bind(View) binds its layout (named after the class) once inflated.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    private val bindingPackage = "com.vallalio.weather.databinding"

    private fun bindingClasses(): List<Class<*>> {
        // The package is read as a directory on disk, so the compiled classes must be unpacked
        // there; if the package is absent the list is empty and the test is skipped, not failed.
        val dir = javaClass.classLoader!!.getResource(bindingPackage.replace('.', '/')) ?: return emptyList()
        // Only top-level classes ending in Binding are kept; a name containing '$' is a nested or
        // synthetic class.
        val names = File(dir.toURI()).list()!!
            .filter { it.endsWith("Binding.class") && !it.contains('$') }
            .map { bindingPackage + "." + it.removeSuffix(".class") }
        // Sorting makes the failure list come out in the same order on every run.
        return names.sorted().map { Class.forName(it) }
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The theme is set on the activity before create(), so the activity is built under the app
        // theme rather than the default one.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.create().get()
        val classes = bindingClasses()
        assumeTrue("the binding classes are not in the build", classes.isNotEmpty())

        val failures = ArrayList<String>()
        for (cls in classes) {
            try {
                // A class whose simple name starts with Activity is treated as an activity layout
                // and inflates through the activity's own inflater; every other class inflates
                // from the themed context.
                val host = if (cls.simpleName.startsWith("Activity")) activity else context
                val hostInflater = if (host === activity) activity.layoutInflater else inflater
                // Matching the exact parameter types picks the three-argument inflate and skips
                // the one-argument overload; a class without it falls through to bind(View).
                val inflate = cls.methods.firstOrNull {
                    it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(
                        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    )
                }
                val binding = if (inflate != null) {
                    // A FrameLayout parent with attachToParent false lets the root's layout params
                    // resolve without adding the view anywhere.
                    inflate.invoke(null, hostInflater, FrameLayout(host), false) as ViewBinding
                } else {
                    // An underscore goes before each capital that follows a lowercase letter or
                    // digit, then everything is lowercased: ItemCity2Binding → ItemCity2 →
                    // Item_City2 → item_city2.
                    val layout = cls.simpleName.removeSuffix("Binding")
                        .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
                    // A layout name with no field in R.layout throws NoSuchFieldException, which
                    // the catch records as that class's failure.
                    val id = R.layout::class.java.getField(layout).getInt(null)
                    val view = hostInflater.inflate(id, FrameLayout(host), false)
                    cls.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
                }
                val root = binding.root
                // getRoot's return type is the root view class the binding declares, so a root of
                // any other class is reported.
                val declared = cls.getMethod("getRoot").returnType
                if (root == null) {
                    failures.add("${cls.simpleName}: root is null")
                } else if (!declared.isInstance(root)) {
                    failures.add("${cls.simpleName}: root is ${root.javaClass.name}, not ${declared.name}")
                }
            } catch (e: Throwable) {
                // First unwraps reflection's InvocationTargetException, then follows the cause
                // chain to its deepest cause (stopping at a self-cause), so the message names the
                // inflation error itself and not its wrappers.
                var cause: Throwable = e
                while (cause is InvocationTargetException && cause.cause != null) cause = cause.cause!!
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                failures.add("${cls.simpleName}: ${cause.javaClass.simpleName}: ${cause.message}")
            }
        }
        // A single assertion after the loop, so every layout is tried and the message lists all
        // failures with the count.
        assertTrue(
            "${failures.size} of ${classes.size} layouts failed to inflate:\n" + failures.joinToString("\n"),
            failures.isEmpty()
        )
    }
}
