/*
 * Declares the two sides of the ad config and statistics flow. A presenter queries the ad config,
 * IP show counts and the Yoyo config, and records bounded events and statistics. A View hears
 * whether the work succeeded or failed.
 */
package com.vallaria.ad.contract;

import com.vallaria.ad.main.IAdIpCount;
import com.vallaria.ad.main.IUpdateView;
import com.vallaria.ad.yoyo.IYoyoAdListener;

import io.reactivex.disposables.Disposable;

/**
 * Ad config and statistics: what the presenter offers and what its view hears.
 */
public interface AdContract {

    interface View {
        void onAdSuccess();

        void onAdFail(String msg);
    }

    interface Presenter {
        void qryAdConfigList();

        /**
         * Answers through the given IAdIpCount callback instead of a return value.
         */
        void qryCIpShowCount(String adIds, IAdIpCount iAdIpCount);

        void addCIpShowCount(long adId);

        /**
         * The IUpdateView passed to addBounded and addStatistics receives the outcome of that one
         * call.
         */
        void addBounded(boolean canUpload, String boundedTime, String adPositionBounded, String adBounded, IUpdateView view);

        void addStatistics(String event, IUpdateView view);

        /**
         * Returns the RxJava Disposable, so the caller can dispose it to cancel the query and its
         * callback.
         */
        Disposable qryYoyoAdConfig(String positionId, IYoyoAdListener listener);
    }
}
