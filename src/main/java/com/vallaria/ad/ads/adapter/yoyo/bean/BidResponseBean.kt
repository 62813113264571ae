package com.vallaria.ad.ads.adapter.yoyo.bean

/**
 * Bid server answer: the winning bids, each with its price, creative, mini-program target and
 * tracking urls. An empty answer means no bid.
 */
data class BidResponseBean(
    val bidList: ArrayList<BidBaseBean>? = null,
) {
    data class BidBaseBean(
        val tagId: String? = null,
        val price: Int = 0,
        val originId: String? = null,
        val path: String? = null,
        val extData: String? = null,
        val bidAdContent: BidAdContentBean? = null,
        val track: TrackBean? = null,
    )

    data class BidAdContentBean(
        val title: String? = null,
        val description: String? = null,
        val actionText: String? = null,
        val icon: String? = null,
        val image: String? = null,
        val imgUrlList: ArrayList<String>? = null,
        val appIcon: String? = null,
        val appName: String? = null,
    )

    data class TrackBean(
        val imp: ArrayList<String>? = null,
        val clk: ArrayList<String>? = null,
        val winUrl: String? = null,
    )
}
