/*
 * Acts as a pass-through entry point: it hands the launching intent's data Uri to DeepLinkHandler,
 * using the application context, and then finishes. Both onCreate and onNewIntent take this path,
 * so each delivered intent is handled once.
 */
package com.vallalio.weather.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.utils.DeepLinkHandler
import com.vallaria.common.interfaces.NoDisplayActivity

class LaunchHelperActivity : AppCompatActivity(), NoDisplayActivity {
    private val TAG = "LaunchHelperActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e(TAG, "onCreate")
        handleIntent(intent)
    }

    /**
     * finish runs on every path, after a null intent, a handled link or a caught exception, so the
     * activity does not stay open.
     */
    private fun handleIntent(newIntent: Intent?) {
        LogUtils.e(TAG, "startActivityByIntent intent = ${newIntent}")
        if (null != newIntent) {
            try {
                DeepLinkHandler.handleDeepLink(applicationContext, newIntent.data)
            } catch (e: Exception) {
                LogUtils.e(TAG, "startActivityByIntent Exception = ${e}")
            }
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.e(TAG, "onNewIntent")
        handleIntent(intent)
    }

    /**
     * Any touch the activity receives also closes it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return super.onTouchEvent(event)
    }
}
