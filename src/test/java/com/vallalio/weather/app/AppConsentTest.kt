/*
 * Runs YoYoApplication under Robolectric against a local StubServer to check three start-up rules.
 * The ad SDK receives the application only after privacy consent and init. The agreement web page
 * closes through its back arrow. The app counts as background whenever no activity is started.
 */
package com.vallalio.weather.app

import android.app.Activity
import android.provider.Settings
import android.content.Intent
import android.view.View
import com.vallalio.weather.ui.activity.WebActivity
import com.zenvora.qqtq.R
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.config.AppConfig
import com.vallaria.ad.confusion.AdSdkInfo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class AppConsentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 asks for any free port; the port StubServer returns goes into the URL the app
            // reads from qqtq.server.url, so this runs once before any test.
            System.setProperty("qqtq.server.url", "http://127.0.0.1:" + StubServer.start(0))
        }
    }

    @After
    fun withdrawConsent() {
        // Consent is stored through AppConfig, so each test withdraws it and leaves the next one
        // in the pre-consent state that the first test asserts.
        AppConfig.setUserAgree(false)
    }

    @Test
    fun theAdsStartOnlyAfterThePrivacyConsent() {
        val app = YoYoApplication.getInstance()
        assertFalse(AppConfig.isAgreed())
        assertTrue(app.getMAppFirstLaunch())
        // Before consent, AdSdkInfo must not yet hold this application.
        assertNotSame(app, AdSdkInfo.sApplication)

        AppConfig.setUserAgree(true)
        // a device has an Android id; the start's attribution request carries it
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6c7d")
        // init(true) after consent is what hands the application to AdSdkInfo, as the assertion
        // below checks.
        app.init(true)

        assertSame(app, AdSdkInfo.sApplication)
    }

    /** The agreement page the privacy dialog's 《用户协议》 opens leaves through its own back arrow. */
    @Test
    fun theAgreementPageClosesThroughItsBackArrow() {
        val intent = Intent(YoYoApplication.getInstance(), WebActivity::class.java)
            .putExtra("title", "用户协议").putExtra("url", "http://127.0.0.1:1/contract.html")
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Lets half a second of the page's posted main-looper work run before the tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        page.findViewById<View>(R.id.img_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theAppIsInTheBackgroundWhenNoActivityIsStarted() {
        val app = YoYoApplication.getInstance()
        // With nothing started yet the app is in the background; setup() starts an activity and
        // stop() returns it to the background, so the app tracks started activities.
        assertTrue(app.isBackground())
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(app.isBackground())
        controller.stop()
        assertTrue(app.isBackground())
    }
}
