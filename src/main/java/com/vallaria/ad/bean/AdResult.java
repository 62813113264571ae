/*
 * Carries one source's answer for one ad, built with the source, ad id, position and native ad
 * list. The banner and reward video fields are filled later through their setters, so a result may
 * hold any of the three kinds.
 */
package com.vallaria.ad.bean;

import com.vallaria.ad.confusion.YYBannerAd;
import com.vallaria.ad.confusion.YYRewardVideoAd;
import com.vallaria.ad.main.YoYoAd;

import java.util.List;

/**
 * What one source returned for one ad of a request: the source, ad id and position it was asked for,
 * and the loaded ads, banner or reward video.
 */
public class AdResult {
    /**
     * Set only by the constructor; this class has no getter or setter for it.
     */
    private int adSourceId;
    private Long adId;
    private int adPositionId;
    private List<YoYoAd> list;
    private YYBannerAd yyBannerAd;
    private YYRewardVideoAd yyRewardVideoAd;

    /**
     * The position argument is stored as adPositionId; the banner and reward video stay null until
     * set.
     */
    public AdResult(int adSourceId, Long adId, int position, List<YoYoAd> list) {
        this.adSourceId = adSourceId;
        this.adId = adId;
        this.adPositionId = position;
        this.list = list;
    }

    public Long getAdId() {
        return adId;
    }

    public int getAdPositionId() {
        return adPositionId;
    }

    public List<YoYoAd> getList() {
        return list;
    }

    /**
     * Replaces the list reference; the list passed to the constructor is not kept alongside it.
     */
    public void setList(List<YoYoAd> list) {
        this.list = list;
    }

    public void setYYBannerAd(YYBannerAd yyBannerAd) {
        this.yyBannerAd = yyBannerAd;
    }

    public YYRewardVideoAd getYYRewardVideoAd() {
        return yyRewardVideoAd;
    }

    public void setYYRewardVideoAd(YYRewardVideoAd yyRewardVideoAd) {
        this.yyRewardVideoAd = yyRewardVideoAd;
    }
}
