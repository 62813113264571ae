/*
 * Declares only a failure callback, carrying the ad type and a message.
 */
package com.vallaria.ad.main;

import com.vallaria.ad.bean.SdkInfo;

/**
 * Listener of icon ads.
 */
public interface IAdIconListener_ {
    void adFail(SdkInfo sdkInfo, int adType, String msg);
}
