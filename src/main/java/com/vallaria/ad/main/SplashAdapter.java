/*
 * Wraps an IAdSplashListener so the splash flow can report events without null checks of its own.
 * Every method tolerates a null wrapped listener and a null global AdFactory callback. The wrapped
 * listener is always notified before the global callback. The ready event reaches the global
 * callback as adSuccess.
 */
package com.vallaria.ad.main;

import android.view.View;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdFactory;

/**
 * Forwards every splash event to the wrapped listener; click, ready and show are also reported to
 * the global AdFactory callback.
 */
public class SplashAdapter implements IAdSplashListener {

    /**
     * Null when built through the protected constructor or when null is passed in; every method
     * checks it before use.
     */
    private IAdSplashListener mAdSplashListener;

    /**
     * Leaves no wrapped listener, so an instance built this way only reports click, ready and show
     * globally, unless a subclass overrides them.
     */
    protected SplashAdapter() {

    }

    public SplashAdapter(IAdSplashListener adSplashListener) {
        mAdSplashListener = adSplashListener;
    }

    @Override
    public void adClick(int adType, SdkInfo sdkInfo) {
        if (mAdSplashListener != null) {
            mAdSplashListener.adClick(adType, sdkInfo);
        }
        if (AdFactory.getAdFactoryCallBack() != null) {
            AdFactory.getAdFactoryCallBack().adClick(adType, sdkInfo);
        }
    }

    @Override
    public void adDismissed(int adType, boolean clicked, SdkInfo sdkInfo) {
        if (mAdSplashListener != null) {
            mAdSplashListener.adDismissed(adType, clicked, sdkInfo);
        }
    }

    @Override
    public void adFail(int adType, SdkInfo sdkInfo, String reason) {
        if (mAdSplashListener != null) {
            mAdSplashListener.adFail(adType, sdkInfo, reason);
        }
    }

    @Override
    public void adReady(int adType, SdkInfo sdkInfo) {
        if (mAdSplashListener != null) {
            mAdSplashListener.adReady(adType, sdkInfo);
        }
        if (AdFactory.getAdFactoryCallBack() != null) {
            // The global callback has no adReady; the ready event is reported there as adSuccess.
            AdFactory.getAdFactoryCallBack().adSuccess(adType, sdkInfo);
        }
    }

    /**
     * Passes the wrapped listener's answer back unchanged. With no listener the answer defaults to
     * true, and the global callback is not consulted.
     */
    @Override
    public boolean adReadyShow(int adType, SdkInfo sdkInfo) {
        if (mAdSplashListener != null) {
            return mAdSplashListener.adReadyShow(adType, sdkInfo);
        } else {
            return true;
        }
    }

    @Override
    public void adShow(int adType, SdkInfo sdkInfo) {
        if (mAdSplashListener != null) {
            mAdSplashListener.adShow(adType, sdkInfo);
        }
        if (AdFactory.getAdFactoryCallBack() != null) {
            AdFactory.getAdFactoryCallBack().adShow(adType, sdkInfo);
        }
    }

    /**
     * Countdown ticks go only to the wrapped listener, as do dismiss, fail and request-start
     * events.
     */
    @Override
    public void adTick(int adType, SdkInfo sdkInfo, View adView, Long millisUntilFinished) {
        if (mAdSplashListener != null) {
            mAdSplashListener.adTick(adType, sdkInfo, adView, millisUntilFinished);
        }
    }

    @Override
    public void startRequestAd(int adType, SdkInfo sdkInfo, int expressWidth) {
        if (mAdSplashListener != null) {
            mAdSplashListener.startRequestAd(adType, sdkInfo, expressWidth);
        }
    }
}
