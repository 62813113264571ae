package com.vallaria.ad.ads.adapter.yoyo.bean

/**
 * Bid request to the bid server: the impressions asked for, the device and the app.
 */
data class BidRequestBean(
    val imp: ArrayList<ImpBean>? = null,
    val device: DeviceBean? = null,
    val app: AppBean? = null,
) {
    data class AppBean(
        val name: String? = null,
        val packageName: String? = null,
    )

    data class DeviceBean(
        val ua: String? = null,
        val brand: String? = null,
        val model: String? = null,
        val hwv: String? = null,
        val osv: String? = null,
        val carrier: Int = 0,
        val connect: Int = 0,
        val imei: String? = null,
        val oaid: String? = null,
        val installList: String? = null,
        val os: String? = null,
    )

    data class ImpBean(
        val positionId: String? = null,
        val bidInfo: ArrayList<BidInfoBean>? = null,
        val templates: ArrayList<TemplateBean>? = null,
        val bidFloor: Int = 0,
    ) {
        data class BidInfoBean(
            val adType: Int = 0,
        )

        data class TemplateBean(
            val positionId: String? = null,
        )
    }
}
