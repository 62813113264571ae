/*
 * Robolectric tests that run each vendor push channel (MiPush, VivoPush, OppoPush) on the paused
 * main looper and record what reaches an IPushCallBack. Each test registers a Results collector,
 * calls init, then drains the looper with idle so posted work and broadcasts run before the
 * checks. Every delivered token must carry that channel's id from ChannelIds and must not be
 * empty. The last test sends message broadcasts straight to the receivers and reads their log
 * lines instead of callbacks.
 */
package com.vallaria.push

import android.content.Intent
import android.os.Looper
import com.vallaria.push.constant.ChannelIds
import com.vallaria.push.sdk.IPushCallBack
import com.vallaria.push.sdk.oppo.OppoPush
import com.vallaria.push.sdk.vivo.VivoPush
import com.vallaria.push.sdk.xiaomi.MiPush
import com.vallaria.push.util.PushLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushChannelsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each onTokenSuccess is stored as a (channel, token) pair and each onTokenFailed as its code,
     * so tests can count deliveries and check which channel sent them.
     */
    private class Results : IPushCallBack {
        val tokens = mutableListOf<Pair<Int, String?>>()
        val failures = mutableListOf<Int>()
        override fun onTokenSuccess(channel: Int, token: String?) {
            tokens += channel to token
        }

        override fun onTokenFailed(code: Int, msg: String?) {
            failures += code
        }
    }

    /**
     * Runs every task queued on the main looper; without it, posted callbacks and sent broadcasts
     * have not run yet and both lists stay empty.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun xiaomiRegisterResultReachesTheCallbackThroughTheManifestReceiver() {
        val push = MiPush()
        val results = Results()
        push.registerPushCallback(results)
        push.init(context)
        idle()
        // the receiver hears the register result both as register result and as command result
        assertEquals(2, results.tokens.size)
        // Both deliveries must name the Xiaomi token channel and carry a token, and no failure may
        // be reported.
        assertTrue(results.tokens.all { it.first == ChannelIds.tokenChannelXiaomi() && !it.second.isNullOrEmpty() })
        assertTrue(results.failures.isEmpty())
        push.unRegisterPushCallback()
    }

    @Test
    fun vivoRegIdReachesTheCallbackFromTheQueryAndFromTheReceiver() {
        val push = VivoPush()
        val results = Results()
        push.registerPushCallback(results)
        push.init(context)
        idle()
        assertEquals(2, results.tokens.size)
        assertTrue(results.tokens.all { it.first == ChannelIds.tokenChannelVivo() && !it.second.isNullOrEmpty() })
        // The query and the receiver must report the same regId, so the two paths agree on one
        // value.
        assertEquals(results.tokens[0].second, results.tokens[1].second)
        push.unRegisterPushCallback()
    }

    @Test
    fun oppoIsSupportedOnlyOnItsDevicesAndReportsTheRegisterId() {
        // isSupport is false on the default build and true once the brand is set to OPPO, so the
        // check depends on the device brand.
        assertFalse(OppoPush().isSupport(context))
        ShadowBuild.setBrand("OPPO")
        val push = OppoPush()
        assertTrue(push.isSupport(context))
        val results = Results()
        push.registerPushCallback(results)
        push.init(context)
        idle()
        // Only one delivery is expected here, unlike the two that MiPush and VivoPush each
        // produce.
        assertEquals(1, results.tokens.size)
        assertEquals(ChannelIds.tokenChannelOppo(), results.tokens[0].first)
        assertFalse(results.tokens[0].second.isNullOrEmpty())
    }

    @Test
    fun pushedMessagesReachTheReceiversAndAreNoTokens() {
        // The assertions read the receivers' log lines, so logging is switched on first and
        // switched off again at the end.
        PushLogger.setEnabled(true)
        val results = Results()
        MiPush().registerPushCallback(results)
        VivoPush().registerPushCallback(results)
        // Both broadcasts are limited to the app's own package; the "arrived" and "clicked" types
        // select which notification handler logs the title.
        context.sendBroadcast(Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.packageName)
            .putExtra("type", "arrived").putExtra("messageId", "m1").putExtra("title", "暴雨预警"))
        context.sendBroadcast(Intent("com.vivo.pushclient.action.RECEIVE").setPackage(context.packageName)
            .putExtra("type", "clicked").putExtra("title", "高温预警"))
        idle()
        // Each entry is flattened to "tag msg", so one startsWith check covers the "ypush_" tag
        // and the handler name at the start of the message.
        val logs = ShadowLog.getLogs().map { "${it.tag} ${it.msg}" }
        assertTrue(logs.any { it.startsWith("ypush_MiMessageReceiver onNotificationMessageArrived") && it.contains("暴雨预警") })
        assertTrue(logs.any { it.startsWith("ypush_VivoMessageReceiver onNotificationMessageClicked") && it.contains("高温预警") })
        // Message broadcasts must not be mistaken for register results.
        assertTrue(results.tokens.isEmpty())
        PushLogger.setEnabled(false)
        MiPush().unRegisterPushCallback()
        VivoPush().unRegisterPushCallback()
    }
}
