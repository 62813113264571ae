/*
 * Maps air-quality readings to display values: AQI values to colors, level names, drawables,
 * gradient pairs and descriptions, and single pollutant concentrations to colors. Every AQI method
 * uses the same six bands: 0–50, 51–100, 101–150, 151–200, 201–300 and everything else. As a
 * result, the different outputs for one value always describe the same level. Each pollutant
 * method uses its own band edges. Callers share one instance through getInstance(), and the class
 * holds no fields, so each result depends only on the argument.
 */
package com.vallalio.weather.helper

import com.zenvora.qqtq.R

class AqiHelper {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created on the first
         * getInstance() call and only once, even if first calls race.
         */
        private val instance: Lazy<AqiHelper> = lazy { AqiHelper() }

        fun getInstance() = instance.value
    }

    /**
     * 根据AQI值返回对应的颜色
     * @param integer AQI值
     * @return 颜色代码字符串
     */
    fun getAqiColor(integer: Int?): String {
        // A null value gets the same green as the 0–50 band, so a missing reading looks like
        // excellent air. The pollutant color methods return black for null instead.
        if (integer == null) return "#00DB7B"
        
        try {
            // Ranges are inclusive and tried in order, so 50 gives "#00DB7B" and 51 gives
            // "#FFC700".
            when (integer) {
                in 0..50 -> {
                    return "#00DB7B"
                }
                in 51..100 -> {
                    return "#FFC700"
                }
                in 101..150 -> {
                    return "#D98D00"
                }
                in 151..200 -> {
                    return "#D5695F"
                }
                in 201..300 -> {
                    return "#915BB5"
                }
                else -> {
                    // Takes every value above 300 and also every negative value, e.g. 301 and -1
                    // both give "#7F3546".
                    return "#7F3546"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#00DB7B"
    }

    /**
     * 根据AQI值返回对应的等级
     * @param integer AQI值
     * @return 等级字符串
     */
    fun getAqiLevel(integer: Int?): String {
        // "无" is a text no band returns, so a caller can tell a missing reading apart from a real
        // level.
        if (integer == null) return "无"
        
        try {
            // Band edges match getAqiColor, e.g. 150 gives "轻度污染" and 151 gives "中度污染".
            when (integer) {
                in 0..50 -> {
                    return "优"
                }
                in 51..100 -> {
                    return "良"
                }
                in 101..150 -> {
                    return "轻度污染"
                }
                in 151..200 -> {
                    return "中度污染"
                }
                in 201..300 -> {
                    return "重度污染"
                }
                else -> {
                    return "严重污染"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "无"
    }

    /**
     * 根据AQI值返回对应的简短等级
     * @param integer AQI值
     * @return 简短等级字符串
     */
    fun getAqiLevelShort(integer: Int?): String {
        // Uses the same bands as getAqiLevel. Only the last four names differ: they drop the
        // trailing "污染", e.g. 120 gives "轻度" here and "轻度污染" there.
        if (integer == null) return "无"
        
        try {
            when (integer) {
                in 0..50 -> {
                    return "优"
                }
                in 51..100 -> {
                    return "良"
                }
                in 101..150 -> {
                    return "轻度"
                }
                in 151..200 -> {
                    return "中度"
                }
                in 201..300 -> {
                    return "重度"
                }
                else -> {
                    return "严重"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "无"
    }

    /**
     * 根据AQI值返回对应的图标资源ID
     * @param integer AQI值
     * @return 图标资源ID
     */
    fun getAqiSmallIconRes(integer: Int?): Int {
        // A null value picks the same icon as the 0–50 band.
        if (integer == null) return R.drawable.ic_aqi_small_excellent
        
        try {
            // The six icons follow the band order, e.g. 250 gives the severe icon and 400 or any
            // negative value gives the serious one.
            when (integer) {
                in 0..50 -> {
                    return R.drawable.ic_aqi_small_excellent
                }
                in 51..100 -> {
                    return R.drawable.ic_aqi_small_good
                }
                in 101..150 -> {
                    return R.drawable.ic_aqi_small_mild
                }
                in 151..200 -> {
                    return R.drawable.ic_aqi_small_moderate
                }
                in 201..300 -> {
                    return R.drawable.ic_aqi_small_severe
                }
                else -> {
                    return R.drawable.ic_aqi_small_serious
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.drawable.ic_aqi_small_excellent
    }

    /**
     * 根据AQI值返回对应的背景资源ID
     * @param integer AQI值
     * @return 背景资源ID
     */
    fun getAqiBackgroundRes(integer: Int?): Int {
        // As with the small icon, a null value shares the excellent background with the 0–50 band.
        if (integer == null) return R.drawable.ic_air_quality_bg_excellent
        
        try {
            // The bands are identical to getAqiColor, so a background and its text color always
            // belong to the same level, e.g. 180 gives the moderate background.
            when (integer) {
                in 0..50 -> {
                    return R.drawable.ic_air_quality_bg_excellent
                }
                in 51..100 -> {
                    return R.drawable.ic_air_quality_bg_good
                }
                in 101..150 -> {
                    return R.drawable.ic_air_quality_bg_mild
                }
                in 151..200 -> {
                    return R.drawable.ic_air_quality_bg_moderate
                }
                in 201..300 -> {
                    return R.drawable.ic_air_quality_bg_severe
                }
                else -> {
                    return R.drawable.ic_air_quality_bg_serious
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.drawable.ic_air_quality_bg_excellent
    }

    /**
     * 根据AQI值回调对应的渐变色
     * @param integer AQI值
     * @param callBack 回调函数，返回渐变色的起始色和结束色
     */
    fun getAqiGradientColors(integer: Int?, callBack: (startColor: String?, endColor: String?) -> Unit) {
        // For null, both colors are reported as null in a single call, so the callback must accept
        // nulls. The method then returns without looking at any band.
        if (integer == null) {
            callBack.invoke(null, null)
            return
        }
        
        try {
            // The callback runs synchronously, once per call, before this method returns. The
            // first argument is the start color, e.g. 80 gives ("#F6C137", "#DC8D17").
            when (integer) {
                in 0..50 -> {
                    callBack.invoke("#3BDC95", "#54B685")
                }
                in 51..100 -> {
                    callBack.invoke("#F6C137", "#DC8D17")
                }
                in 101..150 -> {
                    callBack.invoke("#F5A818", "#C25B0F")
                }
                in 151..200 -> {
                    callBack.invoke("#E55A53", "#BF4845")
                }
                in 201..300 -> {
                    callBack.invoke("#9C75B6", "#7E509C")
                }
                else -> {
                    callBack.invoke("#9D5C6B", "#884655")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception thrown by the callback inside the try also lands here, so the callback
            // can then run a second time, now with (null, null).
            callBack.invoke(null, null)
        }
    }

    /**
     * 根据CO值返回对应的颜色
     * @param integer CO值
     * @return 颜色代码字符串
     */
    fun getCoColor(integer: Int?): String {
        // Pollutant methods return "#000000" for null, a color that none of their bands returns.
        if (integer == null) return "#000000"
        
        try {
            // CO bands are 0–5, 6–10, 11–35, 36–60 and 61–90, e.g. 8 gives "#FFC700" and 91 gives
            // "#7F3546". Negative values also fall to else. The pollutant color set shares only
            // the yellow and the last color with the AQI colors.
            when (integer) {
                in 0..5 -> {
                    return "#1FC779"
                }
                in 6..10 -> {
                    return "#FFC700"
                }
                in 11..35 -> {
                    return "#D18A06"
                }
                in 36..60 -> {
                    return "#CD5C52"
                }
                in 61..90 -> {
                    return "#8954AB"
                }
                else -> {
                    return "#7F3546"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#000000"
    }

    /**
     * 根据NO2值返回对应的颜色
     * @param integer NO2值
     * @return 颜色代码字符串
     */
    fun getNo2Color(integer: Int?): String {
        if (integer == null) return "#000000"
        
        try {
            // NO2 edges lie far higher than the AQI edges, e.g. 1200 gives "#CD5C52", 1201 gives
            // "#8954AB" and 2341 reaches else.
            when (integer) {
                in 0..100 -> {
                    return "#1FC779"
                }
                in 101..200 -> {
                    return "#FFC700"
                }
                in 201..700 -> {
                    return "#D18A06"
                }
                in 701..1200 -> {
                    return "#CD5C52"
                }
                in 1201..2340 -> {
                    return "#8954AB"
                }
                else -> {
                    return "#7F3546"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#000000"
    }

    /**
     * 根据O3值返回对应的颜色
     * @param integer O3值
     * @return 颜色代码字符串
     */
    fun getO3Color(integer: Int?): String {
        if (integer == null) return "#000000"
        
        try {
            // For O3, 160 is still green and 161 turns yellow. Only values above 800 reach the
            // last color.
            when (integer) {
                in 0..160 -> {
                    return "#1FC779"
                }
                in 161..200 -> {
                    return "#FFC700"
                }
                in 201..300 -> {
                    return "#D18A06"
                }
                in 301..400 -> {
                    return "#CD5C52"
                }
                in 401..800 -> {
                    return "#8954AB"
                }
                else -> {
                    return "#7F3546"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#000000"
    }

    /**
     * 根据PM10值返回对应的颜色
     * @param integer PM10值
     * @return 颜色代码字符串
     */
    fun getPm10Color(integer: Int?): String {
        if (integer == null) return "#000000"
        
        try {
            // The PM10 yellow band, 51–150, is twice as wide as the AQI one. 420 is the last
            // purple value and 421 reaches else.
            when (integer) {
                in 0..50 -> {
                    return "#1FC779"
                }
                in 51..150 -> {
                    return "#FFC700"
                }
                in 151..250 -> {
                    return "#D18A06"
                }
                in 251..350 -> {
                    return "#CD5C52"
                }
                in 351..420 -> {
                    return "#8954AB"
                }
                else -> {
                    return "#7F3546"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#000000"
    }

    /**
     * 根据PM2.5值返回对应的颜色
     * @param integer PM2.5值
     * @return 颜色代码字符串
     */
    fun getPm25Color(integer: Int?): String {
        if (integer == null) return "#000000"
        
        try {
            // For PM2.5, 75 is the last yellow value and 76 turns orange. Anything above 250 takes
            // the last color.
            when (integer) {
                in 0..35 -> {
                    return "#1FC779"
                }
                in 36..75 -> {
                    return "#FFC700"
                }
                in 76..115 -> {
                    return "#D18A06"
                }
                in 116..150 -> {
                    return "#CD5C52"
                }
                in 151..250 -> {
                    return "#8954AB"
                }
                else -> {
                    return "#7F3546"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#000000"
    }

    /**
     * 根据SO2值返回对应的颜色
     * @param integer SO2值
     * @return 颜色代码字符串
     */
    fun getSo2Color(integer: Int?): String {
        if (integer == null) return "#000000"
        
        try {
            // For SO2, 150 is the last green value and 151 through 500 stay yellow. Values above
            // 1600 take the last color.
            when (integer) {
                in 0..150 -> {
                    return "#1FC779"
                }
                in 151..500 -> {
                    return "#FFC700"
                }
                in 501..650 -> {
                    return "#D18A06"
                }
                in 651..800 -> {
                    return "#CD5C52"
                }
                in 801..1600 -> {
                    return "#8954AB"
                }
                else -> {
                    return "#7F3546"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#000000"
    }

    /**
     * 根据AQI值返回对应的短背景资源ID
     * @param integer AQI值
     * @return 背景资源ID
     */
    fun getAqiShortBackgroundRes(integer: Int?): Int {
        if (integer == null) return R.drawable.ic_aqi_short_bg_excellent
        
        try {
            // The bands match the other AQI drawable methods, e.g. 60 gives the good short
            // background.
            when (integer) {
                in 0..50 -> {
                    return R.drawable.ic_aqi_short_bg_excellent
                }
                in 51..100 -> {
                    return R.drawable.ic_aqi_short_bg_good
                }
                in 101..150 -> {
                    return R.drawable.ic_aqi_short_bg_mild
                }
                in 151..200 -> {
                    return R.drawable.ic_aqi_short_bg_moderate
                }
                in 201..300 -> {
                    return R.drawable.ic_aqi_short_bg_severe
                }
                else -> {
                    return R.drawable.ic_aqi_short_bg_serious
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.drawable.ic_aqi_short_bg_excellent
    }

    /**
     * 根据AQI值返回对应的短背景资源ID2
     * @param integer AQI值
     * @return 背景资源ID
     */
    fun getAqiShortBackgroundRes2(integer: Int?): Int {
        // This is a parallel drawable set with the same band edges as getAqiShortBackgroundRes, so
        // switching between the two only changes the artwork, e.g. 60 gives the good2 background.
        if (integer == null) return R.drawable.ic_aqi_short_bg_excellent2
        
        try {
            when (integer) {
                in 0..50 -> {
                    return R.drawable.ic_aqi_short_bg_excellent2
                }
                in 51..100 -> {
                    return R.drawable.ic_aqi_short_bg_good2
                }
                in 101..150 -> {
                    return R.drawable.ic_aqi_short_bg_mild2
                }
                in 151..200 -> {
                    return R.drawable.ic_aqi_short_bg_moderate2
                }
                in 201..300 -> {
                    return R.drawable.ic_aqi_short_bg_severe2
                }
                else -> {
                    return R.drawable.ic_aqi_short_bg_serious2
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.drawable.ic_aqi_short_bg_excellent2
    }

    /**
     * 根据AQI值返回对应的描述内容
     * @param integer AQI值
     * @return 描述内容字符串
     */
    fun getAqiDescription(integer: Int?): String {
        if (integer == null) return "无"
        
        try {
            // The same six bands as getAqiLevel select a longer description, e.g. 90 gives the
            // second text.
            when (integer) {
                in 0..50 -> {
                    return "空气质量优秀，基本无空气污染，各类人群活动无不适"
                }
                in 51..100 -> {
                    return "空气质量尚可，空气中有某些污染颗粒，对少数异常敏感人群健康有较弱影响"
                }
                in 101..150 -> {
                    return "对空气质量敏感人群出现轻微症状，健康人群对空气稍显不适"
                }
                in 151..200 -> {
                    return "对空气质量敏感人群症状轻微加剧，健康人群可能出现明显不适"
                }
                in 201..300 -> {
                    return "对空气质量敏感人群症状进一步加剧，可能对健康人群心脏、呼吸系统有影响"
                }
                else -> {
                    // Negative values land here too, so they get the most severe description.
                    return "健康人群运动耐受度降低，有强烈症状，建议儿童。老年人和病人应当留在室内，避免户外活动"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "无"
    }
}
