/*
 * Holds one ad view, plus optional layout params, and puts it into a banner container on demand.
 */
package com.vallaria.ad.confusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YYBannerAd {
    /**
     * When null, show adds the view without explicit params, so the container's default layout
     * applies.
     */
    private FrameLayout.LayoutParams mUnifiedBannerLayoutParams;
    private Context mContext;
    private View mView;
    public YYBannerAd(View view) {
        this.mView=view;
    }
    public YYBannerAd(View view, FrameLayout.LayoutParams params) {
        this.mView=view;
        this.mUnifiedBannerLayoutParams=params;
    }

    public void show(ViewGroup bannerAdLayout) {
        // Clears the container first, so after show the ad view is the container's only child.
        bannerAdLayout.removeAllViews();
        if (mUnifiedBannerLayoutParams!=null){
            bannerAdLayout.addView(mView,mUnifiedBannerLayoutParams);
        }else{
            bannerAdLayout.addView(mView);
        }
        bannerAdLayout.setVisibility(View.VISIBLE);
    }
}
