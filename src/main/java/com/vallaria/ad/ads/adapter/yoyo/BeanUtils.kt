/*
 * Assembles the request object for a bid call from one impression, a device description and the
 * host app's name and package. buildBidRequestBean is the entry point and calls the three other
 * builders, each of which can also be called on its own. Device fields come from a system
 * property, Build constants and utility lookups. Each lookup that may throw is wrapped, so a
 * failure falls back to a default instead of aborting the request.
 */
package com.vallaria.ad.ads.adapter.yoyo

import android.os.Build
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.vallaria.ad.ads.adapter.yoyo.bean.BidRequestBean
import com.vallaria.ad.confusion.AdSdkInfo
import com.vallaria.ad.main.PermissionSettings
import com.vallaria.ad.utils.XSystemUtil

object BeanUtils {

    /**
     * Cached user agent shared by every device bean, read from the system property and reused
     * while non-null.
     */
    var ua :String ? =null;


    fun buildAppBean() = BidRequestBean.AppBean(
        AppUtils.getAppName(),AppUtils.getAppPackageName()
    )

    fun buildBidRequestBean(
        adId: String,
        templateId: String,
        adType: Int,
        bidFloor: Int
    ): BidRequestBean {
       // The impression list always holds exactly one entry.
       return BidRequestBean(
            imp = arrayListOf(
                buildImpBean(adId, templateId, adType, bidFloor)
            ),
            device = buildDeviceBean(),
            app = buildAppBean(),
        )
    }

    fun buildDeviceBean(): BidRequestBean.DeviceBean {
        // If the property lookup returns null, the cache stays null and the lookup repeats on the
        // next call.
        if (ua == null) {
            try {
                ua = System.getProperty("http.agent")
            } catch (e: Exception) {}
        }
        // The SIM operator name maps to 1, 2 or 3; any other name, or an exception, leaves 0.
        var carrier = 0
        try {
            when (PhoneUtils.getSimOperatorByMnc()) {
                "中国移动" -> carrier = 1
                "中国联通" -> carrier = 2
                "中国电信" -> carrier = 3
            }
        } catch (e: Exception) {
            carrier = 0
        }
        var connect = 0
        try {
            // Ethernet maps to -1, WiFi to 1 and 2G through 5G to their generation number, so a 4G
            // link gives 4; anything else gives 0.
            connect = when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_ETHERNET -> -1;
                NetworkUtils.NetworkType.NETWORK_WIFI -> 1;
                NetworkUtils.NetworkType.NETWORK_2G -> 2;
                NetworkUtils.NetworkType.NETWORK_3G -> 3;
                NetworkUtils.NetworkType.NETWORK_4G -> 4;
                NetworkUtils.NetworkType.NETWORK_5G -> 5;
                else -> 0;
            }
        } catch (e: Exception) {
            connect = 0
        }

        var os: String? = null
        try {
            os = "android 6.8.0"
        }catch (e :Throwable){

        }

        // osv carries the release string from Build, separate from the os value set above.
        return BidRequestBean.DeviceBean(
            ua = ua,
            brand = Build.BRAND,
            model = Build.MODEL,
            hwv = Build.MODEL,
            osv = Build.VERSION.RELEASE,
            carrier = carrier,
            connect =connect,
            imei = XSystemUtil.getIMEI(AdSdkInfo.sApplication),
            oaid = PermissionSettings.getOaid(),
            installList = AppUtils.getAppVersionName("com.tencent.mm"),
            os = os,
        )

    }

    fun buildImpBean(
        adId: String,
        templateId: String,
        adType: Int,
        bidFloor: Int
    ): BidRequestBean.ImpBean {

        // Each impression carries exactly one bid info entry with the given ad type and one
        // template with the given template id.
        return BidRequestBean.ImpBean(
            positionId = adId,
            bidInfo = arrayListOf(
                BidRequestBean.ImpBean.BidInfoBean(
                    adType = adType
                )
            ),
            templates = arrayListOf(
                BidRequestBean.ImpBean.TemplateBean(
                    positionId = templateId
                )
            ),
            bidFloor = bidFloor
        );


    }

}
