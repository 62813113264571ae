/*
 * Runs the launch screen. First use is gated behind the privacy dialogs; after that the screen
 * tries to show one splash ad and then leaves for the main or add-city screen. requestAd can be
 * reached from the ad SDK init callback, a 3000 ms fallback timer or a 2000 ms config retry, and
 * isAdRequested lets only the first call reach requestSplashAd. Every exit goes through goToMain,
 * which waits for onResume while the activity is paused, and toMain picks the target from
 * hasEntered. Weather data is preloaded through LocalViewModel once the user agrees.
 */
package com.vallalio.weather.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.zenvora.qqtq.R
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.commonfunction.antifraud.AdAntiFraudUtils
import com.vallalio.weather.commonfunction.attribution.AdAttributionManager
import com.vallalio.weather.commonfunction.attribution.AdShowAttributionReporter
import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallalio.weather.ui.widget.dialog.DisagreeDialog
import com.vallalio.weather.ui.widget.dialog.PrivacyAgreementDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.utils.TimeDiffUtil
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.confusion.AdSdkInfo
import com.vallaria.ad.main.IAdFactory
import com.vallaria.ad.main.SplashAdapter
import com.vallaria.ad.main.YoYoAdManager
import com.vallaria.ad.utils.StringUtil
import com.vallaria.common.utils.YLog
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 开屏Activity
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Internal so that AdInitCallback can log under the same tag.
     */
    internal val logTag = "SplashActivityNew"
    private var splashContainer: ViewGroup? = null
    /**
     * Set by adShow; once true, the 6000 ms show timeout no longer leaves the screen.
     */
    private var isAdShown = false
    /**
     * Checked by requestSplashAd and the enterApp init callbacks, so the ad is requested at most
     * once per instance, however many paths call requestAd.
     */
    private var isAdRequested = false
    /**
     * Follows onResume and onPause; goToMain only navigates while this is true.
     */
    private var isResumed = false
    /**
     * Set when goToMain runs while paused; onResume clears it and then navigates.
     */
    private var isNeedToMain = false
    /**
     * Ad scene read from the intent. A value of 0 sends requestAd straight to goToMain; any other
     * value selects the config from AdConfigUtils.
     */
    private var adScenes = 1
    /**
     * Passed on to MainActivity by toMain, together with pageType.
     */
    private var tabType = 0
    private var pageType = 0
    /**
     * Created lazily in requestSplashAd and destroyed in onDestroy.
     */
    private var adFactory: IAdFactory? = null
    /**
     * True only after enterApp ran in this instance, meaning the user agreed just now; toMain then
     * opens the add-city page instead of MainActivity.
     */
    private var hasEntered = false
    private val viewModel: LocalViewModel by viewModels()

    /**
     * Empty override, so the back key does nothing while the splash screen is up.
     */
    override fun onBackPressed() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Takes one of two paths. Without prior agreement, the dialog chain decides: agreeing in
     * either dialog runs showLoadAnima and enterApp, and a second refusal finishes. Otherwise the
     * ad is requested directly, or after the ad SDK initializes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.SplashTheme2)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        readAdScenes(this.intent)
        this.splashContainer = findViewById<ViewGroup>(R.id.splash_view)
        if (!AppConfig.isAgreed()) {
            //不同意隐私开启
            YoYoApplication.getInstance().homePress = HomePress.permission_dialog
            // The first lambda is the agree action and the second is the refusal, which opens
            // DisagreeDialog.
            PrivacyAgreementDialog().showAgreement(this, {
                showLoadAnima()
                enterApp()
            }, {
                DisagreeDialog().show(this, {
                    showLoadAnima()
                    enterApp()
                }, {
                    finish()
                })
            })
        } else {
            showLoadAnima()
            // On an already-agreed launch is_frist_into is set to false here, while enterApp sets
            // it to true.
            KvStoreUtil.putBoolean("is_frist_into", false)
            KvStoreUtil.putString("home_page_type", "启动页")
            YoYoApplication.getInstance().homePress = HomePress.home_click
            // Requests now when SDK init has not started or has already finished; otherwise waits
            // for its callback.
            if ((!AdSdkInfo.getInstance().isStartInitTouTiao) || AdSdkInfo.getInstance().isHasTouTiao) {
                requestAd(true)
            } else {
                // One-element array shared by AdInitCallback and the 3000 ms timeout. Whichever
                // runs first sets it and calls requestAd(true); the other sees true and does
                // nothing.
                val flag = booleanArrayOf(false)
                AdSdkInfo.getInstance().setTTInitCallback(AdInitCallback(flag, this))
                ThreadUtils.runOnUiThreadDelayed(Runnable {
                    onSplashAdDelayTimeout(
                        flag,
                        this
                    )
                }, 3000L)
            }
        }
    }

    /**
     * Missing extras fall back to scene 1 and tab and page 0. A null intent leaves the current
     * values untouched.
     */
    private fun readAdScenes(intent: Intent?) {
        intent?.let {
            this.adScenes = it.getIntExtra("ad_scenes", 1)
            this.tabType = it.getIntExtra("tabType", 0)
            this.pageType = it.getIntExtra("pageType", 0)
        }
    }

    /**
     * Only updates the stored values; a request already under way is not restarted.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readAdScenes(intent)
    }

    override fun onPause() {
        super.onPause()
        this.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        this.isResumed = true
        if (this.isNeedToMain) {
            this.isNeedToMain = false
            LogUtils.e(this.logTag, "onResume isNeedToMain, to main")
            goToMain()
        }
    }

    /**
     * First-consent path: records agreement, initializes the application, marks hasEntered and
     * starts the weather preloads before the ad. Unlike the path in onCreate, an SDK init failure
     * here goes straight to goToMain instead of requesting the ad.
     */
    fun enterApp() {
        AppConfig.setUserAgree(true)
        YoYoApplication.getInstance().init(true)
        hasEntered = true
        preGetAllWeatherData()
        KvStoreUtil.putBoolean("is_frist_into", true)
        // Reports the agree click 1500 ms later; any error from the timer is dropped by
        // ignoreError.
        RxTimerUtils.timer(1500).subscribe({ reportPrivacyClick(it) }, { ignoreError(it) })
        if ((AdSdkInfo.getInstance().isHasTouTiao)) {
            requestAd(true)
        } else {
            AdSdkInfo.getInstance().setTTInitCallback(object : AdSdkInfo.TTInitCallback {
                override fun success() {
                    // The 3000 ms fallback below may already have requested the ad.
                    if (isAdRequested || this@SplashActivity.isFinishing) {
                        return
                    }
                    requestAd(true)
                }

                override fun fail(i: Int, s: String) {
                    if (isFinishing) {
                        return
                    }
                    LogUtils.e(logTag, "TTInit fail, to main")
                    goToMain()
                }
            })
            // Fallback in case the init callback does not arrive within 3000 ms.
            ThreadUtils.runOnUiThreadDelayed(Runnable { checkSplashTimeout(this) }, 3000L)
        }
        AdAttributionManager.reportActiveIfNeed(
            applicationContext,
            100105
        )
    }

    /**
     * The timer value is unused; the event payload carries only the click type.
     */
    private fun reportPrivacyClick(time: Long?) {
        val jsonObject = JSONObject()
        jsonObject.put("click_type", "同意")
        cn.thinkingdata.analytics.i.a.a_4.h("start_privacy_click", jsonObject)
    }

    /**
     * Runs 3000 ms after enterApp. It skips when the init callback already started a request or
     * the screen is closing.
     */
    private fun checkSplashTimeout(splashActivity: SplashActivity) {
        if (!splashActivity.isAdRequested && !splashActivity.isFinishing) {
            splashActivity.requestAd(true)
        }
    }

    /**
     * Reached only through goToMain, so it runs while resumed. Each branch finishes the splash
     * screen with a fade.
     */
    private fun toMain() {
        if (this.hasEntered) {
            openAddCityPage()
            return
        }
        // A failed startActivity is ignored, and the splash screen still finishes.
        try {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("tabType", tabType)
            intent.putExtra("pageType", pageType)
            // MainActivity switches the tab only with a station id, "" as MainActivity.launch gives
            intent.putExtra("stationId", "")
            startActivity(intent)
        } catch (ignored: Exception) {
        }
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Picks between the two add-city screens by ChannelInfo.isEnabled and passes true to either
     * one.
     */
    private fun openAddCityPage() {
        if (ChannelInfo.isEnabled()) {
            AddCityFamilyActivity.startActivity(applicationContext, true)
        } else {
            AddCityActivity.startActivity(applicationContext, true)
        }
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Empties the ad container and destroys the factory, so the ad views do not stay attached
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.splashContainer?.removeAllViews()
        this.splashContainer = null
        this.adFactory?.destroy()
    }

    /**
     * Only adType 3 is handled as a splash ad; other types leave at once. Example: if the config
     * is missing on the first call with canRetry true, requestAd(false) is scheduled 2000 ms
     * later; if it is still missing then, goToMain runs.
     */
    internal fun requestAd(canRetry: Boolean) {
        LogUtils.d(logTag, "requestAd mAdScenes = ${adScenes}")
        if (adScenes == 0) {
            LogUtils.e(logTag, "mAdScenes is 0, to main")
            goToMain()
            return
        }
        val adConfigBean = AdConfigUtils.getInstance().getAdConfig(adScenes)
        if (adConfigBean != null) {
            if (adConfigBean.adType == 3) {
                requestSplashAd(adConfigBean)
            } else {
                LogUtils.e(logTag, "adType not support, to main")
                goToMain()
            }
        } else if (canRetry) {
            LogUtils.e(logTag, "adConfigBean is null, tryAgain")
            ThreadUtils.runOnUiThreadDelayed(Runnable { retryRequestAd(this) }, 2000L)
        } else {
            LogUtils.e(logTag, "adConfigBean is null, to main")
            goToMain()
        }
    }

    /**
     * Counterpart of AdInitCallback on the same flag array; it fires 3000 ms after onCreate.
     */
    private fun onSplashAdDelayTimeout(
        isRequest: BooleanArray,
        splashActivity: SplashActivity
    ) {
        if (!isRequest[0]) {
            isRequest[0] = true
            YLog.i(splashActivity.logTag, "getSplashAdDelayed time out")
            splashActivity.requestAd(true)
        }
    }

    /**
     * Passes false, so a second missing config ends in goToMain rather than another retry.
     */
    private fun retryRequestAd(splashActivity: SplashActivity) {
        splashActivity.requestAd(false)
    }

    /**
     * Only the first call proceeds. It arms a 6000 ms show timeout, registers the listener,
     * reports the start and asks the factory for a splash ad in splashContainer.
     */
    private fun requestSplashAd(adConfigBean: AdConfigBean) {
        if (this.isAdRequested) {
            return
        }
        this.isAdRequested = true
        // Armed before the request, so the screen still leaves if no ad callback ever arrives.
        ThreadUtils.runOnUiThreadDelayed(Runnable { onSplashAdShowTimeout(this) }, 6000L)
        if (this.adFactory == null) {
            this.adFactory = YoYoAdManager.getAdFactory(this.applicationContext)
        }
        val adId = adConfigBean.adId
        val adPlace = adConfigBean.adPlace
        // The user id comes from the stored uuid.
        adFactory!!.setUserId(KvStoreUtil.getString("uuid"))
        adFactory!!.setAdSplashListener(object : SplashAdapter() {
            // Ad loaded but not yet shown. Sends the successful request-end event with id and
            // place, plus the SDK version and provider when present.
            override fun adReady(i: Int, sdkInfo: SdkInfo?) {
                super.adReady(i, sdkInfo)
                val hashMap: MutableMap<String, String> = HashMap<Any?, Any?>() as MutableMap<String, String>
                hashMap["adId"] = adId.toString()
                hashMap["adPlace"] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.sdkVersion)) {
                        hashMap["adSdkVersion"] = sdkInfo.sdkVersion
                    }
                    if (!StringUtil.isNull(sdkInfo.source)) {
                        hashMap["adProvider"] = sdkInfo.source
                    }
                }
                hashMap["isSuccess"] = "true"
                ReportUtils.reportEvent("report_splash_ad_request_end", hashMap)
                //开始请求广告时间
                val requestStartTime = sdkInfo?.requestStartTime
                //开始请求广告成功 时间
                val requesReadyTime = sdkInfo?.requestEndTime
                // The elapsed time comes from TimeDiffUtil.diff on the string forms of the start
                // and end times; with a null sdkInfo both strings are "null".
                val eventName = "开屏广告"
                // A null sdkInfo reports uuAdId 0 after the report above has already
                // been sent.
                AdUtils.reportAdRequestEnd(sdkInfo?.source, sdkInfo?.adPlaceId, eventName, adConfigBean.adPlace, sdkInfo?.uuAdId ?: 0, "成功", "",
                    TimeDiffUtil.diff("$requestStartTime","$requesReadyTime"),  ""
                    ,i)


            }

            // Load failure. Reports the failed request-end event, with errorMsg when a message is
            // given, and leaves through goToMain before the AdUtils report.
            override fun adFail(i: Int, sdkInfo: SdkInfo?, str: String?) {
                super.adFail(i, sdkInfo, str)
                LogUtils.d(logTag, "requestSplashAd:adFail: $i++++$sdkInfo+++$str")
                LogUtils.d("Quill", "toMain 444")
                val hashMap: MutableMap<String, String> = HashMap<Any?, Any?>() as MutableMap<String, String>
                hashMap["adId"] = adId.toString()
                hashMap["adPlace"] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.sdkVersion)) {
                        hashMap["adSdkVersion"] = sdkInfo.sdkVersion
                    }
                    if (!StringUtil.isNull(sdkInfo.source)) {
                        hashMap["adProvider"] = sdkInfo.source
                    }
                }
                hashMap["isSuccess"] = "false"
                if (str != null) {
                    hashMap["errorMsg"] = str
                }
                val eventName = "开屏广告"
                ReportUtils.reportEvent("report_splash_ad_request_end", hashMap)
                LogUtils.e(logTag, "adFail, to main")
                // While paused this only sets isNeedToMain; the report below still runs either
                // way.
                goToMain()
                AdUtils.reportAdRequestEnd(sdkInfo?.source, sdkInfo?.adPlaceId, eventName, adConfigBean.adPlace, sdkInfo?.uuAdId ?: 0, "失败", "",
                    TimeDiffUtil.diff("${sdkInfo?.requestStartTime}","${sdkInfo?.requestEndTime}"),  str
                ,i)
            }

            // Only logs; the decision is left to the superclass.
            override fun adReadyShow(i: Int, sdkInfo: SdkInfo?): Boolean {
                LogUtils.d(logTag, "requestSplashAd:adReadyShow: ")
                return super.adReadyShow(i, sdkInfo)
            }

            // Marks the ad as shown, which disarms the 6000 ms timeout. It then records exposure,
            // show and anti-fraud data and stamps showStartTime with the current time.
            override fun adShow(i: Int, sdkInfo: SdkInfo?) {
                super.adShow(i, sdkInfo)
                this@SplashActivity.isAdShown = true;
                LogUtils.d(logTag, "requestSplashAd:adShow: ")
                AdConfigUtils.getInstance().onAdExposed(adConfigBean)
                val hashMap: MutableMap<String, String> = HashMap<String, String>()
                hashMap.put("adId", adId.toString());
                hashMap.put("adPlace", adPlace.toString());
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo?.sdkVersion)) {
                        hashMap.put("adSdkVersion", "${sdkInfo?.sdkVersion}");
                    }
                    if (!StringUtil.isNull(sdkInfo?.source)) {
                        hashMap.put("adProvider", "${sdkInfo?.source}");
                    }
                }
                ReportUtils.reportEvent("report_splash_ad_show", hashMap)
                AdAntiFraudUtils.getInstance().onAdShow(3, sdkInfo)
                // Stamped before the AdUtils and attribution reports below.
                sdkInfo?.showStartTime = System.currentTimeMillis()
                val eventName = "开屏广告"
                AdUtils.reportAdShow(sdkInfo?.source, sdkInfo?.adPlaceId, eventName, adConfigBean.adPlace, sdkInfo?.uuAdId!!, "", "", "", sdkInfo?.ecpm)
                AdShowAttributionReporter.reportAdShow(applicationContext, sdkInfo, true, 2)
                // Records in home_page_type that this launch showed the splash ad.
                KvStoreUtil.putString("home_page_type", "启动开屏广告页")
                YoYoApplication.getInstance().homePress = HomePress.home_click
            }

            // Called for each request attempt; i2 is sent as requestTimes. sdkInfo is non-null
            // here, so its fields are read without checks.
            override fun startRequestAd(i: Int, sdkInfo: SdkInfo, i2: Int) {
                super.startRequestAd(i, sdkInfo, i2)
                val hashMap: MutableMap<String, String> = HashMap<Any?, Any?>() as MutableMap<String, String>
                hashMap["adId"] = adId.toString()
                hashMap["adPlace"] = adPlace.toString()
                if (!StringUtil.isNull(sdkInfo.sdkVersion)) {
                    hashMap["adSdkVersion"] = sdkInfo.sdkVersion
                }
                if (!StringUtil.isNull(sdkInfo.source)) {
                    hashMap["adProvider"] = sdkInfo.source
                }
                hashMap["requestTimes"] = i2.toString() + ""
                ReportUtils.reportEvent("report_splash_ad_start_request2", hashMap)
                val adType = "开屏广告"
                AdUtils.reportAdRequest(sdkInfo.source, sdkInfo.adPlaceId, adType, adConfigBean.adPlace, sdkInfo.uuAdId)
            }

            // clickTimes is added to the event only when above zero. AdUtils receives 0 for it
            // when sdkInfo is null.
            override fun adClick(i: Int, sdkInfo: SdkInfo?) {
                super.adClick(i, sdkInfo)
                LogUtils.d(logTag, "requestSplashAd:adClick: ")
                val hashMap: MutableMap<String, String> = HashMap<Any?, Any?>() as MutableMap<String, String>
                hashMap["adId"] = adId.toString()
                hashMap["adPlace"] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.sdkVersion)) {
                        hashMap["adSdkVersion"] = sdkInfo.sdkVersion
                    }
                    if (!StringUtil.isNull(sdkInfo.source)) {
                        hashMap["adProvider"] = sdkInfo.source
                    }
                    if (sdkInfo.clickTimes > 0) {
                        hashMap["clickTimes"] = sdkInfo.clickTimes.toString() + ""
                    }
                }
                ReportUtils.reportEvent("report_splash_ad_click", hashMap)
                AdAntiFraudUtils.getInstance().onAdClick(3, sdkInfo)
                val eventName = "开屏广告"
                AdUtils.reportAdClick(sdkInfo?.source, sdkInfo?.adPlaceId, eventName, adConfigBean.adPlace, sdkInfo?.uuAdId ?: 0, "", "", "", sdkInfo?.ecpm, sdkInfo?.clickTimes ?: 0)
            }

            // Normal end of a shown ad: leaves through goToMain, then reports the close.
            override fun adDismissed(i: Int, z: Boolean, sdkInfo: SdkInfo?) {
                super.adDismissed(i, z, sdkInfo)
                LogUtils.e(logTag, "adDismissed, to main")
                goToMain()
                AdAntiFraudUtils.getInstance().onAdClose(3, sdkInfo)
                val eventName = "开屏广告"
                AdUtils.reportAdClose(sdkInfo?.source, sdkInfo?.adPlaceId, eventName, adConfigBean.adPlace, sdkInfo?.uuAdId!!, "", "", "", "", sdkInfo?.ecpm)
            }

            // Passes the tick to the superclass through the private helper below.
            override fun adTick(i: Int, sdkInfo: SdkInfo?, view: View?, tickTime: Long) {
                tick(i, sdkInfo, view, tickTime)
            }

            private fun tick(i: Int, sdkInfo: SdkInfo?, view: View?, tickTime: Long) {
                super.adTick(i, sdkInfo, view, tickTime)
            }
        })
        // The start event goes out before getSplash, and the request time is recorded after
        // getSplash returns.
        val hashMap: MutableMap<String, String> = HashMap<Any?, Any?>() as MutableMap<String, String>
        hashMap["adId"] = adId.toString()
        hashMap["adPlace"] = adPlace.toString()
        ReportUtils.reportEvent("report_splash_ad_start_request", hashMap)
        //开屏广告容器
        adFactory!!.getSplash(this, adId, adId, this.splashContainer, null, 1.0, 5500L, 5500)
        AdConfigUtils.getInstance().recordAdRequestTime(adConfigBean)
    }



    /**
     * Runs 6000 ms after requestSplashAd and leaves if adShow has not fired. Once toMain has
     * finished the activity, isFinishing is true, so a timeout that arrives later does nothing.
     */
    private fun onSplashAdShowTimeout(splashActivity: SplashActivity) {
        if (!splashActivity.isAdShown && !splashActivity.isFinishing) {
            LogUtils.e(splashActivity.logTag, "5_500 time out, to main")
            splashActivity.goToMain()
        }
    }

    /**
     * Single exit point. While paused it only sets isNeedToMain, and onResume then completes the
     * navigation.
     */
    private fun goToMain() {
        if (!this.isResumed) {
            this.isNeedToMain = true
            return
        }
        toMain()
    }

    companion object {
        /**
         * The same key that readAdScenes reads.
         */
        const val KEY_AD_SCENES = "ad_scenes"

        /**
         * NEW_TASK lets callers start the screen from a non-activity context. The default adScenes
         * 0 means no splash ad is requested, so after consent the flow goes straight to goToMain.
         * Start failures are ignored.
         */
        fun launch(
            context: Context,
            adScenes: Int = 0,
            tabType: Int = 0,
            pageType: Int = 0
        ) {
            try {
                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(KEY_AD_SCENES, adScenes)
                intent.putExtra("tabType", tabType)
                intent.putExtra("pageType", pageType)
                context.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Swallows errors from the privacy-click timer.
     */
    private fun ignoreError(it: Throwable?) {
    }

    /**
     * 预先加载当前天气数据
     */
    fun preGetCurrentWeatherData() {
        //请求天气数据
        viewModel.loadCurrentWeather("", success = {
            YLog.i(logTag, "preGetCurrentWeatherData 数据获取 成功")
        }, error = {
            YLog.i(logTag, "preGetCurrentWeatherData 数据获取 失败")

        })
    }
    /**
     * 预先加载24小时天气
     */
    fun preGet24ThWeatherData() {
        //请求24小时天气
        viewModel.load24HoursWeather("", success = {
            YLog.i(logTag, "preGet24ThWeatherData 数据获取 成功")
        }, error = {
            YLog.i(logTag, "preGet24ThWeatherData 数据获取 失败")

        })
    }

    /**
     * 加载天气数据
     */
    fun preGet15DayData() {
        //请求15日天气
        viewModel.loadWeather15Day("", success = {
            YLog.i(logTag, "preGet15DayData 数据获取 成功")
        }, error = {
            YLog.i(logTag, "preGet15DayData 数据获取 失败")

        })
    }
    /**
     * 预先加载空气质量
     */
    fun preGetCurrentAirQuality() {
        //请求空气质量
        viewModel.loadCurrentAirQuality("", success = {
            YLog.i(logTag, "preGetCurrentAirQuality 数据获取 成功")
        }, error = {
            YLog.i(logTag, "preGetCurrentAirQuality 数据获取 失败")

        })

    }


    /**
     * 预先加载天气数据
     */
    fun preGetAllWeatherData() {
        // Four independent loads with an empty string argument. Results are only logged, so a
        // failure does not hold up the splash flow.
        preGetCurrentWeatherData();
        preGet24ThWeatherData()
        preGet15DayData()
        preGetCurrentAirQuality()
    }


    /**
     * 展示加载动画
     */
    fun showLoadAnima() {
        // Any failure loading or playing the animation is printed and ignored, and the splash flow
        // goes on without it.
        try {
            this.findViewById<PAGView>(com.vallalio.weather.R.id.pag_load_anim)?.visibility = View.VISIBLE

            // Loaded from the app assets each time this runs.
            val pagFile: PAGFile = PAGFile.Load(this.assets, "animation_splash_loading.pag");

            this.findViewById<PAGView>(com.vallalio.weather.R.id.pag_load_anim)?.setComposition(pagFile)
            // Plays the composition once.
            this.findViewById<PAGView>(com.vallalio.weather.R.id.pag_load_anim)?.setRepeatCount(1)
            this.findViewById<PAGView>(com.vallalio.weather.R.id.pag_load_anim)?.play()

        } catch (ex: Exception) {

            ex.printStackTrace();
        }

    }
}
