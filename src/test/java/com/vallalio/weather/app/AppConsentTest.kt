package com.vallalio.weather.app

import android.app.Activity
import android.provider.Settings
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
            System.setProperty("qqtq.server.url", "http://127.0.0.1:" + StubServer.start(0))
        }
    }

    @After
    fun withdrawConsent() {
        AppConfig.setUserAgree(false)
    }

    @Test
    fun theAdsStartOnlyAfterThePrivacyConsent() {
        val app = YoYoApplication.getInstance()
        assertFalse(AppConfig.isAgreed())
        assertTrue(app.getMAppFirstLaunch())
        assertNotSame(app, AdSdkInfo.sApplication)

        AppConfig.setUserAgree(true)
        // a device has an Android id; the start's attribution request carries it
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6c7d")
        app.init(true)

        assertSame(app, AdSdkInfo.sApplication)
    }

    @Test
    fun theAppIsInTheBackgroundWhenNoActivityIsStarted() {
        val app = YoYoApplication.getInstance()
        assertTrue(app.isBackground())
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(app.isBackground())
        controller.stop()
        assertTrue(app.isBackground())
    }
}
