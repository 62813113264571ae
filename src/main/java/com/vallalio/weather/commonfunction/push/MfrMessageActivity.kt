/*
 * Receives a tapped push notification that arrives through a phone maker's channel and sends the
 * user onward. onCreate and onNewIntent pass each incoming intent to an UmengNotifyClick helper,
 * which calls onMessage with the parsed UMessage. onMessage moves to the UI thread, opens a deep
 * link or the main screen, and then finishes this activity.
 */
package com.vallalio.weather.commonfunction.push

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import com.vallalio.weather.ui.activity.MainActivity
import com.vallalio.weather.utils.DeepLinkHandler

class MfrMessageActivity : Activity() {

    private val notifyClickHandler: UmengNotifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val body = msg.raw.toString()
            // If the raw payload prints as empty, nothing is opened and finish is never called, so
            // this activity stays on screen.
            if (!TextUtils.isEmpty(body)) {
                runOnUiThread {
                    onUiThreadClick(msg)
                }
            }
        }

        /** Opens what the message's url names (a qqtq:// link, as LaunchHelperActivity takes), else the home page, and closes. */
        private fun onUiThreadClick(msg: UMessage) {
            // A null url parses as an empty Uri with a null scheme, so it takes the MainActivity
            // branch.
            val link = Uri.parse(msg.url ?: "")
            if (link.scheme == "qqtq") {
                DeepLinkHandler.handleDeepLink(applicationContext, link)
            } else {
                startActivity(Intent(this@MfrMessageActivity, MainActivity::class.java))
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notifyClickHandler.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        notifyClickHandler.onNewIntent(intent)
    }
}
