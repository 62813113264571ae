package com.vallalio.weather.commonfunction.attribution;

import com.vallaria.ad.bean.SdkInfo;

/**
 * Maps the ad layer's ad type to the type sent in attribution reports: the two interstitial kinds
 * are one type there, the others keep their code.
 */
public class AdTypeMapper {

    public static int mapAdType(int adType) {
        if (adType == SdkInfo.AD_TYPE_INTERACTION_NEW) {
            return SdkInfo.AD_TYPE_INTERACTION;
        }
        return adType;
    }
}
