/*
 * Hosts the add-city screen and remembers whether it was opened from the splash flow. That flag
 * answers CityAddCallback.isFirstTimeAddCity. On finish, it also decides whether MainActivity is
 * launched before closing. The flag is read from the "fromSplash" extra in onCreate and again in
 * onNewIntent, so the latest intent wins.
 */
package com.vallalio.weather.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.vallalio.weather.config.CityAddCallback
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.databinding.ActivityAddCityBinding
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallaria.common.utils.YLog

class AddCityActivity : BaseActivity1<AddCityViewModel, ActivityAddCityBinding>(), CityAddCallback {

    companion object {
        private var TAG = "AddCityActivity"
        /**
         * NEW_TASK lets callers pass a non-activity context; launch errors are logged instead of
         * thrown.
         */
        fun startActivity(context: Context,fromSplash: Boolean) {
            try {
                val intent = Intent(context, AddCityActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("fromSplash",fromSplash)
                context.startActivity(intent)
            } catch (e: Exception) {
                YLog.e(TAG,"startActivity Exception ${e}")
            }
        }
    }

    var fromSplash = false

    override fun isFirstTimeAddCity(): Boolean {
        return fromSplash
    }

    /**
     * prepareData runs first so fromSplash is already set while super.onCreate and anything it
     * calls run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        prepareData(intent)
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this,true)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onNewIntent(intent: Intent) {
        prepareData(intent)
        super.onNewIntent(intent)
    }

    /**
     * A null intent leaves fromSplash as it was; a missing extra resets it to false.
     */
    fun prepareData(startIntent: Intent?) {
        startIntent?.let {
            fromSplash = it.getBooleanExtra("fromSplash",false)
        }
    }


    /**
     * Overrides without calling super, so nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Only a screen opened from splash starts MainActivity before closing; if that launch fails,
     * the screen still finishes.
     */
    override fun finish() {
        if (fromSplash) {
            try {
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        super.finish()
    }
}
