/*
 * Wraps a loaded Huawei native ad for the mediation SDK. It forwards a user dislike to
 * callDislikeShow and, on first request, builds a view whose layout is chosen by the ad's creative
 * type through NativeViewFactory. The view is cached until onDestroy, which also destroys the
 * Huawei ad.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.vallaria.ad.utils.XLog;

public class HuaweiNativeAd extends MediationCustomNativeAd {
    private NativeAd nativeAd;
    private View expressView;
    private Context context;

    public HuaweiNativeAd(Context context, NativeAd nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
        // nativeAd must be non-null here; the listener is registered at construction so a dislike
        // is forwarded even before any view is built.
        this.nativeAd.setDislikeAdListener(new DislikeAdListener() {
            @Override
            public void onAdDisliked() {
                callDislikeShow();
            }
        });
    }

    @Override
    public View getExpressView() {
        // Once a view has been built it is returned unchanged on every later call.
        if (expressView != null) {
            return expressView;
        }
        if (nativeAd == null) {
            XLog.d(AdapterConfig.TAG, "getExpressView nativeAd is null");
            return null;
        }
        int createType = nativeAd.getCreativeType();
        XLog.d(AdapterConfig.TAG, "getExpressView Native ad createType is " + createType);
        // Creative type codes are grouped in pairs that share a layout; any other code leaves
        // expressView null, so the next call runs this switch again.
        switch (createType) {
            case 2:
            case 102:
                //大图
                expressView = NativeViewFactory.createImageOnlyAdView(context, nativeAd);
                break;
            case 3:
            case 6:
                expressView = NativeViewFactory.createMediumAdView(context, nativeAd);
                break;
            case 7:
            case 107:
                //左图右文
                expressView = NativeViewFactory.createSmallImageAdView(context, nativeAd);
                break;
            case 8:
            case 108:
                //三小图
                expressView = NativeViewFactory.createThreeImagesAdView(context, nativeAd);
                break;
            case 103:
            case 106:
                //下载按钮
                expressView = NativeViewFactory.createAppDownloadButtonAdView(context, nativeAd);
                break;
            default:
                XLog.d(AdapterConfig.TAG, "getExpressView Undefined creative type");
        }

        return expressView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            // Destroys the Huawei ad, then clears both references, so getExpressView returns null
            // from then on.
            nativeAd.destroy();
            nativeAd = null;
        }
        if (expressView != null) {
            expressView = null;
        }
    }
}
