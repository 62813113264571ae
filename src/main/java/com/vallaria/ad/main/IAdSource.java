/*
 * Success gives the config list; failure gives a code, request id, ad place id and message.
 */
package com.vallaria.ad.main;

import com.vallaria.ad.bean.AdConfigListBean;

import java.util.List;

/**
 * Answer of the ad config lookup for one position.
 */
public interface IAdSource {
    void success(List<AdConfigListBean> list);

    void fail(int failCode, long failRequestId, String adPlaceId, String err);
}
