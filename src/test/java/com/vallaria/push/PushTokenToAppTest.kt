/*
 * Robolectric test that starts the app's own Application class against a local stub server. It
 * checks that once the user has consented, app init stores a push device token and its channel
 * type in AppConfig.
 */
package com.vallaria.push

import android.os.Looper
import android.provider.Settings
import com.vallalio.stubserver.StubServer
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.config.AppConfig
import com.vallaria.push.constant.ChannelIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = YoYoApplication::class)
class PushTokenToAppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs once before any test; the port returned by StubServer.start(0) builds the base
            // URL put in the system property qqtq.server.url.
            System.setProperty("qqtq.server.url", "http://127.0.0.1:" + StubServer.start(0))
        }
    }

    @Test
    fun afterTheConsentAPushTokenIsKeptForTheUserSync() {
        // Clearing both fields first means a token found afterwards must have been stored by this
        // init; with no token, getDeviceToken gives "".
        AppConfig.deviceToken = null
        AppConfig.deviceTokenType = null
        assertEquals("", AppConfig.getDeviceToken())
        // Consent is given before init and withdrawn at the end.
        AppConfig.setUserAgree(true)
        // a device has an Android id; the start's attribution request carries it
        Settings.System.putString(YoYoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6c7d")
        YoYoApplication.getInstance().init(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppConfig.getDeviceToken().isNotEmpty())
        // Either the Xiaomi or the vivo channel may supply the token, so both ids are accepted.
        assertTrue(AppConfig.getDeviceTokenType() in listOf(ChannelIds.tokenChannelXiaomi(), ChannelIds.tokenChannelVivo()))
        AppConfig.setUserAgree(false)
    }
}
