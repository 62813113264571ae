/*
 * The common face of every source's ad, so callers treat all sources alike. Text getters feed
 * self-rendering, getView serves express ads and show serves full-screen kinds; in the shown
 * implementations each of these returns null, "" or false when it does not apply.
 */
package com.vallaria.ad.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.SdkInfo;

/**
 * One loaded ad of any source: its content for self-rendering, its view for express ads, show for
 * full-screen ads, and the callbacks that report what happens to it.
 */
public interface YoYoAd {

    String getActionType();

    String getDescription();

    String getBrandName();

    String getIconUrl();

    String getImgUrl1();

    String getImgUrl2();

    String getImgUrl3();

    String getTitle();

    String getAdPlaceId();

    String getEcpm();

    void setEcpm(String ecpm);

    boolean isValid();

    Bitmap getLogo();

    String getLogoUrl();

    View getView();

    int getModel();

    long getRequestId();

    void setRequestId(long requestId);

    long getRequestSuccessTime();

    void setRequestSuccessTime(long time);

    int getAdType();

    void setAdType(int adType);

    boolean isNativeExpress();

    /**
     * In the shown implementations this registers the host's container and click views for a
     * native ad, so the library can then report exposure and clicks.
     */
    void onAdClicked(ViewGroup group, View... views);

    void bindMediaView(YoYoMediaView mediaView);

    void bindDislike(Activity activity, DislikeInteractionCallback callback);

    void exposure(View view);

    String getSdkVersion();

    void addCallback(Callback callback);

    void release();

    void setDownloadCallBack(DownloadCallBack callBack);

    int getSource();

    String getSourceName();

    SdkInfo getSdkInfo();

    String getButtonText();

    boolean show(Activity act);

    /**
     * Fired by each source's set* methods to every added callback, carrying the request id so
     * listeners can tell requests apart.
     */
    interface Callback {
        void adShow(SdkInfo sdkInfo, int adType, long requestId);

        void adDismissed(SdkInfo sdkInfo, int adType, long requestId);

        void adFail(SdkInfo sdkInfo, int adType, long requestId, String errMsg);

        void onAdClick(SdkInfo sdkInfo, int adType, long requestId, View adView);

        void onRewardVerify(SdkInfo sdkInfo, int adType, long requestId);
    }

    interface DownloadCallBack {
        void onStartDownload();

        void onDownloadPaused();

        void onDownloadFailed();

        void onDownloadFinished();

        void onInstalled();

        void startDownload(String downloadUrl, String packageName, String filePath, long createTime);
    }
}
