/*
 * Main screen host that routes back presses through the navigation graph and applies launch or
 * new-intent extras to shared event LiveData once the home page reports its city. It also shows a
 * start interstitial: requestInteractionAd runs on each resume, and an ad that loads while the
 * activity is paused keeps its id in cachedAdId for the next resume. Ad dismissal, load failure or
 * a missing config all lead to checkIsNeedShowDeskWidget. Back presses on the home page need
 * either a double press or ExitDialog, depending on notification permission.
 */
package com.vallalio.weather.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.util.MusicPlayerUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.commonfunction.notification.NotificationSender
import com.vallalio.weather.databinding.ActivityMainBinding
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.widget.dialog.DeskWidgetGuideDialog
import com.vallalio.weather.ui.widget.dialog.ExitDialog
import com.vallalio.weather.ui.widget.dialog.OpenNoticePowerDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.utils.ScreenshotWatchUtils
import com.vallalio.weather.viewmodel.state.MainViewModel
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.main.YoYoAd
import com.vallaria.common.interfaces.WakeSplashActivity
import com.vallaria.common.utils.YLog
import com.zenvora.qqtq.R
import g.e.b.g0
import me.hgj.jetpackmvvm.network.manager.NetState
import org.json.JSONException
import org.json.JSONObject

class MainActivity : BaseActivity1<MainViewModel, ActivityMainBinding>(), WakeSplashActivity {
    /**
     * Time of the last back press that armed the exit. Starting at 0 makes the first press always
     * exceed the 3000 ms window, since now minus 0 is the whole epoch time.
     */
    var exitTime: Long = 0

    /**
     * 配置的预加载的插屏广告ID
     */
    private var cachedAdId = 0

    /**
     * Both are overwritten by each handleNoticeExtras call and read only inside it.
     */
    private var noticeType = 0
    private var noticeId = 0
    private var warningDialog: WeatherWarningDialog? = null
    private var noticePowerDialog: OpenNoticePowerDialog? = null
    /**
     * Public so AdDismissCallback can log under the same tag.
     */
    val TAG = "MainActivity---"
    /**
     * True between onResume and onPause. The ad success callback reads it to choose between
     * showing at once and caching the id.
     */
    private var resumed = false

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏与导航栏设置
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        BarUtils.setNavBarColor(this, Color.BLACK)

        // Enabled with true, so it takes every back press. Inside a nested destination it
        // navigates up; on MainFragment, or with no current destination, it falls through to
        // exitOnBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val controller = Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                    val des = controller.currentDestination
                    if (des != null && des.id != R.id.MainFragment) {
                        controller.navigateUp()
                    } else {
                        exitOnBack()
                    }
                    return
            }
        })
        AdUtils.setActivity(this)
        // The starting intent's tab, notice or widget tap waits for the home page, which tells its
        // current city once it is up: the pages take the events only after they subscribe.
        val startIntent = intent
        // Captured by the observer, so only the first city event replays the start intent. Later
        // city changes leave tabs and notices alone.
        var isStartHandled = false
        eventViewModel.currentCityEvent().observeInActivity(this) {
            if (!isStartHandled) {
                isStartHandled = true
                handleIntentExtras(startIntent)
                // Notice extras run after their own 1500 timer delay, separately from the tab
                // switch, which handleIntentExtras also delays. Timer errors go to ignoreError.
                RxTimerUtils.timer(1500).subscribe({ handleNoticeExtras(startIntent) }) { e: Throwable -> ignoreError(e) }
            }
        }
    }

    /**
     * Offline only shows a toast, and setup continues. The attribution JSON is handed to a.a_4.i,
     * and any exception from building or passing it is swallowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("AppTrace", "class = MainActivity,method = onCreate")
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无网络，请检查网络连接是否正常！")
        }
        if (ReportUtils.hasLoginAttribution()) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("login_attribution", ReportUtils.getAttributeSource())
                a.a_4.i(jsonObject)
            } catch (_: Exception) {
            }
        }
    }

    private fun exitOnBack() {
        // A second back press within 3000 ms finishes the activity. With notifications off,
        // exitTime is never set, so each press shows ExitDialog instead.
        if (System.currentTimeMillis() - exitTime > 3000) {
            if(NotificationPermissionUtil.areNotificationsEnabled(this)){
                ToastUtils.showShort("再按一次退出程序")
                // Example: a press at t=10,000 sets exitTime. A press at t=12,500 is 2,500 later
                // and finishes; one at t=13,500 only shows the toast again.
                exitTime = System.currentTimeMillis()
            }else{
                // ExitDialog gets two callbacks. One asks for notification permission; the other
                // moves the task to the back, leaving the activity alive rather than finishing it.
                val dialog = ExitDialog()
                dialog.show(this, {
                    requestNotificationPermission()
                },{
                    moveTaskToBack(true)
                })
            }
        } else {
            finish()
        }
    }

    private fun handleIntentExtras(intent: Intent?) {
        // tabType defaults to 0, so it is non-null whenever the intent is. The switch therefore
        // hinges on the stationId extra, which launch always puts.
        val tabType = intent?.getIntExtra("tabType", 0)
        val stationId = intent?.getStringExtra("stationId")
        if (tabType != null && stationId != null) {
            switchTabDelayed(tabType, stationId)
        }
    }

    /**
     * 请求广告
     */
    private fun requestInteractionAd() {
        // Order matters. The show gate comes first, then a cached ad is shown instead of a new
        // request, and only then is the application flag checked.
        if(!AdUtils.canShowAd()){
            YLog.d(TAG, "requestInteractionAdIfNeed 不允许展示插屏广告")
            return
        }
        if(showCacheInteractionAd()){
            YLog.d(TAG, "requestInteractionAdIfNeed has cache")
            return
        }
        if(!YoYoApplication.instance.isCanRequestStartInteraction){
            YLog.d(TAG, "requestInteractionAdIfNeed not allow")
            return
        }
        // Cleared before the request, so a resume during or after loading won't start a second
        // one. This class never sets it back.
        YoYoApplication.instance.isCanRequestStartInteraction = false
        // 获取广告配置
        val adConfigUtils = AdConfigUtils.getInstance()
        // A null config skips the request and goes straight to the widget check.
        val adConfigBean = adConfigUtils.getAdConfig(17)
        YLog.d(TAG, "requestInteractionAdIfNeed adConfigBean = $adConfigBean")
        if (adConfigBean != null) {
            AdUtils.requestAd(this, adConfigBean, object: AdUtils.AdRequestCallback{
                override fun onSuccess() {
                    if(!isFinishing){
                        // Shows at once only while resumed or when isDisplayUnlimited is true.
                        // Otherwise the id waits in cachedAdId for showCacheInteractionAd on the
                        // next onResume. If pollCachedAd yields null, nothing shows and the widget
                        // check is not reached.
                        if(resumed || adConfigBean.isDisplayUnlimited == true){
                            AdUtils.pollCachedAd(
                                adConfigBean.adId
                            )?.apply {
                                addCallback(AdDismissCallback(this@MainActivity))
                                show(this@MainActivity)
                            }
                        }else{
                            cachedAdId = adConfigBean.adId
                        }
                    }else {
                        // A finishing activity also only keeps the id.
                        cachedAdId = adConfigBean.adId
                    }
                }

                override fun onFail(reason: String?) {
                    // A load failure still runs the widget check, so the guide can appear without
                    // an ad.
                    checkIsNeedShowDeskWidget()
                }
            })
        } else {
            YLog.i(TAG, "没有配置广告")
            checkIsNeedShowDeskWidget()
        }
    }


    /**
     * Called from ExitDialog when notifications are off. PermissionCallback's methods record the
     * outcome, and one of them also sets noticePermissionEvent.
     */
    private fun requestNotificationPermission() {
        val permission = g0.l(this)
        permission.f("android.permission.NOTIFICATION_SERVICE")
        permission.h(PermissionCallback())
    }

    private fun switchTabDelayed(tabType:Int,stationId:String){
        // The switch runs on the timer's emitted value after 1500. Timer errors are dropped.
        RxTimerUtils.timer(1500)
            .subscribe(
                { l: Long -> switchTab(tabType ,stationId, l) }
            ) { e: Throwable -> ignoreError(e) }
    }

    private fun switchTab(tabType:Int,stationId: String,aLong: Long?) {
        // Type 2 selects the city by stationId, and 4, 6 and 7 jump to tabs 2, 1 and 3. Any other
        // value, including the default 0, does nothing. Example: launch(ctx, 6, id) ends with
        // jumpTabEvent set to 1.
        when(tabType){
            2->{
                eventViewModel.selectCityEvent().value = stationId
            }
            4->{
                eventViewModel.jumpTabEvent().value = 2
            }
            6->{
                eventViewModel.jumpTabEvent().value = 1
            }
            7->{
                eventViewModel.jumpTabEvent().value = 3
            }
        }
    }

    /**
     * Reads the activity's current intent and handles only desk_widget_id 2001. That id selects
     * page 0 and, with is_need_auto_play, also sets autoPlayEvent. Both paths send a widgets_click
     * JSON that differs only in click_type, with add_days from DeskWidgetHelper for
     * DeskWidgetWeather1Provider. A failed put throws JSONException, which handleNoticeExtras
     * catches.
     */
    @Throws(JSONException::class)
    fun checkDeskWidgetInfo() {
        intent?.apply {
            val deskWidgetId = getIntExtra("desk_widget_id", -1)
            val isNeedAutoPlay = getBooleanExtra("is_need_auto_play", false)
            YLog.i(TAG, "checkDeskWidgetInfo deskWidgetId:$deskWidgetId, isNeedAutoPlay:$isNeedAutoPlay")
            if (deskWidgetId == 2001) {
                eventViewModel.selectPageEvent().setValue(0)
                if (isNeedAutoPlay) {
                    eventViewModel.autoPlayEvent().setValue(true)
                    val jsonObject = JSONObject()
                    jsonObject.put("widgets_type", "2X4样式1")
                    jsonObject.put("add_days", DeskWidgetHelper.getInstance()
                        .getDeskWidgetInstallDay(DeskWidgetWeather1Provider::class.java).toString())
                    jsonObject.put("click_type", "播报")
                    a.a_4.h("widgets_click", jsonObject)
                }else{
                    val jsonObject = JSONObject()
                    jsonObject.put("widgets_type", "2X4样式1")
                    jsonObject.put("add_days", DeskWidgetHelper.getInstance()
                        .getDeskWidgetInstallDay(DeskWidgetWeather1Provider::class.java).toString())
                    jsonObject.put("click_type", "天气")
                    a.a_4.h("widgets_click", jsonObject)
                }
            }
        }
    }

    fun checkIsNeedShowDeskWidget() {
        // The launch counter only ever goes from 0 to 1 here. The first call ever just records it
        // and returns, so the first ad dismissal stores 1 and a later call can show the dialog.
        // The flag is saved before showing, so the dialog appears at most once. When the
        // conditions fail, the flag stays false and later calls check again.
        val isAlreadShow = KvStoreUtil.getBoolean("desk_widget_dialog_first_show", false)
        val launchNum = KvStoreUtil.getInt("desk_widget_app_launch_num", 0)
        YLog.i(TAG, "checkIsNeedShowDeskWidget launchNum:$launchNum, isAlreadShow:$isAlreadShow")
        if (launchNum <= 0) {
            KvStoreUtil.putInt("desk_widget_app_launch_num", 1)
            return
        }
        if (!isAlreadShow) {
            if (DeskWidgetHelper.getInstance().isDeskWidgetAbsent() && DeskWidgetHelper.getInstance().isSpecialRom()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_first_show", true)
                DeskWidgetGuideDialog(this).show(this, {
                },this)
            } else {
                YLog.i(TAG, "checkIsNeedShowDeskWidget 已经安装至少一个组件")
            }
        }
    }

    /**
     * 创建LiveData数据观察者
     *
     */
    override fun createObserver() {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first.
        MusicPlayerUtil.init()
    }

    /**
     * Each resume tries the interstitial, showing a cached id first, and starts screenshot
     * watching again.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        ScreenshotWatchUtils.startWatching()
        requestInteractionAd()
        if(NotificationPermissionUtil.areNotificationsEnabled(this) && noticePowerDialog != null){
            noticePowerDialog?.show()
        }
    }

    /**
     * For a reused activity, notice extras run at once, unlike the start intent's delayed path.
     * Tab switching still waits on its timer.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntentExtras(intent)
        handleNoticeExtras(intent)
    }

    private fun handleNoticeExtras(intent: Intent) {
        // Runs the notice steps in order, then checkDeskWidgetInfo. An exception at any step is
        // printed and skips the rest.
        intent?.run {
            try {
                // checkDeskWidgetInfo reads the activity's intent, which onNewIntent replaces first.
                noticeType = getIntExtra("isNorNotice", 0)
                noticeId = getIntExtra("notice_id", -1)
                val isNeedAutoPlay = getBooleanExtra("is_need_auto_play", false)
                // Only a type-1 notice with a real id (not the -1 default) is cancelled through
                // NotificationSender. Ids 1001 and 1002 below are acted on whatever the type.
                if(noticeType == 1){
                    if(noticeId!=-1){
                        NotificationSender.getInstance().cancelNotification(this@MainActivity, noticeId)
                    }
                }
                if(noticeId == 1002){
                    val jsonObject = JSONObject()
                    jsonObject.put("notice_type", "预警通知")
                    a.a_4.h("ordinary_notice_click", jsonObject)

                    val currentWeather = WeatherHelper.currentWeather
                    val warnItem = WeatherHelper.warnItem
                    // Both cached values must exist; otherwise the click is logged but no dialog
                    // opens. A new dialog replaces the previous warningDialog reference.
                    if (warnItem != null && currentWeather != null) {
                        warningDialog =
                            WeatherWarningDialog(this@MainActivity, currentWeather, warnItem, isNeedAutoPlay)
                        warningDialog?.show()
                    }
                }
                if(noticeId == 1001){
                    val jsonObject = JSONObject()
                    jsonObject.put("notice_type", "样式四")
                    a.a_4.h("permanent_notice_click", jsonObject)

                    // Page 0 is selected even without autoplay. autoPlayEvent is only ever set to
                    // true here, never to false.
                    eventViewModel.selectPageEvent().setValue(0)
                    if(isNeedAutoPlay){
                        eventViewModel.autoPlayEvent().setValue(true)
                    }
                }
                checkDeskWidgetInfo()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 展示缓存的插屏广告
     */
    fun showCacheInteractionAd(): Boolean {
        // Zero means nothing is cached. The show gate runs before cachedAdId is cleared, so a
        // refused ad stays cached for a later call. Once polled, the id is cleared even when the
        // poll returns null. Returns true only when an ad was shown, which stops
        // requestInteractionAd from making a new request.
        if (cachedAdId > 0) {
            YLog.d(TAG, "showCacheInteractionAd adId = $cachedAdId")
            // 权限限制
            if(!AdUtils.canShowAd()){
                YLog.d(TAG, "showCacheInteractionAd 不允许展示插屏广告")
                return false
            }
            val ad = AdUtils.pollCachedAd(cachedAdId)
            cachedAdId = 0
            if(ad != null){
                // Same handling as AdDismissCallback: only adDismissed acts, by running the widget
                // check.
                ad.addCallback(object : YoYoAd.Callback {
                    override fun adShow(info: SdkInfo?, placement: Int, timestamp: Long) {

                    }

                    override fun adDismissed(info: SdkInfo?, placement: Int, timestamp: Long) {
                        YLog.i(TAG, "adDismissed")
                        checkIsNeedShowDeskWidget()
                    }

                    override fun onAdClick(
                        info: SdkInfo?,
                        placement: Int,
                        timestamp: Long,
                        view: View?
                    ) {

                    }

                    override fun onRewardVerify(info: SdkInfo?, placement: Int, timestamp: Long) {

                    }

                    override fun adFail(
                        info: SdkInfo?,
                        placement: Int,
                        timestamp: Long,
                        reason: String?
                    ) {

                    }
                })
                ad.show(this@MainActivity)
                return true
            }
        }
        return false
    }

    /**
     * Timer errors passed here are dropped.
     */
    private fun ignoreError(throwable: Throwable?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Screenshot watching, started in every onResume, is stopped only here.
        ScreenshotWatchUtils.stopWatching2()
    }

    /**
     * 网络变化监听 子类重写
     */
    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
    }


    companion object {
        /**
         * NEW_TASK lets non-activity contexts start the screen. tabType and stationId are the
         * extras handleIntentExtras reads. Start failures are swallowed, so callers get no error.
         */
        fun launch(context: Context, tabType: Int, stationId: String) {
            try {
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("tabType", tabType)
                intent.putExtra("stationId", stationId)
                context.startActivity(intent)
            } catch (_: Exception) {
            }
        }
    }

}
