/*
 * Turns numeric weather data into display text, drawables and animations, and reads a bundled
 * festival list. Weather condition codes run from 1 to 20. The text, icon, index and comparison
 * methods share them, and they fall back to the result for code 1 when given null or an unknown
 * code. Festival data flows from the nearby_holiday_config.json asset through loadLocalFestivals
 * into getUpcomingFestivals, which keeps only future dates. The companion object holds one lazily
 * created instance, plus process-wide mutable fields that any caller can read or overwrite. Many
 * methods catch exceptions, print the stack trace and return a fallback instead of throwing.
 */
package com.vallalio.weather.helper

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FestivalTipsBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherInfo
import com.vallalio.weather.data.model.bean.LocalFestivalBean
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.utils.AssetUtils
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import kotlin.LazyThreadSafetyMode
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Instances hold no fields of their own. Every method works from its arguments, bundled assets and
 * the application context, so the shared instance from getInstance and a newly constructed one
 * give the same results.
 */
@Suppress("UNUSED")
class WeatherHelper {

    /**
     * Companion fields live for the whole process and are plain mutable properties. Whatever one
     * caller assigns to currentWeather, warnItem or notice is what every later reader sees.
     */
    companion object {

        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance build exactly one
         * WeatherHelper, and later calls return that same object.
         */
        private val instanceLazy: Lazy<WeatherHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherHelper() }
        fun getInstance() = instanceLazy.value

        /** 当前天气 */
        var currentWeather: CurrentWeatherItem? = null

        var isEnabled = false

        /** 当前天气预警 */
        var warnItem: WeatherWarnItem? = null

        var notice: String = ""

        /**
         * Both key strings are readable from anywhere, but the private setter means only code
         * inside WeatherHelper can reassign them.
         */
        var idTagKey = "sp_prestationids_id_tag"
            private set

        var nameTagKey = "sp_prestationids_name_tag"
            private set
    }

    /**
     * 判断天气是否一致，1、2算晴，3、4算云
     */

    fun isSameWeatherCode(code1: Int?, code2: Int?): Boolean {

        // A missing code counts as 1, so null compares equal to both 1 and 2.
        val tempCode1 = if (code1 == null) 1 else code1
        val tempCode2 = if (code2 == null) 1 else code2

        // Folding 2 onto 1 and 4 onto 3 lets the two sunny codes match each other and the two
        // cloudy codes match each other. Every other code must match exactly.
        val normalized1 = if (tempCode1 == 2) 1 else tempCode1
        val finalCode1 = if (normalized1 == 4) 3 else normalized1

        val normalized2 = if (tempCode2 == 2) 1 else tempCode2
        val finalCode2 = if (normalized2 == 4) 3 else normalized2

        // Example: (2, 1) becomes 1 == 1, true; (4, 5) becomes 3 == 5, false; (null, 2) becomes 1
        // == 1, true.
        return finalCode1 == finalCode2
    }

    /**
     * Shows the view, optionally forces its height, then loads the animation from the app assets
     * and starts it. A null view makes the call do nothing. A null context leaves the view visible
     * but with no new composition.
     */
    fun playPagByHeight(context: Context?, pagView: PAGView?, assetPath: String, height: Int, repeatCount:Int) {
        try {
            if (pagView != null) {
                pagView.visibility = View.VISIBLE
                // 设置动画高度
                if (height != -1) {
                    // -1 means keep the current height, and any other value, including 0, replaces
                    // the layout height in pixels. Because ViewGroup.LayoutParams.MATCH_PARENT is
                    // also -1, this method cannot set MATCH_PARENT.
                    val layoutParams = pagView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = height
                        // Assigning the params back through the setter is what makes the view
                        // request a new layout; changing the field alone would not.
                        pagView.layoutParams = layoutParams
                    }
                }
                // 加载pag动画
                if (context != null) {
                    // The asset is parsed again on every call, with nothing cached between plays.
                    val pagFile = PAGFile.Load(context.assets, assetPath)
                    pagView.setComposition(pagFile)
                    pagView.setRepeatCount(repeatCount)
                    pagView.play()
                }
            }
        } catch (e: Exception) {
            // Failures are only printed, so the caller gets no signal, and the view has already
            // been made visible by this point.
            e.printStackTrace()
        }

    }

    /**
     * Follows the same sequence as playPagByHeight but adjusts the width, with -1 leaving the
     * width unchanged.
     */
    fun playPagByWidth(context: Context?, pagView: PAGView?, assetPath: String, width: Int, repeatCount:Int) {
        try {
            if (pagView != null) {
                pagView.visibility = View.VISIBLE
                // 设置动画宽度
                if (width != -1) {
                    val layoutParams = pagView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = width
                        pagView.layoutParams = layoutParams
                    }
                }
                // 加载pag动画
                if (context != null) {
                    val pagFile = PAGFile.Load(context.assets, assetPath)
                    pagView.setComposition(pagFile)
                    pagView.setRepeatCount(repeatCount)
                    pagView.play()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Identical to playPagByHeight except for the setScaleMode(1) call made after the composition
     * is set and before play starts.
     */
    fun playPagWithScale(context: Context?, pagView: PAGView?, assetPath: String, height: Int, repeatCount:Int) {
        try {
            if (pagView != null) {
                pagView.visibility = View.VISIBLE
                // 设置动画高度
                if (height != -1) {
                    val layoutParams = pagView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = height
                        pagView.layoutParams = layoutParams
                    }
                }
                // 加载pag动画
                if (context != null) {
                    val pagFile = PAGFile.Load(context.assets, assetPath)
                    pagView.setComposition(pagFile)
                    pagView.setRepeatCount(repeatCount)
                    pagView.setScaleMode(1)
                    pagView.play()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Removes severity words from a message that mentions haze, then merges a haze-to-haze
     * transition into a single haze. Example: "轻度雾霾转中度雾霾" loses 轻度 and 中度 and becomes "雾霾转雾霾",
     * which is then replaced by "雾霾".
     */
    fun stripHazeLevel(msg: String) : String {

        var tempMsg: String
        // Starting from the input means a message that matches neither step comes back unchanged.
        tempMsg = msg
        try {
            // Once 雾霾 appears anywhere, the severity words are removed wherever they occur in the
            // message, not only next to 雾霾.
            if (msg.contains("雾霾")) {
                tempMsg = msg.replace("轻度", "")
                tempMsg = tempMsg.replace("轻度", "")
                tempMsg = tempMsg.replace("中度", "")
                tempMsg = tempMsg.replace("中度", "")
                tempMsg = tempMsg.replace("重度", "")
                tempMsg = tempMsg.replace("重度", "")
            }

            // This runs after the removal, so it also catches transitions whose two sides differed
            // only by severity.
            if (tempMsg.contains("雾霾转雾霾")) {
                tempMsg = tempMsg.replace("雾霾转雾霾", "雾霾")
            }
            return tempMsg
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return tempMsg
    }

    /**
     * 获取本地节日
     */
    fun loadLocalFestivals(): ArrayList<LocalFestivalBean>? {

        // Reads the asset through the application-wide context, so callers need no Context, and
        // the file is read and parsed again on every call. A missing asset or malformed JSON is
        // printed and turns into null rather than an empty list.
        try {
            //读取json文件
            val  json = AssetUtils.readAssetText(YoYoApplication.getInstance().applicationContext, "nearby_holiday_config.json")
            // Logs the full JSON text at info level on each call.
            YLog.i("WeatherHelper---", "getLocalFestivalData json=${json}")
            //通过fromJson 方法，传入类型，直接反序列化为  jsonData 类的集合
            val jsonData: ArrayList<LocalFestivalBean> = GsonUtils.fromJson(json, LocalFestivalListToken().type)
            YLog.i("WeatherHelper---", "getLocalFestivalData list=${jsonData.size}")
            return jsonData
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns at most count festivals whose dates are in the future, in the order they appear in
     * the asset, each with a day count. Null means the asset could not be read, was empty, or some
     * step threw. An empty list means no entry qualified, or count was 0 or less.
     */
    fun getUpcomingFestivals(count: Int): ArrayList<FestivalTipsBean>? {

        try {

            val festivals = loadLocalFestivals()
            // A null or empty source list returns null before any date parsing happens.
            if (festivals == null || festivals.size <= 0) {
                return null
            }

            val result = ArrayList<FestivalTipsBean>()
            for (f in festivals) {
                // Dates are parsed with the yyyy/MM/dd pattern. Entries that fail isFutureDate are
                // skipped and do not count toward the limit.
                if (DateUtil.isFutureDate(f.date, "yyyy/MM/dd")) {
                    var  days = DateUtil.getDaysUntil(f.date, "yyyy/MM/dd")
                    if (result.size < count) {
                        // The pre-increment stores one more than getDaysUntil returned; for
                        // example, 3 becomes 4.
                        val tips = FestivalTipsBean(f.name, f.date, ++days)
                        result.add(tips)
                    }else {
                        // Once count items are kept, the loop stops at the next future entry
                        // instead of scanning the rest. With count 0, the first future entry ends
                        // the loop immediately.
                        break
                    }
                }
            }

            return result
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取地区名
     */
    fun getRegionName(weatherInfo: FifteenDayWeatherInfo?): String? {

        // Falls back from county to city to province, treating empty the same as null. If all
        // three are null or empty, the province value is returned as it is. Example: county "" and
        // city "X" gives "X" without reading the province.
        if (weatherInfo == null) {
            return null
        }

        var region = weatherInfo.countyCn
        if (region.isNullOrEmpty()) {
            region = weatherInfo.cityCn
        }
        if (region.isNullOrEmpty()) {
            region = weatherInfo.provCn
        }
        return region
    }

    fun getWindStrengthText(windForce: Int?): String {

        if (windForce == null) {
            return "弱"
        }

        // Negative forces also land in the first branch and give 弱.
        return when {
            // Null and values up to 4 give "弱", 5..7 give "中", and every other value falls
            // through to "强".
            windForce <= 4 -> "弱"

            windForce in 5..7 -> "中"

            else -> "强"
        }
    }

    /**
     * Maps the condition code to its full Chinese wording, and null or any code outside 1 to 20
     * reads as sunny, the same as codes 1 and 2. It differs from getWeatherText only for codes 6
     * to 8, where this method keeps 雾霾 after the severity word.
     */
    fun getDetailedWeatherText(code: Int?): String {

        if (code == null) {
            return "晴"
        }

        try {
            when (code) {
                1 , 2 -> {
                    return "晴"
                }
                3, 4 -> {
                    return "多云"
                }
                5->{
                    return "阴"
                }
                6 -> {
                    return "轻度雾霾"
                }
                7-> {
                    return "中度雾霾"
                }
                8 -> {
                    return "重度雾霾"
                }
                9->{
                    return "小雨"
                }
                10 -> {
                    return "中雨"
                }
                11 -> {
                    return "大雨"
                }
                12->{
                    return "暴雨"
                }
                13-> {
                    return "雾"
                }
                14-> {
                    return "小雪"
                }
                15-> {
                    return "中雪"
                }
                16 -> {
                    return "大雪"
                }
                17-> {
                    return "暴雪"
                }
                18-> {
                    return "浮尘"
                }
                19-> {
                    return "沙尘"
                }
                20-> {
                    return "大风"
                }
                else -> {
                    return "晴"
                }
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached only if the when throws, because every branch above returns.
        return ""
    }

    /**
     * Uses the same table as getDetailedWeatherText, except that codes 6, 7 and 8 return only the
     * severity word (light, moderate, heavy) without 雾霾.
     */
    fun getWeatherText(code: Int?) : String {

        if (code == null) {
            return "晴"
        }

        try {
            when (code) {
                1,2 -> {
                    return "晴"
                }
                3,4 -> {
                    return "多云"
                }
                5->{
                    return "阴"
                }
                6->{
                    return "轻度"
                }
                7->{
                    return "中度"
                }
                8->{
                    return "重度"
                }
                9->{
                    return "小雨"
                }
                10->{
                    return "中雨"
                }
                11->{
                    return "大雨"
                }
                12->{
                    return "暴雨"
                }
                13->{
                    return "雾"
                }
                14-> {
                    return "小雪"
                }
                15-> {
                    return "中雪"
                }
                16-> {
                    return "大雪"
                }
                17-> {
                    return "暴雪"
                }
                18->{
                    return "浮尘"
                }
                19->{
                    return "沙尘"
                }
                20->{
                    return "大风"
                }
                else -> {
                    return "晴"
                }

            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Collapses the 20 condition codes into 9 icon groups: sunny 1, cloudy and overcast 2, snow 3,
     * rain 4, haze 5, fog 6, and then one group each for codes 18, 19 and 20. Example: code 10
     * returns 4, and code 7 returns 5.
     */
    fun getWeatherIconIndex(code: Int?): Int {

        if (code == null) {
            return 1
        }

        try {
            // The when has no else branch, so codes outside 1 to 20 drop out of it and reach the
            // final return of 1, the same as null.
            when (code) {
                1,2 -> return 1
                3, 4, 5 -> return 2
                6, 7, 8 -> return 5
                9, 10, 11, 12 -> return 4
                13 -> return 6
                14, 15, 16, 17 -> return 3
                18 -> return 7
                19 -> return 8
                20 -> return 9
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return 1
    }

    /**
     * 根据风向角度获取风向名
     */
    fun getWindDirection(windDirection: Double?): String {
        // Takes a bearing in degrees and picks one of eight directions from the ranges below, with
        // null giving 无. Example: 90.0 lies in 78.76..101.25 and gives 东风, while 10.0 and 350.0
        // match no range and fall to the else branch, 北风.
        if (windDirection == null) {
            return "无"
        }
        try {
            return when (windDirection) {
                in 33.75..78.75 -> "东北风"
                in 78.76..101.25 -> "东风"
                in 101.26..168.75 -> "东南风"
                in 168.76..191.25 -> "南风"
                in 191.26..258.75 -> "西南风"
                in 258.76..281.25 -> "西风"
                in 281.26..348.75 -> "西北风"
                else -> "北风"
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return "无"
    }

    /**
     * Converts an average speed into a level string by checking thresholds in ascending order, so
     * the first bound the value is below wins. Every bound is exclusive except the first: 1.0
     * gives "0", 1.5 gives "1", 12.0 gives "3" and 183.9 gives "15".
     */
    fun getWindScaleLevel(avgs: Double) : String {

       return when {
            avgs <= 1.0 -> "0"
            avgs < 6.0 -> "1"
            avgs < 12.0 -> "2"
            avgs < 20.0 -> "3"
            avgs < 29.0 ->  "4"
            avgs < 39.0 -> "5"
            avgs < 50.0 -> "6"
            avgs < 62.0 -> "7"
            avgs < 75.0 -> "8"
            avgs < 89.0 -> "9"
            avgs < 103.0 -> "10"
            avgs < 118.0 -> "11"
            avgs < 134.0 -> "12"
            avgs < 150.0 -> "13"
            avgs < 167.0 -> "14"
            avgs < 184.0 -> "15"
           else -> {
                "0"
            }
       }
    }

    /**
     * Looks up a drawable by warning type 1 to 18 and level. Level 1 gives the shared white
     * warning icon, levels 2 to 5 pick the first to fourth icon of the type's own set, and any
     * other level gives 0, which Android never uses as a valid resource id. Several types share a
     * set: 4 and 11 use hc, 9 and 16 use ld, 12 and 13 use wm, and 6, 17 and 18 use scb.
     */
    fun getWarningIconRes(warnType: Int, level: Int): Int {

        // Example: type 2 at level 3 returns icon_by_2, type 2 at level 6 returns 0, and type 25
        // at any level returns the white warning icon.
        return when (warnType) {
            1 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_tf_1
                    }
                    3 -> {
                        R.drawable.icon_tf_2
                    }
                    4 -> {
                        R.drawable.icon_tf_3
                    }
                    5 -> {
                        R.drawable.icon_tf_4
                    }
                    else -> {
                        0
                    }
                }
            }
            2 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_by_1
                    }
                    3 -> {
                        R.drawable.icon_by_2
                    }
                    4 -> {
                        R.drawable.icon_by_3
                    }
                    5 -> {
                        R.drawable.icon_by_4
                    }
                    else -> {
                        0
                    }
                }
            }
            3 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_bx_1
                    }
                    3 -> {
                        R.drawable.icon_bx_2
                    }
                    4 -> {
                        R.drawable.icon_bx_3
                    }
                    5 -> {
                        R.drawable.icon_bx_4
                    }
                    else -> {
                        0
                    }
                }
            }
            4 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_hc_1
                    }
                    3 -> {
                        R.drawable.icon_hc_2
                    }
                    4 -> {
                        R.drawable.icon_hc_3
                    }
                    5 -> {
                        R.drawable.icon_hc_4
                    }
                    else -> {
                        0
                    }
                }
            }
            5 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_df_1
                    }
                    3 -> {
                        R.drawable.icon_df_2
                    }
                    4 -> {
                        R.drawable.icon_df_3
                    }
                    5 -> {
                        R.drawable.icon_df_4
                    }
                    else -> {
                        0
                    }
                }
            }
            6 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_scb_1
                    }
                    3 -> {
                        R.drawable.icon_scb_2
                    }
                    4 -> {
                        R.drawable.icon_scb_3
                    }
                    5 -> {
                        R.drawable.icon_scb_4
                    }
                    else -> {
                        0
                    }
                }
            }
            7 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_gw_1
                    }
                    3 -> {
                        R.drawable.icon_gw_2
                    }
                    4 -> {
                        R.drawable.icon_gw_3
                    }
                    5 -> {
                        R.drawable.icon_gw_4
                    }
                    else -> {
                        0
                    }
                }
            }
            8 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_gh_1
                    }
                    3 -> {
                        R.drawable.icon_gh_2
                    }
                    4 -> {
                        R.drawable.icon_gh_3
                    }
                    5 -> {
                        R.drawable.icon_gh_4
                    }
                    else -> {
                        0
                    }
                }
            }
            9 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_ld_1
                    }
                    3 -> {
                        R.drawable.icon_ld_2
                    }
                    4 -> {
                        R.drawable.icon_ld_3
                    }
                    5 -> {
                        R.drawable.icon_ld_4
                    }
                    else -> {
                        0
                    }
                }
            }
            10 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_bb_1
                    }
                    3 -> {
                        R.drawable.icon_bb_2
                    }
                    4 -> {
                        R.drawable.icon_bb_3
                    }
                    5 -> {
                        R.drawable.icon_bb_4
                    }
                    else -> {
                        0
                    }
                }
            }
            11 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_hc_1
                    }
                    3 -> {
                        R.drawable.icon_hc_2
                    }
                    4 -> {
                        R.drawable.icon_hc_3
                    }
                    5 -> {
                        R.drawable.icon_hc_4
                    }
                    else -> {
                        0
                    }
                }
            }
            12 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_wm_1
                    }
                    3 -> {
                        R.drawable.icon_wm_2
                    }
                    4 -> {
                        R.drawable.icon_wm_3
                    }
                    5 -> {
                        R.drawable.icon_wm_4
                    }
                    else -> {
                        0
                    }
                }
            }
            13 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_wm_1
                    }
                    3 -> {
                        R.drawable.icon_wm_2
                    }
                    4 -> {
                        R.drawable.icon_wm_3
                    }
                    5 -> {
                        R.drawable.icon_wm_4
                    }
                    else -> {
                        0
                    }
                }
            }
            14 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_jb_1
                    }
                    3 -> {
                        R.drawable.icon_jb_2
                    }
                    4 -> {
                        R.drawable.icon_jb_3
                    }
                    5 -> {
                        R.drawable.icon_jb_4
                    }
                    else -> {
                        0
                    }
                }
            }
            15 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_hz_1
                    }
                    3 -> {
                        R.drawable.icon_hz_2
                    }
                    4 -> {
                        R.drawable.icon_hz_3
                    }
                    5 -> {
                        R.drawable.icon_hz_4
                    }
                    else -> {
                        0
                    }
                }
            }
            16 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_ld_1
                    }
                    3 -> {
                        R.drawable.icon_ld_2
                    }
                    4 -> {
                        R.drawable.icon_ld_3
                    }
                    5 -> {
                        R.drawable.icon_ld_4
                    }
                    else -> {
                        0
                    }
                }
            }
            17 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_scb_1
                    }
                    3 -> {
                        R.drawable.icon_scb_2
                    }
                    4 -> {
                        R.drawable.icon_scb_3
                    }
                    5 -> {
                        R.drawable.icon_scb_4
                    }
                    else -> {
                        0
                    }
                }
            }
            18 -> {
                when (level) {
                    1 -> {
                        R.drawable.icon_common_white_warn
                    }
                    2 -> {
                        R.drawable.icon_scb_1
                    }
                    3 -> {
                        R.drawable.icon_scb_2
                    }
                    4 -> {
                        R.drawable.icon_scb_3
                    }
                    5 -> {
                        R.drawable.icon_scb_4
                    }
                    else -> {
                        0
                    }
                }
            }
            else -> {
                R.drawable.icon_common_white_warn
            }
        }
    }

    /**
     * Returns a drawable for codes 1 to 19, with separate day and night art for 1 and 2 and for 3
     * and 4. Code 20 and every other value fall back to the day sunny icon. The parameter is
     * non-null, so callers must resolve a missing code before calling.
     */
    fun getWeatherIcon(code: Int): Int {
        return when (code) {
            1 -> R.drawable.ic_sunny_weather_type
            2 -> R.drawable.ic_night_sunny_weather_type
            3 -> R.drawable.ic_cloudy_weather_type
            4 -> R.drawable.ic_cloudy_night_weather_type
            5 -> R.drawable.ic_overcast_weather_type
            6 -> R.drawable.ic_haze_weather_type
            7 -> R.drawable.ic_moderate_haze_weather_type
            8 -> R.drawable.ic_severe_haze_weather_type
            9 -> R.drawable.ic_light_rain_weather_type
            10 -> R.drawable.ic_moderate_rain_weather_type
            11 -> R.drawable.ic_heavy_rain_weather_type
            12 -> R.drawable.ic_storm_weather_type
            13 -> R.drawable.ic_foggy_weather_type
            14 -> R.drawable.ic_light_snow_weather_type
            15 -> R.drawable.ic_moderate_snow_weather_type
            16 -> R.drawable.ic_heavy_snow_weather_type
            17 -> R.drawable.ic_snowstorm_weather_type
            18 -> R.drawable.ic_dust_weather_type
            19 -> R.drawable.ic_sand_weather_type
            else -> R.drawable.ic_sunny_weather_type
        }
    }

    /**
     * Uses the second icon set for codes 1 to 19, except that code 2 reuses the first set's night
     * sunny drawable and code 20 maps to the first set's day sunny drawable. Any other code falls
     * back to the second set's sunny icon.
     */
    fun getWeatherIconV2(code: Int): Int {
        return when (code) {
            1 -> R.drawable.ic_sunny_weather_type2
            2 -> R.drawable.ic_night_sunny_weather_type
            3 -> R.drawable.ic_cloudy_weather_type2
            4 -> R.drawable.ic_cloudy_night_weather_type2
            5 -> R.drawable.ic_overcast_weather_type2
            6 -> R.drawable.ic_haze_weather_type2
            7 -> R.drawable.ic_moderate_haze_weather_type2
            8 -> R.drawable.ic_severe_haze_weather_type2
            9 -> R.drawable.ic_light_rain_weather_type2
            10 -> R.drawable.ic_moderate_rain_weather_type2
            11 -> R.drawable.ic_heavy_rain_weather_type2
            12 -> R.drawable.ic_storm_weather_type2
            13 -> R.drawable.ic_foggy_weather_type2
            14 -> R.drawable.ic_light_snow_weather_type2
            15 -> R.drawable.ic_moderate_snow_weather_type2
            16 -> R.drawable.ic_heavy_snow_weather_type2
            17 -> R.drawable.ic_snowstorm_weather_type2
            18 -> R.drawable.ic_dust_weather_type2
            19 -> R.drawable.ic_sand_weather_type2
            20 -> R.drawable.ic_sunny_weather_type
            else -> R.drawable.ic_sunny_weather_type2
        }
    }

    /**
     * Expects 1 for Monday through 7 for Sunday and returns the short 周 form, with anything else
     * giving an empty string. java.util.Calendar.DAY_OF_WEEK numbers Sunday as 1, so a value from
     * it must be shifted before calling.
     */
    fun getWeekdayShort(weekday: Int) : String {
        return when (weekday) {
            1 -> "周一"
            2 -> {
                "周二"
            }
            3 -> {
                "周三"
            }
            4 -> {
                "周四"
            }
            5 -> {
                "周五"
            }
            6 -> {
                "周六"
            }

            7 -> {
                "周日"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Uses the same Monday-first numbering as getWeekdayShort but returns the longer 星期 form.
     */
    fun getWeekdayLong(weekday: Int) : String {
        return when (weekday) {
            1 -> "星期一"
            2 -> {
                "星期二"
            }
            3 -> {
                "星期三"
            }
            4 -> {
                "星期四"
            }
            5 -> {
                "星期五"
            }
            6 -> {
                "星期六"
            }

            7 -> {
                "星期日"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Subclassing TypeToken records List<LocalFestivalBean> in the class signature, so Gson can
     * read the element type at runtime despite erasure. loadLocalFestivals is its only user within
     * WeatherHelper.
     */
    private class LocalFestivalListToken : TypeToken<List<LocalFestivalBean>>()
}
