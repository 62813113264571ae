/*
 * Hosts the family variant of the add-city screen and tracks whether it was opened from the splash
 * flow. That flag is reported through CityAddCallback.isFirstTimeAddCity. When set, finish also
 * opens MainActivity. The "fromSplash" extra is re-read in onCreate and onNewIntent, so the newest
 * intent decides. Unlike AddCityActivity, it keeps the default instance-state saving.
 */
package com.vallalio.weather.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.vallalio.weather.config.CityAddCallback
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.databinding.ActivityAddCityFamilyBinding
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallaria.common.utils.YLog

class AddCityFamilyActivity : BaseActivity1<AddCityViewModel, ActivityAddCityFamilyBinding>(), CityAddCallback {

    companion object {
        /**
         * The tag text is the same as in AddCityActivity, so log lines from both screens carry one
         * tag.
         */
        private var TAG = "AddCityActivity"
        /**
         * NEW_TASK allows a non-activity caller; a failed launch is only logged.
         */
        fun startActivity(context: Context,fromSplash: Boolean) {
            try {
                val intent = Intent(context, AddCityFamilyActivity::class.java)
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
     * fromSplash is filled before super.onCreate, so it is ready for anything run during creation.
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
     * With a null intent the flag is unchanged; a missing extra sets it back to false.
     */
    fun prepareData(startIntent: Intent?) {
        startIntent?.let {
            fromSplash = it.getBooleanExtra("fromSplash",false)
        }
    }



    /**
     * MainActivity is started only for splash-launched screens; a launch error is swallowed and
     * finish still proceeds.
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
