/*
 * Wraps a heytap INativeTempletAdView as a mediation native ad. getExpressView hosts the SDK view
 * in a lazily built FrameLayout, render and onDestroy forward to the SDK view, and the two notify
 * methods pass bidding results through. After onDestroy clears the view, every method does
 * nothing, and getExpressView returns null.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.vallaria.ad.confusion.AdSdkInfo;

public class NativeAd extends MediationCustomNativeAd {

    private INativeTempletAdView mNativeTempletAdView = null;
    private FrameLayout mAdContent;

    /**
     * Holds the given SDK view; a null view makes every method a no-op.
     */
    public NativeAd(INativeTempletAdView nativeTempletAdView) {
        this.mNativeTempletAdView = nativeTempletAdView;
    }

    @Override
    public View getExpressView() {
        if (mNativeTempletAdView != null) {
            // The container is built once from the application context, full width with wrapped
            // height. Clearing it first on every call means repeated calls hold the ad view only
            // once.
            if (mAdContent == null) {
                mAdContent = new FrameLayout(AdSdkInfo.sApplication);
                mAdContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mAdContent.removeAllViews();
            mAdContent.addView(mNativeTempletAdView.getAdView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return mAdContent;
        }
        return null;
    }

    /**
     * Passes all three arguments unchanged to the SDK view.
     */
    public void notifyRankLoss(int reason, String winnerPrice, int i) {
        if (mNativeTempletAdView != null) {
            mNativeTempletAdView.notifyRankLoss(reason, winnerPrice, i);
        }
    }

    /**
     * The argument goes to setBidECPM, while notifyRankWin always receives 0; for example,
     * notifyRankWin(150) sets a bid eCPM of 150.
     */
    public void notifyRankWin(int reason) {
        if (mNativeTempletAdView != null) {
            mNativeTempletAdView.notifyRankWin(0);
            mNativeTempletAdView.setBidECPM(reason);
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the SDK view and nulls it, so later render or view requests do nothing.
        super.onDestroy();
        if (mNativeTempletAdView != null) {
            mNativeTempletAdView.destroy();
            mNativeTempletAdView = null;
        }
    }

    @Override
    public void render() {
        // Runs the framework's render first, then asks the SDK view to render.
        super.render();
        if (mNativeTempletAdView != null) {
            mNativeTempletAdView.render();
        }
    }

}
