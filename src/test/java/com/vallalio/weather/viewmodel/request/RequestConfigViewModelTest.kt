/*
 * Drives RequestConfigViewModel over real HTTP to the local StubServer and reads its answers
 * through a recording callback or through the LiveData it returns. The companion starts the server
 * and sets the base-URL property once for the class, and prepareDevice runs before each test. The
 * shared waitFor pumps the main looper until an answer has landed.
 */
package com.vallalio.weather.viewmodel.request

import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.data.model.bean.ConfigBean
import com.vallalio.weather.viewmodel.state.WeatherViewModelsTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * RequestConfigViewModel against the API server stand-in: a stale config version gets the config,
 * the current one is answered with code 1001, which reaches onFailed; the tab config fills its
 * LiveData.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class RequestConfigViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtServer() {
            // Left running: the app's GET routes keep the base URL Retrofit was first built with, so
            // the test classes share one server (start answers the running one's port).
            val port = StubServer.start(0)
            System.setProperty("qqtq.server.url", "http://127.0.0.1:$port")
        }
    }

    /**
     * Records whichever callback fires; each wait ends when either field is set, so a failure ends
     * it early instead of running into waitFor's timeout.
     */
    private class Answer : RequestConfigViewModel.ConfigRequestCallback {
        var config: ConfigBean? = null
        var failedCode: String? = null
        override fun onSuccess(config: ConfigBean) { this.config = config }
        override fun onFailed(code: String?, msg: String?) { failedCode = code }
    }

    /**
     * What the app has on a device: utilcode handed the application on the main thread (its content
     * provider's job) and an Android id, which every request's common fields carry.
     */
    @Before
    fun prepareDevice() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c9a2b7d3e4f60")
    }

    @Test
    fun adConfigIsSentUnlessTheVersionIsCurrent() {
        val vm = RequestConfigViewModel()
        val first = Answer()
        // Version 0 is expected to be stale, so this call must reach onSuccess; if it failed
        // instead, the !! below throws.
        vm.requestConfig(0L, first)
        waitFor { first.config != null || first.failedCode != null }
        val version = first.config!!.configVersion

        val again = Answer()
        // Sending back the version just served is the current case, so config stays null and only
        // failedCode is set.
        vm.requestConfig(version, again)
        waitFor { again.config != null || again.failedCode != null }
        assertEquals("1001", again.failedCode)
    }

    @Test
    fun tabConfigFillsItsLiveData() {
        // tabConfigResult starts the request and returns the LiveData at once; its value is set
        // only after the looper delivers the answer.
        val tab = RequestConfigViewModel().tabConfigResult()
        waitFor { tab.value != null }
        assertNotNull(tab.value!!.tab)
    }
}
