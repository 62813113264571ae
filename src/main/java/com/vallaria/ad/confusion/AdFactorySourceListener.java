/*
 * Receives the ad-source configuration for one banner request and starts loading from the first
 * weighted candidate. When configuration loading fails, it falls back to an empty ad factory
 * instead. Its final fields capture the request so AdFactoryBannerListener can reissue it against
 * a second candidate. success() resets the factory's map, registers the requestId in mRespHashMap,
 * and wires the first source to an AdFactoryBannerListener before calling getBanner.
 */
package com.vallaria.ad.confusion;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class AdFactorySourceListener implements IAdSource {
    final AdFactory factory;
    final int position;
    final String noticeType;
    final String dialogAction;
    final int requestCode;
    final long requestId;
    /**
     * The view container and size are forwarded unchanged to every getBanner call, including the
     * fallback and empty-factory ones.
     */
    final ViewGroup adsParent;
    final int width;
    final int height;
    final int requestPlace;

    AdFactorySourceListener(AdFactory factory, int position, String noticeType, String dialogAction, int requestCode, long requestId, ViewGroup adsParent, int width, int height, int requestPlace) {
        this.factory = factory;
        this.position = position;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
        this.requestCode = requestCode;
        this.requestId = requestId;
        this.adsParent = adsParent;
        this.width = width;
        this.height = height;
        this.requestPlace = requestPlace;
    }

    @Override
    public void success(List<AdConfigListBean> list) {
        List<AdConfigListBean> result = new ArrayList();
        // getAdByWeight fills result from list; only its first two entries are used, by this
        // method and by the banner listener.
        factory.getAdByWeight(list, result, list.size());
        // Each request gets a fresh map, and the fallback appends to this same map.
        factory.map = new SparseArray<>();
        if (result.size() > 0) {
            // Registering the id lets AdFactoryBannerListener.adFail act on failures for this
            // request.
            factory.mRespHashMap.put(requestId, 1);
            AdConfigListBean adArrayListBean = result.get(0);
            if (adArrayListBean != null) {
                XLog.d("AdFactory", "getBanner 开始请求广告源：" + adArrayListBean.getAdSourceId() + ", adId = " + position);
                IAdFactory_ adSource = factory.getIAdFactory_(adArrayListBean.getAdSourceId());
                factory.map.append(adArrayListBean.getSort(), new AdResult(adArrayListBean.getAdSourceId(), adArrayListBean.getAdId(), position, null));
                adSource.setConfig(factory.map, 0);
                adSource.setUserId(factory.mUserId);
                if (factory.mAdBannerListener != null) {
                    factory.mAdBannerListener.startRequestAd(requestCode, new SdkInfo(adSource.getSdkVersion(), adSource.getSource(),
                            adArrayListBean.getAdPlaceId(), position, noticeType, dialogAction), 1);
                }
                // The listener receives result so it can reach the second candidate on failure.
                adSource.setAdBannerListener(new AdFactoryBannerListener(this, result));
                adSource.getBanner(position, requestCode, requestId, adArrayListBean.getAdPlaceId(), adsParent, width, height, 1, requestPlace);
            }
        } else {
            // With no candidates, the request fails with an SdkInfo holding an empty version,
            // source and place id.
            if (factory.mAdBannerListener != null) {
                factory.mAdBannerListener.adFail(new SdkInfo("", "", "", position, noticeType, dialogAction), requestCode, "没有适合的广告来源");
            }
        }
    }

    @Override
    public void fail(int code, long requestId, String msg, String platformSdkVersionName) {
        AnalysisUtils.addStatistics(position, -2L, 8);
        // The empty factory is created on the first failure and reused afterwards.
        if (factory.mEmptyAdFactory == null) { //空广告
            factory.mEmptyAdFactory = new EmptyAdFactory();
        }

        factory.mEmptyAdFactory.setUserId(factory.mUserId);
        factory.mEmptyAdFactory.setAdBannerListener(new AdFactoryEmptyListener(this));
        // Passes msg in the place-id argument position and uses the requestId captured at
        // construction, not the one given to fail().
        factory.mEmptyAdFactory.getBanner(position, requestCode, this.requestId, msg, adsParent, width, height, platformSdkVersionName, 1, requestPlace);
    }
}
